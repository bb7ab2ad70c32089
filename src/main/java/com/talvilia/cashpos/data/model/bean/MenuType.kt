/*
 * Turns sell-out, order and deposit category lists into MenuType lists, each category keeping its
 * own copy of its dishes. The order and deposit converters add a leading entry whose list gathers
 * every category's dishes, and the order converter also appends a trailing settings entry. Entries
 * compare equal and hash alike whenever their typeId matches.
 */
package com.talvilia.cashpos.data.model.bean

import com.talvilia.cashpos.data.model.bean.deposit.DepositMenu
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderMenu
import com.talvilia.cashpos.data.model.bean.sellout.SellOutMenu

data class MenuType(
    val typeId: Int,
    val typeName: String,
    var dishInfoList: ArrayList<MenuDish>,
    var showAllChoose: Boolean = false,
    var showRedPoint: Boolean = false,
    var pointNumber: Int = 0,
) {
    companion object {
        /**
         * Id of the leading entry that aggregates all dishes; the id below marks the trailing
         * settings entry, which always has an empty dish list.
         */
        const val ORDER_MENU_TYPE_ALL = -1
        const val ORDER_MENU_TYPE_SETTING = -2 //设置展示规则
        /**
         * Each category becomes one entry with a fresh list of its dishes, so changing an entry's
         * list leaves the source list alone, though the dish objects are shared. No aggregate or
         * settings entry is added, and an empty input gives an empty result.
         */
        fun castToMenuType(list: ArrayList<SellOutMenu>): ArrayList<MenuType> {
            val arrayList = arrayListOf<MenuType>()
            list.forEach {
                val dishList = arrayListOf<MenuDish>().apply {
                    addAll(it.dishInfoList)
                }
                arrayList.add(MenuType(it.categoryId, it.categoryName, dishList))
            }
            return arrayList
        }

        /**
         * A null input yields just the aggregate and settings entries, both with no dishes.
         * Example: categories holding 3 and 2 dishes give four entries, the first holding all 5
         * dishes in category order.
         */
        fun orderCastToMenuType(list: ArrayList<OrderMenu>?): ArrayList<MenuType> {
            val arrayList = arrayListOf<MenuType>()
            val allDishList = arrayListOf<MenuDish>()
            // The aggregate entry holds allDishList by reference, so dishes appended in the loop
            // below show up in it.
            arrayList.add(MenuType(ORDER_MENU_TYPE_ALL, "全部", allDishList))
            list?.forEach {
                val dishList = arrayListOf<MenuDish>().apply {
                    addAll(it.cateDishList)
                }
                arrayList.add(MenuType(it.categoryId, it.categoryName, dishList))
                allDishList.addAll(dishList)
            }
            arrayList.add(MenuType(ORDER_MENU_TYPE_SETTING, "设置展示规则", arrayListOf()))
            return arrayList
        }

        /**
         * Same as orderCastToMenuType but without the settings entry, so a null input gives only
         * one empty aggregate entry.
         */
        fun depositToMenuType(list: ArrayList<DepositMenu>?): ArrayList<MenuType> {
            val arrayList = arrayListOf<MenuType>()
            val allDishList = arrayListOf<MenuDish>()
            arrayList.add(MenuType(ORDER_MENU_TYPE_ALL, "全部", allDishList))
            list?.forEach {
                val dishList = arrayListOf<MenuDish>().apply {
                    addAll(it.cateDishList)
                }
                arrayList.add(MenuType(it.categoryId, it.categoryName, dishList))
                allDishList.addAll(dishList)
            }
            return arrayList
        }
    }

    // Two menu types are the same when their ids match.
    override fun equals(other: Any?): Boolean {
        // Only typeId is compared; a non-MenuType argument or null is never equal.
        // hashCode uses typeId alone to stay consistent with equals.
        return other is MenuType && typeId == other.typeId
    }

    override fun hashCode(): Int = typeId
}
