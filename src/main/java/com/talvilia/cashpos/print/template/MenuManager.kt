/*
 * Chooses and creates the print template for a task: getMenu picks a lookup table by category,
 * finds the template class registered for the task type and creates a fresh instance by
 * reflection. Only the kitchen and cash categories are routed to a table. Any other category, an
 * unregistered type or a failed construction returns a placeholder menu. The tables hold classes
 * rather than objects, so callers never share a template instance.
 */
package com.talvilia.cashpos.print.template

import com.talvilia.cashpos.print.PrintTaskManager
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.IPrintMenu
import com.talvilia.cashpos.print.template.menu.impl.cash.GKMenu
import com.talvilia.cashpos.print.template.menu.impl.cash.JZMenu
import com.talvilia.cashpos.print.template.menu.impl.cash.TKMenu
import com.talvilia.cashpos.print.template.menu.impl.cash.YJMenu
import com.talvilia.cashpos.print.template.menu.impl.chef.CCMenu
import com.talvilia.cashpos.print.template.menu.impl.chef.QCMenu
import com.talvilia.cashpos.print.template.menu.impl.chef.TCMenu
import com.talvilia.cashpos.print.template.menu.impl.chef.WMCCMenu
import com.talvilia.cashpos.print.template.menu.impl.chef.WMChefMenu
import com.talvilia.cashpos.print.template.menu.impl.chef.WMTCMenu
import com.talvilia.cashpos.print.template.menu.impl.chef.ZCMenu
import com.talvilia.cashpos.print.template.menu.impl.chef.ZTMenu
import com.talvilia.cashpos.print.template.menu.impl.chef.ZZMenu
import com.talvilia.cashpos.print.template.menu.impl.chef.ZiTiMenu
import com.talvilia.cashpos.print.template.menu.impl.tag.TagMenu
import com.talvilia.cashpos.print.template.menu.impl.tag.WmTagMenu

object MenuManager {

    /**
     * Kitchen task types to template classes, built lazily on first access; a type missing here
     * makes getMenu fall back to the placeholder.
     */
    private val chefMenu: HashMap<Int, Class<out IPrintMenu>> by lazy {
        hashMapOf(
            PrintTaskManager.TYPE_PRINT_KITCHEN_WHOLE to ZZMenu::class.java,
            PrintTaskManager.TYPE_PRINT_KITCHEN_REFUND to TCMenu::class.java,
            PrintTaskManager.TYPE_PRINT_KITCHEN_URGE to CCMenu::class.java,
            PrintTaskManager.TYPE_PRINT_KITCHEN_SERVER to QCMenu::class.java,
            PrintTaskManager.TYPE_PRINT_KITCHEN_CHANGE_DISH to ZCMenu::class.java,
            PrintTaskManager.TYPE_PRINT_KITCHEN_CHANGE_TABLE to ZTMenu::class.java,
            PrintTaskManager.TYPE_PRINT_KITCHEN_WAIMAI to WMChefMenu::class.java,
            PrintTaskManager.TYPE_PRINT_KITCHEN_WAIMAI_UGRGE to WMCCMenu::class.java,
            PrintTaskManager.TYPE_PRINT_KITCHEN_WAIMAI_REFUND to WMTCMenu::class.java,
            PrintTaskManager.TYPE_PRINT_KITCHEN_TAKEOUT to ZiTiMenu::class.java,
        )

    }

    /**
     * Cash task types to receipt template classes, consulted when the category is TYPE_PRINT_CASH.
     */
    private val cashMenu: HashMap<Int, Class<out IPrintMenu>> by lazy {
        hashMapOf(
            PrintTaskManager.TYPE_PRINT_CASH_CUSTOM to GKMenu::class.java,
            PrintTaskManager.TYPE_PRINT_CASH_CHECK to JZMenu::class.java,
            PrintTaskManager.TYPE_PRINT_CASH_REFUND to TKMenu::class.java,
            PrintTaskManager.TYPE_PRINT_CASH_PRE_CHECK to YJMenu::class.java,
        )
    }

    /**
     * Tag task types to label template classes.
     */
    private val tagMenu: HashMap<Int, Class<out IPrintMenu>> by lazy {
        hashMapOf(
            PrintTaskManager.TYPE_TAG to TagMenu::class.java,
            PrintTaskManager.TYPE_TAG_WAIMAI to WmTagMenu::class.java
        )
    }

    /**
     * A lookup miss gives null, which the !! turns into a NullPointerException caught below. For
     * example, category TYPE_PRINT_KITCHEN with TYPE_PRINT_KITCHEN_URGE yields a new CCMenu, while
     * the same type under TYPE_PRINT_CASH yields the placeholder. newInstance needs an accessible
     * no-argument constructor; otherwise it throws and is caught the same way.
     */
    fun getMenu(category: Int, type: Int): IPrintMenu {
        return try {
            when (category) {
                PrintTaskManager.TYPE_PRINT_KITCHEN -> chefMenu[type]?.newInstance()!!
                PrintTaskManager.TYPE_PRINT_CASH -> cashMenu[type]?.newInstance()!!
                else -> defaultMenu
            }
        } catch (e: Exception) {
            e.printStackTrace()
            defaultMenu
        }
    }

    /**
     * Placeholder with type UN_USE and category CASH, built anew on each access; it compiles only
     * because IPrintMenu's other members have default bodies.
     */
    private val defaultMenu: IPrintMenu
        get() = object : IPrintMenu {
            override val menuType: MenuType
                get() = MenuType.UN_USE
            override val menuCategory: MenuCategory
                get() = MenuCategory.CASH
        }

}
