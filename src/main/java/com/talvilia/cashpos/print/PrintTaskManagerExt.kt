/*
 * Turns one queued print task into printer output: it finds the printer output for the task's
 * printer name, builds a PrintBuilder for the task, and sends it with a callback. The builder is
 * chosen first by the meiTuanOrder and elemeOrder flags and then by type, or for other orders by
 * category, with printCash, printTag and printReport each mapping a type to a receipt builder or
 * to null. The callback reports each outcome back to the PrintTaskManager singleton from
 * getInstance(App.instance) and to appViewModel: success enqueues the task id, and the failure
 * statuses call handleFailTask.
 */
package com.talvilia.cashpos.print

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.reportFailure
import com.talvilia.cashpos.app.reportSuccess
import com.talvilia.cashpos.data.model.bean.PrintTaskData
import com.talvilia.cashpos.print.PrintTaskManager.Companion.CASH_BOOK
import com.talvilia.cashpos.print.PrintTaskManager.Companion.CREDIT_REPAYMENT_RECEIPT
import com.talvilia.cashpos.print.PrintTaskManager.Companion.DEPOSIT_RECEIPT
import com.talvilia.cashpos.print.PrintTaskManager.Companion.DEPOSIT_REFUND_RECEIPT
import com.talvilia.cashpos.print.PrintTaskManager.Companion.DEPOSIT_TICKET
import com.talvilia.cashpos.print.PrintTaskManager.Companion.MEMBER_ACTIVATE_CARD
import com.talvilia.cashpos.print.PrintTaskManager.Companion.MEMBER_CLEAR_RECHARGE_AMOUNT
import com.talvilia.cashpos.print.PrintTaskManager.Companion.MEMBER_CONSUME
import com.talvilia.cashpos.print.PrintTaskManager.Companion.MEMBER_RECHARGE_CARD_DEPOSIT
import com.talvilia.cashpos.print.PrintTaskManager.Companion.TYPE_HANDING_OFF
import com.talvilia.cashpos.print.PrintTaskManager.Companion.TYPE_PRINT_CASH
import com.talvilia.cashpos.print.PrintTaskManager.Companion.TYPE_PRINT_CASH_CHECK
import com.talvilia.cashpos.print.PrintTaskManager.Companion.TYPE_PRINT_CASH_CUSTOM
import com.talvilia.cashpos.print.PrintTaskManager.Companion.TYPE_PRINT_CASH_PRE_CHECK
import com.talvilia.cashpos.print.PrintTaskManager.Companion.TYPE_PRINT_CASH_REFUND
import com.talvilia.cashpos.print.PrintTaskManager.Companion.TYPE_PRINT_CASH_TAKEOUT_CUSOMER
import com.talvilia.cashpos.print.PrintTaskManager.Companion.TYPE_PRINT_CASH_TAKEOUT_MERCHANT
import com.talvilia.cashpos.print.PrintTaskManager.Companion.TYPE_PRINT_CASH_WAIMAI_CUSTOMER
import com.talvilia.cashpos.print.PrintTaskManager.Companion.TYPE_PRINT_CASH_WAIMAI_MERCHANT
import com.talvilia.cashpos.print.PrintTaskManager.Companion.TYPE_PRINT_KITCHEN
import com.talvilia.cashpos.print.PrintTaskManager.Companion.TYPE_PRINT_KITCHEN_WAIMAI
import com.talvilia.cashpos.print.PrintTaskManager.Companion.TYPE_PRINT_LABEL
import com.talvilia.cashpos.print.PrintTaskManager.Companion.TYPE_PRINT_REPORT
import com.talvilia.cashpos.print.PrintTaskManager.Companion.TYPE_PRINT_REPORT_DISH
import com.talvilia.cashpos.print.PrintTaskManager.Companion.TYPE_PRINT_REPORT_OVERVIEW
import com.talvilia.cashpos.print.PrintTaskManager.Companion.TYPE_TAG
import com.talvilia.cashpos.print.PrintTaskManager.Companion.TYPE_TAG_WAIMAI
import com.talvilia.cashpos.print.template.MenuManager
import com.talvilia.cashpos.print.types.printBookReceipt
import com.talvilia.cashpos.print.types.printCreditRepaymentReceipt
import com.talvilia.cashpos.print.types.printDishDepositReceipt
import com.talvilia.cashpos.print.types.printDepositReceipt
import com.talvilia.cashpos.print.types.printDepositRefundReceipt
import com.talvilia.cashpos.print.types.printElemeCustomer
import com.talvilia.cashpos.print.types.printElemeMerchant
import com.talvilia.cashpos.print.types.printHandingOff
import com.talvilia.cashpos.print.types.printMeituanCustomer
import com.talvilia.cashpos.print.types.printMeituanMerchant
import com.talvilia.cashpos.print.types.printMemberActive
import com.talvilia.cashpos.print.types.printMemberClearRecharge
import com.talvilia.cashpos.print.types.printMemberConsume
import com.talvilia.cashpos.print.types.printMemberRecharge
import com.talvilia.cashpos.print.types.printReportDish
import com.talvilia.cashpos.print.types.printReportOverview
import com.talvilia.cashpos.print.types.printElemeTag
import com.talvilia.cashpos.print.types.printMeituanTag
import com.talvilia.cashpos.print.types.printSelfWmTag
import com.talvilia.cashpos.print.types.printWaimaiCustomer
import com.talvilia.cashpos.print.types.printWaimaiMerchant
import com.talvilia.cashpos.print.types.printTakeOutCustomer
import com.talvilia.cashpos.print.types.printTakeOutMerchant
import com.talvilia.cashpos.print.types.printTag as printNormalTag
import com.talvilia.cashpos.printer.common.output.IPrinterOutputResult
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.thread.runInMainThread
import com.talvilia.cashpos.printer.facade.PrinterCenter
import com.talvilia.cashpos.printer.facade.ext.printerOutput
import com.talvilia.cashpos.repository.Repository
import com.tencent.bugly.crashreport.CrashReport
import com.ixdevo.fushi.util.TraceUtil

