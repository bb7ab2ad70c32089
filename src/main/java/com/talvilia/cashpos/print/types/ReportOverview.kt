/*
 * Builds one print job that lays out a business overview receipt from a ReportOverviewReceipt, as
 * a single fluent chain on PrintBuilder. The header, revenue table, discount table and
 * order-source table always print. The income breakdown and the two dish rankings sit in blockList
 * lambdas that return null when their source list is empty, so those sections drop out along with
 * their separator lines. Money values go through AmountUtil.changeF2Y, counts through toString,
 * and the chain closes with three empty lines and end().
 */
package com.talvilia.cashpos.print.types

import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.ReportOverviewReceipt
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.util.DateUtil

/**
 * Nothing is printed here. msgId and redo go straight to PrintBuilder.newInstance, and the
 * finished builder is returned.
 */
fun printReportOverview(
    msgId: String,
    reportOverviewReceipt: ReportOverviewReceipt,
    redo: Boolean
): PrintBuilder {

    // The order of calls is the order on paper. Each section is a centered heading, a line, a
    // right-aligned total, then a two-column table whose first row is its header. The date range
    // joins startTime and endTime with a hyphen as they stand. The print time comes from
    // DateUtil.getStringDate at the moment this chain is built.
    return PrintBuilder.newInstance(msgId, redo)
        .text("营业概览", Align.center, Fontsize.large, Bold.normal)
        .line()
        .keyValue(
            "营业日期",
            reportOverviewReceipt.startTime + "-" + reportOverviewReceipt.endTime,
            Align.left,
            Fontsize.normal
        )
        .keyValue(
            "打印时间", DateUtil.getStringDate(),
            Align.left,
            Fontsize.normal
        )
        .keyValue(
            "打印人", reportOverviewReceipt.userName,
            Align.left,
            Fontsize.normal
        )
        .line()
        .text("营业额", Align.center, Fontsize.normal, Bold.normal)
        .line()
        .text("营业总额：" + AmountUtil.changeF2Y(reportOverviewReceipt.allEarnAmount), Align.right, Fontsize.normal, Bold.normal)
        .table(
            arrayListOf(
                arrayOf("营业额", "金额"),
                arrayOf("营业收入", AmountUtil.changeF2Y(reportOverviewReceipt.totalEarnAmount)),
                arrayOf("营业额", AmountUtil.changeF2Y(reportOverviewReceipt.totalOriginAmount)),
                arrayOf("优惠金额", AmountUtil.changeF2Y(reportOverviewReceipt.totalDiscountAmount)),
                arrayOf("订单量", reportOverviewReceipt.orderCount.toString()),
            )
        )
        .line()
        .blockList {
            // Each blockList lambda fills its own fresh list, so nothing is shared between the
            // three optional sections.
            val itemList = arrayListOf<PrintItem>()

            val incomeDetail = reportOverviewReceipt.incomeDetail
            // The check is on the list, not on the rows kept. If every entry has a null
            // earnTypeName, the heading, the total and a table holding only its header row still
            // print.
            if (incomeDetail.isNotEmpty()) {
                val dataList = arrayListOf<Array<String>>()
                dataList.add(arrayOf("支付方式", "金额"))
                incomeDetail.forEach {
                    // Entries without a name are skipped. With three entries where the second has
                    // no name, dataList ends up with the header and two rows.
                    if (it.earnTypeName == null) {
                        return@forEach
                    }
                    dataList.add(
                        arrayOf(
                            it.earnTypeName!!,
                            AmountUtil.changeF2Y(it.earnAmount)
                        )
                    )
                }
                // The total shown here is totalIncomeAmount from the receipt, not a sum of the
                // rows above, so the printed rows need not add up to it.
                itemList.add(PrintItem.text("营业收入构成", Align.center, Fontsize.normal, Bold.normal))
                itemList.add(PrintItem.line())
                itemList.add(PrintItem.text("营业收入：" + AmountUtil.changeF2Y(reportOverviewReceipt.totalIncomeAmount), Align.right, Fontsize.normal, Bold.normal))
                itemList.add(PrintItem.table(dataList))
                itemList.add(PrintItem.line())
            }

            // null means the block prints nothing
            if (itemList.isNotEmpty()) {
                itemList
            } else {
                null
            }
        }
        .text("优惠构成", Align.center, Fontsize.normal, Bold.normal)
        .line()
        .text("优惠金额：" + AmountUtil.changeF2Y(reportOverviewReceipt.totalPriceSum), Align.right, Fontsize.normal, Bold.normal)
        .table(
            arrayListOf(
                arrayOf("优惠组成", "金额"),
                arrayOf("会员优惠", AmountUtil.changeF2Y(reportOverviewReceipt.vipSalePriceSum)),
                arrayOf("活动优惠", AmountUtil.changeF2Y(reportOverviewReceipt.activitySalePriceSum)),
                arrayOf("手动赠菜", AmountUtil.changeF2Y(reportOverviewReceipt.giveSalePriceSum)),
                arrayOf("手动折扣", AmountUtil.changeF2Y(reportOverviewReceipt.manualDiscountSalePriceSum)),
                arrayOf("手动减免", AmountUtil.changeF2Y(reportOverviewReceipt.manualReduceSalePriceSum)),
                arrayOf("抹零金额", AmountUtil.changeF2Y(reportOverviewReceipt.dropZeroPriceSum)),
            )
        )
        .line()
        .text("订单来源", Align.center, Fontsize.normal, Bold.normal)
        .line()
        .text("订单数量：${reportOverviewReceipt.totalOrderCount}", Align.right, Fontsize.normal, Bold.normal)
        .table(
            arrayListOf(
                arrayOf("订单来源", "数量"),
                arrayOf("收银机pos", reportOverviewReceipt.posOrderCount.toString()),
                arrayOf("扫码点餐", reportOverviewReceipt.cateringOrderCount.toString()),
                arrayOf("自营外卖", reportOverviewReceipt.selfWaimaiOrderCount.toString()),
                arrayOf("自提订单", reportOverviewReceipt.takeOutOrderCount.toString()),
                arrayOf("其它订单", reportOverviewReceipt.othersOrderCount.toString()),
            )
        )
        .line()
        .blockList {
            // This block has the same shape as the income block: the returned-dish ranking prints
            // only when backDishRankingList has entries.
            val itemList = arrayListOf<PrintItem>()

            val backDishRankingList = reportOverviewReceipt.backDishRankingList
            if (backDishRankingList.isNotEmpty()) {
                val dataList = arrayListOf<Array<String>>()
                dataList.add(arrayOf("菜品名称", "退菜数量"))
                backDishRankingList.forEach {
                    // Rows keep the list's order, since nothing is sorted here. count is placed in
                    // the cell as given, with no amount formatting.
                    if (it.dishName == null) {
                        return@forEach
                    }
                    dataList.add(
                        arrayOf(
                            it.dishName!!,
                            it.count
                        )
                    )
                }
                itemList.add(PrintItem.text("退菜菜品排行", Align.center, Fontsize.normal, Bold.normal))
                itemList.add(PrintItem.line())
                itemList.add(PrintItem.table(dataList))
                itemList.add(PrintItem.line())
            }

            if (itemList.isNotEmpty()) {
                itemList
            } else {
                null
            }
        }
        .blockList {
            val itemList = arrayListOf<PrintItem>()

            // The best-selling ranking follows the same rules: an empty list drops the section,
            // nameless entries are skipped, and the order is kept as received.
            val saleDishRankingList = reportOverviewReceipt.saleDishRankingList
            if (saleDishRankingList.isNotEmpty()) {
                val dataList = arrayListOf<Array<String>>()
                dataList.add(arrayOf("菜品名称", "销售金额"))
                saleDishRankingList.forEach {
                    if (it.dishName == null) {
                        return@forEach
                    }
                    // Unlike the other money fields, which go to AmountUtil.changeF2Y directly,
                    // amount passes through toLong first.
                    dataList.add(
                        arrayOf(
                            it.dishName!!,
                            AmountUtil.changeF2Y(it.amount.toLong())
                        )
                    )
                }
                itemList.add(PrintItem.text("畅销菜品排行", Align.center, Fontsize.normal, Bold.normal))
                itemList.add(PrintItem.line())
                itemList.add(PrintItem.table(dataList))
                itemList.add(PrintItem.line())
            }

            // With all three optional blocks empty, the discount section follows the revenue table
            // directly. The order-source table is then followed only by the closing empty lines.
            if (itemList.isNotEmpty()) {
                itemList
            } else {
                null
            }
        }
        .emptyLine()
        .emptyLine()
        .emptyLine()
        .end()
}
