/*
 * Holds print settings for a delivery refund slip, with one optional PrintItemSetting per printed
 * field, and plugs into BasePrintModule through copyValue.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

/**
 * All eleven properties default to null, so an empty instance needs no arguments, and data-class
 * equals and copy cover exactly these properties.
 */
data class PrintDeliveryRefundSetting(
    var recipientAddress: PrintItemSetting? = null, //收货人地址
    var recipientName: PrintItemSetting? = null, //收货人姓名
    var recipientPhone: PrintItemSetting? = null, //收货人电话号码
    var deliverymanInfo: PrintItemSetting? = null, //配送员信息
    var refundInfo: PrintItemSetting? = null, //售后单信息
    var serialNo: PrintItemSetting? = null, //流水号
    var customerTag: PrintItemSetting? = null, //顾客标记
    var refundAmount: PrintItemSetting? = null, //应退金额
    var reason: PrintItemSetting? = null, //退货原因
    var refundProcessResult: PrintItemSetting? = null, //售后处理结果
    var barCode: PrintItemSetting? = null, //条形码
):BasePrintModule<PrintDeliveryRefundSetting>(),Serializable {
    /**
     * Returns a new instance whose every field is what buildPrintItemSetting yields for the
     * matching field here, null ones included.
     */
    override fun copyValue(): PrintDeliveryRefundSetting {
        // Arguments are positional, so their order must track the constructor; a new or reordered
        // property needs the same change here.
        return PrintDeliveryRefundSetting(
            buildPrintItemSetting(recipientAddress),
            buildPrintItemSetting(recipientName),
            buildPrintItemSetting(recipientPhone),
            buildPrintItemSetting(deliverymanInfo),
            buildPrintItemSetting(refundInfo),
            buildPrintItemSetting(serialNo),
            buildPrintItemSetting(customerTag),
            buildPrintItemSetting(refundAmount),
            buildPrintItemSetting(reason),
            buildPrintItemSetting(refundProcessResult),
            buildPrintItemSetting(barCode)
        )
    }


}
