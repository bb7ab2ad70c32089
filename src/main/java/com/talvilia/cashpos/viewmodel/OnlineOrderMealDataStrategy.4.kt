package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.util.TraceUtil

// Online shop-cart operations (discount, cancel discount, give dish, separate dish, edit price):
// each sends a request and then refreshes the view model with the returned shopping cart.
class OnlineOrderMealDataStrategy(var viewModel: OrderMealViewModel) : OrderMealDataStrategy {

    override fun discountReduce(discountFlag: Boolean, discountType: Int, discountPrice: Long) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_DISCOUNT_REDUCE)
        viewModel.request(
            {
                apiService.discountReduce(
                    RequestBodyBuilder()
                        .put("shopCarId", viewModel.mShopCarId)
                        .put("isOrder", discountFlag)
                        .apply {
                            // When mBatchModel has no value, no dishList, type or discount is sent
                            // at all; only shopCarId and isOrder go out.
                            viewModel.mBatchModel.value?.let {
                                if (it) {
                                    // In batch mode a missing selection sends an empty dishList
                                    // rather than omitting the key.
                                    put("dishList", viewModel.mSelectedDishList.value?.map { it.id }
                                        ?: arrayListOf<String>())
                                    if (discountFlag) {
                                        put("type", discountType)
                                        put("discount", discountPrice)
                                    }
                                } else {
                                    viewModel.mCurrentOrderDish.value?.let {
                                        put("dishList", arrayListOf(it.id))
                                        if (discountFlag) {
                                            // In single-dish mode a discount sends isOrder=false,
                                            // overriding the discountFlag value put earlier, so
                                            // only this dish is discounted.
                                            put("isOrder", false)
                                            put("type", discountType)
                                            put("discount", discountPrice)
                                        }
                                    }
                                }
                            }
                        }
                        .build()
                )
            },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_DISCOUNT_REDUCE)
                viewModel.mShoppingCar.value = it
                // Batch mode is switched off only after a successful response; on failure the
                // selection stays for another attempt.
                if (viewModel.mBatchModel.value == true) {
                    viewModel.toggleBatchModel()
                }
                // Reapplying the current index refreshes the selected dish against the new cart.
                viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                // The pay-order panel shows totals that the cart change may alter, so it is
                // reloaded while visible.
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            },
            { it ->
                if (it.errCode == 1) {
                    viewModel.mShowDiscountConflict.value = it.errorMsg
                    viewModel.mDiscountType = discountType
                    viewModel.mDiscountPrice = discountPrice
                } else Tip.toast(it.errorMsg)
            },
            isShowDialog = true
        )
    }

    override fun cancelDiscount() {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_CANCEL_DISCOUNT)
        viewModel.request(
            {
                apiService.cancelDiscount(RequestBodyBuilder()
                    .put("shopCarId", viewModel.mShopCarId)
                    .apply {
                        if (viewModel.mBatchModel.value == true) {
                            put("dishList", viewModel.mSelectedDishList.value?.map { it.id }
                                ?: arrayListOf<String>())
                        } else put("dishList", arrayListOf(viewModel.mCurrentOrderDish.value?.id ?: ""))
                    }
                    .build())
            },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_CANCEL_DISCOUNT)
                viewModel.mShoppingCar.value = it
                if (viewModel.mBatchModel.value == true) {
                    viewModel.toggleBatchModel()
                }
                viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            },
            { Tip.toast(it.errorMsg) },
            true
        )
    }

    override fun giveDish(
        count: Int,
        giveFlag: Boolean,
        coverFlag: Boolean,
        remarkList: ArrayList<RemarkInfo>?,
        inputRemark: String
    ) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_GIVE_DISH)
        // Preset remark contents and the typed remark are joined with commas, e.g. ["no ice","less
        // salt"] plus "to go" gives "no ice,less salt,to go"; empty inputs add no stray comma.
        var remark = ""
        if (remarkList != null) {
            if (remarkList.size > 0) {
                remarkList.forEach {
                    if (remark.isNotEmpty()) {
                        remark += ",${it.content}"
                    } else remark += it.content
                }
            }
        }
        if (inputRemark.isNotEmpty()) {
            if (remark.isNotEmpty()) {
                remark += ",$inputRemark"
            } else remark = inputRemark
        }
        viewModel.request(
            {
                apiService.giveDish(RequestBodyBuilder()
                    .put("shopCarId", viewModel.mShopCarId)
                    .put("isGive", giveFlag)
                    .apply {
                        // Cancelling a gift sends only dishId; dishList, remark and giveNum are
                        // sent only when giving.
                        if (giveFlag) {
                            viewModel.mBatchModel.value?.let {
                                if (it) {
                                    put("dishList", viewModel.mSelectedDishList.value?.map { it.id }
                                        ?: arrayListOf<String>())
                                } else {
                                    put("dishList", arrayListOf(viewModel.mCurrentOrderDish.value?.id ?: ""))
                                    // isPackage is sent only for a single dish, never in batch
                                    // mode.
                                    if (coverFlag) {
                                        put("isPackage", true)
                                    }
                                }
                            }
                            put("remark", remark)
                            put("giveNum", count)
                        } else {
                            put("dishId", viewModel.mCurrentOrderDish.value?.id ?: "")
                        }
                    }
                    .build()
                )
            },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_GIVE_DISH)
                viewModel.mShoppingCar.value = it
                if (viewModel.mBatchModel.value == true) {
                    viewModel.toggleBatchModel()
                }
                viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            },
            {
                // errCode 1 on give keeps the count so the request can be resent after the
                // conflict prompt.
                if (it.errCode == 1) {
                    viewModel.mShowGiveDishConflict.value = it.errorMsg
                    viewModel.mGiveDishCount = count
                } else Tip.toast(it.errorMsg)
            },
            true
        )
    }

    override fun separateDish() {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_SEPARATE_DISH)
        viewModel.request({
            apiService.separateDish(
                RequestBodyBuilder()
                    .put("id", viewModel.mCurrentOrderDish.value?.id ?: "")
                    .put("shopCarId", viewModel.mShopCarId)
                    .build()
            )
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_SEPARATE_DISH)
            // Here the index is reapplied before the new cart is stored, the reverse of the other
            // operations, and the pay-order detail is not reloaded.
            viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
            viewModel.mShoppingCar.value = it
        }, { Tip.toast(it.errorMsg) }, isShowDialog = true)
    }

    /**
     * price is a Long sent unchanged; its unit is whatever the server expects for the discount
     * values too.
     */
    override fun editPrice(price: Long) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_EDIT_PRICE)
        viewModel.request({
            apiService.editPrice(
                RequestBodyBuilder()
                    .put("id", viewModel.mCurrentOrderDish.value?.id ?: "")
                    .put("price", price)
                    .put("shopCarId", viewModel.mShopCarId)
                    .build()
            )
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_EDIT_PRICE)
            viewModel.mShoppingCar.value = it
            viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
            if (viewModel.isShowPayOrderLayout) {
                viewModel.getOrderDetail()
            }
        }, { Tip.toast(it.errorMsg) }, isShowDialog = true)
    }
}
