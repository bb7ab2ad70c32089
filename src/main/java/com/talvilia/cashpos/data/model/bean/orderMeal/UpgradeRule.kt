/*
 * Holds a level name and two description texts, fixed at construction.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

data class UpgradeRule(
    val levelName: String,
    val upgradeRuleDesc: String,
    val vipDesc: String,
)