/**
 * Needs PrintData that holds the receipt field for its category and type, because the branches
 * below dereference those fields with !! and throw NullPointerException when one is missing.
 */
fun PrintTaskManager.executePrintTask(printData: PrintData, printTask: PrintTaskData) {
    val brand = printData.syjPrinterName

    // The output is looked up by syjPrinterName; printerBrand is only logged, in the kitchen
    // branch.
    val printerOutput = PrinterCenter.instance.printerOutput(brand)

    // With no output for that printer name, the task gets no callback, so it is handed to
    // handleFailTask here.
    if (printerOutput == null) {
        Log.e("Markwang", "id = " + printTask.id + "未找到打印机:" + brand)
        PrintTaskManager.getInstance(App.instance).handleFailTask()
        return
    }

    // meiTuanOrder is tested before elemeOrder, so data with both flags set takes this branch.
    // Both delivery branches dispatch on type alone and ignore category, except that category is
    // passed on to MenuManager for kitchen tickets.
    val printBuilder: PrintBuilder? = if (printData.meiTuanOrder) {
        //美团订单
        val mtReceipt = printData.meituanReceipt
        when (printData.type) {
        //客户订单
            TYPE_PRINT_CASH_WAIMAI_CUSTOMER -> printMeituanCustomer(printTask.id, mtReceipt!!, printData.redo, printData.phfOrder)
        //商家订单
            TYPE_PRINT_CASH_WAIMAI_MERCHANT -> printMeituanMerchant(printTask.id, mtReceipt!!, printData.redo, printData.phfOrder)
        //打印美团订单后厨小票
            TYPE_PRINT_KITCHEN_WAIMAI -> MenuManager.getMenu(printData.category, printData.type).print(printTask.id, printData)
            // Labels read meituanTagReceipt rather than meituanReceipt, so a tag task needs that
            // field even when meituanReceipt is null.
            TYPE_TAG_WAIMAI -> printMeituanTag(printTask.id, printData.meituanTagReceipt!!, printData.redo, printData.phfOrder)
            else -> null
        }
    } else if (printData.elemeOrder) {
        //饿了么订单
        val elemeReceipt = printData.elemeReceipt
        // Mirrors the branch above with the same four types, but phfOrder is not passed to any of
        // the elemeOrder builders.
        when (printData.type) {
        //客户订单
            TYPE_PRINT_CASH_WAIMAI_CUSTOMER -> printElemeCustomer(printTask.id, elemeReceipt!!, printData.redo)
        //商家订单
            TYPE_PRINT_CASH_WAIMAI_MERCHANT -> printElemeMerchant(printTask.id, elemeReceipt!!, printData.redo)
        //打印饿了么订单后厨小票
            TYPE_PRINT_KITCHEN_WAIMAI -> MenuManager.getMenu(printData.category, printData.type).print(printTask.id, printData)
            TYPE_TAG_WAIMAI -> printElemeTag(printTask.id, printData.elemeTagReceipt!!, printData.redo)
            else -> null
        }
    } else {
        // Other orders dispatch on category first, and the helpers then dispatch on type; for
        // example category TYPE_PRINT_CASH with type MEMBER_CONSUME reaches printMemberConsume
        // with memberReceipt.
        when (printData.category) {
            TYPE_PRINT_KITCHEN -> {
                // Kitchen tickets are rendered by the MenuManager template for the category and
                // type pair, which is given the whole PrintData rather than one receipt.
                LogUtils.e("${printData.printerBrand} -> 后厨小票类型:${printData.type}")
                MenuManager.getMenu(printData.category, printData.type).print(printTask.id, printData)
            }
            TYPE_PRINT_CASH -> printCash(printData, printTask)
            TYPE_PRINT_LABEL -> printTag(printData, printTask)
            TYPE_PRINT_REPORT -> printReport(printData, printTask)
            else -> null
        }
    }

    // A null here comes from an unmatched category or type. Returning at this point sends nothing
    // to the printer, and no callback follows.
    if (printBuilder == null) {
        Log.e("Markwang", "生成打印信息失败！")
        return
    }

    // The task id is passed as the message id, and the callback reads it back through
    // printBuilder.messageId for its reports.
    printerOutput.print(printTask.id, printBuilder, object : IPrinterOutputResult {
        override fun onResult(printBuilder: PrintBuilder, outputStatus: OutputStatus) {
            when (outputStatus) {
                OutputStatus.SUCCESS -> {
                    Log.e("Markwang", "id = " + printBuilder.messageId + "打印成功")
                    // Success is reported by message id before the task id is enqueued as done.
                    appViewModel.reportSuccess(printBuilder.messageId)
                    PrintTaskManager.getInstance(App.instance).enqueueSuccessTaskId(printTask.id)
                }
                // A failed printer state query marks the task failed and posts a caught exception
                // with the shop id and, when a kitchen receipt exists, its order number, otherwise
                // null. Unlike the else branch, it shows no toast and sends no notification; the
                // return only leaves onResult.
                OutputStatus.ERROR_QUERY_PRINTER_STATE -> {
                    PrintTaskManager.getInstance(App.instance).handleFailTask()
                    val loginInfo = Repository.getInstance().loginInfo
                    CrashReport.postCatchedException(Exception("查询打印结果{读取打印机状态失败}->shopId=" + loginInfo.shopId +
                            "->订单：" + (if (printData.kitchenReceipt != null) printData.kitchenReceipt!!.orderNo else null)))
                    return
                }
                else -> {
                    // Every other status is treated as a failed print: the task is failed, the
                    // status message is toasted and reported, and a print error is counted.
                    PrintTaskManager.getInstance(App.instance).handleFailTask()
                    Log.e("Markwang", "id = " + printBuilder.messageId + "打印失败原因:" + outputStatus.message)
                    // The toast is posted through runInMainThread because the shown code does not
                    // fix which thread onResult runs on.
                    runInMainThread { ToastUtils.showShort("失败原因：" + outputStatus.message) }
                    appViewModel.reportFailure(printBuilder.messageId, outputStatus.message)
                    appViewModel.addPrintNotificationError()
                    // The trace uses PRINT_ERROR_NOT_CONNECTED and an empty first argument for
                    // every status that reaches this branch.
                    TraceUtil.reportIpPrinterError("", TraceUtil.PRINT_ERROR_NOT_CONNECTED, printData.id)
                    //通知栏提示
                    if (printData.kitchenReceipt != null) {
                        // Only tasks carrying a kitchen receipt raise a notification, whose
                        // pending intent is built from printTask.
                        val content = "订单：" + printData.kitchenReceipt!!.orderNo + "发生漏打，漏单原因：" + outputStatus.message
                        PrinterNotificationUtil.sendNotification(App.instance as Context, "漏单通知", content,
                                PrinterNotificationUtil.buildPrinterPendingIntent(App.instance as Context, printTask))
                    }

                }
            }
        }
    })

}

