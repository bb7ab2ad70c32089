/*
 * Print settings for the pay type and business type used as order query parameters, both null by
 * default.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

/**
 * 查询 订单参数
 */
data class PrintQueryParamSetting(
    var payType: PrintItemSetting? = null,
    var businessType: PrintItemSetting? = null
) : BasePrintModule<PrintQueryParamSetting>(), Serializable {
    /**
     * Builds a new instance from both fields via buildPrintItemSetting.
     */
    override fun copyValue(): PrintQueryParamSetting {
        return PrintQueryParamSetting(
            buildPrintItemSetting(payType),
            buildPrintItemSetting(businessType)
        )
    }
}
