/*
 * Builds the printer jobs for a deposit receipt and a deposit refund receipt from a
 * DepositReceipt. Each function first reads its template from TicketSettingUtil. It then appends
 * elements to one PrintBuilder in a fixed order: logo, title, shop name, identifier rows, customer
 * rows, an amount table with a total, an optional barcode, and a footer. Each element is added
 * only when its setting object is non-null and its isPrint is true. The line() separators between
 * sections are always added. Both functions finish with emptyLine().end() and return the builder.
 */
package com.talvilia.cashpos.print.types

import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.DepositReceipt
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.template.getCmdFont
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.util.TicketSettingUtil

/**
 * 预存类型
 * 预存凭证
 */
fun printDepositReceipt(msgId: String, depositReceipt: DepositReceipt, redo: Boolean): PrintBuilder {
    // Every builder call below appends in sequence, so the order of statements here is the printed
    // order on paper.
    val builder = PrintBuilder.newInstance(msgId,redo)

    val depositSetting = TicketSettingUtil.depositSetting
    // templateSetting is nullable. When it is null, every section setting below is null and the
    // receipt holds only the separator lines and the final empty line.
    val templateSetting = TicketSettingUtil.depositSetting.templateSetting

    val baseSetting = templateSetting?.baseSetting
    val payInfoSetting = templateSetting?.payInfoSetting

    val barCodeSetting = templateSetting?.barCodeSetting
    val bottomSetting  = templateSetting?.bottomSetting

    //各标题的前缀
    val typeString = depositReceipt.typeString

    // Payment rows are built before any setting is checked, so they are built even when the table
    // is hidden. Each row is [paymentTypeString, changeF2Y(paymentAmount)]. A null payInfoList
    // gives an empty table. An entry with a null type string or amount throws at the !! even if
    // the table is never printed.
    val contentTableList = ArrayList<Array<String>>()
    depositReceipt.payInfoList?.forEach {
        val table = arrayOf<String>(it.paymentTypeString!!, AmountUtil.changeF2Y(it.paymentAmount!!))
        contentTableList.add(table)
    }

    //店铺logo
    val shopLogo = baseSetting?.shopLogo
    // When the logo is enabled, shopLogoBitmap from the app view model must already be non-null,
    // or the !! below throws.
    if (shopLogo != null && shopLogo.isPrint) {
        val logo = App.getAppViewModelInstance().shopLogoBitmap
        val logoBitmapFile = App.getAppViewModelInstance().shopLogoBitmapFile
        builder.bitmap(logo!!, logoBitmapFile)
    }
    //收款凭证
    val ticketName = baseSetting?.ticketName
    if (ticketName != null && ticketName.isPrint) {
        // The title is typeString followed by a fixed suffix, so a different typeString changes
        // the printed title.
        builder.text(
            text = "${typeString}凭证",
            align = Align.center,
            fontSize = ticketName.fontSize,
            bold = Bold.normal
        )
    }
    //店铺名称
    val shopName = baseSetting?.shopName
    if (shopName != null && shopName.isPrint) {
        builder.text(
            text = depositReceipt.shopName,
            align = Align.center,
            fontSize = shopName.fontSize,
            bold = Bold.normal
        )
    }
    // Separators are emitted whether or not any row in the neighbouring sections printed, so
    // hidden sections can leave adjacent lines.
    builder.line()
    //预存编号
    val depositNo = baseSetting?.depositNo
    if (depositNo != null && depositNo.isPrint) {
        // The label of the number, type and remark rows (this one and two below it) is prefixed
        // with typeString, the same way as the title.
        builder.keyValue("${typeString}编号", depositReceipt.depositNo, Align.left, depositNo.fontSize)
    }
    val paperReceiptNo = baseSetting?.paperReceiptNo
    if (paperReceiptNo != null && paperReceiptNo.isPrint) {
        builder.keyValue("纸质票据号", depositReceipt.paperReceiptNo, Align.left, paperReceiptNo.fontSize)
    }
    //预存类型
    val depositTypeString = baseSetting?.depositTypeString
    if (depositTypeString != null && depositTypeString.isPrint) {
        builder.keyValue("${typeString}类型", depositReceipt.depositTypeString, Align.left, depositTypeString.fontSize)
    }
    val depositRemark = baseSetting?.depositRemark
    if (depositRemark != null && depositRemark.isPrint) {
        builder.keyValue("${typeString}备注", depositReceipt.depositRemark, Align.left, depositRemark.fontSize)
    }
    //客户姓名
    val customerName = baseSetting?.customerName
    if (customerName != null && customerName.isPrint) {
        builder.keyValue("客户姓名", depositReceipt.customerName, Align.left, customerName.fontSize)
    }
    //手机号
    val phone = baseSetting?.phone
    if (phone != null && phone.isPrint) {
        builder.keyValue("手机号", depositReceipt.phone, Align.left, phone.fontSize)
    }
    builder.line()
    //支付明细
    if (payInfoSetting != null) {
        val paymentType = payInfoSetting.paymentType
        if (paymentType != null && paymentType.isPrint){
            // The payment table uses the font size of the paymentType setting for all rows.
            builder.table(contentTableList,paymentType.fontSize)
        }
    }
    //收款合计
    if (payInfoSetting != null){
        val totalAmount = payInfoSetting.totalAmount
        if (totalAmount != null && totalAmount.isPrint){
            // The total is printed as a one-row table, separate from the payment rows, with its
            // own font size. depositReceipt.totalAmount must be non-null when this item is
            // enabled.
            val totalList = ArrayList<Array<String>>()
            totalList.add(arrayOf(
                "收款合计",
                AmountUtil.changeF2Y(depositReceipt.totalAmount!!)
            ))
            builder.table(totalList,totalAmount.fontSize)
        }
    }
    builder.line()
    if (barCodeSetting != null){
        val barCode = barCodeSetting.barCode
        // The barcode encodes depositNo, so depositNo must be non-null whenever the barcode is
        // enabled.
        if (barCode != null && barCode.isPrint){
            builder.text("${typeString}条码", align = Align.center, fontSize = barCode.fontSize, bold = Bold.normal)
            builder.oneCode(depositReceipt.depositNo!!)
        }
    }
    //条码下的预存编号
    if (barCodeSetting != null){
        // The plain-text number under the barcode has its own toggle. It can print even when the
        // barcode itself is hidden.
        val depositNoForBarCode = barCodeSetting.depositNoForBarCode
        if (depositNoForBarCode != null && depositNoForBarCode.isPrint){
            builder.text(depositReceipt.depositNo, align = Align.center, fontSize = depositNoForBarCode.fontSize, bold = Bold.normal)
        }
    }
    builder.line()
    if (bottomSetting != null){
        //收款人
        val cashier = bottomSetting.cashier
        if (cashier != null && cashier.isPrint){
            builder.keyValue("${typeString}收款人", depositReceipt.cashier, Align.left, cashier.fontSize)
        }
    }

    if (bottomSetting != null){
        //收款时间
        val finishTime = bottomSetting.finishTime
        if (finishTime != null && finishTime.isPrint){
            builder.keyValue("收款时间", depositReceipt.finishTime, Align.left, finishTime.fontSize)
        }
    }
    if (bottomSetting != null){
        //精选标语
        val slogan = bottomSetting.slogan
        if (slogan != null && slogan.isPrint){
            // The slogan text comes from the deposit setting, not from the receipt. Its font size
            // goes through getCmdFont with Fontsize.normal instead of reading fontSize directly.
            builder.text(
                text = depositSetting.slogan,
                align = Align.left,
                fontSize = depositSetting.templateSetting?.bottomSetting?.slogan.getCmdFont(Fontsize.normal),
                bold = Bold.normal
            )
        }
        // This blank line is added whenever bottomSetting exists, even when the slogan is not
        // printed.
        builder.emptyLine()
        //门店地址
        val shopAddress = bottomSetting.shopAddress
        if (shopAddress != null && shopAddress.isPrint){
            // Address and phone values come from the deposit setting rather than the receipt. They
            // are printed with an explicit Bold.normal.
            builder.keyValue("门店地址",depositSetting.shopAddress,
                Align.left,
                depositSetting.templateSetting?.bottomSetting?.shopAddress.getCmdFont(Fontsize.normal),
                Bold.normal)
        }
        //门店电话
        val shopPhone = bottomSetting.shopPhone
        if (shopPhone != null && shopPhone.isPrint){
            builder.keyValue("门店电话",depositSetting.shopPhone,
                Align.left,
                depositSetting.templateSetting?.bottomSetting?.shopPhone.getCmdFont(Fontsize.normal),
                Bold.normal)
        }

        val qrCode = bottomSetting.qrCode
        // A QR code needs both the toggle and non-null content in depositSetting.qrCode. If either
        // is missing, nothing is added.
        if (qrCode != null && qrCode.isPrint){
            val qrCodeContent = depositSetting.qrCode
            if (qrCodeContent != null){
                builder.qrCode(qrCodeContent)
            }
        }
    }
    // A trailing blank line is added before end() completes the builder that is returned.
    return builder.emptyLine().end()
}

