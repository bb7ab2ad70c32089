/*
 * Supplies kitchen tickets with their command map and their style settings. The map lists every
 * MenuCmdType a kitchen ticket may run, and getTemplateSetting picks the setting for the six
 * kitchen menu types. Unlike the cash and tag bases, this class does not override print, so a
 * print call falls through to BaseMenu. getTemplateSetting is protected so subclasses can use it,
 * for example with createMenuCmdBuilder.
 */
package com.talvilia.cashpos.print.template.menu.base

import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuCmdType
import com.talvilia.cashpos.print.template.bean.MenuCmdType.*
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.commands.chef.CmdDate
import com.talvilia.cashpos.print.template.commands.chef.CmdDinerCount
import com.talvilia.cashpos.print.template.commands.chef.CmdDishList
import com.talvilia.cashpos.print.template.commands.chef.CmdOrderNo
import com.talvilia.cashpos.print.template.commands.chef.CmdSerialNo
import com.talvilia.cashpos.print.template.commands.chef.CmdTCReason
import com.talvilia.cashpos.print.template.commands.chef.CmdTableNo
import com.talvilia.cashpos.print.template.commands.chef.CmdTakeNo
import com.talvilia.cashpos.print.template.commands.chef.CmdTitle
import com.talvilia.cashpos.print.template.commands.chef.CmdType
import com.talvilia.cashpos.print.template.commands.chef.CmdWholeRemark
import com.talvilia.cashpos.print.template.commands.chef.CmdZCOldTableNoCommand
import com.talvilia.cashpos.print.template.commands.chef.CmdZCTableNoCommand
import com.talvilia.cashpos.util.TicketSettingUtil

import java.util.HashMap

abstract class BaseChefMenu : BaseMenu() {

    /**
     * Passed to every command's write, which lets commands shared with cash tickets know they are
     * running for a kitchen ticket.
     */
    override val menuCategory: MenuCategory get() = MenuCategory.CHEF

    /**
     * CMD_TABLE and CMD_TABLE_SEPARATE both map to CmdDishList. execCmd does not pass the
     * MenuCmdType to the command, so any difference between the two has to come from the
     * MenuExecParams the caller supplies.
     */
    override fun onCommandRegister(): HashMap<MenuCmdType, Class<out IMenuPrintCommand>> {
        return hashMapOf(
            CMD_TITLE to CmdTitle::class.java,
            CMD_TABLE_NO to CmdTableNo::class.java,
            CMD_SERIAL_NO to CmdSerialNo::class.java,
            CMD_TAKE_NO to CmdTakeNo::class.java,
            CMD_TYPE to CmdType::class.java,
            CMD_DINER_COUNT to CmdDinerCount::class.java,
            CMD_TABLE to CmdDishList::class.java,
            CMD_TABLE_SEPARATE to CmdDishList::class.java,
            CMD_WHOLE_REMARK to CmdWholeRemark::class.java,
            CMD_ORDER_NO to CmdOrderNo::class.java,
            CMD_TIME to CmdDate::class.java,
            CMD_ZC_OLD_TABLE_NO to CmdZCOldTableNoCommand::class.java,
            CMD_ZC_TABLE_NO to CmdZCTableNoCommand::class.java,
            CMD_TC_REASON to CmdTCReason::class.java,
        )
    }

    /**
     * CC, QC, ZC, ZT, TC and ZZ are the only accepted menu types. Any other, such as a cash type
     * on a kitchen menu, throws a RuntimeException.
     */
    protected fun getTemplateSetting(): TicketStyleSetting {
        return when (menuType) {
            MenuType.CC -> TicketSettingUtil.kitchenUrgeSetting
            MenuType.QC -> TicketSettingUtil.kitchenServerSetting
            MenuType.ZC -> TicketSettingUtil.kitchenChangeDishSetting
            MenuType.ZT -> TicketSettingUtil.kitchenChangeTableSetting
            MenuType.TC -> TicketSettingUtil.kitchenRefundSetting
            MenuType.ZZ -> TicketSettingUtil.kitchenWholeSetting
            else -> {
                throw RuntimeException("不支持的票据类型")
            }
        }
    }
}
