/*
 * Wraps one mutable rule description string for a dish activity.
 */
package com.talvilia.cashpos.data.model.bean

data class DishActivity(
    var ruleDesc: String
)
