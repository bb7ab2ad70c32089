/*
 * Writes the shop logo near the top of a consumption ticket. Output is skipped only when the
 * template's shopLogo setting explicitly says not to print; otherwise the app-wide cached logo
 * bitmap and its file go to the printer builder.
 */
package com.talvilia.cashpos.print.template.commands.cash

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.IMenuPrintCommand
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.util.debugLog

/**
 * 打印消费小票 门店Logo部分
 */
class CmdLogo : IMenuPrintCommand {
    override fun write(
        menuCategory: MenuCategory,
        menuType: MenuType,
        printer: PrintBuilder,
        printData: PrintData,
        config: TicketStyleSetting,
        params: MenuExecParams?
    ) {

        // Only an explicit false stops the logo; if templateSetting, baseSetting or shopLogo is
        // missing, the comparison is null against false and printing continues.
        if (config.templateSetting?.baseSetting?.shopLogo?.isPrint == false) {
            debugLog { "不打印logo" }
            return
        }

        LogUtils.e("CmdLogo url->" + config.shopLogo)

        // The image comes from shared app state, not from config.shopLogo, which is only logged; a
        // null bitmap prints nothing.
        val bitmap = App.appViewModelInstance.shopLogoBitmap
        val file = App.appViewModelInstance.shopLogoBitmapFile

        LogUtils.e("bitmap->" + bitmap)
        bitmap?.let {
            printer.bitmap(
                bitmap,file
            )
        }
    }
}
