/*
 * Lays out the GK receipt by calling execCmd in the order the sections appear on paper. It prints
 * the logo, title and shop name, then the table, serial, guest, type, cashier and member lines,
 * and the order number. Next come the table, the whole-order remark and the dish price table, then
 * the service fee, the whole-order discount and the receivable amount through the GK-specific
 * commands. It ends with the amount paid, the creator and print user with their times, and a
 * closing section. Moving a call moves its section on the receipt.
 */
package com.talvilia.cashpos.print.template.menu.impl.cash

import com.talvilia.cashpos.print.template.bean.MenuCmdType
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.BaseCashMenu
import com.talvilia.cashpos.print.template.menu.base.BaseMenu

class GKMenu : BaseCashMenu() {
    override val menuType: MenuType
        get() = MenuType.GK

    /**
     * Each execCmd asks for one section from the shared builder, and the *_LINE_* commands placed
     * between the groups act as separators.
     */
    override fun onMenuBuild(builder: BaseMenu.CmdBuilder) {
        //店铺logo
        builder.execCmd(MenuCmdType.CMD_SHOP_LOGO)
        //标题
        builder.execCmd(MenuCmdType.CMD_TITLE)
        //店铺名称
        builder.execCmd(MenuCmdType.CMD_SHOP_NAME)
        builder.execCmd(MenuCmdType.CMD_BASE_LINE_1)
        //桌号\序号\就餐人数\类型\收银员\会员信息
        builder.execCmd(MenuCmdType.CMD_CASH_TABLE_NO)
        builder.execCmd(MenuCmdType.CMD_SERIAL_NO)
        builder.execCmd(MenuCmdType.CMD_GUEST_NUM)
        builder.execCmd(MenuCmdType.CMD_TYPE)
        builder.execCmd(MenuCmdType.CMD_CASHIER)
        builder.execCmd(MenuCmdType.CMD_MEMBER)
        //订单号
        builder.execCmd(MenuCmdType.CMD_CASH_ORDER_NO)
        //------------
        builder.execCmd(MenuCmdType.CMD_BASE_LINE_2)
        //出品餐台
        builder.execCmd(MenuCmdType.CMD_CASH_TABLE)
        //整单备注
        builder.execCmd(MenuCmdType.CMD_WHOLE_REMARK)
        //------------
        builder.execCmd(MenuCmdType.CMD_DISH_LINE_1)
        //收银菜品列表
        builder.execCmd(MenuCmdType.CMD_CASH_DISH_TOTAL_PRICE_TABLE)
        //服务费
        builder.execCmd(MenuCmdType.CMD_GK_SERVICE_FEE)
        //整单折扣
        builder.execCmd(MenuCmdType.CMD_DISCOUNT_AMOUNT)
        //应收
        builder.execCmd(MenuCmdType.CMD_GK_AMOUNT)
        //------------
        builder.execCmd(MenuCmdType.CMD_DISCOUNT_LINE_1)
        //实收
        builder.execCmd(MenuCmdType.CMD_SUMPAYABLE)
        //------------
        builder.execCmd(MenuCmdType.CMD_DISCOUNT_LINE_2)
        //创建人
        builder.execCmd(MenuCmdType.CMD_ORDER_USER)
        //创建时间
        builder.execCmd(MenuCmdType.CMD_ORDER_TIME)
        //打印人
        builder.execCmd(MenuCmdType.CMD_PRINT_USER)
        //打印时间
        builder.execCmd(MenuCmdType.CMD_PRINT_TIME)
        //------------
        builder.execCmd(MenuCmdType.CMD_BOTTOM_LINE_1)
        //收尾
        builder.execCmd(MenuCmdType.CMD_BOTTOM_CASH)

        // After the last section, a blank line is added and end() closes the builder's output.
        builder.printBuilder.emptyLine().end()
    }
}
