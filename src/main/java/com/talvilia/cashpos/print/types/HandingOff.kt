/*
 * Lays out a shift-handover receipt by running a HandoverReceipt through one fixed, top-to-bottom
 * chain of PrintBuilder calls: header key/value lines, summary and statistics tables, then the
 * signature lines. Fixed sections always print. Four blockList sections print only when their
 * source lists have data, because each lambda yields null instead of an empty list. Amounts are
 * formatted with AmountUtil.changeF2Y before printing. getOrderStatisticsArray turns the
 * order-statistics entries into the string rows for the order table.
 */
package com.talvilia.cashpos.print.types

import com.talvilia.cashpos.data.model.bean.changeWork.EndTurnDetail
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.HandoverReceipt
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.util.DateUtil

/**
 * 交班单
 */

fun printHandingOff(msgId: String, handoverReceipt: HandoverReceipt, redo: Boolean): PrintBuilder {
    // with makes the new builder the receiver, so each call below appends to it in order. The
    // value of the final end() call is what the function returns.
    return with(PrintBuilder.newInstance(msgId, redo)) {
        text(handoverReceipt.shopName, align = Align.center, fontSize = Fontsize.large, bold = Bold.normal)
        // On a reprint the title gets the builder's strFill prefix; otherwise the plain title
        // prints.
        text(if (redo) "${strFill}交班单" else "交班单", align = Align.center, fontSize = Fontsize.large, bold = Bold.normal)
        keyValue("交班单号", handoverReceipt.turnId.toString(), Align.left, Fontsize.normal)
        keyValue("开班时间", handoverReceipt.startTime, Align.left, Fontsize.normal)
        keyValue("交班时间", handoverReceipt.endTime, Align.left, Fontsize.normal)
        keyValue("统计范围", handoverReceipt.statisticalRange.toString(), Align.left, Fontsize.normal)
        keyValue("交班人", handoverReceipt.handoverPerson.toString(), Align.left, Fontsize.normal)
        // The print time comes from the clock at build time, not from the receipt, so a reprint
        // shows when it was reprinted.
        keyValue("打印时间", DateUtil.getStringDate(), Align.left, Fontsize.normal)
        keyValue("打印人", handoverReceipt.printPerson.toString(), Align.left, Fontsize.normal)
        emptyLine()
        text("交班汇总", align = Align.center, fontSize = Fontsize.normal, bold = Bold.normal)
        // The first two rows are always present and use !!, so a null totalAmount or cashAmount
        // throws NullPointerException. The two later rows are appended only when their values are
        // non-null.
        table(arrayListOf(
                arrayOf("本班次收款", AmountUtil.changeF2Y(handoverReceipt.totalAmount!!)),
                arrayOf("现金收款", AmountUtil.changeF2Y(handoverReceipt.cashAmount!!)),
        ).apply {
            // 应交备用金
            if (handoverReceipt.backupAmount != null) {
                this += arrayOf("应交备用金", AmountUtil.changeF2Y(handoverReceipt.backupAmount!!))
            }
            // 上交现金
            if (handoverReceipt.handCash != null) {
                this += arrayOf("上交现金", AmountUtil.changeF2Y(handoverReceipt.handCash!!))
            }
        })
        line()
        text("收款统计", align = Align.center, fontSize = Fontsize.normal, bold = Bold.normal)
        // This table has a header row and four fixed rows. The credit-repayment amount and count
        // and the deposit amount fall back to 0 when null. The business and recharge amounts use
        // !! and throw when null.
        table(arrayListOf(
                arrayOf("收款业务", "笔数", "收款金额"),
                arrayOf("营业收入", handoverReceipt.businessCount.toString(), AmountUtil.changeF2Y(handoverReceipt.businessAmount!!)),
                arrayOf("会员充值", handoverReceipt.rechargeCount.toString(), AmountUtil.changeF2Y(handoverReceipt.rechargeAmount!!)),
                arrayOf("挂账还款", (handoverReceipt.onCreditRepaymentCount ?: 0).toString(), AmountUtil.changeF2Y(handoverReceipt.onCreditRepaymentAmount ?: 0)),
                arrayOf("订金收退", handoverReceipt.depositCount.toString(), AmountUtil.changeF2Y(handoverReceipt.depositAmount ?: 0)),
        ))
        line()
        /**
         * 收款构成
         *
         * 动态输出
         */
        blockList {
            // Each of the four sources adds a title, a table with a header row, and a separator,
            // but only when the source is non-empty. For example, if only depositPaymentList is
            // non-empty and has two complete entries, the list ends up with a title, a three-row
            // table and a line.
            val list = ArrayList<PrintItem>()
            if (!(handoverReceipt.currentTurnTotalList.isNullOrEmpty())) {
                with(list) {
                    add(PrintItem.text("收款构成-营业收入", align = Align.center, fontSize = Fontsize.normal, bold = Bold.normal))
                    val array = ArrayList<Array<String>>()
                    array += arrayOf("收款方式", "笔数", "收款金额")
                    handoverReceipt.currentTurnTotalList?.forEach {
                        // Entries here are not filtered, so a null paymentTypeString or
                        // operatingIncome throws. The later sections skip incomplete entries
                        // instead.
                        array += arrayOf(it.paymentTypeString!!, it.operatingCount.toString(), AmountUtil.changeF2Y(it.operatingIncome!!))
                    }
                    add(PrintItem.table(array))
                    add(PrintItem.line())
                }
            }
            if (!(handoverReceipt.rechargePaymentInfoList.isNullOrEmpty())) {
                with(list) {
                    add(PrintItem.text("收款构成-会员业务", align = Align.center, fontSize = Fontsize.normal, bold = Bold.normal))
                    val array = ArrayList<Array<String>>()
                    array += arrayOf("收款方式", "笔数", "收款金额")
                    handoverReceipt.rechargePaymentInfoList?.forEach {
                        // An entry missing any of its three fields is dropped silently. If every
                        // entry is dropped, the table still prints with only its header row.
                        if (it.paymentTypeString != null && it.operatingCount != null && it.operatingIncome != null) {
                            array += arrayOf(it.paymentTypeString!!, it.operatingCount.toString(), AmountUtil.changeF2Y(it.operatingIncome!!))
                        }
                    }
                    add(PrintItem.table(array))
                    add(PrintItem.line())
                }
            }
            // This follows the same pattern as the sections above, written as direct calls on list
            // without with.
            if (!handoverReceipt.onCreditRepaymentTicketEntries.isNullOrEmpty()) {
                list.add(PrintItem.text("收款构成-挂账还款", align = Align.center, fontSize = Fontsize.normal, bold = Bold.normal))
                val entries = ArrayList<Array<String>>()
                entries += arrayOf("收款方式", "笔数", "金额")
                handoverReceipt.onCreditRepaymentTicketEntries?.forEach {
                    if (it.paymentType != null && it.count != null && it.amount != null) {
                        entries += arrayOf(it.paymentType!!, it.count.toString(), AmountUtil.changeF2Y(it.amount!!))
                    }
                }
                list.add(PrintItem.table(entries))
                list.add(PrintItem.line())
            }
            if (!handoverReceipt.depositPaymentList.isNullOrEmpty()) {
                with(list) {
                    add(PrintItem.text("收款构成-订金收退", align = Align.center, fontSize = Fontsize.normal, bold = Bold.normal))
                    val array = ArrayList<Array<String>>()
                    array += arrayOf("收款方式", "笔数", "金额")
                    handoverReceipt.depositPaymentList?.forEach {
                        if (it.paymentTypeString != null && it.operatingCount != null && it.operatingIncome != null) {
                            array += arrayOf(it.paymentTypeString!!, it.operatingCount.toString(), AmountUtil.changeF2Y(it.operatingIncome!!))
                        }
                    }
                    add(PrintItem.table(array))
                    add(PrintItem.line())
                }
            }
            // list itself is never null, so this yields null only when all four sources were null
            // or empty.
            if (list.isNullOrEmpty()) null else list
        }
        text("挂账统计", align = Align.center, fontSize = Fontsize.normal, bold = Bold.normal)
        table(arrayListOf(
                arrayOf("挂账笔数", (handoverReceipt.onCreditPaymentCount ?: 0).toString()),
                arrayOf("挂账金额", AmountUtil.changeF2Y((handoverReceipt.onCreditPaymentAmount ?: 0).toString())),
        ))
        line()
        /**
         * 订金统计
         *
         * 动态输出
         */
        blockList {
            val list = ArrayList<PrintItem>()
            if (!(handoverReceipt.depositStatistics.isNullOrEmpty())) {
                with(list) {
                    add(PrintItem.text("订金统计", align = Align.center, fontSize = Fontsize.normal, bold = Bold.normal))
                    val array = ArrayList<Array<String>>()
                    array += arrayOf("类型", "笔数", "金额")
                    handoverReceipt.depositStatistics?.forEach {
                        // name, count and amount are used as they come, with no null checks.
                        array += arrayOf(it.name, it.count.toString(), AmountUtil.changeF2Y(it.amount))
                    }
                    add(PrintItem.table(array))
                    add(PrintItem.line())
                }
            }
            if (list.isNullOrEmpty()) null else list
        }
        text("订单统计", align = Align.center, fontSize = Fontsize.normal, bold = Bold.normal)
        // This table always prints. A null orderStatisticsList produces no rows, leaving only the
        // title and the line below.
        table(getOrderStatisticsArray(handoverReceipt.orderStatisticsList))
        line()
        /**
         * 优惠统计
         *
         * 动态输出
         */
        blockList {
            val list = ArrayList<PrintItem>()
            if (!(handoverReceipt.preferentialStatisticsList.isNullOrEmpty())) {
                with(list) {
                    add(PrintItem.text("优惠统计", align = Align.center, fontSize = Fontsize.normal, bold = Bold.normal))
                    val array = ArrayList<Array<String>>()
                    array += arrayOf("优惠方式", "单数", "优惠金额")
                    handoverReceipt.preferentialStatisticsList?.forEach {
                        // discountTypeDesc and discountSum use !!, so one incomplete entry makes
                        // the whole print throw.
                        array += arrayOf(it.discountTypeDesc!!, it.discountCount.toString(), AmountUtil.changeF2Y(it.discountSum!!))
                    }
                    add(PrintItem.table(array))
                    add(PrintItem.line())
                }
            }
            if (list.isNullOrEmpty()) null else list
        }
        /**
         * 门店未完结订单统计
         */
        text("门店未完结订单统计", align = Align.center, fontSize = Fontsize.normal, bold = Bold.normal)
        // Both amounts use !!, so this section needs openOrderAmount and
        // outstandingCancelOrderAmount to be set.
        table(arrayListOf(
                arrayOf("未结账订单", handoverReceipt.openOrderCount.toString(), AmountUtil.changeF2Y(handoverReceipt.openOrderAmount!!)),
                arrayOf("反结未完成订单", handoverReceipt.outstandingCancelOrderCount.toString(), AmountUtil.changeF2Y(handoverReceipt.outstandingCancelOrderAmount!!)),
        ))
        line()
        /**
         * 交班人 监督人签字
         */
        text("交班人签字     _____________", align = Align.left, fontSize = Fontsize.normal, bold = Bold.normal)
        text("监督人签字     _____________", align = Align.left, fontSize = Fontsize.normal, bold = Bold.normal)

        // Three blank lines follow the signature lines before end() finishes the job.
        emptyLine()
        emptyLine()
        emptyLine()
        end()
    }
}

/**
 * This builds one three-column row per entry, in input order: the order type via toString, the
 * count with a 单 suffix, and the converted amount with 元 appended. For example, orderCount 3 gives
 * "3单". A null list returns an empty list, not null.
 */
fun getOrderStatisticsArray(orderStatisticsList: List<EndTurnDetail.OrderStatistics>?): List<Array<String>> {
    val array = ArrayList<Array<String>>()
    orderStatisticsList?.let {
        for (i in orderStatisticsList.indices) {
            val strings: Array<String>
            strings = arrayOf(orderStatisticsList[i].orderType.toString(), "${orderStatisticsList[i].orderCount}单",
                    AmountUtil.changeF2Y(orderStatisticsList[i].orderAmount) + "元")
            array += strings
        }
    }
    return array
}
