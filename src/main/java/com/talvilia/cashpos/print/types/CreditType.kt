/*
 * Builds the print job for a credit repayment receipt. A new PrintBuilder, created from the
 * message id and redo flag, gets a large bold centred title and a blank line. It then gets one
 * left-aligned line for each CreditReceipt field, then two blank lines, and end() returns the
 * builder.
 */
package com.talvilia.cashpos.print.types

import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.CreditReceipt
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.util.AmountUtil

/**
 * 打印挂账还款凭证
 * @param msgId String
 * @return PrintBuilder
 */
fun printCreditRepaymentReceipt(msgId: String,creditReceipt: CreditReceipt,redo: Boolean): PrintBuilder {
    val builder = PrintBuilder.newInstance(msgId,redo)
    builder.text("挂账还款凭证", Align.center, Fontsize.large, Bold.bold)
    builder.emptyLine()
    builder.text("门店：${creditReceipt.shopName}", Align.left, Fontsize.normal, Bold.normal)
    builder.text("交易流水号：${creditReceipt.transactionNo}", Align.left, Fontsize.normal, Bold.normal)
    builder.text("还款时间：${creditReceipt.repaymentTime}", Align.left, Fontsize.normal, Bold.normal)
    builder.text("挂账人：${creditReceipt.customerName}", Align.left, Fontsize.normal, Bold.normal)
    // Each amount field goes through a safe-call toLong(), so a null amount reaches
    // AmountUtil.changeF2Y as null instead of throwing here.
    builder.text("减免金额：${AmountUtil.changeF2Y(creditReceipt.reduceAmount?.toLong())}元", Align.left, Fontsize.normal, Bold.normal)
    builder.text("还款金额：${AmountUtil.changeF2Y(creditReceipt.repaymentAmount?.toLong())}元", Align.left, Fontsize.normal, Bold.normal)
    builder.text("结账方式：${creditReceipt.paymentTypeString}", Align.left, Fontsize.normal, Bold.normal)
    builder.text("剩余可挂账额度：${AmountUtil.changeF2Y(creditReceipt.remainingAmount?.toLong())}", Align.left, Fontsize.normal, Bold.normal)
    builder.emptyLine()
    return builder.emptyLine().end()
}
