/*
 * Pairs a food name with its quantity as one printable line.
 */
package com.talvilia.cashpos.print

data class SubDetailList(
    var food_name: String,
    var quantity: Int
)
