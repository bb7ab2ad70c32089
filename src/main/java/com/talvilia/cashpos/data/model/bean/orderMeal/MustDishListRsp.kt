/*
 * Serializable response holding two mutable MenuDish lists alongside selection flags, the QR code
 * and table numbers, and people and table counts for the order.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import com.talvilia.cashpos.data.model.bean.MenuDish

import java.io.Serializable

/**
 * Every field is var with a default of an empty list, empty string, false or zero, so an instance
 * can be created empty and filled in later.
 */
data class MustDishListRsp (
        var cashierDishsByEveryOne: MutableList<MenuDish> = ArrayList(),
        var cashierDishsByTableOnlyOne: MutableList<MenuDish> = ArrayList(),
    var alreadSelectNcessityDishFlag:Boolean = false,
    var alreadSelectFixedDishAddFlag:Boolean= false,
    var qrCodeNo: String  = "",
    var tableNo: String  = "",
    var actualHumanCount: Int  = 0,
    var selectPersonNum: Int = 0,
    var selectTableNum: Int = 0
) : Serializable
