/*
 * Builds the printable refund slip for a cash receipt as one fluent PrintBuilder chain, where each
 * call adds the next section in print order: header, order details, dish table, price totals, cash
 * adjustments, payments, refund amount and reason, then print metadata. Each block or blockList
 * lambda reads fields from the CashReceipt and returns a PrintItem, a list of items, or null. Null
 * checks inside these lambdas decide whether optional rows appear.
 */
package com.talvilia.cashpos.print.types

import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.CashReceipt
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.util.DateUtil

/**
 * The redo flag is passed to PrintBuilder.newInstance and also adds the 【补】 prefix to the title.
 * The !! reads of dishList, dishTotalPrices, payAmountToTal and refundAmount throw
 * NullPointerException if those fields are null, so callers must fill them.
 */
@Throws(Exception::class)
fun printCashRefund(msgId: String, cashReceipt: CashReceipt, redo: Boolean): PrintBuilder {
    return PrintBuilder.newInstance(msgId, redo)
        .text(
            if (redo) "【补】退款单" else "退款单",
            Align.center, Fontsize.large, Bold.normal
        )
        .text("【退】${cashReceipt.shopName}", Align.center, Fontsize.large, Bold.normal)
        .line()
        .block {
            // A null or empty tableNo yields null instead of a table line.
            if (cashReceipt.tableNo.isNullOrEmpty()) {
                null
            } else {
                // A unionFlag of true prints a joined-table label, and any other value prints a
                // plain table label. For example, seq 2 with tableNo A5 gives "联-2（A5）", and a
                // null seq gives "联（A5）". Without the flag, the line is "桌号:A5".
                if (cashReceipt.unionFlag != null && cashReceipt.unionFlag == true) PrintItem.text(
                    "联" + (if (cashReceipt.seq != null) "-${cashReceipt.seq}" else "") + "（${cashReceipt.tableNo}）",
                    Align.left,
                    Fontsize.large,
                    Bold.normal
                ) else PrintItem.text("桌号:${cashReceipt.tableNo}", Align.left, Fontsize.large, Bold.normal)
            }
        }
        .keyValue("流水号", cashReceipt.serialNo, Align.left, Fontsize.large)
        .keyValue("人数", cashReceipt.guestsNum, Align.left, Fontsize.normal)
        .keyValue("类型", cashReceipt.typeString, Align.left, Fontsize.normal)
        .keyValue("结账时间", cashReceipt.checkTime, Align.left, Fontsize.normal)
        .keyValue("收银员", cashReceipt.cashier, Align.left, Fontsize.normal)
        .keyValue("会员", cashReceipt.member, Align.left, Fontsize.normal)
        .keyValue("单号", cashReceipt.orderNo, Align.left, Fontsize.normal)
        .line()
        .table(dashTableCash(cashReceipt.dishList!!, true))
        .keyValue("整单备注", cashReceipt.remark, Align.left, Fontsize.normal)
        .line()
        .block {
            // Rows are two-column arrays of label and formatted amount, and the list order is the
            // print order.
            val list = arrayListOf<Array<String>>()
            list.add(
                arrayOf(
                    "菜品价格合计",
                    AmountUtil.changeF2Y(cashReceipt.dishTotalPrices!!)
                )
            )
            // Comparing the string template with "null" acts as a null check. The service fee row
            // also needs a value above zero, so a zero fee is left out.
            if ("${cashReceipt.serviceFee}" != "null" && cashReceipt.serviceFee!! > 0) {
                list.add(
                    arrayOf(
                        "服务费合计",
                        AmountUtil.changeF2Y(cashReceipt.serviceFee!!)
                    )
                )
            }
            // Unlike the service fee, the discount row has no zero check, so a zero discount still
            // prints.
            if ("${cashReceipt.discountAmount}" != "null") {
                list.add(
                    arrayOf(
                        "优惠合计",
                        AmountUtil.changeF2Y(cashReceipt.discountAmount!!)
                    )
                )
            }
            list.add(
                arrayOf(
                    "订单金额",
                    AmountUtil.changeF2Y(cashReceipt.amount)
                )
            )
            PrintItem.table(list)
        }
        .line()
        .block {
            val list = arrayListOf<Array<String>>()
            // If both cashDiscount and neglectSmallChanges are null, PrintItem.table receives an
            // empty list.
            if ("${cashReceipt.cashDiscount}" != "null") {
                list.add(
                    arrayOf(
                        "现金优惠",
                        AmountUtil.changeF2Y(cashReceipt.cashDiscount!!)
                    )
                )
            }
            if ("${cashReceipt.neglectSmallChanges}" != "null") {
                list.add(
                    arrayOf(
                        "抹零",
                        AmountUtil.changeF2Y(cashReceipt.neglectSmallChanges!!)
                    )
                )
            }
            PrintItem.table(list)
        }
        .blockList {
            val list = arrayListOf<PrintItem>()

            // The payable row and its separator line are added together, so a null sumPayable
            // drops both.
            val payable = cashReceipt.sumPayable
            if (payable != null) {
                list.add(
                    PrintItem.keyValue(
                        "应付金额",
                        AmountUtil.changeF2Y(cashReceipt.sumPayable!!),
                        Align.left, Fontsize.large
                    )
                )

                list.add(PrintItem.line())
            }

            list
        }
        .block {
            val payList = cashReceipt.payInfoList
            // A null or empty payInfoList yields null, so no payment table is supplied.
            if (payList.isNullOrEmpty()) null
            else {
                val table = arrayListOf<Array<String>>()

                // Amounts of payment type 1 print as-is, all others are negated
                payList.forEach {
                    // A null type is treated like any non-1 type and gets the "-" prefix. Each
                    // amount uses !!, so every payment entry needs a non-null amount.
                    table.add(
                        arrayOf(
                            "${it.paymentTypeString}",
                            String.format(
                                "%s%s",
                                if (it.type != null && it.type == 1) "" else "-",
                                AmountUtil.changeF2Y(it.amount!!)
                            )
                        )
                    )
                }

                PrintItem.table(table)
            }
        }
        .keyValue(
            "支付合计", AmountUtil.changeF2Y(cashReceipt.payAmountToTal!!),
            Align.left, Fontsize.large
        )
        .block {
            // A non-null cashChange adds a right-aligned note in parentheses under the payment
            // total.
            if ("${cashReceipt.cashChange}" != "null") {
                PrintItem.text(
                    "(含免找${AmountUtil.changeF2Y(cashReceipt.cashChange!!)})",
                    Align.right,
                    Fontsize.normal,
                    Bold.normal
                )
            } else null
        }
        .line()
        .block {
            // The cash refund row prints only when refundCashAmount is non-null. The overall
            // refund amount below it always prints.
            if ("${cashReceipt.refundCashAmount}" != "null") {
                PrintItem.table(
                    arrayListOf(
                        arrayOf(
                            "现金",
                            "已退款${AmountUtil.changeF2Y(cashReceipt.refundCashAmount!!)}"
                        )
                    )
                )
            } else null
        }
        .keyValue(
            "退款金额", AmountUtil.changeF2Y(cashReceipt.refundAmount!!),
            Align.left, Fontsize.large
        )
        .line()
        .text("退单原因:${cashReceipt.refundReason}", Align.left, Fontsize.normal, Bold.normal)
        .line()
        .keyValue("下单人", cashReceipt.orderUser, Align.left, Fontsize.normal)
        .keyValue("下单时间", cashReceipt.orderTime, Align.left, Fontsize.normal)
        .keyValue("打印人", cashReceipt.printUser, Align.left, Fontsize.normal)
        .keyValue("打印时间", DateUtil.getStringDate(), Align.left, Fontsize.normal)
        .line()
        .emptyLine()
        .emptyLine()
        .end()
}
