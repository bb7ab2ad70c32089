/*
 * Writes the ticket footer: slogan, shop address, shop phone, a configured QR code and, for YJ
 * menus, the receipt's code-number QR with a scan prompt. Each block is gated by its own
 * bottomSetting entry. Values come from the style config, except the code number, which comes from
 * printData.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.getCmdFont
import com.talvilia.cashpos.print.template.menu.base.IMenuPrintCommand
import com.talvilia.cashpos.printer.common.output.PrintBuilder

/**
 * 打印消费小票 底部信息部分
 */
class CmdCashBottom : IMenuPrintCommand {

    /**
     * 打印内容的形式
     */
    enum class ContentApi {
        /**
         * 用文本的形式
         */
        TEXT,

        /**
         * 用键值对的形式
         */
        KEY_VALUE,
    }

    override fun write(
        menuCategory: MenuCategory, menuType: MenuType,
        printer: PrintBuilder,
        printData: PrintData,
        config: TicketStyleSetting,
        params: MenuExecParams?
    ) {

        LogUtils.e("config----->$config")

        // Without a bottomSetting the whole footer is skipped, including the blank line below;
        // past this point setting is non-null.
        val setting = config.templateSetting?.bottomSetting ?: return
        // Unlike BaseSelfTable, footer items need an explicit true, so a missing slogan entry
        // means no slogan.
        if (setting?.slogan?.isPrint == true) {
            printer.text(
                config.slogan,
                Align.left,
                config.templateSetting?.bottomSetting?.slogan.getCmdFont(
                    defaultSize = Fontsize.normal
                ),
                Bold.normal
            )
        }
        // The blank line is written whenever bottomSetting exists, whether or not the slogan was
        // printed.
        printer.emptyLine()

        if (setting?.shopAddress?.isPrint == true) {
            printer.keyValue(
                "门店地址",
                config.shopAddress,
                Align.left,
                config.templateSetting?.bottomSetting?.shopAddress.getCmdFont(
                    defaultSize = Fontsize.normal
                ),
                Bold.normal
            )
        }

        if (setting?.shopPhone?.isPrint == true) {
            printer.keyValue(
                "门店电话",
                config.shopPhone,
                Align.left,
                config.templateSetting?.bottomSetting?.shopPhone.getCmdFont(
                    defaultSize = Fontsize.normal
                ),
                Bold.normal
            )
        }

        //插入二维码图片
        if (setting?.qrCode?.isPrint == true && config.qrCode != null)
            // The guard requires both the enabled flag and a non-null config.qrCode, so this !!
            // has already been checked.
            printer.qrCode(config.qrCode!!)


        // The code-number QR and its 扫码加菜或结账 caption print only for MenuType.YJ, and only when the
        // receipt has a qrCodeNo and the setting enables it.
        if (menuType == MenuType.YJ) {
            //插入小票上的码号二维码
            if (setting?.qrCodeNo?.isPrint == true && printData.cashReceipt?.qrCodeNo != null) {
                printer.qrCode(printData.cashReceipt?.qrCodeNo!!)

                //打印下面的文字
                printer.text(
                    "扫码加菜或结账", Align.center, Fontsize.normal, Bold.normal
                )
            }
        }


    }
}
