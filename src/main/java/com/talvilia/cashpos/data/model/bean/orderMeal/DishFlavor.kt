/*
 * Serializable flavor option model holding both set-meal detail item fields and flavor fields.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

/**
 * Only the five flavor fields are nullable, so callers must handle null even though each defaults
 * to a non-null value.
 */
data class DishFlavor(

        var id:Int = 0,                 //加减套餐中细项使用的id
        var detailName:String="",       //加减套餐中细项名称

        var flavorId:Int ? = 0,                 /*做法Id*/
        var flavorName:String? = "",            /*做法*/
        var extraPrice:Long? = 0,               /*额外加价的金额 单位:分*/
        var extraPriceType:Int? = 0,            /*额外加价的类型(0:一次性;1:叠加数量[默认])*/
        var isDefault:Int? = 0                  /*是否默认员工规格(0:否;1:是)*/
): Serializable
