/*
 * Builds the print job for a dish deposit slip. Header lines print only for fields that are
 * present. The item list becomes a three-column table through tableData, and divider lines
 * separate the header, the table and the staff details before end() returns the builder.
 */
package com.talvilia.cashpos.print.types

import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.DishDepositReceipt
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.PrintBuilder

/**
 * 打印寄存单
 * @param msgId String
 * @return PrintBuilder
 */
fun printDishDepositReceipt(msgId: String, receipt: DishDepositReceipt,redo: Boolean): PrintBuilder {
    val builder = PrintBuilder.newInstance(msgId,redo)
    builder.text("寄存单", Align.center, Fontsize.normal, Bold.bold)
    builder.line()
    receipt.customerName?.let {
        builder.text("姓名：$it", Align.left, Fontsize.normal, Bold.normal)
    }
    receipt.customerPhone?.let {
        builder.text("手机号：$it", Align.left, Fontsize.normal, Bold.normal)
    }
    // A depositId of 0 counts as absent, so no slip number line prints.
    if(receipt.depositId!=0L) {
        builder.text("寄存单号：${receipt.depositId}", Align.left, Fontsize.normal, Bold.normal)
    }
    receipt.depositTime?.let {
        builder.text("寄存时间：$it", Align.left, Fontsize.normal, Bold.normal)
    }
    receipt.expireTime?.let {
        builder.text("到期时间：$it", Align.left, Fontsize.normal, Bold.normal)
    }
    // Only operateType 1 (stored) and 2 (taken out) print a type line. Any other value prints
    // none.
    if(receipt.operateType ==1){
        builder.text("类型：存入", Align.left, Fontsize.normal, Bold.normal)
    }else if(receipt.operateType == 2){
        builder.text("类型：取出", Align.left, Fontsize.normal, Bold.normal)
    }
    builder.line()

    // A null dishList skips the table, but the divider below still prints.
    receipt.dishList?.let {
        builder.table(tableData(it), Fontsize.normal)
    }
    builder.line()
    receipt.operator?.let {
        builder.text("操作员：$it", Align.left, Fontsize.normal, Bold.normal)
    }
    receipt.waiterName?.let {
        builder.text("服务员：$it", Align.left, Fontsize.normal, Bold.normal)
    }
    receipt.depositRemark?.let {
        builder.text("备注：$it", Align.left, Fontsize.normal, Bold.normal)
    }

    builder.line()
    return builder.emptyLine().end()
}

/**
 * Returns a header row, then one row per item in list order, so an empty list gives only the
 * header. A null name, count or unit becomes an empty string, which keeps every row three cells
 * wide.
 */
fun tableData(dishList: List<DishDepositReceipt.DishItem>): ArrayList<Array<String>> {
    val list = ArrayList<Array<String>>()
    list.add(arrayOf("物品名称", "数量", "单位"))
    dishList.forEach {
        list.add(
                arrayOf(
                        it.dishName ?: "",
                        it.count ?: "",
                        it.unitName ?: ""
                )
        )
    }
    return list
}
