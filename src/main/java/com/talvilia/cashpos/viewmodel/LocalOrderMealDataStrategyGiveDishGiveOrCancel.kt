/*
 * A function object that fills a GiveDishDTO from its constructor values and the view model's
 * batch state, then logs it. It passes the request with the strategy's copyShopCar to the cart
 * service and returns the cart the service gives back.
 */
package com.talvilia.cashpos.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.GiveDishDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

/**
 * Builds a give or cancel-give request for one or more dishes and applies it to the strategy's
 * cart copy.
 */
internal class LocalOrderMealDataStrategyGiveDishGiveOrCancel(
    private val giveFlag: Boolean,
    private val count: Int,
    private val coverFlag: Boolean,
    private val strategy: LocalOrderMealDataStrategy
) :
        () -> ShoppingCar {

    override fun invoke(): ShoppingCar {

        val giveDishDTO =
            GiveDishDTO()
        // count and coverFlag are passed through unchanged; neither is read here.
        giveDishDTO.giveFlag = giveFlag
        giveDishDTO.count = count
        giveDishDTO.coverFlag = coverFlag
        //存储多个赠送菜品id
        if (strategy.viewModel.mBatchModel.value == true) {
            // In batch mode every selected dish id is sent; a null selection list sends an empty
            // list.
            giveDishDTO.idList =
                    strategy.viewModel.mSelectedDishList.value?.map { it.id.toLong() } as ArrayList<Long>?
                            ?: ArrayList()
        } else {
            // Outside batch mode only the current dish is sent, with 0L used when there is no
            // current dish.
            giveDishDTO.idList = arrayListOf(
                strategy.viewModel.mCurrentOrderDish.value?.id?.toLong()
                    ?: 0L
            )
        }
        // The request is logged as JSON under the tag GiveDishDTO before it is applied.
        LogUtils.d("GiveDishDTO", GsonUtils.toJson(giveDishDTO))
        // giveFlag picks the service call: true gives the dishes, false cancels the gift.
        return if (giveDishDTO.giveFlag) {
            strategy.shopCarService.giveDish(
                strategy.copyShopCar,
                giveDishDTO
            )
        } else {
            strategy.shopCarService.cancelGiveDish(
                strategy.copyShopCar,
                giveDishDTO
            )
        }
    }
}
