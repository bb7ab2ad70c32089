package com.talvilia.cashpos.data.model.bean

//主订单关联的子订单
data class DetailSubOrder(
    val cateringType: Int,
    val dishList: List<Dish>,
    val eatType: Int,
    val humanCount: Int,
    val id: String,
    val orderPerson: String,
    val orderPersonName: String,
    val originalAmount: Int,
    val parentOrderId: String,
    val payTime: String,
    val sourceType: Int,
    val tableInfo: List<DetailTableInfo>,
    val totalHumanCount: Int
)
