/*
 * Groups one category's dishes under its numeric id and name.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import com.talvilia.cashpos.data.model.bean.MenuDish

data class OrderMenu(var categoryId: Int, var categoryName: String, var cateDishList: ArrayList<MenuDish>)
