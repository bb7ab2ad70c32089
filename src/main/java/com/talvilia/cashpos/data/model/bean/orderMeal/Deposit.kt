package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

//定金
data class Deposit(
    var depositId: String? = "",
    var customerName: String? = "",
    var phone: String? = "",
    var amount: Int = 0,
    var chargeAmount: Int,
    var state: Int,
    var chargeOrderId: String? = "",
    var finishOrderId: String? = "",
    var selected: Boolean = false,
    var paperTicketNo: String? = "",
    var finishTime: String? = "",
    var CollectionDate: String? = "",
) : Serializable
