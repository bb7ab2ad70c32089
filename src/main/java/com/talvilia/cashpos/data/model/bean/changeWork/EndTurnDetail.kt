/*
 * Holds one shift-handover summary as a serializable data class, with nested records for payment
 * methods, discounts, deposits, credit, order types and membership operations. Computed properties
 * fold currentTurnTotalList into totals: payAmountSum is summed as Double and formatted through
 * AmountUtil.changeF2Y, while the nullable repayment and deposit fields are summed as Int. The
 * nested classes turn numeric or string codes into display labels or boolean flags. Nothing
 * changes after construction, and each derived value is recomputed on every read.
 */
package com.talvilia.cashpos.data.model.bean.changeWork

import com.talvilia.cashpos.util.AmountUtil
import java.io.Serializable

/**
 * Every nested type also implements Serializable because Java serialization of this object walks
 * each list element and turnDetailOnCreditStatistics, and a non-serializable one would make it
 * fail.
 */
data class EndTurnDetail(
    val cashAmount: Double,
    val currentTurnTotalList: List<CurrentTurnTotal>,
    val days: List<String>,
    val notSettledBackOrderAmount: String,
    val notSettledBackOrderCount: Int,
    val notSettledOrderAmount: String,
    val notSettledOrderCount: Int,
    val onlineAmount: Double,
    val preferentialStatisticsList: List<PreferentialStatistics>,// 优惠活动
    val membershipStatistics: List<MembershipStatistics>,
    val settledAmount: Double,
    val settledOrderCount: Int,
    val totalCount: Int, // 整班订单数量
    val crossSevenDays: Boolean,
    val totalOperatingIncome: Double,// 营业收入
    val totalRechargeIncome: Double,
    val backupAmount: Double,
    val id: String,
    val handCash: Double,
    val depositStatisticsList: List<DepositStatistics>,// 订金
    val startTime: String? = "",// 交接班开始时间
    val endTime: String? = "",// 交接班结束时间
    val orderStatisticsList: List<OrderStatistics>,// 订单汇总
    val turnDetailOnCreditStatistics: OnCreditStatistics// 挂账汇总
) : Serializable {

    data class CurrentTurnTotal(
        val operatingIncome: Double,
        val payAmountSum: Double,
        val payCount: Int,
        val payMethod: String,
        val chargeAccountName: String,
        val rechargeIncome: Double,
        val onCreditRepaymentAmount: Int? = 0,// 挂账还款
        val depositIncome: Int? = 0,// 金额
    ) : Serializable {

        /**
         * Maps the payMethod code string to a label; code "30" returns this record's own
         * chargeAccountName instead of a fixed label, and any unlisted code yields "-".
         */
        fun convertPayMethodText(): String {
            when (payMethod) {
                "1" -> return "微信支付"
                "2" -> return "支付宝支付"
                "3" -> return "云闪付支付"
                "9" -> return "未知"
                "11" -> return "线下现金支付"
                "21" -> return "记账-美团团购券"
                "22" -> return "记账-大众点评团购券"
                "23" -> return "记账-微信支付主扫付款"
                "24" -> return "记账-支付宝主扫付款"
                "25" -> return "记账-云闪付主扫付款"
                "30" -> return chargeAccountName
                "31" -> return "挂账消费"
                "32" -> return "订金消费"
                "33" -> return "翼支付"
                else -> return "-"
            }
        }
    }

    data class PreferentialStatistics(
        val discountCount: Int,// 优惠笔数
        val discountSum: Double,// 优惠笔数总额
        val discountTypeDesc: String,// 优惠方式描述
    ) : Serializable

    data class DepositStatistics(
        val name: String,// 交款人
        val type: Int,// 交款方式
        val count: Int,
        val amount: Int,
    ) : Serializable

    data class OnCreditStatistics(
        val onCreditPaymentCount: Int,// 挂账用餐
        val onCreditPaymentAmount: Int,// 还款金额
    ) : Serializable

    data class OrderStatistics
        (
        val orderType: Int,// 订单类型
        // 1-餐桌点单
        // 2-快速点单
        // 3-餐桌码点单
        // 4-门店码点单
        // 5-自营外卖订单
        // 6-自提订单
        val orderCount: Int,// 订单数量
        val orderAmount: Int,// 订单金额  分
    ) : Serializable {

        // Gives the label for orderType codes 1 to 6 and an empty string for any other value,
        // unlike convertPayMethodText, which falls back to "-".
        val orderType_2: String get() {
            when (orderType) {
                1 -> return "餐桌点单"
                2 -> return "快速点单"
                3 -> return "餐桌码点单"
                4 -> return "门店码点单"
                5 -> return "自营外卖订单"
                6 -> return "自提订单"
                else -> return ""
            }
        }
    }

    data class MembershipStatistics
        (
        val operateType: Int,// "operateType": 0,//0-开卡 1-消费 2-充值 3-退卡 4-撤销充值

        val operateCount: Int,// "operateCount": 1,//操作笔数  开卡笔数 消费笔数 充值笔数
        val operateAmount: Double,// "operateAmount": 200.0, 消费金额

        val principalAmount: Double,// "principalAmount": 100,//本金金额 充值本金
        val giftAmount: Double, // "giftAmount": 100//赠送金额 充值赠送

    ) : Serializable {
        // Each flag compares operateType with one code, so at most one of the five is true and all
        // are false for a code outside 0 to 4.
        val isOpenCard: Boolean get() {
            return operateType == 0
        }

        val isConsume: Boolean get() {
            return operateType == 1
        }

        val isInvest: Boolean get() {
            return operateType == 2
        }

        val isRefundCard: Boolean get() {
            return operateType == 3
        }

        val isRevokeInvest: Boolean get() {
            return operateType == 4
        }
    }

    /**
     * Formats totalOperatingIncome as given, without summing any list.
     */
    val allBusinessIncome: String get() {
        return AmountUtil.changeF2Y(totalOperatingIncome)
    }

    // 各支付方式收款合计
    val allSubTotalAmount: String get() {
        // Sums in Double before formatting, so payAmountSum values 100.0 and 250.5 reach changeF2Y
        // as 350.5.
        var allSubTotalAmount = 0.0
        currentTurnTotalList?.forEach {
            allSubTotalAmount += it.payAmountSum
        }
        return AmountUtil.changeF2Y(allSubTotalAmount)
    }

    // 还挂账
    val totalOnAccountPay: Int get() {
        var onAccountPay = 0
        currentTurnTotalList?.forEach {
            // A null repayment counts as zero, so entries 300, null and 200 give 500.
            onAccountPay += (if (it.onCreditRepaymentAmount == null) 0 else it.onCreditRepaymentAmount)
        }
        return onAccountPay
    }

    // 收订金
    val totalOnDepositPay: Int get() {
        var onDepositPay = 0
        currentTurnTotalList?.forEach {
            // Same rule as totalOnAccountPay: null depositIncome adds nothing, and the Int total
            // is returned unformatted.
            onDepositPay += (if (it.depositIncome == null) 0 else it.depositIncome)
        }
        return onDepositPay
    }

    // 未结订单数
    fun getAllNotSettledCount(): Int {
        // Adds unsettled order and unsettled back-order counts, so 3 and 2 give 5.
        return notSettledOrderCount + notSettledBackOrderCount
    }

    // 未结订单总额
    val allNotSettledAmount: Double get() {
        // notSettledOrderAmount is text, so any string that does not parse as a number returns 0.0
        // instead of throwing; the back-order amount is not added here, unlike the count in
        // getAllNotSettledCount.
        try {
            return notSettledOrderAmount.toDouble()
        } catch (e: Exception) {
            return 0.0
        }
    }
}
