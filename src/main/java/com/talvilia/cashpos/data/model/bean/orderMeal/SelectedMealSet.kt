package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

/**
 * 有加料的非固定套餐
 */
data class SelectedMealSet(var id: String, var count: Int) : Serializable
