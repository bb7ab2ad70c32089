/*
 * Builds a dish sales statistics report. The header holds the start and end times, the current
 * time from DateUtil and a one-row table of the statistics mode, followed by the total count and a
 * block with a name/count table of dishes. When redo is true the title is prefixed with strFill.
 */
package com.talvilia.cashpos.print.types

import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.ReportDishReceipt
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.util.DateUtil

fun printReportDish(
    msgId: String, reportDishReceipt: ReportDishReceipt, redo: Boolean
): PrintBuilder {
    return PrintBuilder.newInstance(msgId, redo)
        .text(if (redo) "${strFill}菜品销售统计" else "菜品销售统计", Align.center, Fontsize.large, Bold.normal)
        .line()
        .keyValue("开始时间", reportDishReceipt.startTime, Align.left, Fontsize.normal)
        .keyValue("结束时间", reportDishReceipt.endTime, Align.left, Fontsize.normal)
        .keyValue("打印时间", DateUtil.getStringDate(), Align.left, Fontsize.normal)
        .line()
        .table(arrayListOf(
            arrayOf(
                "统计方式", reportDishReceipt.filterTypeString ?: "---"
            )
        ))
        .line()
        .text("总销量：${reportDishReceipt.totalCount}", Align.right, Fontsize.normal, Bold.normal)
        .blockList {
            // The lambda yields either the finished items or null.
            val blockList = mutableListOf<PrintItem>()
            reportDishReceipt.dishStatisticsList.apply {
                if (isNotEmpty()) {
                    // Header row goes in first. For example, with two dishes where one has a null
                    // name, the table gets the header plus one row.
                    val dishList = mutableListOf(arrayOf("菜品名称", "销量"))
                    forEach {
                        // Dishes with a null name are skipped; count is placed in the row as
                        // given.
                        if (it.name != null) dishList.add(arrayOf(it.name!!, it.count))
                    }
                    blockList.add(PrintItem.table(dishList))
                    blockList.add(PrintItem.line())
                }
            }
            // An empty statistics list leaves blockList empty, so null is returned instead of an
            // empty list.
            if (blockList.isNotEmpty()) blockList else null
        }.end()
}
