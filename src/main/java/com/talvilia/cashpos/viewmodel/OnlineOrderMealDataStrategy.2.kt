package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.DishRedPointInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.SelectedMealSet
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.util.TraceUtil

/**
 * Order meal strategy that changes the shopping cart through online requests
 * and applies the returned cart to the view model.
 */
class OnlineOrderMealDataStrategy : OrderMealDataStrategy {

    lateinit var viewModel: OrderMealViewModel
    override fun addDishWeigh(
        sizeId: String,
        flavorDetailIdList: ArrayList<String>,
        count: Int,
        multiple: Int,
        dishId: String,
        isNeedCacheWeight: Boolean
    ) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_ADD_DISH)
        // The trace end record sits only in the result handler, so a failed request leaves its
        // start record without an end.
        viewModel.request(
            { addDishWeighRequest(sizeId, flavorDetailIdList, count, multiple) },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_ADD_DISH)
                // A stock warning means the add may not have gone through as asked, so no red
                // point is shown for it.
                if (it.stockWarnDTOList.isNullOrEmpty()) {
                    viewModel.mSetRedPointDish.value = DishRedPointInfo(dishId, 1)
                }
                viewModel.mShoppingCar.value = it
                viewModel.setSelectedIndex(0)
                viewModel.tipStockWarnText(it.stockWarnDTOList)
                // Only the weight that the server accepted is added to the accumulated weight,
                // since this runs on success alone.
                if (isNeedCacheWeight){
                    viewModel.cacheAccumulateWeight(count)
                }
            }, { Tip.toast(it.errorMsg) }, true)
    }

    override fun addMealSetDish(
        sizeId: String,
        selectableIdList: ArrayList<SelectedMealSet>,
        dishId: String
    ) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_ADD_DISH)
        viewModel.request(
            { addMealSetDishRequest(sizeId, selectableIdList) },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_ADD_DISH)
                if (it.stockWarnDTOList.isNullOrEmpty()) {
                    viewModel.mAddRedPointDish.value = DishRedPointInfo(dishId, 1)
                }
                // The meal set popup closes only once the server accepts the cart, so a failed
                // request leaves it open for another try.
                viewModel.mCloseMealSetPopup.value = true
                viewModel.mShoppingCar.value = it
                viewModel.setSelectedIndex(0)
                viewModel.tipStockWarnText(it.stockWarnDTOList)
            }, { Tip.toast(it.errorMsg) }, true
        )
    }

    override fun updateMealSetDish(id: String, selectableIdList: ArrayList<SelectedMealSet>) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_UPDATE_MEAL_SET)
        viewModel.request(
            { updateMealSetDishRequest(id, selectableIdList) },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_UPDATE_MEAL_SET)
                viewModel.mCloseMealSetPopup.value = true
                viewModel.mShoppingCar.value = it
                viewModel.setSelectedIndex(0)
                viewModel.tipStockWarnText(it.stockWarnDTOList)
            }, { Tip.toast(it.errorMsg) }, true
        )
    }

    override fun saveTakeNo(takeNo: String) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_SAVE_TAKE_NO)
        viewModel.request(
            { saveTakeNoRequest(takeNo) },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_SAVE_TAKE_NO)
                viewModel.mShoppingCar.value = it
            }, { Tip.toast(it.errorMsg) }, true
        )
    }

    override fun editWeighDish(count: Int, multiple: Int) {
        val orderDish = viewModel.mCurrentOrderDish.value
        orderDish?.run {
            TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
            // Captured before the request so the request uses the id of the dish that was current
            // when the edit began.
            val orderDishId = id
            viewModel.request({
                editWeighDishRequest(orderDishId, count, multiple)
            }, {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
                viewModel.mShoppingCar.value = it
                // A count of zero takes the dish out of the cart, so the old index may no longer
                // exist and selection goes back to the first row.
                if (count == 0) {
                    viewModel.setSelectedIndex(0)
                } else {
                    // A non-zero count keeps the row that was selected; re-setting the same index
                    // refreshes the selection against the new cart.
                    viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                }
                // Refresh the order detail only while the pay order layout is showing, so its
                // totals follow the edited cart.
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            }, { Tip.toast(it.errorMsg) }, true)
        }

    }

    override fun reduceDish(id: String, count: Int, dishId: String) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
        // Counts the dish count requests still in flight; each result or error takes one off
        viewModel.mAddDishRequestCount.value = viewModel.mAddDishRequestCount.value!! + 1
        viewModel.request({
            reduceDishRequest(id, count)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
            // Must be decremented on both the result and error paths, or the in-flight count never
            // returns to zero.
            viewModel.mAddDishRequestCount.value = viewModel.mAddDishRequestCount.value!! - 1
            val orderDish = viewModel.mCurrentOrderDish.value
            orderDish?.run {
                // The red point drops by how many the dish went down: if the current dish holds 5
                // and the new count is 3, the red point gets 2. This reads the dish before the
                // cart is replaced below.
                viewModel.mCutRedPointDish.value = DishRedPointInfo(dishId, orderDish.count - count)
            }
            viewModel.mShoppingCar.value = it
            if (count == 0) {
                viewModel.setSelectedIndex(0)
            } else {
                viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
            }
            if (viewModel.isShowPayOrderLayout) {
                viewModel.getOrderDetail()
            }
        }, {
            viewModel.mAddDishRequestCount.value = viewModel.mAddDishRequestCount.value!! - 1
            Tip.toast(it.errorMsg)
        }, false)
    }

    override fun plusDish(id: String, count: Int, dishId: String) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
        viewModel.mAddDishRequestCount.value = viewModel.mAddDishRequestCount.value!! + 1
        viewModel.request({ plusDishRequest(id, count) }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
            viewModel.mAddDishRequestCount.value = viewModel.mAddDishRequestCount.value!! - 1
            if (it.stockWarnDTOList.isNullOrEmpty()) {
                val orderDish = viewModel.mCurrentOrderDish.value
                orderDish?.run {
                    // The red point rises by how many the dish went up: a new count of 4 over a
                    // current 1 gives 3. Only set when the server sent no stock warning.
                    viewModel.mAddRedPointDish.value = DishRedPointInfo(dishId, count - orderDish.count)
                }
            }
            viewModel.mShoppingCar.value = it
            viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
            viewModel.tipStockWarnText(it.stockWarnDTOList)
            if (viewModel.isShowPayOrderLayout) {
                viewModel.getOrderDetail()
            }
        }, {
            viewModel.mAddDishRequestCount.value = viewModel.mAddDishRequestCount.value!! - 1
            Tip.toast(it.errorMsg)
        }, false)
    }
}
