/*
 * Builds the service-fee rows for a cash receipt and picks their labels from the refund state,
 * while taking its print setting from CmdCashServiceFee. With no refund value it prints one total
 * row. With a positive refund it prints either a refund total, or a partial-refund total followed
 * by an order-fee row and a refund-fee row.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.util.AmountUtil

class CmdCashJZServiceFee : CmdCashServiceFee() {

    override fun getTableArray(printData: PrintData): MutableList<Array<String>>? {
        val receipt = printData.cashReceipt
        // Comparing with the text "null" returns null when either the receipt or its fee is null,
        // which the later !! rely on.
        if (receipt?.serviceFee.toString() == null.toString()) {
            return null
        }
        val tableRows = mutableListOf<Array<String>>()
        // A refund value that is present but not positive adds no row, so an empty list comes back
        // instead of null.
        if (receipt?.refundServiceFee.toString() != null.toString()) {
            if (receipt!!.refundServiceFee!! > 0) {
                if (receipt.serviceFee == 0.0) {
                    val serviceFee: String = AmountUtil.changeF2Y(receipt.serviceFee!!)
                    val serviceFeeTotal = arrayOf("【退】服务费合计", serviceFee)
                    tableRows.add(serviceFeeTotal)
                } else {
                    // The order fee is the remaining fee plus the refunded fee: serviceFee 300 and
                    // refundServiceFee 200 give 500.
                    val poseServiceFee: Double =
                        receipt.serviceFee!!.plus((receipt.refundServiceFee!!))
                    val serviceFee: String = AmountUtil.changeF2Y(receipt.serviceFee!!)
                    val serviceFeeTotal = arrayOf("【部分退】服务费合计", serviceFee)
                    tableRows.add(serviceFeeTotal)

                    val posServiceFeeStr: String = AmountUtil.changeF2Y(poseServiceFee)
                    val payServiceFee = arrayOf("-订单服务费", posServiceFeeStr)
                    tableRows.add(payServiceFee)

                    val refundServiceFeeStr: String = AmountUtil.changeF2Y(receipt.refundServiceFee!!)
                    val refundServiceFee = arrayOf("-退款服务费", refundServiceFeeStr)
                    tableRows.add(refundServiceFee)
                }
            }
        } else if (receipt!!.serviceFee!! > 0) {

            val serviceFee: String = AmountUtil.changeF2Y(receipt.serviceFee!!)
            val serviceFeeTotal = arrayOf("服务费合计", serviceFee)
            tableRows.add(serviceFeeTotal)
        }
        return tableRows
    }

}
