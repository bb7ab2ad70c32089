package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.DiscountReduceDto
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.SeparateDishDTO
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.WholePackDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.db.service.ShopCarService
import com.talvilia.cashpos.exception.LocalDishException
import com.ixdevo.fushi.ext.launchSync
import com.ixdevo.fushi.util.TraceUtil

// Local shopping-cart operations (whole pack, discount, cancel discount, give dish and
// separate dish), each run through a synchronised launch with success and error handling.
class LocalOrderMealDataStrategy(
    private val onlineStrategy: OnlineOrderMealDataStrategy,
    val shopCarService: ShopCarService,
) : OrderMealDataStrategy {

    /**
     * Set after every successful local change; it tells syncShoppingCarIfNeed that the cart still
     * has to be pushed before an online operation runs.
     */
    private var needSyncShopCar = false
    lateinit var viewModel: OrderMealViewModel
        private set
    /**
     * This operation always runs locally, even for a full order, and marks the cart as needing a
     * sync afterwards.
     */
    override fun wholePack() {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_WHOLE_PACK)
        // Works on copyShopCar and sends the opposite of its current wholePackFlag, so each call
        // toggles whole pack on or off.
        viewModel.launchSync(
            requestBlock = {
                shopCarService.wholePack(
                    copyShopCar,
                    WholePackDTO().apply { wholePackFlag = !copyShopCar.wholePackFlag })
            },
            successBlock = {
                TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_WHOLE_PACK)
                needSyncShopCar = true
                viewModel.mShoppingCar.value = it
                if (viewModel.mBatchModel.value == true) {
                    // Batch mode is left after each change, since the selection it held referred
                    // to the cart before the update.
                    viewModel.toggleBatchModel()
                }
                viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                if (viewModel.isShowPayOrderLayout) {
                    // The pay-order view shows totals from the order detail, so it is reloaded
                    // whenever the cart changes while that view is open.
                    viewModel.getOrderDetail()
                }
            },
            errorBlock = {
                handleException(it)
            }
        )
    }

    override fun discountReduce(discountFlag: Boolean, discountType: Int, discountPrice: Long) {
        if (viewModel.mIsFullOrder) {
            // For a full order the work goes to the online strategy, and only after the cart has
            // been synced if a local change is still pending, so the online call never runs
            // against a stale cart.
            syncShoppingCarIfNeed {
                onlineStrategy.discountReduce(discountFlag, discountType, discountPrice)
            }
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_DISCOUNT_REDUCE)
        viewModel.launchSync(
            requestBlock = {
                shopCarService.discountReduce(
                    copyShopCar, DiscountReduceDto().apply {
                        this.discountFlag = discountFlag
                        this.discountType = discountType
                        this.discountPrice = discountPrice
                    })
            },
            successBlock = {
                TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_DISCOUNT_REDUCE)
                needSyncShopCar = true
                viewModel.mShoppingCar.value = it
                if (viewModel.mBatchModel.value == true) {
                    viewModel.toggleBatchModel()
                }
                viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            },
            errorBlock = {
                // error code 1: discount conflict, let the view model ask the user
                if (it is LocalDishException && it.errorCode == 1) {
                    viewModel.mShowDiscountConflict.value = it.message.toString()
                    viewModel.mDiscountType = discountType
                    viewModel.mDiscountPrice = discountPrice
                } else {
                    handleException(it)
                }
            }
        )
    }

    override fun cancelDiscount() {
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.cancelDiscount()
            }
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_CANCEL_DISCOUNT)
        viewModel.launchSync(
            requestBlock = {
                shopCarService.cancelDiscount(
                    copyShopCar, DiscountReduceDto().apply {
                        if (viewModel.mBatchModel.value == true) {
                            // In batch mode every selected dish is sent, and a null selection
                            // gives an empty list rather than null.
                            dishList =
                                viewModel.mSelectedDishList.value?.map { it.id.toLong() }
                                    ?: arrayListOf<Long>()
                        } else {
                            // Outside batch mode only the current dish is sent; with no current
                            // dish the list holds a single 0.
                            dishList = arrayListOf(viewModel.mCurrentOrderDish.value?.id?.toLong() ?: 0L)
                        }
                    })
            },
            successBlock = {
                TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_CANCEL_DISCOUNT)
                needSyncShopCar = true
                viewModel.mShoppingCar.value = it
                if (viewModel.mBatchModel.value == true) {
                    viewModel.toggleBatchModel()
                }
                viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            },
            errorBlock = {
                handleException(it)
            }
        )
    }

    /**
     * The count, giveFlag and coverFlag go to the local service; the remarks are only passed on in
     * the full-order branch.
     */
    override fun giveDish(
        count: Int,
        giveFlag: Boolean,
        coverFlag: Boolean,
        remarkList: ArrayList<RemarkInfo>?,
        inputRemark: String
    ) {
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.giveDish(count, giveFlag, coverFlag, remarkList, inputRemark)
            }
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_GIVE_DISH)
        viewModel.launchSync(
            requestBlock = { shopCarService.giveDish(copyShopCar, giveFlag, count, coverFlag) },
            successBlock = {
                TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_GIVE_DISH)
                needSyncShopCar = true
                viewModel.mShoppingCar.value = it
                if (viewModel.mBatchModel.value == true) {
                    viewModel.toggleBatchModel()
                }
                viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            },
            errorBlock = {
                // error code 1: give-dish conflict, let the view model ask the user
                if (it is LocalDishException && it.errorCode == 1) {
                    // The requested count is kept on the view model so the give-dish call can be
                    // repeated once the user settles the conflict.
                    viewModel.mShowGiveDishConflict.value = it.message.toString()
                    viewModel.mGiveDishCount = count
                } else {
                    handleException(it)
                }
            }
        )
    }

    /**
     * Unlike the other operations, this one has no full-order branch, keeps batch mode as it is,
     * and never reloads the order detail.
     */
    override fun separateDish() {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_SEPARATE_DISH)
        viewModel.launchSync(
            requestBlock = {
                shopCarService.separateDish(copyShopCar,
                    SeparateDishDTO().apply { id = viewModel.mCurrentOrderDish.value?.id?.toLong() ?: 0 })
            },
            successBlock = {
                TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_SEPARATE_DISH)
                needSyncShopCar = true
                viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                viewModel.mShoppingCar.value = it
            },
            errorBlock = {
                handleException(it)
            }
        )
    }

}
