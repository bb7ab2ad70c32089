/*
 * Builds a print job for a reservation receipt, laid out by the pre-order ticket template. Each
 * field is printed only when its template entry exists and is marked for printing, so a missing
 * template section drops all of its fields. The order is fixed: logo, title, shop name, a
 * separator, the reservation fields, another separator, operator and print time, then the footer
 * items. The finished builder is returned after a final empty line and end().
 */
package com.talvilia.cashpos.print.types

import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.BookReceipt
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.template.getCmdFont
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.util.DateUtil
import com.talvilia.cashpos.util.TicketSettingUtil

fun printBookReceipt(msgId: String, bookReceipt: BookReceipt, redo: Boolean): PrintBuilder {
    val builder = PrintBuilder.newInstance(msgId, redo)
    // The table text is built before any printing starts, as each table's region followed by its
    // table numbers in parentheses and a space, e.g. "Hall(3) Hall(5) ". A null tableInfoList
    // leaves it empty.
    val sb = StringBuilder()
    bookReceipt.tableInfoList?.forEach {
        sb.append(it.region).append("(").append(it.tableNos).append(")").append(" ")
    }
    //获取打印模板
    val printerTicketSetting = TicketSettingUtil.preOrderSetting
    val templateSetting = printerTicketSetting.templateSetting
    //基础项
    val base = templateSetting?.baseSetting
    //底部项
    val bottom = templateSetting?.bottomSetting

    //门店logo
    if (base?.shopLogo?.isPrint == true) {
        val shopLogoBitmapFile = App.appViewModelInstance.shopLogoBitmapFile
        App.appViewModelInstance.shopLogoBitmap?.let {
            builder.bitmap(it, shopLogoBitmapFile)
        }
    }
    //票据名称
    base?.ticketName?.let {
        if (it.isPrint) {
            // The title appends the reservation state in parentheses.
            builder.text("预订单(${bookReceipt.bookStateString})", Align.center, it.fontSize, Bold.normal)
        }
    }

    base?.shopName?.let {
        if (it.isPrint) {
            builder.text(bookReceipt.shopName, Align.center, it.fontSize, Bold.normal)
        }
    }
    // This separator, like the one after the reservation fields, is printed unconditionally,
    // whatever the template says.
    builder.line()
    base?.bookTime?.let {
        if (it.isPrint) {
            builder.keyValue("预订用餐时间", bookReceipt.bookTime, Align.left, it.fontSize)
        }
    }

    base?.bookNo?.let {
        if (it.isPrint) {
            builder.keyValue("预订单号", bookReceipt.bookNo, Align.left, it.fontSize)
        }
    }

    base?.customerName?.let {
        if (it.isPrint) {
            builder.keyValue("顾客姓名", bookReceipt.customerName, Align.left, it.fontSize)
        }
    }

    base?.tableCount?.let {
        if (it.isPrint) {
            // The table count gets the "桌" suffix, so 2 prints as "2桌".
            builder.keyValue("预订桌数", "${bookReceipt.tableCount}桌", Align.left, it.fontSize)
        }
    }

    base?.tableInfo?.let {
        if (it.isPrint) {
            builder.keyValue("桌台信息", sb.toString(), Align.left, it.fontSize)
        }
    }
    base?.bookCreateTime?.let {
        if (it.isPrint) {
            builder.keyValue("预订创建时间", bookReceipt.bookCreateTime, Align.left, it.fontSize)
        }
    }

    base?.bookRefundTime?.let {
        if (it.isPrint) {
            builder.keyValue("退订时间", bookReceipt.bookRefundTime, Align.left, it.fontSize)
        }
    }

    base?.bookRefundReason?.let {
        if (it.isPrint) {
            builder.keyValue("退订原因", bookReceipt.bookRefundReason, Align.left, it.fontSize)
        }
    }

    base?.bookRemark?.let { if (it.isPrint) {
        builder.keyValue("备注", bookReceipt.bookRemark, Align.left, it.fontSize)
    }}

    builder.line()
    bottom?.operator?.let {
        if (it.isPrint) {
            builder.keyValue("操作人", bookReceipt.operator, Align.left, it.fontSize)
        }
    }

    bottom?.printTime?.let {
        if (it.isPrint) {
            // The print time is the moment the receipt is built and does not come from
            // bookReceipt.
            builder.keyValue("打印时间", DateUtil.getStringDate(), Align.left, it.fontSize)
        }
    }

    // The footer texts come from the ticket setting itself, while their visibility and font come
    // from the bottom template entries, with Fontsize.normal passed to getCmdFont.
    templateSetting?.bottomSetting?.let {bottom ->
        bottom.slogan?.let { if (it.isPrint) {
            builder.text(printerTicketSetting.slogan, Align.left, getCmdFont(printerTicketSetting.templateSetting?.bottomSetting?.slogan, Fontsize.normal), Bold.normal)
        }}
        // This blank line is emitted whenever bottomSetting exists, even when the slogan is not
        // printed.
        builder.emptyLine()

        bottom.shopAddress?.let { if (it.isPrint) {
            builder.keyValue("门店地址", printerTicketSetting.shopAddress, Align.left, getCmdFont(printerTicketSetting.templateSetting?.bottomSetting?.shopAddress, Fontsize.normal), Bold.normal)
        }}
        bottom.shopPhone?.let { if (it.isPrint) {
            builder.keyValue("门店电话", printerTicketSetting.shopPhone, Align.left, getCmdFont(printerTicketSetting.templateSetting?.bottomSetting?.shopPhone, Fontsize.normal), Bold.normal)
        }}

        bottom.qrCode?.let { if (it.isPrint) {
            // A QR code is printed only when it is enabled and the setting actually holds a code.
            printerTicketSetting.qrCode?.let { qrCode ->
                builder.qrCode(qrCode)
            }
        }}
    }

    return builder.emptyLine().end()
}
