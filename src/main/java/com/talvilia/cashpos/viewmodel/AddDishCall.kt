/*
 * Adds a regular dish: when invoked, it turns the captured ids into an AddShCartDishDTO and
 * returns the ShoppingCar that shopCarService.addDish builds from strategy.copyShopCar.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.AddShCartDishDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

/**
 * 点单
 */
internal class AddDishCall(
    private val sizeId: String,
    private val flavorDetailIdList: ArrayList<String>,
    private val qrCodeNo: String,
    private val isNecessityDish: Boolean,
    private val strategy: LocalOrderMealDataStrategy
) : () -> ShoppingCar {

    override fun invoke(): ShoppingCar {
        val request = AddShCartDishDTO()
        request.sizeId = sizeId.toLong()
        // Each flavor id string must parse as an Int, so one bad entry throws and nothing is sent.
        request.flavorDetailIdList = flavorDetailIdList.map { it.toInt() }
        request.qrCodeNo = qrCodeNo
        request.isNecessityDish = isNecessityDish
        return strategy.shopCarService.addDish(strategy.copyShopCar, request)
    }

}
