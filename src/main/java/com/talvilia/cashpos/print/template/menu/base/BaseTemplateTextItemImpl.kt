/*
 * Turns one template print item into a single printer call. Subclasses supply the item setting,
 * the title or key, an optional value and the content mode, and write combines them into a text
 * line, a key-value row or a separator on the PrintBuilder. The setting check runs first and
 * shouldPrinter runs second, and either one stops the item before the name or value getters are
 * called.
 */
package com.talvilia.cashpos.print.template.menu.base

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.getCmdFont
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.printer.common.output.PrintBuilder

/**
 * 基础打印项实现
 */
abstract class BaseTemplateTextItemImpl : IMenuPrintCommand {

    /**
     * 内容打印api
     */
    enum class ContentApi {
        /**
         * TEXT prints only the name, KEY_VALUE passes both name and value to keyValue, and LINE
         * prints a separator and ignores both.
         */
        TEXT,
        KEY_VALUE,
        LINE,
    }

    //获取模板的打印配置
    abstract fun getItemSetting(config: TicketStyleSetting): PrintItemSetting?

    //获取打印内容方式
    abstract fun getContentApi(printData: PrintData): ContentApi

    //排版
    open val align: Align? get() = null

    /**
     * 当前自定义的打印项是否受业务控制, 如果返回true则不受业务控制,否则受业务控制
     */
    open fun shouldPrinter(printData: PrintData): Boolean {
        // Returning false makes write emit nothing, even when the setting enables the item.
        return true
    }

    //获取标题内容或key
    abstract fun getItemName(
        menuType: MenuType,
        params: MenuExecParams?,
        printData: PrintData
    ): String?

    //获取值（如果有）
    abstract fun getItemValue(
        menuCategory: MenuCategory,
        printData: PrintData
    ): String?

    override fun write(
        menuCategory: MenuCategory,
        menuType: MenuType,
        printer: PrintBuilder,
        printData: PrintData,
        config: TicketStyleSetting,
        params: MenuExecParams?
    ) {

        val setting = getItemSetting(config)

        // A null setting counts as enabled, so items with no template configuration still print;
        // only isPrint false skips them.
        if (setting == null || setting.isPrint) {

            if (!shouldPrinter(printData)) return

            //获取标题打印内容
            val name = getItemName(menuType, params, printData)

            //获取值（如果有）
            val value = getItemValue(menuCategory, printData)

            // Name and value are fetched before the mode is read, so both getters run even when
            // the mode is LINE.
            val api = getContentApi(printData)

            val align = this.align

            when (api) {
                ContentApi.TEXT -> {
                    // Bold is fixed at normal, and the font comes from getCmdFont given
                    // Fontsize.normal and a setting that may be null on this path.
                    printer.text(
                        text = name,
                        align = align ?: Align.center,
                        fontSize = getCmdFont(setting, Fontsize.normal),
                        bold = Bold.normal,
                    )
                }
                ContentApi.KEY_VALUE -> {
                    printer.keyValue(
                        key = name,
                        value = value,
                        align = align ?: Align.left,
                        fontSize = getCmdFont(setting, Fontsize.normal),
                    )
                }
                ContentApi.LINE -> {
                    printer.line()
                }
            }
        }
    }
}
