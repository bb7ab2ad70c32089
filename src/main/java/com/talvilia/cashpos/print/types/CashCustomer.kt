/*
 * Builds the customer receipt (客单) for a CashReceipt as a PrintBuilder chain with fewer sections
 * than the checkout receipt: no discounts, payments or change. Optional header and footer fields
 * are skipped when null or empty, either through block lambdas that return null or through apply
 * calls that append a row only when a value is present. dishList is dereferenced with !!, so a
 * missing dish list throws.
 */
package com.talvilia.cashpos.print.types

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.CashReceipt
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.util.AmountUtil.changeF2Y
import com.talvilia.cashpos.util.AmountUtil.changeF2YDouble
import com.talvilia.cashpos.util.DateUtil

fun printCashCustom(msgId: String, cashReceipt: CashReceipt, redo: Boolean): PrintBuilder {
    LogUtils.e("开始打印顾客单")
    //客单小票标题(是否加菜)
    val customTitle = if (cashReceipt.secondOrderFlag) {
        "(加菜)客单"
    } else {
        "客单"
    }

    //公共部分
    val builder = PrintBuilder.newInstance(msgId, redo)

    // A reprint adds 【补】 in front of whichever title secondOrderFlag selected, giving for example
    // 【补】(加菜)客单.
    builder.text(if (redo) "【补】$customTitle" else customTitle, Align.center, Fontsize.large, Bold.normal)
        .text(cashReceipt.shopName, Align.center, Fontsize.large, Bold.normal)
        .line()
        // 小票头
        .block {
            // A null or empty tableNo drops the table line entirely, whereas the checkout receipt
            // still prints a 桌号 row.
            if (!cashReceipt.tableNo.isNullOrEmpty()) {
                if (cashReceipt.unionFlag != null && cashReceipt.unionFlag == true)
                // 联台，显示为：联(序号)（11）
                    PrintItem.text(
                        "联" + (if (cashReceipt.seq != null) "-" + cashReceipt.seq else "") + "（${cashReceipt.tableNo}）",
                        Align.left, Fontsize.large, Bold.normal)
                else {
                    PrintItem.keyValue("桌号", cashReceipt.tableNo, Align.left, Fontsize.large)
                }
            } else null
        }
        .keyValue("流水号", cashReceipt.serialNo, Align.left, Fontsize.large)

        // 订单信息
        .keyValue("人数", cashReceipt.guestsNum, Align.left, Fontsize.normal)
        .keyValue("类型", cashReceipt.typeString, Align.left, Fontsize.normal)
        .apply { if (!cashReceipt.cashier.isNullOrEmpty()) keyValue("收银员", cashReceipt.cashier, Align.left, Fontsize.normal) else this }
        .keyValue("单号", cashReceipt.orderNo, Align.left, Fontsize.normal)

        // 分割线
        .line()

        // 菜品信息
        .table(dashTable(cashReceipt.dishList!!, false))

        // 分割线
        .line()

        .keyValue("整单备注", cashReceipt.remark, Align.left, Fontsize.normal)
        .block {    //金额
            val blockData = mutableListOf<Array<String>>()
            //服务费合计
            if (null != cashReceipt.serviceFee) {
                // A service fee of zero is omitted. The value is formatted with changeF2YDouble on
                // its string form instead of changeF2Y.
                if (cashReceipt.serviceFee!! > 0) {
                    blockData.add(
                        arrayOf("服务费合计", changeF2YDouble(
                            cashReceipt.serviceFee.toString()).toString())
                    )
                }
            }
            //订单金额
            blockData.add(arrayOf("订单金额", changeF2Y(cashReceipt.amount)))

            // 订单金额 is always added, so this table never comes out empty.
            PrintItem.table(blockData)
        }
        //分割线
        .line()
        // 订单信息
        .apply {
            // The order user and print user rows are skipped when the field is null or empty,
            // while order time and print time are always printed.
            if (!cashReceipt.orderUser.isNullOrEmpty())
                keyValue("下单人", cashReceipt.orderUser, Align.left, Fontsize.normal)
            else this
        }
        .keyValue("下单时间", cashReceipt.orderTime, Align.left, Fontsize.normal)
        .apply {
            if (!cashReceipt.printUser.isNullOrEmpty())
                keyValue("打印人", cashReceipt.printUser, Align.left, Fontsize.normal)
            else this
        }
        .keyValue("打印时间", DateUtil.getStringDate(), Align.left, Fontsize.normal)

        // 分割线
        .line()
        .emptyLine()
        .end()

    // The function returns the builder the chain was started on, not the value that end()
    // returned.
    return builder
}