/**
 * 标签打印
 */

private fun printTag(printData: PrintData, printTask: PrintTaskData): PrintBuilder? = when (printData.type) {
    // For TYPE_TAG, the selfWaimai flag chooses the self-delivery tag builder over the normal one;
    // both read tagReceipt.
    TYPE_TAG -> {
        if (printData.selfWaimai) { //自配外卖标签
            printSelfWmTag(printTask.id, printData.tagReceipt!!, printData.redo)
        } else {
            printNormalTag(printTask.id, printData.tagReceipt!!, printData.redo)
        }
    }
    // Makes the same call as the meiTuanOrder branch, so a label task of this type prints a
    // meituan tag even when meiTuanOrder is false, as long as meituanTagReceipt is set.
    TYPE_TAG_WAIMAI -> printMeituanTag(printTask.id, printData.meituanTagReceipt!!, printData.redo, printData.phfOrder)
    else -> {
        null
    }
}


/**
 * The first four types go to MenuManager templates that take the whole PrintData. Each later type
 * reads one receipt field and, as all of them do, passes redo through.
 */
private fun printCash(printData: PrintData, printTask: PrintTaskData): PrintBuilder? {
    // cashReceipt is read once, but only the four waimai and takeout branches use it.
    val receipt = printData.cashReceipt
    return when (printData.type) {
        TYPE_PRINT_CASH_CUSTOM -> {
            // The return inside each of these branches leaves printCash directly with the same
            // value the when expression would yield.
            return MenuManager.getMenu(printData.category, printData.type).print(printTask.id, printData)
        }
        TYPE_PRINT_CASH_REFUND -> {
            return MenuManager.getMenu(printData.category, printData.type).print(printTask.id, printData)
        }
        TYPE_PRINT_CASH_CHECK -> {
            return MenuManager.getMenu(printData.category, printData.type).print(printTask.id, printData)
        }
        TYPE_PRINT_CASH_PRE_CHECK -> {
            return MenuManager.getMenu(printData.category, printData.type).print(printTask.id, printData)
        }
        //来源美团、饿了么【客户联】打印
        TYPE_PRINT_CASH_WAIMAI_CUSTOMER -> printWaimaiCustomer(printTask.id, receipt!!, printData.redo)
        //来源美团、饿了么【商家联】打印
        TYPE_PRINT_CASH_WAIMAI_MERCHANT -> printWaimaiMerchant(printTask.id, receipt!!, printData.redo)
        //来源自配外卖【客户联】打印
        TYPE_PRINT_CASH_TAKEOUT_CUSOMER -> printTakeOutCustomer(printTask.id, receipt!!, printData.redo)
        //来源自配外卖【商家联】打印
        TYPE_PRINT_CASH_TAKEOUT_MERCHANT -> printTakeOutMerchant(printTask.id, receipt!!, printData.redo)
        //交班打印（营收报表）
        TYPE_HANDING_OFF -> printHandingOff(printTask.id, printData.handoverReceipt!!, printData.redo)
        //会员激活
        MEMBER_ACTIVATE_CARD -> printMemberActive(printTask.id, printData.memberReceipt!!, printData.redo)
        //会员充值
        MEMBER_RECHARGE_CARD_DEPOSIT -> printMemberRecharge(printTask.id, printData.memberReceipt!!, printData.redo)
        //会员消费
        MEMBER_CONSUME -> printMemberConsume(printTask.id, printData.memberReceipt!!, printData.redo)
        //会员账户金额清零
        MEMBER_CLEAR_RECHARGE_AMOUNT -> printMemberClearRecharge(printTask.id, printData.memberReceipt!!, printData.redo)
        //押金收据
        DEPOSIT_RECEIPT -> printDepositReceipt(printTask.id, printData.depositReceipt!!, printData.redo)
        //押金收据退款
        DEPOSIT_REFUND_RECEIPT -> printDepositRefundReceipt(printTask.id, printData.depositReceipt!!, printData.redo)
        //欠款流水
        CREDIT_REPAYMENT_RECEIPT -> printCreditRepaymentReceipt(printTask.id, printData.creditReceipt!!, printData.redo)
        //记账打印
        CASH_BOOK -> printBookReceipt(printTask.id, printData.bookReceipt!!, printData.redo)
        //点餐押金
        DEPOSIT_TICKET -> printDishDepositReceipt(printTask.id, printData.dishDepositReceipt!!, printData.redo)
        else -> {
            // Unknown cash types give null, and executePrintTask then logs and stops.
            null
        }
    }
}

/**
 * 报表打印
 */
private fun printReport(printData: PrintData, printTask: PrintTaskData): PrintBuilder? = when (printData.type) {
//营收信息报表
    TYPE_PRINT_REPORT_OVERVIEW -> printReportOverview(printTask.id, printData.reportOverviewReceipt!!, printData.redo)
//商品销量报表
    TYPE_PRINT_REPORT_DISH -> printReportDish(printTask.id, printData.reportDishReceipt!!, printData.redo)
    else -> {
        // Any type other than the overview and dish reports gives null, which is handled the same
        // way as in printCash.
        null
    }
}
