/*
 * Holds the data printed on a shift-handover slip: header details, the shift's time window, count
 * and amount totals, and breakdowns by payment type, discount, order and deposit. All fields are
 * nullable and start as null, so callers set only what they have and any printing code must cope
 * with missing values. The breakdown lists reuse the nested row classes here or the statistics
 * types nested in EndTurnDetail.
 */
package com.talvilia.cashpos.print

import com.talvilia.cashpos.data.model.bean.changeWork.EndTurnDetail

import java.io.Serializable

/**
 * 交接班单
 *
 */
class HandoverReceipt {

    var shopName: String? = null  //店名
    var printPerson: String? = null //打印员
    var handoverPerson: String? = null //交班人
    var handoverModel: String? = null //交接班打印类型

    /**
     * Nullable with no default, so a slip can exist before a shift id is known.
     */
    var turnId: Int? = null //班次id

    /**
     * Start and end times are plain strings, so nothing here parses them or checks that start
     * comes before end.
     */
    var startTime: String? = null//上次交换班时间
    var endTime: String? = null//当前交换班时间

    /**
     * All money values are whole Int numbers and this class does no unit conversion or rounding.
     */
    var totalAmount: Int? = null // 营业总金额:
    var backupAmount: Int? = null // 备用金:
    var handCash: Int? = null//实际手工:
    var statisticalRange: String? = null//统计范围
    var businessCount: Int? = null//营业总单数:
    var businessAmount: Int? = null//营业总金额:
    var settleCount: Int? = null// 宾客实收单数
    var openOrderCount: Int? = null//敞开单数:
    var openOrderAmount: Int? = null// 敞开金额:
    var outstandingCancelOrderCount: Int? = null//撤销挂账订单数:
    var outstandingCancelOrderAmount: Int? = null//撤销挂账金额:
    var depositCount: Int? = null//入金笔数:
    var depositAmount: Int? = null//入金金额:
    var cashAmount: Int? = null//现金：
    var onCreditRepaymentCount: Int? = null//挂账还款单数
    var onCreditRepaymentAmount: Int? = null//挂账还款金额
    var onCreditPaymentCount: Int? = null//账单挂账数目
    var onCreditPaymentAmount: Int? = null//账单挂账金额
    var rechargeCount: Int? = null//充值单数
    var rechargeAmount: Int? = null//充值金额


    var onCreditRepaymentTicketEntries: List<OnCreditRepaymentTicketEntry>? = null//挂账还款分类
    /**
     * This row type implements Serializable, unlike the other nested row classes in this file.
     */
    class OnCreditRepaymentTicketEntry : Serializable{

        var paymentType: String? = null//支付方式
        var count :Int? = null//数目
        var amount:Int? = null//金额
    }

    /**
     * These three lists share PaymentInformation, so each row carries recharge, operating and
     * total fields side by side.
     */
    var depositPaymentList: List<PaymentInformation>? = null//入金汇总分类
    var currentTurnTotalList: List<PaymentInformation>? = null//收银汇总分类
    var rechargePaymentInfoList: List<PaymentInformation>? = null// 充值按照支付方式统计

    class PaymentInformation {
        var rechargeCount: Int? = null// 充值笔数
        var rechargeIncome: Int? = null// 充值收入

        var operatingCount: Int? = null// 营业笔数
        var operatingIncome: Int? = null// 营业收入
        var payAmountSum: Int? = null// 总收入

        var paymentTypeString: String? = null// 支付方式描述
    }

    // 优惠统计
    var preferentialStatisticsList: List<PreferentialStatistics>? = null

    class PreferentialStatistics {
        var discountTypeDesc: String? = null// 优惠类型
        var discountCount: Int? = null//优惠笔数
        var discountSum: Int? = null//优惠金额

    }

    //订单统计
    val orderStatisticsList: List<EndTurnDetail.OrderStatistics>? = null


    /**
     * Unlike the other lists this one is a MutableList, so entries can be appended in place.
     */
    var depositStatistics: MutableList<EndTurnDetail.DepositStatistics>? = null //入金统计

}
