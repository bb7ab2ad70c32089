/*
 * Builds the print layout for a pre-settlement check from a CashReceipt by chaining PrintBuilder
 * calls in print order: the title, shop name, table heading, order details, dish table, amount
 * summaries, payable amount, and a footer stamped with the current time. Optional sections are
 * built in block and blockList lambdas, and a null or empty result from one of these adds nothing
 * to the layout. Amounts are formatted through AmountUtil.changeF2Y.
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

@Throws(Exception::class)
fun printCashPreCheck(msgId: String, cashReceipt: CashReceipt, redo: Boolean): PrintBuilder {
    // The redo flag goes to the builder and also selects the prefixed reprint title.
    return PrintBuilder.newInstance(msgId, redo)
        .text(if (redo) "【补】预结单" else "预结单", Align.center, Fontsize.large, Bold.normal)

        .text(cashReceipt.shopName, Align.center, Fontsize.large, Bold.normal)
        .line()
        .block {
            val item: PrintItem
            // A null unionFlag counts as false. A joint table prints a text heading that includes
            // the seq only when it is present. For example, seq 2 with tableNo A5 gives "联-2（A5）",
            // and a null seq gives "联（A5）".
            if (null != cashReceipt.unionFlag && cashReceipt.unionFlag!!) {
                item = PrintItem.text("联" + (if (null != cashReceipt.seq) "-" + cashReceipt.seq else "") + "（" + cashReceipt.tableNo + "）", Align.left, Fontsize.large, Bold.normal)
            } else {
                item = PrintItem.keyValue("桌号", cashReceipt.tableNo, Align.left, Fontsize.large)
            }
            item }
        .keyValue("流水号", cashReceipt.serialNo, Align.left, Fontsize.large)
        .keyValue("人数", cashReceipt.guestsNum, Align.left, Fontsize.normal)
        .keyValue("类型", cashReceipt.typeString, Align.left, Fontsize.normal)
        .keyValue("收银员", cashReceipt.cashier, Align.left, Fontsize.normal)
        .keyValue("会员", cashReceipt.member, Align.left, Fontsize.normal)
        .keyValue("单号", cashReceipt.orderNo, Align.left, Fontsize.normal)
        .line()
        .table(dashTableCash(cashReceipt.dishList!!, false))
        .keyValue("整单备注", cashReceipt.remark, Align.left, Fontsize.normal)
        .line()
        .blockList {
            val list = ArrayList<Array<String>>()
            // The !! operator throws a NullPointerException when dishTotalPrices or dishList is
            // null, so both must be set.
            list.add(arrayOf("菜品价格合计", AmountUtil.changeF2Y(cashReceipt.dishTotalPrices!!)))
            // Because null.toString() yields "null", this works as a null check. The service fee
            // row also needs a positive value, so a fee of 0 is omitted.
            if (cashReceipt.serviceFee.toString() != "null" && cashReceipt.serviceFee!! > 0) {
                list.add(arrayOf("服务费合计", AmountUtil.changeF2Y(cashReceipt.serviceFee!!)))
            }
            // The discount is printed whenever it is non-null, including when it is zero.
            if (cashReceipt.discountAmount.toString() != "null") {
                list.add(arrayOf("优惠合计", AmountUtil.changeF2Y(cashReceipt.discountAmount!!)))
            }
            list.add(arrayOf("订单金额", AmountUtil.changeF2Y(cashReceipt.amount)))
            if (list.isEmpty()) {
                null
            } else {
                arrayListOf(
                    PrintItem.table(list),
                    PrintItem.line()
                )
            }
        }
        .blockList {
            // If both cashDiscount and neglectSmallChanges are null, the lambda returns null, and
            // the section and its separator line are skipped.
            val list = ArrayList<Array<String>>()
            if (cashReceipt.cashDiscount.toString() != "null") {
                list.add(arrayOf("现金优惠", AmountUtil.changeF2Y(cashReceipt.cashDiscount!!)))
            }
            if (cashReceipt.neglectSmallChanges.toString() != "null") {
                list.add(arrayOf("抹零", AmountUtil.changeF2Y(cashReceipt.neglectSmallChanges!!)))
            }
            if (list.isEmpty()) {
                null
            } else {
                arrayListOf(
                    PrintItem.table(list),
                    PrintItem.line()
                )
            }
        }
        .blockList {
            val list = ArrayList<PrintItem>()
            // A null sumPayable leaves the list empty, so neither the payable row nor its line is
            // printed.
            if (cashReceipt.sumPayable!= null) {
                list.add(PrintItem.keyValue("应付金额", AmountUtil.changeF2Y(cashReceipt.sumPayable!!), Align.left, Fontsize.large))
                list.add(PrintItem.line())
            }
            list
        }
        .keyValue("下单人", cashReceipt.orderUser, Align.left, Fontsize.normal)
        .keyValue("下单时间", cashReceipt.orderTime, Align.left, Fontsize.normal)
        .keyValue("打印人", cashReceipt.printUser, Align.left, Fontsize.normal)
        .keyValue("打印时间", DateUtil.getStringDate(), Align.left, Fontsize.normal)
        .line()

        .emptyLine()
        .emptyLine()
        .end()
}
