/*
 * Builds a cash-side receipt layout by issuing a fixed sequence of MenuCmdType commands through
 * the CmdBuilder handed to onMenuBuild. The sections run from shop header and order identifiers,
 * through the dish price table, fees, discounts and payable sum, to payment, change and refund
 * details, and end with order and print attribution and a footer. Compared with YJMenu, it adds a
 * take number, a check time and the whole payment and refund block.
 */
package com.talvilia.cashpos.print.template.menu.impl.cash

import com.talvilia.cashpos.print.template.bean.MenuCmdType
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.BaseCashMenu
import com.talvilia.cashpos.print.template.menu.base.BaseMenu

class TKMenu : BaseCashMenu() {
    override val menuType: MenuType
        get() = MenuType.TK

    /**
     * The call order is the layout. Each execCmd runs in sequence on the same builder, so moving a
     * line moves that section on the slip.
     */
    override fun onMenuBuild(builder: BaseMenu.CmdBuilder) {
        builder.execCmd(MenuCmdType.CMD_SHOP_LOGO)
        builder.execCmd(MenuCmdType.CMD_TITLE)
        builder.execCmd(MenuCmdType.CMD_SHOP_NAME)
        builder.execCmd(MenuCmdType.CMD_BASE_LINE_1)
        builder.execCmd(MenuCmdType.CMD_CASH_TABLE_NO)
        builder.execCmd(MenuCmdType.CMD_TAKE_NO)
        builder.execCmd(MenuCmdType.CMD_SERIAL_NO)
        builder.execCmd(MenuCmdType.CMD_GUEST_NUM)
        builder.execCmd(MenuCmdType.CMD_TYPE)
        builder.execCmd(MenuCmdType.CMD_CHECK_TIME)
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
        // The payment list, paid total, change and refund commands from here down to
        // CMD_DISCOUNT_LINE_5 are the part YJMenu leaves out.
        builder.execCmd(MenuCmdType.CMD_PAY_INFO_LIST)
        builder.execCmd(MenuCmdType.CMD_PAY_AMOUNT_TOTAL)
        builder.execCmd(MenuCmdType.CMD_DISCOUNT_LINE_3)
        builder.execCmd(MenuCmdType.CMD_CASH_CHANGE)
        builder.execCmd(MenuCmdType.CMD_REFUND_CASH_AMOUNT)
        builder.execCmd(MenuCmdType.CMD_REFUND_AMOUNT)
        builder.execCmd(MenuCmdType.CMD_DISCOUNT_LINE_4)
        builder.execCmd(MenuCmdType.CMD_REFUND_REASON)
        builder.execCmd(MenuCmdType.CMD_DISCOUNT_LINE_5)
        builder.execCmd(MenuCmdType.CMD_ORDER_USER)
        builder.execCmd(MenuCmdType.CMD_ORDER_TIME)
        builder.execCmd(MenuCmdType.CMD_PRINT_USER)
        builder.execCmd(MenuCmdType.CMD_PRINT_TIME)
        builder.execCmd(MenuCmdType.CMD_BOTTOM_LINE_1)
        builder.execCmd(MenuCmdType.CMD_BOTTOM_CASH)

        // After the last command, a blank line is written directly on printBuilder and the output
        // is closed with end(), as CCMenu does once per slip.
        builder.printBuilder.emptyLine().end()
    }
}
