/*
 * Groups a category's id and name with the list of dishes under it.
 */
package com.talvilia.cashpos.data.model.bean.deposit

import com.talvilia.cashpos.data.model.bean.MenuDish

import java.util.ArrayList

data class DepositMenu(var categoryId: Int,
                       var categoryName: String,
                       var cateDishList: ArrayList<MenuDish>
) {

}
