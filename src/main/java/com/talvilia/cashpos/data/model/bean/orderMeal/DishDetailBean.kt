/*
 * Serializable dish detail model in which every property has a default, so an instance can be
 * built empty and filled field by field, with size, flavor group, side, remark and meal set lists
 * nesting other models.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable
import java.util.ArrayList

/**
 * sizeList, flavorList and selectableMealSetInfoList are typed as ArrayList and can be changed in
 * place, while the other three lists are read-only List; dishId defaults to the string "0".
 */
data class DishDetailBean(
    var dishName:String="",
    var sizeList:ArrayList<DishSize> = arrayListOf(),
    var flavorList:ArrayList<DishFlavorGroup> = arrayListOf(),
    var sideList:List<DishSide> = arrayListOf(),
    var remarkConfList:List<RemarkInfo> = arrayListOf(),
    var dishId:String="0", //和size的dishId不一样
    var type:Int = 0,              //类型 0-单品  1-超级套餐[SUPER_MEAL_SET]  类型为约定为1（超级套餐） 的时候有下列字段
    var minNum:Int = 0,             //套餐最小购买数量，也为原价， 当buyNum 小于 minNum 的时候[BuyNum:购买数量]，需要扣除原价，这其实就是加钱
    var fixedMealSetInfoList:List<MealSetInfo> = emptyList(),   //固定餐组信息
    var selectableMealSetInfoList:ArrayList<MealSetGroup> = arrayListOf(),   //可选套餐信息

    var changePriceFlag:Boolean = false, //是否开启改价
    var manualDiscountFlag:Boolean = false,//是否开启手动打折

    var weighDishFlag:Boolean = false,//是否称重菜品

    var unitName:String=""//单位
        ): Serializable
