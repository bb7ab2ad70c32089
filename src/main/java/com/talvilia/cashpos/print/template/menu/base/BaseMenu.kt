/*
 * Holds the command registry each menu declares and builds the CmdBuilder through which a menu
 * writes its ticket, one command per execCmd call.
 */
package com.talvilia.cashpos.print.template.menu.base

import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCmdType
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.printer.common.output.PrintBuilder

import java.util.HashMap

/**
 * 菜单抽象类
 */
abstract class BaseMenu : IPrintMenu {
    /**
     * Built on first access, which is the first createMenuCmdBuilder call, and shared by every
     * later builder of this instance.
     */
    private val commands by lazy {
        onCommandRegister()
    }

    protected fun createExecParams() = MenuExecParams()

    abstract fun onCommandRegister(): HashMap<MenuCmdType, Class<out IMenuPrintCommand>>

    protected fun createMenuCmdBuilder(
        printBuilder: PrintBuilder,
        printData: PrintData,
        setting: TicketStyleSetting
    ) = CmdBuilder(printBuilder, printData, setting, commands)

    /**
     * Adds nothing and forwards to the IPrintMenu implementation.
     */
    override fun print(printerTaskId: String, printData: PrintData): PrintBuilder {
        return super.print(printerTaskId, printData)
    }

    inner class CmdBuilder(
        val printBuilder: PrintBuilder,
        val printData: PrintData,
        val setting: TicketStyleSetting,
        private val commands: HashMap<MenuCmdType, Class<out IMenuPrintCommand>>,
    ) {
        /**
         * Looks up the class for type, creates a new instance by reflection and lets it write
         * using this menu's category and type. An unregistered type writes nothing and raises
         * nothing. Returns this so calls can be chained.
         */
        fun execCmd(type: MenuCmdType, params: MenuExecParams? = null): CmdBuilder {
            commands[type]?.newInstance()
                ?.write(menuCategory, menuType, printBuilder, printData, setting, params)
            return this
        }
    }
}
