/*
 * Routes the takeaway kitchen ticket to one of three platform templates, and each of these builds
 * and returns its own PrintBuilder. The checks run in order, so meiTuanOrder wins over elemeOrder
 * when both are set. Any order that is neither goes to the self-operated template.
 */
package com.talvilia.cashpos.print.template.menu.impl.chef

import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.IPrintMenu
import com.talvilia.cashpos.print.template.menu.impl.waimaichef.KitchenElemeWaimaiEleme
import com.talvilia.cashpos.print.template.menu.impl.waimaichef.KitchenWaimaiMeiTuan
import com.talvilia.cashpos.print.template.menu.impl.waimaichef.KitchenWaimaiZiYingWaimai
import com.talvilia.cashpos.printer.common.output.PrintBuilder

/**
 *外卖后厨单，按订单来源交给对应模板打印
 */
class WMChefMenu : IPrintMenu {
    override val menuCategory: MenuCategory
        get() = MenuCategory.CHEF
    override val menuType: MenuType
        get() = MenuType.WM_CHEF

    /**
     * A new template instance is created on each call, and its builder is returned unchanged.
     */
    override fun print(printerTaskId: String, printData: PrintData): PrintBuilder {
        if (printData.meiTuanOrder) {
            return KitchenWaimaiMeiTuan().print(printerTaskId, printData)
        } else if (printData.elemeOrder) {
            return KitchenElemeWaimaiEleme().print(printerTaskId, printData)
        } else {
            return KitchenWaimaiZiYingWaimai().print(printerTaskId, printData)
        }

    }
}
