/*
 * Holds one set-meal item: dish, size, count, price, flavors and sides.
 */
package com.talvilia.cashpos.data.model.bean

data class MealSetInfo(
    val count: Int,
    val dishId: String,
    val dishName: String,
    val flavorDetailList: List<FlavorDetail>,
    val price: Int,
    val sideList: List<SideX>,
    val sizeName: String
)
