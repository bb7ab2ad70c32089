/*
 * Reuses the CCMenu slip layout unchanged, reporting only MenuType.QC.
 */
package com.talvilia.cashpos.print.template.menu.impl.chef

import com.talvilia.cashpos.print.template.bean.MenuType

class QCMenu : CCMenu() {
    override val menuType: MenuType
        get() = MenuType.QC
}
