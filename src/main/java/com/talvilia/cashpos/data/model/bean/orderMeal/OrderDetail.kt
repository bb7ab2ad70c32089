/*
 * Holds one cashier order's amounts, discounts, payments, printer tasks and coupons as a
 * Serializable data class with mutable fields. Amounts are integers in the smallest currency unit,
 * as the deposit helper's comment and the conversion call in getSaleList indicate. getSaleList
 * flattens the separate discount fields into display rows. The payment helpers scan payInfoList by
 * matching exact payType strings.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import android.text.TextUtils
import com.talvilia.cashpos.util.AmountUtil
import java.io.Serializable

data class OrderDetail(
    var originalAmount: Int? = null,//订单原价
    var zeroFlag: Boolean = false,//是否抹零
    var zeroAmount: Int? = null,//抹零金额
    var amount: Int? = null,//订单实际金额
    var remainAmount: Int? = null,//剩余待支付金额
    var orderState: Int? = null,//订单状态：1订单支付中 5，已完成
    var payInfoList: MutableList<PayInfo> = mutableListOf(),//订单支付信息
    var salePriceSum: Int? = null,
    var vipSalePriceSum: Int? = null,//会员价/会员折扣
    var vipSaleSum: Int? = null,//会员优惠
    var activitySalePriceSum: Int? = null,//活动优惠
    var giveSalePriceSum: Int? = null,//赠菜折扣
    var manualDiscountList: MutableList<OrderSaleItem>? = mutableListOf(),//手动折扣
    var manualReduceList: MutableList<OrderSaleItem>? = mutableListOf(),//手动减免
    var merchantId: String = "",
    var subMerchantId: String = "",
    var payWay: Int = 0,// 支付方式
    var printerTaskIds: MutableList<String> = mutableListOf(),//订单中的菜品所需要打印机列表
    var cancelFlag: Boolean? = null,//true:已取消全部优惠券，false:没有取消优惠券
    var cashierCustomerDeposit: Deposit? = null, //订金信息
    var couponList: MutableList<MarketingCouponBean> = mutableListOf(),
    var pointsDeductAmount: Int? = 0,//积分金额
    var ordId: String? = "",
    var overallActivityType: Int? = null,  //营销活动类型(1减免,2折扣)
    var overallActivityValue: Int? = null,//营销值(折扣时为折扣值)
    var overallActivityAmount: Int? = null//减免金额

) : Serializable {

    /**
     * Builds rows in a fixed order: member discount, member price, each coupon, points, activity,
     * gift dishes, whole-order activity, then manual lists. Rows whose label starts with "    -"
     * are indented as sub-items under member discount. Discount sums are added only when positive.
     * Coupons are added whatever their saleAmount.
     */
    @Throws(Exception::class)
    fun getSaleList(): ArrayList<OrderSaleItem> {
        val saleList = ArrayList<OrderSaleItem>()

        vipSaleSum?.let {
            if (it > 0)
                saleList.add(
                    OrderSaleItem(
                        "会员优惠",
                        it
                    )
                )
        }
        vipSalePriceSum?.let {
            if (it > 0)
                saleList.add(
                    OrderSaleItem(
                        "    -会员价/会员折扣",
                        it
                    )
                )
        }

        for (couponBean in couponList) {
            val name = couponBean.couponName ?: "优惠券"
            saleList.add(
                OrderSaleItem(
                    "    -" + name,
                    couponBean.saleAmount,
                    couponBean,
                    DiscountSaleType.MEMBER_COUPON.type
                )
            )
        }

        pointsDeductAmount?.let {
            if (it > 0)
                saleList.add(
                    OrderSaleItem(
                        "    -积分抵扣",
                        it,
                        null,
                        DiscountSaleType.MEMBER_POINTS.type
                    )
                )
        }

        activitySalePriceSum?.let {
            if (it > 0)
                saleList.add(
                    OrderSaleItem(
                        "活动优惠",
                        it
                    )
                )
        }
        giveSalePriceSum?.let {
            if (it > 0)
                saleList.add(
                    OrderSaleItem(
                        "赠菜",
                        it
                    )
                )
        }
        // Type 1 labels the reduction with the amount converted by AmountUtil.changeF2Y. Type 2
        // divides the discount value by 10 for the label, so 85 gives "8.5折". Either type needs a
        // non-null amount, and type 2 also needs a non-null value. Unlike the sums above, a zero
        // amount is still added. Null or any other type adds no row.
        when (overallActivityType) {
            //活动减免
            1 -> {
                overallActivityAmount?.let {
                    saleList.add(
                        OrderSaleItem(
                            "整单减免" + AmountUtil.changeF2Y(it) + "元",
                            it
                        )
                    )
                }
            }
            //活动折扣
            2 -> {
                overallActivityValue?.let { discountVal ->
                    overallActivityAmount?.let { it ->
                        saleList.add(
                            OrderSaleItem(
                                "整单打折" + "${discountVal.toFloat() / 10}折",
                                it
                            )
                        )
                    }
                }
            }
        }
        // Manual discount and reduction items are appended unchanged after all computed rows. A
        // null or empty list adds nothing.
        manualDiscountList?.let {
            if (it.isNotEmpty()) saleList.addAll(it)
        }
        manualReduceList?.let {
            if (it.isNotEmpty()) saleList.addAll(it)
        }
        return saleList
    }

    /**
     * Returns true when at least one printer task id is present. The field is non-null, so the let
     * block always runs.
     */
    fun isPrinter(): Boolean {
        printerTaskIds?.let {
            return it.size > 0
        }
        return false
    }

    /**
     * Returns on the first payment whose payType equals the on-credit label exactly. An empty list
     * gives false.
     */
    fun hasOnCreditPay(): Boolean {
        payInfoList?.let {
            for (payInfo in it) {
                if (TextUtils.equals(payInfo.payType, "挂账支付"))
                    return true
            }
        }
        return false
    }

    /**
     * Uses the same exact-match scan as hasOnCreditPay, here for the deposit payment label.
     */
    fun hasDepositPay(): Boolean {
        payInfoList?.let {
            for (payInfo in it) {
                if (TextUtils.equals(payInfo.payType, "订金支付"))
                    return true
            }
        }
        return false
    }

    //获取订单已使用的订金 单位分
    fun getDepositConsumeAmount(): Int {
        // The payment is assigned rather than added up, so with several deposit entries the last
        // one's payAmount wins. With none, the result is 0.
        var depositAmount = 0
        payInfoList?.let {
            for (info in it) {
                if (TextUtils.equals(info.payType, "订金支付")) {
                    depositAmount = info.payAmount
                }
            }
        }
        return depositAmount
    }

    /**
     * Copies the order-level cancelFlag onto every PayInfo, with null treated as false. The items
     * are changed in place and the same list instance is returned.
     */
    fun getPayListWithCouponState(): MutableList<PayInfo>? {
        payInfoList?.let {
            for (item in it) {
                item.couponCancelState = cancelFlag ?: false
            }
        }
        return payInfoList
    }

    /**
     * These are the orderState values named in the field comment: 1 while payment is in progress,
     * 5 once completed.
     */
    companion object {
        const val ORDER_STATE_PAYING = 1//订单支付中
        const val ORDER_STATE_SUCCESS = 5//已完成
    }
}
