/*
 * Serializable holder pairing one cart entry's dish and size with its list of allocation records.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable
import java.util.ArrayList

data class AllocateTableDishRsp(
    var shopCarId:String,
    var id:String,
    var dishId:String,
    var dishName:String,
    var sizeId :String,
    var sizeName :String,
    var allocationList : ArrayList<DishAllocationInfo>
):Serializable
