package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

/**
 * @Description : 订单挂单列表实体
 */
data class TempOrderListRsp(

    /**
     * 订单列表
     */
    var orderList: ArrayList<TempOrder>

) : Serializable
