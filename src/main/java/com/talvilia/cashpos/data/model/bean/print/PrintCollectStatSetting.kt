/*
 * Holds the summary-statistics section of a receipt style as four nullable PrintItemSetting
 * fields. copyValue returns a new instance built from buildPrintItemSetting applied to each field.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

/**
 *  小票样式中，汇总统计设置。
 */
data class PrintCollectStatSetting(
    //汇总统计
    var collectStat: PrintItemSetting? = null,
    //汇总类型
    var collectType: PrintItemSetting? = null,
    //小类构成
    var collectComponent: PrintItemSetting? = null,
    //汇总方式
    var collectMethod: PrintItemSetting? = null
) : BasePrintModule<PrintCollectStatSetting>(), Serializable {
    override fun copyValue(): PrintCollectStatSetting {

        // The arguments are positional, so they must stay in constructor order: collectStat,
        // collectType, collectComponent and collectMethod.
        return PrintCollectStatSetting(
            buildPrintItemSetting(
                collectStat
            ),
            buildPrintItemSetting(collectType),
            buildPrintItemSetting(collectComponent),
            buildPrintItemSetting(collectMethod)
        )
    }
}
