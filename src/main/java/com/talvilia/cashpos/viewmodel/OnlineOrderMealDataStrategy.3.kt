package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.DishRedPointInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSide
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.util.TraceUtil

// Cart edit actions send a request to the server and then refresh the view model's cart state.
class OnlineOrderMealDataStrategy: OrderMealDataStrategy {
    /**
     * Must be assigned before any action runs; the setter is private, so nothing in this class
     * assigns it.
     */
    lateinit var viewModel: OrderMealViewModel
        private set

    override fun deleteDish() {
        // Every start record is paired with an end record only in the success callback, so a
        // failed request leaves the trace open.
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
        viewModel.request({
                apiService.editDishCount(
                        RequestBodyBuilder()
                            .put("count", 0)
                            .put("shopCarId", viewModel.mShopCarId)
                            .let {
                                if (viewModel.mBatchModel.value == true) {
                                    // In batch mode every selected dish goes in one request; a
                                    // null selection sends an empty id list rather than skipping
                                    // the call.
                                    it.put("ids", viewModel.mSelectedDishList.value?.map { it.id }
                                            ?: arrayListOf())
                                } else {
                                    // Outside batch mode only the current dish is removed; with no
                                    // current dish an empty string id is still sent.
                                    it.put("ids",
                                            arrayListOf(viewModel.mCurrentOrderDish.value?.id
                                                    ?: ""))
                                }
                            }
                            .build()
                )
            }, {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
                if (viewModel.mBatchModel.value == true) {
                    // Each selected dish overwrites the red-point value in turn, so observers that
                    // only read the latest value see just the last dish.
                    viewModel.mSelectedDishList.value?.takeIf { it.isNotEmpty() }?.forEach {
                        viewModel.mCutRedPointDish.value =
                                DishRedPointInfo(dishId = it.dishId, count = it.count)
                    }
                } else {
                    // With no current dish this posts an empty dish id and a count of 0.
                    viewModel.mCutRedPointDish.value = DishRedPointInfo(
                            dishId = viewModel.mCurrentOrderDish.value?.dishId ?: "",
                            count = viewModel.mCurrentOrderDish.value?.count ?: 0)
                }
                // The server's returned cart replaces the local one wholesale rather than being
                // patched.
                viewModel.mShoppingCar.value = it
                if (viewModel.mBatchModel.value == true) {
                    // Batch mode is left only after the cart is replaced, so the toggle sees the
                    // new cart.
                    viewModel.toggleBatchModel()
                }
                // Selection resets to the first row because the deleted row may no longer exist.
                viewModel.setSelectedIndex(0)
                viewModel.tipStockWarnText(it.stockWarnDTOList)
                if (viewModel.isShowPayOrderLayout) {
                    // The pay-order layout shows server totals, so it is refetched after every
                    // edit that changes price.
                    viewModel.getOrderDetail()
                }
            }, { }, true)
    }

    override fun editSizeAndFlavor(sizeId: String, flavorDetailIdList: ArrayList<String>) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_EDIT_SIZE_FLAVOR)
        viewModel.request({
            apiService.editSizeAndFlavor(
                    RequestBodyBuilder()
                            .put("sizeId", sizeId)
                            .put("flavorDetailIdList", flavorDetailIdList)
                            .put("id", viewModel.mCurrentOrderDish.value?.id ?: "")
                            .put("shopCarId", viewModel.mShopCarId)
                            .build()
            )
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_EDIT_SIZE_FLAVOR)
            viewModel.mShoppingCar.value = it
            if (viewModel.isShowPayOrderLayout) {
                viewModel.getOrderDetail()
            }
        }, { }, true)
    }

    override fun editSide(sideList: ArrayList<DishSide>) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_SIDE)
        viewModel.request({
                    apiService.editSide(
                            RequestBodyBuilder()
                                    .put("sideList", sideList)
                                    .put("id", viewModel.mCurrentOrderDish.value?.id ?: "")
                                    .put("shopCarId", viewModel.mShopCarId)
                                    .build()
                    )
                },
                {
                    TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_SIDE)
                    viewModel.mShoppingCar.value = it
                    if (viewModel.isShowPayOrderLayout) {
                        viewModel.getOrderDetail()
                    }
                }, { }, true)
    }

    override fun editDishRemark(remarkList: ArrayList<RemarkInfo>, inputRemark: String) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_REMARK)
        viewModel.request({
            apiService.editDishRemark(
                    RequestBodyBuilder()
                            .put("remarkList", remarkList)
                            .put("inputRemark", inputRemark)
                            .put("id", viewModel.mCurrentOrderDish.value?.id ?: "")
                            .put("shopCarId", viewModel.mShopCarId)
                            .build()
            )
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_REMARK)
            viewModel.mShoppingCar.value = it
            // Remark edits do not refetch the order detail, unlike the size, side and pack edits.
            if (viewModel.mBatchModel.value == true) {
                viewModel.toggleBatchModel()
            }
        }, { }, true)
    }

    override fun editDishWholeRemark(remarkList: ArrayList<RemarkInfo>, inputRemark: String) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_WHOLE_REMARK)
        viewModel.request({
            apiService.editDishWholeRemark(
                    RequestBodyBuilder()
                            .put("remarkList", remarkList)
                            .put("inputRemark", inputRemark)
                            .put("shopCarId", viewModel.mShopCarId)
                            .build()
            )
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_WHOLE_REMARK)
            viewModel.mShoppingCar.value = it
            if (viewModel.mBatchModel.value == true) {
                viewModel.toggleBatchModel()
            }
        }, { }, true)
    }

    override fun packDish(packFlag: Boolean) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_PACK)
        viewModel.request({
            apiService.packDish(
                    RequestBodyBuilder()
                            .put("packFlag", packFlag)
                            .put("id", viewModel.mCurrentOrderDish.value?.id ?: "")
                            .put("shopCarId", viewModel.mShopCarId)
                            .build()
            )
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_PACK)
            viewModel.mShoppingCar.value = it
            if (viewModel.mBatchModel.value == true) {
                viewModel.toggleBatchModel()
            }
            // Reselecting the same index makes the selected row's view reload from the new cart.
            viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
            if (viewModel.isShowPayOrderLayout) {
                viewModel.getOrderDetail()
            }
        }, { }, true)
    }

    override fun wholePack() {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_WHOLE_PACK)
        viewModel.request({
            apiService.wholePack(
                    RequestBodyBuilder()
                            .put("wholePackFlag", viewModel.mShoppingCar.value?.wholePackFlag?.not()
                                    ?: true)
                            .put("shopCarId", viewModel.mShopCarId)
                            .build()
            )
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_WHOLE_PACK)
            viewModel.mShoppingCar.value = it
            if (viewModel.mBatchModel.value == true) {
                viewModel.toggleBatchModel()
            }
            viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
            if (viewModel.isShowPayOrderLayout) {
                viewModel.getOrderDetail()
            }
        }, { }, true)
    }

}
