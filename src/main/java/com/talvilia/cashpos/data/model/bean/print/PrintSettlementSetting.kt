/*
 * Print settings for the seven bill settlement entries, from delivery fee to barcode; copyValue
 * builds a new instance from all of them.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

/**
 * 账单结账信息
 */
data class PrintSettlementSetting(
    var deliveryFee: PrintItemSetting? = null,//外卖费
    var boxFee: PrintItemSetting? = null,//打包费
    var boxCount: PrintItemSetting? = null,//打包盒数
    var discountInfo: PrintItemSetting? = null,//折扣信息
    var payAmount: PrintItemSetting? = null,//应付款金额
    var serialNo: PrintItemSetting? = null,//流水号
    var barCode: PrintItemSetting? = null//条形码
) : BasePrintModule<PrintSettlementSetting>(), Serializable {
    /**
     * Arguments are positional and must stay in constructor order; a field added to the class but
     * not here gets its default null in the copy.
     */
    override fun copyValue(): PrintSettlementSetting {
        return PrintSettlementSetting(
            buildPrintItemSetting(deliveryFee),
            buildPrintItemSetting(boxFee),
            buildPrintItemSetting(boxCount),
            buildPrintItemSetting(discountInfo),
            buildPrintItemSetting(payAmount),
            buildPrintItemSetting(serialNo),
            buildPrintItemSetting(barCode),
        )
    }
}
