/*
 * Builds the customer copy of an Eleme delivery receipt as a PrintBuilder command list, one
 * section after another from the logo to the footer. The waimai customer template from
 * TicketSettingUtil controls most sections. A section prints only when its setting exists and its
 * isPrint is exactly true, so a missing setting hides it. The paid-online banner, original price,
 * remark and invoice title ignore the settings and always print. The builder starts with an empty
 * line and is finished with end() once every section has been appended.
 */
package com.talvilia.cashpos.print.types

import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.ElemeTicketPrint
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.template.getCmdFont
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.util.DateUtil
import com.talvilia.cashpos.util.TicketSettingUtil

/**
 * msgId and redo go to PrintBuilder.newInstance, and redo also adds the manual-reprint banner; the
 * result is the finished builder.
 */
fun printElemeCustomer(msgId: String, elemeTagReceipt: ElemeTicketPrint, redo: Boolean): PrintBuilder {
    // Inside apply the builder is the receiver, so each bare text, line, table or block call
    // appends to it in the order written.
    return PrintBuilder.newInstance(msgId, redo).emptyLine().apply {
            // The settings are read once per call. When templateSetting is null, all three
            // sub-settings below are null and every section gated on them is hidden.
            val waimaiCustomerSetting = TicketSettingUtil.waimaiCustomerSetting

            val baseSetting = waimaiCustomerSetting.templateSetting?.baseSetting
            val dishSetting = waimaiCustomerSetting.templateSetting?.dishSetting
            val settlementSetting = waimaiCustomerSetting.templateSetting?.settlementSetting

            if (waimaiCustomerSetting.templateSetting?.baseSetting?.shopLogo?.isPrint == true) {
                val shopLogo = waimaiCustomerSetting.shopLogo
                val shopLogoBitmap = App.appViewModelInstance.shopLogoBitmap
                val shopLogoBitmapFile = App.appViewModelInstance.shopLogoBitmapFile
                // The logo is skipped while shopLogoBitmap has not been loaded yet.
                if (shopLogoBitmap != null) bitmap(shopLogoBitmap, shopLogoBitmapFile)
            }

            // takeIf keeps the setting only when isPrint is true. The one-row table then puts the
            // label next to "(预)" for appointment orders, or next to an empty cell otherwise.
            baseSetting?.ticketTo.takeIf { it?.isPrint == true }?.let {
                table(
                    arrayListOf(
                        arrayOf(
                            "给顾客",
                            if (elemeTagReceipt.appointment) {
                                "(预)"
                            } else {
                                ""
                            }
                        )
                    ), it.fontSize
                )
            }

            // The lambda yields a centered large text item for a reprint and null otherwise.
            block {
                if (redo) {
                    PrintItem.text("（手工补打）", Align.center, Fontsize.large, Bold.normal)
                } else {
                    null
                }

            }


            // Unlike the other fields, an isPrint of false here still prints the title, just
            // without the serial number and in a fixed large font. The title disappears only when
            // flowNo itself is null. For example, daySn 12 gives "#12 饿了么外卖".
            baseSetting?.flowNo?.let {
                if (it.isPrint) {
                    text("#" + elemeTagReceipt.daySn + " 饿了么外卖", Align.center, it.fontSize, Bold.bold)
                } else {
                    text("饿了么外卖", Align.center, Fontsize.large, Bold.bold)
                }
            }



            baseSetting?.shopName.takeIf { it?.isPrint == true }?.let {
                text(elemeTagReceipt.shopName, Align.center, it.fontSize, Bold.normal)
            }
            // Printed whatever the settings say.
            text("-已在线支付-", Align.center, Fontsize.large, Bold.bold)



            line()

            // Appointment orders show the expected delivery time string, and all other orders show
            // "立即送达".
            baseSetting?.deliveryTime.takeIf { it?.isPrint == true }?.let {
                text(
                    if (elemeTagReceipt.appointment)
                        "期望" + elemeTagReceipt.deliveryTimeStr + "送达"
                    else
                        "立即送达",
                    Align.center,
                    it.fontSize,
                    Bold.bold
                )
            }


            // operateTime is reformatted by DateUtil.strToStr to minute precision before the
            // prefix is added.
            baseSetting?.orderTime.takeIf { it?.isPrint == true }?.let {
                text(
                    "下单时间：" + DateUtil.strToStr(
                        elemeTagReceipt.operateTime,
                        "yyyy-MM-dd HH:mm"
                    ), Align.left, it.fontSize, Bold.normal
                )
            }

            baseSetting?.orderNo.takeIf { it?.isPrint == true }?.let {
                text("订单号：" + elemeTagReceipt.orderNo, Align.left, it.fontSize, Bold.normal)
            }


            line()


            // Each dish becomes a three-column row of name with optional spec, quantity and priced
            // total, and sub-dishes follow their parent row.
            dishSetting?.dishInfo.takeIf { it?.isPrint == true }?.let { sett ->
                block {
                    val table = ArrayList<Array<String>>()
                    // A null dishPrintList leaves the table empty, yet the block still returns
                    // that empty table.
                    elemeTagReceipt.dishPrintList?.forEach { dishPrintDto ->
                        val speStr: String = if (dishPrintDto.specs.isNullOrEmpty()) {
                            ""
                        } else {
                            // Reached only when specs is non-empty. A missing dishSpec setting or
                            // a null isPrint hides the spec.
                            if (dishSetting?.dishSpec?.isPrint == true) {
                                "(${dishPrintDto.specs})"
                            } else {
                                ""
                            }
                        }
                        // The total goes through AmountUtil.changeF2Y and gets a "￥" prefix, for
                        // example "￥" plus whatever changeF2Y returns for totalAmount.
                        table.add(
                            arrayOf(
                                dishPrintDto.productName + speStr,
                                (dishPrintDto.quantity).toString(),
                                "￥" + AmountUtil.changeF2Y(dishPrintDto.totalAmount)
                            )
                        )
                        // Sub-item rows need both the subDishSetting flag and a non-empty
                        // foodGroup. foodGroup is a list of lists, and it is flattened here into
                        // rows of "-name" and quantity with an empty price column.
                        if (dishSetting?.subDishSetting?.isPrint == true && !dishPrintDto.foodGroup.isNullOrEmpty()) {
                            dishPrintDto.foodGroup.forEach {
                                it.forEach { rr ->
                                    table.add(
                                        arrayOf(
                                            "-" + rr.name,
                                            (rr.quantity).toString(), ""
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // This table is the item the block returns, so it is added once, after every
                    // dish is collected.
                    PrintItem.table(table, sett.fontSize)
                }
            }

            line()

            // The discount table has four columns: the bracketed promotion title, two empty
            // spacers, then the amount.
            settlementSetting?.discountInfo.takeIf { it?.isPrint == true }?.let { disc ->
                block {
                    val discountList = elemeTagReceipt.promotions

                    val table = ArrayList<Array<String>>()

                    // When promotions is null or empty, the empty table is still returned.
                    if (!discountList.isNullOrEmpty()) {
                        discountList.forEach {
                            // Every promotion must carry a discountAmount, because the non-null
                            // assertion throws otherwise and stops the whole build.
                            table.add(
                                arrayOf(
                                    "[${it.promotionTitle}]",
                                    "",
                                    "",
                                    "￥" + AmountUtil.changeF2Y(it.discountAmount!!)
                                )
                            )
                        }
                    }
                    PrintItem.table(table, disc.fontSize)
                }
            }
            emptyLine()
            emptyLine()

            // postAmount must be non-null whenever the delivery-fee setting is on.
            settlementSetting?.deliveryFee.takeIf { it?.isPrint == true }?.let {
                text(
                    "配送费:" + AmountUtil.changeF2Y(elemeTagReceipt.postAmount!!),
                    Align.left,
                    it.fontSize,
                    Bold.normal
                )
            }


            // Always printed in normal size, so totalAmount must never be null here.
            text("原价:" + AmountUtil.changeF2Y(elemeTagReceipt.totalAmount!!), Align.left, Fontsize.normal, Bold.normal)


            // Separator lines frame the paid amount. Together with the line after this block, two
            // separators appear in a row whenever it prints.
            settlementSetting?.payAmount.takeIf { it?.isPrint == true }?.let {
                line()
                text(
                    "实付:" + AmountUtil.changeF2Y(elemeTagReceipt.payAmount!!),
                    Align.right,
                    it.fontSize,
                    Bold.bold
                )
                line()
            }


            line()


            // The address, name and phone each print as their own bold line and are switched
            // independently.
            baseSetting?.recipientAddress.takeIf { it?.isPrint == true }?.let {
                text(elemeTagReceipt.receiverFullAddress, Align.left, it.fontSize, Bold.bold)
            }

            baseSetting?.recipientName.takeIf { it?.isPrint == true }?.let {
                text(elemeTagReceipt.receiverName, Align.left, it.fontSize, Bold.bold)
            }

            baseSetting?.recipientPhone.takeIf { it?.isPrint == true }?.let {
                text(elemeTagReceipt.receiverSecretPhone, Align.left, it.fontSize, Bold.bold)
            }

            // The remark always prints in large bold type, whatever the settings.
            text(
                "备注:" + elemeTagReceipt.buyerRemark,
                Align.left,
                Fontsize.large,
                Bold.bold
            )


            emptyLine()

            // The invoice title always prints as a key-value pair in normal size.
            keyValue("发票抬头", elemeTagReceipt.invoiceTitle, Align.left, Fontsize.normal)


            line()

            // The barcode and its "扫码出餐" caption print only when the setting is on and barCode is
            // non-null.
            settlementSetting?.barCode.takeIf { it?.isPrint == true }?.let {
                val barCode = elemeTagReceipt.barCode
                if (barCode != null) {
                    oneCode(barCode)
                    text("扫码出餐", Align.center, Fontsize.normal, Bold.normal)
                }
            }

            // The footer exists only when bottomSetting is present, and then the empty line
            // between slogan and address always prints.
            waimaiCustomerSetting.templateSetting?.bottomSetting?.let { bottomSetting ->
                bottomSetting.slogan.takeIf { it?.isPrint == true }?.let {
                    val sloganStr = waimaiCustomerSetting.slogan
                    // The font comes from getCmdFont on the slogan setting, with Fontsize.normal
                    // passed in.
                    text(
                        sloganStr, Align.left,
                        waimaiCustomerSetting.templateSetting?.bottomSetting?.slogan.getCmdFont(
                            Fontsize.normal
                        ), Bold.normal
                    )
                }
                emptyLine()
                bottomSetting.shopAddress.takeIf { it?.isPrint == true }?.let {
                    val shopAddress = waimaiCustomerSetting.shopAddress
                    // Address and phone reuse the keyValue layout with labels, and each font comes
                    // from its own setting.
                    keyValue(
                        "门店地址", shopAddress, Align.left,
                        waimaiCustomerSetting.templateSetting?.bottomSetting?.shopAddress.getCmdFont(
                            Fontsize.normal
                        ), Bold.normal
                    )
                }

                bottomSetting.shopPhone.takeIf { it?.isPrint == true }?.let {
                    val shopPhone = waimaiCustomerSetting.shopPhone
                    keyValue(
                        "门店电话", shopPhone, Align.left,
                        waimaiCustomerSetting.templateSetting?.bottomSetting?.shopPhone.getCmdFont(Fontsize.normal),
                        Bold.normal
                    )
                }

                // The QR code needs both the setting and a non-null qrCode value.
                bottomSetting.qrCode.takeIf { it?.isPrint == true }?.let {
                    waimaiCustomerSetting.qrCode?.let { qrCode(it) }
                }
            }

        }.end()
}
