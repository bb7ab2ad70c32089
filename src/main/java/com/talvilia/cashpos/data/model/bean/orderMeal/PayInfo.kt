package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

/**
 * @desc 支付信息 OrderPayInfo
 */
data class PayInfo(
    var payType: String = "",    // 支付类型 如：储值卡支付
    var orderType: Int = 0,      // 支付状态 0:待支付 1:支付中 5:支付成功 10：撤销 20：取消支付
    var payAmount: Int = 0,          // 支付金额
    var id: String = "",         // pos 支付id
    var paymentState: Int = 0,   // 0待支付 1支付中 2已退款 3退款中 5 支付成功 10召零
    var ordId: String? = null,     // 订单id
    var realAmount: Long = 0,    // 实付金额
    var giftAmount: Long = 0,    // 赠金金额
    var balance: Long = 0,       // 余额或账户余额
    var createTime: String = "", // 交易时间
    var couponType: Int = 0,     // 卡券类型
    var couponCancelState: Boolean = false  // 卡券是否可撒销
) : Serializable {
    /**
     * 是否为充值相关支付类型
     */
    fun isRechargePay() = "储值卡支付" == payType || this.realAmount != 0L

    /**
     * Checks paymentState, unlike showCancel and isRefund, which check orderType.
     */
    fun isPaying() = this.paymentState == 1

    /**
     * Always the exact negation of isRefund, so refunded and change-given entries never offer
     * cancel.
     */
    fun showCancel() = orderType != PAYMENT_STATE_ZHAOLING && orderType != PAYMENT_STATE_REFUND

    /**
     * Both 2 and 10 count as refunded here.
     */
    fun isRefund() = this.orderType == PAYMENT_STATE_REFUND || orderType == PAYMENT_STATE_ZHAOLING

    /**
     * Pay-type codes and payment-state codes share one number space per field, so compare each
     * only against its own field.
     */
    companion object {
        const val PAY_TYPE_CASH = 11     //现金
        const val PAY_TYPE_SCAN = 9      //扫码
        const val PAY_TYPE_DEPOSIT = 32  //储值卡
        const val PAY_TYPE_ON_CREDIT = 31//挂账
        const val PAY_TYPE_BOOK_MEITUAN = 21//预订美团
        const val PAY_TYPE_BOOK_DAZHONG = 22//预定大众
        const val PAY_TYPE_BOOK_WX = 23//预定微信
        const val PAY_TYPE_BOOK_ZFB = 24//预定支付宝
        const val PAY_TYPE_BOOK_UNION = 25//预定银联
        const val PAY_TYPE_BOOK_OTHER = 26//预定其他
        const val PAY_TYPE_BOOK_CUSTOM = 30//预定自定义

        const val PAY_TYPE_MEITUAN_COUPON = 26//美团卡券
        const val PAY_TYPE_TICTOK_COUPON = 27//抖音卡券
        const val PAYMENT_STATE_PAYING = 1
        const val PAYMENT_STATE_SUCCESS = 5
        const val PAYMENT_STATE_REFUND = 2
        const val PAYMENT_STATE_ZHAOLING = 10

        const val PAY_TYPE_MEMBER = 4//会员卡

    }
}
