package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

/**
 * @Description : 菜品试算数据
 */
data class TrialOverallInfo(

    /**
     * 最大优惠比例
     */
    var maxDiscountValue: Int,

    /**
     * 试算无效信息
     */
    var inValidSales: ArrayList<InValidSales>?

) : Serializable
