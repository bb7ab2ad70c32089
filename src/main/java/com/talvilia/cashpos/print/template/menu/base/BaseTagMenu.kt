/*
 * Sets up label printing. print builds a CmdBuilder with the setting for TAG or WM_TAG, stores it
 * in builder and passes it to onMenuBuild, following the same steps as the cash base.
 */
package com.talvilia.cashpos.print.template.menu.base

import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuCmdType
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.util.TicketSettingUtil

import java.util.HashMap

/**
 * 标签打印
 */
abstract class BaseTagMenu : BaseMenu() {
    /**
     * Null until print runs, then holds the builder from the latest call.
     */
    protected var builder: CmdBuilder? = null

    override val menuCategory: MenuCategory get() = MenuCategory.TAG

    /**
     * The registry is empty, so every execCmd on a tag builder writes nothing. Label output has to
     * go through other means, such as the printBuilder that CmdBuilder exposes.
     */
    override fun onCommandRegister(): HashMap<MenuCmdType, Class<out IMenuPrintCommand>> {
        return hashMapOf()
    }

    /**
     * Only TAG and WM_TAG are accepted. Any other menu type throws before the command map is built
     * or onMenuBuild runs.
     */
    private fun getTemplateSetting(): TicketStyleSetting {
        return when (menuType) {
            MenuType.TAG -> TicketSettingUtil.tagSetting
            MenuType.WM_TAG -> TicketSettingUtil.wmTagSetting
            else -> {
                throw RuntimeException("不支持的票据类型")
            }
        }
    }

    override fun print(printerTaskId: String, printData: PrintData): PrintBuilder {
        val printBuilder = PrintBuilder.newInstance(printerTaskId, printData.redo)
        val builder = createMenuCmdBuilder(printBuilder, printData, getTemplateSetting())
        this.builder = builder
        onMenuBuild(builder)
        return printBuilder
    }

    abstract fun onMenuBuild(builder: CmdBuilder)
}
