/*
 * Holds one ordered dish line as an immutable value: a count, two whole-number prices, yes/no
 * flags, and nested lists of flavor details, set meal info and side items.
 */
package com.talvilia.cashpos.data.model.bean

/**
 * As a data class, equals and copy() cover every constructor field, and copy() reuses the same
 * list instances rather than new lists.
 */
data class Dish(
    val count: Int,
    val cutPriceFlag: Boolean,
    val dishId: String,
    val dishName: String,
    val exitFlag: Boolean,
    val flavorDetailList: List<FlavorDetail>,
    val mealSetInfoList: List<MealSetInfo>,
    val originalTotalPrice: Int,
    val packFlag: Boolean,
    val giveFlag: Boolean,
    val discountFlag: Boolean,
    val saleFlag: Boolean,
    val saleTag: String,
    val sideList: List<SideX>,
    val sizeName: String,
    val totalPrice: Int,
    val type: Int,
    val unitName: String,
    val weighDishFlag: Boolean
)
