/*
 * Builds a tie-in sale request from an id and the chosen set-meal items, then returns the cart
 * from the service's update of copyShopCar.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.UpdateShCartDishTieInSaleDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.SelectedMealSet
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

internal class UpdateMealSetDishAction(
    private val id: String,
    private val selectableIdList: ArrayList<SelectedMealSet>,
    private val strategy: LocalOrderMealDataStrategy
) : () -> ShoppingCar {
    override fun invoke(): ShoppingCar {
        val setDishDTO = UpdateShCartDishTieInSaleDTO()
        // toLong throws NumberFormatException when id is not a plain integer, such as "12a".
        setDishDTO.id = id.toLong()
        setDishDTO.selectableIdList = selectableIdList
        return strategy.shopCarService.updateDishTieInSale(
            strategy.copyShopCar,
            setDishDTO
        )
    }
}
