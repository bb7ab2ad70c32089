package com.talvilia.cashpos.db.entity

/**
 * 活动商品关联
 */
data class CashierSaleActivityDishRelationEntity(
    val id: Int,
    val activityId: Int,
    val activityType: Int,
    val createTime: String,
    val discount: Int,
    val discountType: Int,
    val dishId: String,
    val ruleId: String,
    val shopId: Int,
    val sizeId: String,
    val updateTime: String,
)
