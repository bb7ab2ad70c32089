package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

//定金退款请求对象
data class DepositRefundReqBean(
    var depositId: String = "",
    var paymentType: Int? = null,
    var reason: String = "",
) : Serializable
