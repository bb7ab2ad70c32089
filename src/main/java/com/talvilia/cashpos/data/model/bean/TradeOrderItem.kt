/*
 * Holds one trade record, a payment or a refund, as a serializable value. Its methods turn numeric
 * codes into an order-kind check, a scan-order check and a channel label.
 */
package com.talvilia.cashpos.data.model.bean

import java.io.Serializable

data class TradeOrderItem(
    val orderId: String,
    val id: String,
    val payType: Int,//1、支付宝 2、云闪付 3、扫码点单 其他、微信
    val time: String,
    val amount: Int,
    val tableNo: String?,          //桌号
    val takeNo: String,
    val orderType: Int,//类型（1：支付订单、2：退款订单）
    val refund: Boolean,//是否退款，true：已退款false：未退款
    val sourceType: Int?,                 //来源（0：扫码点单、1：商侣独立、2：大钱管家）null：支付订单
    val leshuaFlowNo: String,
    val payTime: String,
    val flowNo: String,
    val refundText: String,
    val referenceId: String,              //商侣流水号
    val cateringType: Int,
    val orderState: Int,//1.支付成功 2.退款成功 3.支付中 4. 支付失败 5已退款',6 商户退款',7 银行退款',8已下单（未支付），9，已打印
    val viewType: Int,
    val viewTitleValue: String?,
    val eatType : Int,
) : Serializable {
    fun isPayType(): Boolean {
        // Only orderType 1 counts as a payment; 2 and any other value give false.
        return orderType == 1
    }

    fun isScanOrderType(): Boolean {
        // A null source, as on payment orders, gives false; only source 0 gives true.
        return sourceType != null && sourceType == 0
    }

    fun getChannel(): String {
        // Codes 1 to 3 map to their own labels; any other code, such as 0 or 4, falls through to
        // the WeChat label.
        return when (payType) {
            1 -> {
                "支付宝"
            }

            2 -> {
                "云闪付"
            }

            3 -> {
                "扫码点单"
            }

            else -> {
                "微信"
            }
        }
    }
}
