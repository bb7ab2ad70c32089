/*
 * Holds the footer section of a receipt style as one nullable PrintItemSetting per footer item,
 * and implements BasePrintModule's copyValue. copyValue builds a new PrintBottomSetting whose
 * fields are each the result of buildPrintItemSetting on the matching field of this instance.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

/**
 *  小票样式中，底部配置项bean
 */
data class PrintBottomSetting(
    //订单来源
    var orderUser: PrintItemSetting? = null,
    //下单时间
    var orderTime: PrintItemSetting? = null,
    //打印人
    var printUser: PrintItemSetting? = null,
    //打印时间
    var printTime: PrintItemSetting? = null,
    //口号
    var slogan: PrintItemSetting? = null,
    //门店地址
    var shopAddress: PrintItemSetting? = null,
    //门店电话
    var shopPhone: PrintItemSetting? = null,
    //二维码-图片设置
    var qrCode: PrintItemSetting? = null,

    //订单流水号
    var orderNo: PrintItemSetting? = null,
    //收银员,取货人
    var cashier: PrintItemSetting? = null,
    //完成时间
    var finishTime: PrintItemSetting? = null,
    //退款原因
    var refundReason: PrintItemSetting? = null,
    //退款操作人
    var refundCashier: PrintItemSetting? = null,
    //退款完成时间
    var refundFinishTime: PrintItemSetting? = null,
    //操作人
    var operator: PrintItemSetting? = null,
    //二维码-内容设置
    var qrCodeNo: PrintItemSetting? = null,

    //底部配置行1
    var bottomSettingLine1: PrintItemSetting? = null
) : BasePrintModule<PrintBottomSetting>(), Serializable {
    /**
     * All arguments here are passed by position and share one type, so the compiler will not catch
     * a swapped pair. Their order must match the constructor's parameter order. A new field also
     * needs its own argument here, or the copy gets that field's default null.
     */
    override fun copyValue(): PrintBottomSetting {
        return PrintBottomSetting(
            buildPrintItemSetting(
                orderUser
            ),
            buildPrintItemSetting(orderTime),
            buildPrintItemSetting(printUser),
            buildPrintItemSetting(printTime),
            buildPrintItemSetting(slogan),
            buildPrintItemSetting(shopAddress),
            buildPrintItemSetting(shopPhone),
            buildPrintItemSetting(qrCode),
            buildPrintItemSetting(orderNo),
            buildPrintItemSetting(cashier),
            buildPrintItemSetting(finishTime),
            buildPrintItemSetting(refundReason),
            buildPrintItemSetting(refundCashier),
            buildPrintItemSetting(refundFinishTime),
            buildPrintItemSetting(operator),
            buildPrintItemSetting(qrCodeNo),
            buildPrintItemSetting(bottomSettingLine1)
        )
    }
}
