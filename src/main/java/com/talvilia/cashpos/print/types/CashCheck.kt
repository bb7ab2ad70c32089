/*
 * Builds the checkout (结账单) receipt for a CashReceipt as one PrintBuilder chain, appending the
 * title, table header, order details, dish table, fee summary, payments and footer in print order.
 * The title is chosen first, and then every section is added in a single fluent chain. Sections
 * that depend on optional fields are built inside block or blockList lambdas, which return an
 * item, a list of items, or null. dishList and dishTotalPrices are dereferenced with !!, so a
 * receipt missing either one throws NullPointerException before end() is reached.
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
import com.talvilia.cashpos.util.DateUtil

/**
 * Declares Exception for Java callers, since the !! dereferences below can throw at runtime.
 */
@Throws(Exception::class)
fun printCashCheck(msgId: String, cashReceipt: CashReceipt, redo: Boolean): PrintBuilder {
    LogUtils.e("开始打印结账单")
    //结账小票标题
    var checkName = ""
    val checkNameTitle = "结账单"
    // redo is checked before reversedFlag, so reprinting a reversed check gets only the 【补】 prefix
    // and never 【反结】.
    when {
        redo -> {
            //补打
            checkName = "【补】$checkNameTitle"
        }
        cashReceipt.reversedFlag -> {
            //反结标识
            checkName = "【反结】$checkNameTitle"
        }
        else -> {
            //普通
            checkName = checkNameTitle
        }
    }

    // msgId and redo are handed to the builder as well as being used for the title, so the reprint
    // flag travels with the print job.
    return PrintBuilder.newInstance(msgId, redo)
        // 标题
        .emptyLine()
        .text(checkName, Align.center, Fontsize.large, Bold.normal)
        .text(cashReceipt.shopName, Align.center, Fontsize.large, Bold.normal)
        .line()

        // 小票头
        .block {
            // The union label needs both a non-null tableNo and unionFlag == true. For example,
            // seq 2 and tableNo 11 print as 联-2（11）. Any other case falls through to a plain 桌号
            // row, even when tableNo is null.
            if (cashReceipt.tableNo != null && cashReceipt.unionFlag != null && cashReceipt.unionFlag == true)
            // 联台，显示为：联(序号)（11）
                PrintItem.text(
                    "联" + (if (cashReceipt.seq != null) "-" + cashReceipt.seq else "") + "（${cashReceipt.tableNo}）",
                    Align.left, Fontsize.large, Bold.normal)
            else {
                PrintItem.keyValue("桌号", cashReceipt.tableNo, Align.left, Fontsize.large)
            }
        }
        .keyValue("流水号", cashReceipt.serialNo, Align.left, Fontsize.large)
        .emptyLine()

        // 订单信息
        .keyValue("人数", cashReceipt.guestsNum, Align.left, Fontsize.normal)
        .keyValue("类型", cashReceipt.typeString, Align.left, Fontsize.normal)
        .keyValue("结账时间", cashReceipt.checkTime, Align.left, Fontsize.normal)
        .keyValue("收银员", cashReceipt.cashier, Align.left, Fontsize.normal)
        .keyValue("会员", cashReceipt.member, Align.left, Fontsize.normal)
        .keyValue("单号", cashReceipt.orderNo, Align.left, Fontsize.normal)

        // 分割线
        .line()

        // 菜品信息
        .table(dashTableCash(cashReceipt.dishList!!, false))
        .keyValue("整单备注", cashReceipt.remark, Align.left, Fontsize.normal)

        // 分割线
        .line()

        //金额
        .block {
            // Rows are collected as label/value pairs and printed as a single two-column table.
            val blockData = mutableListOf<Array<String>>()
            //菜品价格合计
            blockData.add(arrayOf("菜品价格合计", changeF2Y(cashReceipt.dishTotalPrices!!)))
            //服务费合计
            if (null != cashReceipt.serviceFee) {
                // A non-null refundServiceFee marks a refunded order. If that fee is zero or
                // negative, no service-fee row is added at all.
                if (null != cashReceipt.refundServiceFee) {
                    // refundServiceFee!=0表示退单，且有服务费
                    if (cashReceipt.refundServiceFee!! > 0) {
                        // A remaining serviceFee of exactly 0.00 alongside a positive refund is
                        // treated as a full refund, and the row shows that zero fee.
                        if (cashReceipt.serviceFee == 0.00) {
                            //整单退
                            blockData.add(
                                arrayOf("【退】服务费合计",
                                    changeF2Y(cashReceipt.serviceFee!!))
                            )
                        } else {
                            //部分退
                            //订单服务费合计
                            val orderServiceFee = cashReceipt.serviceFee!! + cashReceipt.refundServiceFee!!
                            // In a partial refund the original fee is rebuilt as remaining plus
                            // refunded. For example, serviceFee 5.0 and refundServiceFee 3.0 print
                            // 5.0, then 8.0 for the order fee, then 3.0 for the refund, each
                            // passed through changeF2Y.
                            blockData.add(
                                arrayOf("【部分退】服务费合计",
                                    changeF2Y(cashReceipt.serviceFee!!))
                            )
                            blockData.add(
                                arrayOf("-订单服务费",
                                    changeF2Y(orderServiceFee))
                            )
                            blockData.add(
                                arrayOf("-退款服务费",
                                    changeF2Y(cashReceipt.refundServiceFee!!))
                            )
                        }
                    }
                } else {
                    // refundServiceFee==null表示 正常结账单
                    if (cashReceipt.serviceFee!! > 0) {
                        // On a normal check, a zero service fee is left out rather than printed as
                        // 0.
                        blockData.add(
                            arrayOf("服务费合计",
                                changeF2Y(cashReceipt.serviceFee!!))
                        )
                    }
                }
            }
            //优惠合计
            if (cashReceipt.discountAmount != null) {
                // The discount row appears whenever the field is set, including when it is zero.
                blockData.add(arrayOf("优惠合计", changeF2Y(cashReceipt.discountAmount!!)))
            }
            //订单金额
            blockData.add(arrayOf("订单金额", changeF2Y(cashReceipt.amount)))

            PrintItem.table(blockData)
        }
        .line()
        .block {
            //现金优惠和抹零
            val blockData = mutableListOf<Array<String>>()
            //现金优惠和抹零
            if (cashReceipt.cashDiscount != null) {
                // The cash discount and round-off rows are each optional, so this table can end up
                // with no rows.
                blockData.add(arrayOf("现金优惠", changeF2Y(cashReceipt.cashDiscount!!)))
            }
            if (cashReceipt.neglectSmallChanges != null) {
                blockData.add(arrayOf("抹零", changeF2Y(cashReceipt.neglectSmallChanges!!)))
            }

            PrintItem.table(blockData)
        }
        .blockList {
            //应付金额
            val blockData = mutableListOf<PrintItem>()
            // The payable amount and the separator after it are added together, so the separator
            // is absent when sumPayable is null.
            if (cashReceipt.sumPayable != null) {
                blockData.add(PrintItem.keyValue(
                    "应付金额",changeF2Y(cashReceipt.sumPayable!!),Align.left, Fontsize.large)
                )
                blockData.add(PrintItem.line())
            }

            blockData
        }
        .block {
            //支付方式
            val blockData = mutableListOf<Array<String>>()

            // A null payInfoList yields no rows, and the block then returns null rather than an
            // empty table.
            cashReceipt.payInfoList?.let { payInfoList ->
                for (paymentData in payInfoList) {
                    var symbol = ""
                    // Only type 1 prints as a positive amount. A null type or any other value gets
                    // a "-" prefix; for example, type 2 with amount 12.5 prints as "-" followed by
                    // changeF2Y(12.5).
                    if (paymentData.type == null || paymentData.type != 1) {
                        symbol = "-"
                    }
                    blockData.add(arrayOf(paymentData.paymentTypeString.toString(),
                        String.format("%s%s", symbol, changeF2Y(paymentData.amount!!))))
                }
            }

            if (blockData.isNotEmpty()) {
                PrintItem.table(blockData)
            } else {
                null
            }
        }
        .keyValue("支付合计", changeF2Y(cashReceipt.payAmountToTal ?: 0.00), Align.left, Fontsize.large)
        .block {
            //收银和找零
            if (cashReceipt.cashChange != null) {
                // The note is shown only when cashChange is set, so the ?: 0.00 fallback is never
                // the value printed here.
                PrintItem.text("(含免找${changeF2Y(cashReceipt.cashChange ?: 0.00)})",
                    Align.right, Fontsize.normal, Bold.normal)
            } else {
                null
            }
        }

        // 订单信息
        // 分割线
        .line()
        .keyValue("下单人", cashReceipt.orderUser, Align.left, Fontsize.normal)
        .keyValue("下单时间", cashReceipt.orderTime, Align.left, Fontsize.normal)
        .keyValue("打印人", cashReceipt.printUser, Align.left, Fontsize.normal)
        .keyValue("打印时间", DateUtil.getStringDate(), Align.left, Fontsize.normal)

        // 分割线
        .line()

        .emptyLine()
        .emptyLine()
        .end()
}
