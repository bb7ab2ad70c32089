/*
 * Holds the receipt print settings for the amount, payment, refund and order-info lines, one
 * nullable PrintItemSetting per line. In each PrintItemSetting, print 0 means the line is printed
 * and size picks the font size or turns it off. The class plugs into BasePrintModule typed on
 * itself and is Serializable. copyValue rebuilds the whole setting from the current instance.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

/***
 * 备注打印设置
 *
 */
data class PrintDiscountSetting(

    /**菜品总价打印设置 */
    var dishTotalPrices: PrintItemSetting? = null,

    /**服务费打印设置 */
    var serviceFee: PrintItemSetting? = null,

    /**优惠金额 */
    var discountAmount: PrintItemSetting? = null,

    /**折扣备注 */
    var discountDetail: PrintItemSetting? = null,

    /**订单金额小计 */
    var orderAmount: PrintItemSetting? = null,

    /**抹零 */
    var wipeZero: PrintItemSetting? = null,

    /**应付金额 */
    var sumPayable: PrintItemSetting? = null,

    /**实付金额总价 */
    var payAmountToTal: PrintItemSetting? = null,

    /**支付备注 */
    var payInfoDetail: PrintItemSetting? = null,

    /**退款小计 */
    var refundAmount: PrintItemSetting? = null,

    /**退款备注 */
    var refundDetail: PrintItemSetting? = null,

    /**退款原因 */
    var refundReason: PrintItemSetting? = null,

    /**订单信息设置1 */
    var orderInfoSettingLine1: PrintItemSetting? = null,
    /**订单信息设置2 */
    var orderInfoSettingLine2: PrintItemSetting? = null,
    /**订单信息设置3 */
    var orderInfoSettingLine3: PrintItemSetting? = null,
    /**订单信息设置4 */
    var orderInfoSettingLine4: PrintItemSetting? = null,
    /**订单信息设置5 */
    var orderInfoSettingLine5: PrintItemSetting? = null,
): BasePrintModule<PrintDiscountSetting>(), Serializable {

    /**
     * The data class copy() is shallow and would keep the same PrintItemSetting objects. This
     * override instead passes every one of the 17 slots through buildPrintItemSetting, nulls
     * included, and builds a new PrintDiscountSetting from the results.
     */
    override fun copyValue(): PrintDiscountSetting {
        // Named arguments tie each slot to its own field. A property added to the constructor must
        // also be listed here, or the copy gets its default of null.
        return PrintDiscountSetting(
            dishTotalPrices = buildPrintItemSetting(dishTotalPrices),
            serviceFee = buildPrintItemSetting(serviceFee),
            discountAmount = buildPrintItemSetting(discountAmount),
            discountDetail = buildPrintItemSetting(discountDetail),
            orderAmount = buildPrintItemSetting(orderAmount),
            wipeZero = buildPrintItemSetting(wipeZero),
            sumPayable = buildPrintItemSetting(sumPayable),
            payAmountToTal = buildPrintItemSetting(payAmountToTal),
            payInfoDetail = buildPrintItemSetting(payInfoDetail),
            refundAmount = buildPrintItemSetting(refundAmount),
            refundDetail = buildPrintItemSetting(refundDetail),
            refundReason = buildPrintItemSetting(refundReason),
            orderInfoSettingLine1 = buildPrintItemSetting(orderInfoSettingLine1),
            orderInfoSettingLine2 = buildPrintItemSetting(orderInfoSettingLine2),
            orderInfoSettingLine3 = buildPrintItemSetting(orderInfoSettingLine3),
            orderInfoSettingLine4 = buildPrintItemSetting(orderInfoSettingLine4),
            orderInfoSettingLine5 = buildPrintItemSetting(orderInfoSettingLine5),
        )
    }
}
