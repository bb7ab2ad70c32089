/*
 * Builds the MenuType.YJ receipt as an ordered series of MenuCmdType commands on the CmdBuilder
 * given to onMenuBuild. It matches TKMenu's sequence up to the payable sum, but it issues no take
 * number, check time, payment list, change or refund sections. It goes from CMD_DISCOUNT_LINE_2
 * straight to order and print attribution and the footer.
 */
package com.talvilia.cashpos.print.template.menu.impl.cash

import com.talvilia.cashpos.print.template.bean.MenuCmdType
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.BaseCashMenu
import com.talvilia.cashpos.print.template.menu.base.BaseMenu

/**
 * 预结单
 */
class YJMenu : BaseCashMenu() {
    override val menuType: MenuType
        get() = MenuType.YJ

    /**
     * Sections appear in call order, so inserting a command between two lines places that section
     * there on the slip.
     */
    override fun onMenuBuild(builder: BaseMenu.CmdBuilder) {
        builder.execCmd(MenuCmdType.CMD_SHOP_LOGO)
        builder.execCmd(MenuCmdType.CMD_TITLE)
        builder.execCmd(MenuCmdType.CMD_SHOP_NAME)
        builder.execCmd(MenuCmdType.CMD_BASE_LINE_1)
        builder.execCmd(MenuCmdType.CMD_CASH_TABLE_NO)
        builder.execCmd(MenuCmdType.CMD_SERIAL_NO)
        builder.execCmd(MenuCmdType.CMD_GUEST_NUM)
        builder.execCmd(MenuCmdType.CMD_TYPE)
        builder.execCmd(MenuCmdType.CMD_CASHIER)
        builder.execCmd(MenuCmdType.CMD_MEMBER)
        builder.execCmd(MenuCmdType.CMD_CASH_ORDER_NO)
        builder.execCmd(MenuCmdType.CMD_BASE_LINE_2)
        builder.execCmd(MenuCmdType.CMD_CASH_TABLE)
        builder.execCmd(MenuCmdType.CMD_WHOLE_REMARK)
        builder.execCmd(MenuCmdType.CMD_DISH_LINE_1)
        builder.execCmd(MenuCmdType.CMD_CASH_DISH_TOTAL_PRICE_TABLE)
        builder.execCmd(MenuCmdType.CMD_SERVICE_FEE)
        builder.execCmd(MenuCmdType.CMD_DISCOUNT_AMOUNT)
        builder.execCmd(MenuCmdType.CMD_AMOUNT)
        builder.execCmd(MenuCmdType.CMD_DISCOUNT_LINE_1)
        builder.execCmd(MenuCmdType.CMD_CASH_DISCOUNT)
        builder.execCmd(MenuCmdType.CMD_WIPE_ZERO)
        builder.execCmd(MenuCmdType.CMD_SUMPAYABLE)
        builder.execCmd(MenuCmdType.CMD_DISCOUNT_LINE_2)
        builder.execCmd(MenuCmdType.CMD_ORDER_USER)
        builder.execCmd(MenuCmdType.CMD_ORDER_TIME)
        builder.execCmd(MenuCmdType.CMD_PRINT_USER)
        builder.execCmd(MenuCmdType.CMD_PRINT_TIME)
        builder.execCmd(MenuCmdType.CMD_BOTTOM_LINE_1)
        builder.execCmd(MenuCmdType.CMD_BOTTOM_CASH)
        // Ends with the same blank line and end() that TKMenu uses.
        builder.printBuilder.emptyLine().end()
    }
}
