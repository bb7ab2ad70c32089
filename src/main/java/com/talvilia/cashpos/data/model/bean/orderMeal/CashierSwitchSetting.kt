/*
 * Serializable holder for a single boolean cashier switch, clockTableSwitch.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class CashierSwitchSetting(
    val clockTableSwitch: Boolean = true // 默认开启
):Serializable
