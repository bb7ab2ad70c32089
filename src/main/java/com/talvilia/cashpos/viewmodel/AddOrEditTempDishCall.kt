/*
 * Creates or edits a client-defined dish: every field goes into one AddOrEditTempDishDTO, which
 * tempDishService, not shopCarService, applies to strategy.copyShopCar.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.AddOrEditTempDishDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

/**
 * 客户端自定义商品信息
 */
internal class AddOrEditTempDishCall(
    private val id: String?,
    private val dishName: String,
    private val categoryId: Int,
    private val price: Int,
    private val count: Int,
    private val stallIdList: List<Int>,
    private val unitId: Int,
    private val strategy: LocalOrderMealDataStrategy
) : () -> ShoppingCar {

    override fun invoke(): ShoppingCar {
        // id may be null and is passed on as is; the arguments are positional, so their order must
        // follow the DTO constructor's parameters.
        val request = AddOrEditTempDishDTO(id, dishName, categoryId, price, count, stallIdList, unitId)
        return strategy.tempDishService.addOrEditTempDish(strategy.copyShopCar, request)
    }

}
