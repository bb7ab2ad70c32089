/*
 * Inherits CCMenu's layout; MenuType.TC enables its CMD_TC_REASON section.
 */
package com.talvilia.cashpos.print.template.menu.impl.chef

import com.talvilia.cashpos.print.template.bean.MenuType

/**
 * 退菜单
 */
class TCMenu : CCMenu() {
    override val menuType: MenuType
        get() = MenuType.TC
}
