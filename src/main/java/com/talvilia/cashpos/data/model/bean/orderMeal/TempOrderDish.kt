package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

/**
 * @Description : 挂单菜品
 */
data class TempOrderDish(

    /**
     * 菜品名称
     */
    var dishName: String = "",

    /**
     * 分量名称
     */
    var sizeName: String = "",

    /**
     * 售价
     */
    var saleTotalPrice: Long = 0L,

    /**
     * 数量
     */
    var count: Int = 0,

    ) : Serializable
