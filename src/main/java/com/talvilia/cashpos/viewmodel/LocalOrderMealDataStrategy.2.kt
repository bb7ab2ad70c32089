package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.orderMeal.DishRedPointInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.SelectedMealSet
import com.ixdevo.fushi.ext.launchSync
import com.ixdevo.fushi.util.TraceUtil

// Shopping-cart operations run locally; each successful change marks the cart as needing sync
// and reports its timing through TraceUtil.
class LocalOrderMealDataStrategy : OrderMealDataStrategy {
    /**
     * Set only in success callbacks; failed requests never mark the cart as needing sync.
     */
    private var needSyncShopCar = false //是否需要同步购物车

    /**
     * Must be assigned before any operation runs; every method reads it and passes it to
     * launchSync.
     */
    private lateinit var viewModel: OrderMealViewModel

    override fun addDishWeigh(sizeId: String, flavorDetailIdList: ArrayList<String>, count: Int, multiple: Int, dishId: String, isNeedCacheWeight:Boolean) {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_ADD_DISH)
        viewModel.launchSync({ addDishWeighRequest(sizeId, flavorDetailIdList, count, multiple) }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_ADD_DISH)
            needSyncShopCar = true
            // A red point is only raised when no stock warning came back; the badge always counts
            // one added item, whatever the weight or count.
            if (it.stockWarnDTOList.isNullOrEmpty()) {
                viewModel.mSetRedPointDish.value = DishRedPointInfo(dishId, 1)
            }
            viewModel.mShoppingCar.value = it
            viewModel.setSelectedIndex(0)
            viewModel.tipStockWarnText(it.stockWarnDTOList)
            // The weight is cached only after the add succeeds, so a failed add leaves the
            // accumulated weight unchanged.
            if(isNeedCacheWeight){
                viewModel.cacheAccumulateWeight(count)
            }
        }, {
            handleException(it)
        })
    }

    override fun addMealSetDish(sizeId: String, selectableIdList: ArrayList<SelectedMealSet>, dishId: String) {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_ADD_DISH)
        viewModel.launchSync({ addMealSetDishRequest(sizeId, selectableIdList) }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_ADD_DISH)
            needSyncShopCar = true
            if (it.stockWarnDTOList.isNullOrEmpty()) {
                viewModel.mAddRedPointDish.value = DishRedPointInfo(dishId, 1)
            }
            // The meal-set popup closes only on success; on failure it stays open while the error
            // is handled.
            viewModel.mCloseMealSetPopup.value = true
            viewModel.mShoppingCar.value = it
            viewModel.setSelectedIndex(0)
            viewModel.tipStockWarnText(it.stockWarnDTOList)
        }, {
            handleException(it)
        })
    }

    override fun updateMealSetDish(id: String, selectableIdList: ArrayList<SelectedMealSet>) {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_UPDATE_MEAL_SET)
        viewModel.launchSync({ updateMealSetDishRequest(id, selectableIdList) }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_UPDATE_MEAL_SET)
            needSyncShopCar = true
            viewModel.mCloseMealSetPopup.value = true
            viewModel.mShoppingCar.value = it
            viewModel.setSelectedIndex(0)
            viewModel.tipStockWarnText(it.stockWarnDTOList)
        }, {
            handleException(it)
        })
    }

    override fun saveTakeNo(takeNo: String) {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_SAVE_TAKE_NO)
        viewModel.launchSync({ saveTakeNoRequest(takeNo) }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_SAVE_TAKE_NO)
            // Saving the take number also changes the cart, so it is marked for sync like the dish
            // edits.
            needSyncShopCar = true
            viewModel.mShoppingCar.value = it
        }, {
            handleException(it)
        })
    }


    override fun editWeighDish(count: Int, multiple: Int) {
        // Without a current line there is no id to edit, so the call does nothing and records no
        // trace.
        val orderDishDetail = viewModel.mCurrentOrderDish.value
        if (orderDishDetail != null) {
            TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
            val id = orderDishDetail.id
            viewModel.launchSync({ editWeighDishRequest(id, count) }, {
                TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
                needSyncShopCar = true
                viewModel.mShoppingCar.value = it
                // A count of zero removes the line, so selection falls back to index 0; otherwise
                // the current index is re-applied against the new cart.
                if (count == 0) {
                    viewModel.setSelectedIndex(0)
                } else {
                    // Re-applying the current index after mShoppingCar changes lets the selection
                    // follow the refreshed line list.
                    viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                }
                // While the pay-order layout is open, the order detail is reloaded so it matches
                // the edited cart.
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            }, {
                handleException(it)
            })
        }
    }

    override fun reduceDish(id: String, count: Int, dishId: String) {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
        viewModel.launchSync({ reduceDishRequest(id, count) }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
            needSyncShopCar = true
            val orderDishDetail = viewModel.mCurrentOrderDish.value
            if (orderDishDetail != null) {
                // Here count is the new quantity and mCurrentOrderDish still holds the pre-change
                // line, so the difference is the amount removed (old 5, new 2 gives 3).
                viewModel.mCutRedPointDish.value = DishRedPointInfo(dishId, orderDishDetail.count - count)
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
            handleException(it)
        })
    }

    override fun plusDish(id: String, count: Int, dishId: String) {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
        viewModel.launchSync({ plusDishRequest(id, count) }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
            needSyncShopCar = true
            // The red-point badge is skipped whenever the result carries stock warnings, which are
            // shown through tipStockWarnText instead.
            if (it.stockWarnDTOList.isNullOrEmpty()) {
                val orderDishDetail = viewModel.mCurrentOrderDish.value
                if (orderDishDetail != null) {
                    // Before the mAddRedPointDish.value assignment, mCurrentOrderDish still holds
                    // the old line, so count minus its count is the amount added (old 2, new 5
                    // gives 3).
                    viewModel.mAddRedPointDish.value = DishRedPointInfo(dishId, count - orderDishDetail.count)
                }
            }
            viewModel.mShoppingCar.value = it
            viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
            viewModel.tipStockWarnText(it.stockWarnDTOList)
            if (viewModel.isShowPayOrderLayout) {
                viewModel.getOrderDetail()
            }
        }, {
            handleException(it)
        })
    }

}
