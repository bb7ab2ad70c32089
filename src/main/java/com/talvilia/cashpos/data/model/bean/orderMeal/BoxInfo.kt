/*
 * Serializable box entry; defaults give an empty id and name, count 1, total price 0.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class BoxInfo(

        var boxId : String = "",
        var boxName : String = "",
        var count : Int = 1,
        var boxTotalPrice : Int =0
): Serializable
