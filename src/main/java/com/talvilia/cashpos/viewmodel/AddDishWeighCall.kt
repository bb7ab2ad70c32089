/*
 * Adds a weighed dish through the same addDish path as a regular dish, with count and multiple in
 * place of a QR code or necessity flag.
 */
package com.talvilia.cashpos.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.AddShCartDishDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

/**
 * 点称重商品
 */
internal class AddDishWeighCall(
    private val sizeId: String,
    private val flavorDetailIdList: ArrayList<String>,
    private val count: Int,
    private val multiple: Int,
    private val strategy: LocalOrderMealDataStrategy
) : () -> ShoppingCar {

    override fun invoke(): ShoppingCar {
        val request = AddShCartDishDTO()
        request.sizeId = sizeId.toLong()
        request.flavorDetailIdList = flavorDetailIdList.map { it.toInt() }
        // count and multiple are passed through unchecked, so zero or negative values reach
        // addDish as given.
        request.count = count
        request.multiple = multiple
        LogUtils.i("multiple->$multiple")
        return strategy.shopCarService.addDish(strategy.copyShopCar, request)
    }

}
