/*
 * A named quantity; ElemeDishDTO keeps these as a nested list.
 */
package com.talvilia.cashpos.print

data class FoodGroup(
    var name: String,
    var quantity: Int
)
