package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

/**
 * @Description : 挂单数据实体
 */
data class TempOrder(

    /**
     * orderID
     */
    var ordId: String = "",

    /**
     * 订单金额
     */
    var amount: Long = 0L,

    /**
     * 挂单时间
     */
    var saveTime: String = "",

    /**
     * 菜品列表
     */
    var dishList: List<TempOrderDish> = arrayListOf()

) : Serializable
