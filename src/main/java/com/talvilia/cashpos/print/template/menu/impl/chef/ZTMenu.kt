/*
 * Prints exactly like ZCMenu and only reports MenuType.ZT as its type.
 */
package com.talvilia.cashpos.print.template.menu.impl.chef

import com.talvilia.cashpos.print.template.bean.MenuType

class ZTMenu : ZCMenu() {

    override val menuType: MenuType
        get() = MenuType.ZT
}
