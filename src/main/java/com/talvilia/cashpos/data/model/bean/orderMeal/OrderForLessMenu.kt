/*
 * Holds a menu payload: len, ver and a nullable dish list.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

data class OrderForLessMenu(
    var len: String,
    var ver: String,
    var dishList: ArrayList<OrderMenu>?
)
