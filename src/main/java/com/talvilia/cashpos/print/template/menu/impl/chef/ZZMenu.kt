/*
 * Inherits all printing from CCMenu and only reports MenuType.ZZ as its type.
 */
package com.talvilia.cashpos.print.template.menu.impl.chef

import com.talvilia.cashpos.print.template.bean.MenuType

class ZZMenu : CCMenu() {
    override val menuType: MenuType
        get() = MenuType.ZZ
}
