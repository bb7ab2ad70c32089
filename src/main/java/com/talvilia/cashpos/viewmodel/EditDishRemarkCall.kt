/*
 * Edits dish remarks; the branches pick the target ids from view model state, and every branch
 * sends the same remark list and text to editDishRemark.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditDishRemarkDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSetInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

/**
 * 修改备注信息(菜品信息)
 */
internal class EditDishRemarkCall(
    private val remarkList: ArrayList<RemarkInfo>,
    private val inputRemark: String,
    private val strategy: LocalOrderMealDataStrategy
) : () -> ShoppingCar {

    override fun invoke(): ShoppingCar {
        val request = EditDishRemarkDTO()
        request.remarkList = remarkList
        request.inputRemark = inputRemark
        // The set-meal check comes first, so it wins over batch mode: the parent dish goes in ids
        // and the item's id in mealSetDetailId.
        if (strategy.viewModel.mCurrentOrderDish.value is OrderSetInfo) {
            request.ids = arrayListOf(strategy.viewModel.mParentDish?.id?.toLong() ?: 0L)
            request.mealSetDetailId = strategy.viewModel.mCurrentOrderDish.value?.id?.toLong() ?: 0L
        } else if (strategy.viewModel.mBatchModel.value == true) {
            request.ids = strategy.viewModel.mSelectedDishList.value?.map { it.id.toLong() } ?: arrayListOf()
        } else {
            request.ids = arrayListOf(strategy.viewModel.mCurrentOrderDish.value?.id?.toLong() ?: 0L)
        }
        return strategy.shopCarService.editDishRemark(strategy.copyShopCar, request)
    }

}
