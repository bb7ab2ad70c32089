package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditShDishCountDTO
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.PackDishDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.DishRedPointInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSide
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.db.service.ShopCarService
import com.ixdevo.fushi.ext.launchSync
import com.ixdevo.fushi.util.TraceUtil

/**
 * Cart edits are applied to a local copy through shopCarService; whole-remark and pack edits go to
 * onlineStrategy instead when viewModel.mIsFullOrder is true.
 */
class LocalOrderMealDataStrategy(
    private val onlineStrategy: OnlineOrderMealDataStrategy,
    private val shopCarService: ShopCarService
) : OrderMealDataStrategy {
    /**
     * Set after every successful local edit, so the local cart is known to differ from the server
     * copy; syncShoppingCarIfNeed reads it before handing work to onlineStrategy.
     */
    private var needSyncShopCar = false
    /**
     * Must be assigned before any method runs, since every method reads it and accessing an unset
     * lateinit property throws.
     */
    lateinit var viewModel: OrderMealViewModel


    override fun deleteDish() {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
        viewModel.launchSync(
            {
                val mEditShDishCountDTO = EditShDishCountDTO()
                if (viewModel.mBatchModel.value == true) {
                    // In batch mode every selected dish is removed; a null selection yields an
                    // empty id list.
                    mEditShDishCountDTO.ids =
                        viewModel.mSelectedDishList.value?.map { it.id.toLong() } ?: ArrayList()
                } else {
                    // With no current dish the id falls back to 0L, so the request still carries
                    // one id.
                    mEditShDishCountDTO.ids = arrayListOf(
                        viewModel.mCurrentOrderDish.value?.id?.toLong() ?: 0L
                    )
                }
                // A count of 0 is how this DTO expresses removal of the listed dishes.
                mEditShDishCountDTO.count = 0
                // The edit runs against a copy, so the shown cart changes only when doOnSuccess
                // assigns the result.
                shopCarService.editDishCount(getCopyShopCar(), mEditShDishCountDTO)
            },
            {
                TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
                needSyncShopCar = true
                if (viewModel.mBatchModel.value == true) {
                    if (!viewModel.mSelectedDishList.value.isNullOrEmpty()) {
                        viewModel.mSelectedDishList.value!!.forEach {
                            // Posts one red-point update per removed dish, each carrying that
                            // dish's count; observers see every value only if the LiveData is set
                            // on the main thread.
                            viewModel.mCutRedPointDish.value = DishRedPointInfo(it.dishId,it.count)
                        }
                    }

                } else {
                    // Missing current dish falls back to an empty dishId and a count of 0.
                    viewModel.mCutRedPointDish.value = DishRedPointInfo(viewModel.mCurrentOrderDish.value?.dishId ?:"",viewModel.mCurrentOrderDish.value?.count ?:0)
                }
                //退出批量操作
                if (viewModel.mBatchModel.value == true)
                    // Leaving batch mode comes after the red-point loop, which still needs the
                    // batch flag and the selection.
                    viewModel.toggleBatchModel()
                viewModel.mShoppingCar.value = it
                // Selection is reset to the first row because the removed row may no longer exist.
                viewModel.selectedIndex = 0
                viewModel.tipStockWarnText(it.stockWarnDTOList)
                if (viewModel.isShowPayOrderLayout) {
                    // Re-reads the order detail only while the pay layout is shown, so totals
                    // there reflect the edit.
                    viewModel.getOrderDetail()
                }
            },
            {
                handleException(it)
            }
        )
    }

    override fun editSizeAndFlavor(sizeId: String, flavorDetailIdList: ArrayList<String>) {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_EDIT_SIZE_FLAVOR)
        viewModel.launchSync(
            requestBlock = {
                getOptSizeAndFlavorDTO(
                    sizeId,
                    flavorDetailIdList,
                    this
                )
            },
            successBlock = {
                TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_EDIT_SIZE_FLAVOR)
                needSyncShopCar = true
                viewModel.mShoppingCar.value = it
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            },
            errorBlock = {
                handleException(it)
            }
        )
    }

    override fun editSide(sideList: ArrayList<DishSide>) {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_SIDE)
        viewModel.launchSync(
            requestBlock = {
                getOptSideDTO(sideList, this)
            },
            successBlock = {
                TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_SIDE)
                needSyncShopCar = true
                viewModel.mShoppingCar.value = it
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            },
            errorBlock = {
                handleException(it)
            }
        )
    }

    override fun editDishRemark(remarkList: ArrayList<RemarkInfo>, inputRemark: String) {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_REMARK)
        viewModel.launchSync(
            requestBlock = {
                getOptDishRemarkDTO(remarkList, inputRemark, this)
            },
            successBlock = {
                TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_REMARK)
                needSyncShopCar = true
                viewModel.mShoppingCar.value = it
                //退出批量操作
                if (viewModel.mBatchModel.value == true)
                    viewModel.toggleBatchModel()
            },
            errorBlock = {
                handleException(it)
            })
    }

    override fun editDishWholeRemark(remarkList: ArrayList<RemarkInfo>, inputRemark: String) {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_WHOLE_REMARK)
        // A full order is edited online; pending local changes are synced first so the online edit
        // does not act on an outdated cart.
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.editDishWholeRemark(remarkList, inputRemark)
            }
            // The online path returns without a local end record.
            return
        }
        viewModel.launchSync(
            requestBlock = {
                getOptDishWholeRemarkDTO(remarkList, inputRemark, this)
            },
            successBlock = {
                TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_WHOLE_REMARK)
                needSyncShopCar = true
                viewModel.mShoppingCar.value = it
                //退出批量操作
                if (viewModel.mBatchModel.value == true)
                    viewModel.toggleBatchModel()
            },
            errorBlock = {
                handleException(it)
            })
    }

    override fun packDish(packFlag: Boolean) {
        // Unlike the other methods, the start trace is recorded only for the local path.
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.packDish(packFlag)
            }
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_PACK)
        viewModel.launchSync(
            requestBlock = {
                val mPackDishDTO = PackDishDTO()
                if (viewModel.mBatchModel.value == true) {
                    mPackDishDTO.ids =
                        viewModel.mSelectedDishList.value?.map { it.id.toLong() } ?: ArrayList()
                } else {
                    mPackDishDTO.ids = arrayListOf(
                        viewModel.mCurrentOrderDish.value?.id?.toLong() ?: 0L
                    )
                }
                mPackDishDTO.packFlag = packFlag
                //设置外卖菜品
                shopCarService.packDish(getCopyShopCar(), mPackDishDTO)
            },
            successBlock = {
                TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_PACK)
                needSyncShopCar = true
                viewModel.mShoppingCar.value = it
                //退出批量操作
                if (viewModel.mBatchModel.value == true)
                    viewModel.toggleBatchModel()
                viewModel.selectedIndex = viewModel.mSelectedIndex.value
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            },
            errorBlock = {
                handleException(it)
            })
    }

}