/**
 * Follows the same section order as printDepositReceipt but reads depositRefundSetting. It uses
 * refundInfoSetting for the amount section, has no barcode section, and adds refund reason, refund
 * person and refund time rows to the footer. The same DepositReceipt fields feed both functions.
 */
fun printDepositRefundReceipt(msgId: String, depositReceipt: DepositReceipt, redo: Boolean): PrintBuilder {
    val builder = PrintBuilder.newInstance(msgId, redo)
    //各标题的前缀
    val typeString = depositReceipt.typeString

    val contentTableList = ArrayList<Array<String>>()
    depositReceipt.payInfoList?.forEach {
        // Refund rows come from the same payInfoList and have the same [type, amount] shape and
        // the same !! requirements as the deposit rows.
        val table = arrayOf<String>(it.paymentTypeString!!, AmountUtil.changeF2Y(it.paymentAmount!!))
        contentTableList.add(table)
    }
    val depositRefundSetting = TicketSettingUtil.depositRefundSetting

    // A null templateSetting leaves only separators and the final empty line, as in the deposit
    // receipt.
    val templateSetting=depositRefundSetting.templateSetting
    val baseSetting = templateSetting?.baseSetting
    val refundInfoSetting = templateSetting?.refundInfoSetting
    val bottomSetting = templateSetting?.bottomSetting

    //店铺logo
    val shopLogo = baseSetting?.shopLogo
    if (shopLogo != null && shopLogo.isPrint) {
        val logo = App.getAppViewModelInstance().shopLogoBitmap
        val logoBitmapFile = App.getAppViewModelInstance().shopLogoBitmapFile
        builder.bitmap(logo!!, logoBitmapFile)
    }

    //退款凭证
    val ticketName = baseSetting?.ticketName
    if (ticketName != null && ticketName.isPrint) {
        // The title is typeString plus a refund suffix, so both receipt kinds share the typeString
        // prefix.
        builder.text(text = "${typeString}退款凭证", align = Align.center, fontSize = ticketName.fontSize, bold = Bold.normal)
    }
    //店铺名称
    val shopName = baseSetting?.shopName
    if (shopName != null && shopName.isPrint) {
        builder.text(text = depositReceipt.shopName, align = Align.center, fontSize = shopName.fontSize, bold = Bold.normal)
    }
    builder.line()
    //预存编号
    val depositNo = baseSetting?.depositNo
    if (depositNo != null && depositNo.isPrint) {
        builder.keyValue("${typeString}编号", depositReceipt.depositNo, Align.left, depositNo.fontSize)
    }
    val paperReceiptNo = baseSetting?.paperReceiptNo
    if (paperReceiptNo != null && paperReceiptNo.isPrint) {
        builder.keyValue("纸质票据号", depositReceipt.paperReceiptNo, Align.left, paperReceiptNo.fontSize)
    }
    //预存类型
    val depositTypeString = baseSetting?.depositTypeString
    if (depositTypeString != null && depositTypeString.isPrint) {
        builder.keyValue("${typeString}类型", depositReceipt.depositTypeString, Align.left, depositTypeString.fontSize)
    }
    val depositRemark = baseSetting?.depositRemark
    if (depositRemark != null && depositRemark.isPrint) {
        builder.keyValue("${typeString}备注", depositReceipt.depositRemark, Align.left, depositRemark.fontSize)
    }
    //客户姓名
    val customerName = baseSetting?.customerName
    if (customerName != null && customerName.isPrint) {
        builder.keyValue("客户姓名", depositReceipt.customerName, Align.left, customerName.fontSize)
    }
    //手机号
    val phone = baseSetting?.phone
    if (phone != null && phone.isPrint) {
        builder.keyValue("手机号", depositReceipt.phone, Align.left, phone.fontSize)
    }

    builder.line()
    //退款明细
    if (refundInfoSetting != null) {
        val paymentType = refundInfoSetting.paymentType
        if (paymentType != null && paymentType.isPrint){
            // The refund table is toggled by refundInfoSetting.paymentType and takes its font size
            // from that setting.
            builder.table(contentTableList,paymentType.fontSize)
        }
    }
    //退款合计
    if (refundInfoSetting != null){
        val totalAmount = refundInfoSetting.totalAmount
        if (totalAmount != null && totalAmount.isPrint){
            val totalList = ArrayList<Array<String>>()
            // The refund total reads depositReceipt.totalAmount. It must be non-null when this
            // item is enabled.
            totalList.add(arrayOf("退款合计", AmountUtil.changeF2Y(depositReceipt.totalAmount!!)))
            builder.table(totalList,totalAmount.fontSize)
        }
    }
    builder.line()
    if (bottomSetting != null){
        //退款原因
        val refundReason = bottomSetting.refundReason
        if (refundReason != null && refundReason.isPrint){
            // The refund reason is the only footer row that reads a field not used by
            // printDepositReceipt.
            builder.keyValue("退款原因", depositReceipt.refundReason, Align.left, refundReason.fontSize)
        }
        //退款人
        val refundCashier = bottomSetting.refundCashier
        if (refundCashier != null && refundCashier.isPrint){
            // The refund person and refund time rows reuse cashier and finishTime, the same
            // receipt fields the deposit receipt prints as cashier and collection time.
            builder.keyValue("退款人", depositReceipt.cashier, Align.left, refundCashier.fontSize)
        }
        //退款时间
        val refundFinishTime = bottomSetting.refundFinishTime
        if (refundFinishTime != null && refundFinishTime.isPrint) {
            builder.keyValue("退款时间", depositReceipt.finishTime, Align.left, refundFinishTime.fontSize)
        }

        //精选标语
        val slogan = bottomSetting.slogan
        if (slogan != null && slogan.isPrint){
            builder.text(
                text = depositRefundSetting.slogan,
                align = Align.left,
                fontSize = depositRefundSetting.templateSetting?.bottomSetting?.slogan.getCmdFont(Fontsize.normal),
                bold = Bold.normal
            )
        }
        // Printed whenever bottomSetting exists, regardless of which footer items above it were
        // shown.
        builder.emptyLine()
        //门店地址
        val shopAddress = bottomSetting.shopAddress
        if (shopAddress != null && shopAddress.isPrint){
            builder.keyValue("门店地址",depositRefundSetting.shopAddress,Align.left,
                depositRefundSetting.templateSetting?.bottomSetting?.shopAddress.getCmdFont(Fontsize.normal),
                Bold.normal)
        }
        //门店电话
        val shopPhone = bottomSetting.shopPhone
        if (shopPhone != null && shopPhone.isPrint){
            builder.keyValue("门店电话",depositRefundSetting.shopPhone,Align.left,
                depositRefundSetting.templateSetting?.bottomSetting?.shopPhone.getCmdFont(Fontsize.normal),
                Bold.normal)
        }
        val qrCode = bottomSetting.qrCode
        if (qrCode != null && qrCode.isPrint){
            // QR content is taken from depositRefundSetting and printed only when both the toggle
            // and the content are present.
            val qrCodeContent = depositRefundSetting.qrCode
            if (qrCodeContent != null){
                builder.qrCode(qrCodeContent)
            }
        }
    }
    // Ends the refund job the same way as the deposit job: one blank line, then end().
    return builder.emptyLine().end()
}
