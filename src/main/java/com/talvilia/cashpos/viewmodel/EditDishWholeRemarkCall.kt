/*
 * Sets the remark of the whole order rather than of single dishes, so no dish ids are read; the
 * request holds only the remark list and free text.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditDishWholeRemarkDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

/**
 * 修改备注信息(全单)
 */
internal class EditDishWholeRemarkCall(
    private val remarkList: ArrayList<RemarkInfo>,
    private val inputRemark: String,
    private val strategy: LocalOrderMealDataStrategy
) : () -> ShoppingCar {

    override fun invoke(): ShoppingCar {
        val request = EditDishWholeRemarkDTO()
        request.remarkList = remarkList
        request.inputRemark = inputRemark
        // Whole-order remarks go through editDishWholeRemark, not editDishRemark.
        return strategy.shopCarService.editDishWholeRemark(strategy.copyShopCar, request)
    }

}
