/*
 * Adds a set meal: the request carries only the size id and the chosen set items, and addDish
 * returns the resulting ShoppingCar.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.AddShCartDishDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.SelectedMealSet
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

/**
 * 点套餐
 */
internal class AddMealSetDishCall(
    private val sizeId: String,
    private val selectableIdList: ArrayList<SelectedMealSet>,
    private val strategy: LocalOrderMealDataStrategy
) : () -> ShoppingCar {

    override fun invoke(): ShoppingCar {
        val request = AddShCartDishDTO()
        // A non-numeric sizeId throws NumberFormatException here, before addDish is reached.
        request.sizeId = sizeId.toLong()
        request.selectableIdList = selectableIdList
        return strategy.shopCarService.addDish(strategy.copyShopCar, request)
    }

}
