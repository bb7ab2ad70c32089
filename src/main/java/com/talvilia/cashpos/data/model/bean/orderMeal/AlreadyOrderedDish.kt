/*
 * Serializable group of ordered dish details with operator and order time, all defaulting to null.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class  AlreadyOrderedDish(
    var operatorName : String?=null,
    var placeOrderTime : String?=null,
    var alreadyOrderDishList: List<OrderDishDetail>?=null
):Serializable
