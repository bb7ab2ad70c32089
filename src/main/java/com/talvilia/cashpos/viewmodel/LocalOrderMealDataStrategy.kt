/*
 * Runs the order-meal screen's cart operations on the device: each edit hands a deep copy of the
 * view model's cart to a local database service and posts the returned cart back into the view
 * model's LiveData. Most local edits also set needSyncShopCar, and any step that needs the server
 * first uploads the cart through syncShoppingCar or syncShoppingCarIfNeed, then delegates to the
 * OnlineOrderMealDataStrategy built on the same view model. Full orders, a selected overall
 * activity, online fast payment and coupon queries take that online route. Finished and
 * free-charged local orders are then uploaded with syncOfflineOrder. Failures from the local
 * services end in handleException, which tells LocalDishException messages apart from unexpected
 * errors.
 */
package com.talvilia.cashpos.viewmodel

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.data.model.bean.orderMeal.DishRedPointInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberActivity
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderMenu
import com.talvilia.cashpos.data.model.bean.orderMeal.PayInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.service.DishDetailService
import com.talvilia.cashpos.db.service.DishListService
import com.talvilia.cashpos.db.service.NeedDishListService
import com.talvilia.cashpos.db.service.SaleActivityService
import com.talvilia.cashpos.db.service.ShopCarService
import com.talvilia.cashpos.db.service.TempDishService
import com.talvilia.cashpos.exception.LocalDishException
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.util.ShopCarUtil
import com.ixdevo.fushi.ext.launchSync
import com.ixdevo.fushi.util.TraceUtil
import com.talvilia.cashpos.data.model.bean.orderMeal.SelectedMealSet
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditShDishCountDTO
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.PackDishDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSide
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.DiscountReduceDto
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.SeparateDishDTO
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.WholePackDTO
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalMemberInfoBean
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditDishPriceDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.SaleActivity
import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.base.appContext
import com.ixdevo.fushi.ext.request
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.TempOrder
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.CreateOrderDTO
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.WipeZeroDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.ChangePayDTO
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.FinishOrderDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponQueryType
import com.talvilia.cashpos.data.model.bean.orderMeal.DepositRefundReqBean
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberCoupon
import com.ixdevo.fushi.ext.util.dp2px
import androidx.lifecycle.viewModelScope
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The view model is the only shared state: every method reads the cart, selection and batch flags
 * from it and writes results back into its LiveData fields.
 */
class LocalOrderMealDataStrategy(var viewModel: OrderMealViewModel) : OrderMealDataStrategy {
    /**
     * 是否需要将本地已修改数据同步至服务器
     */
    internal var needSyncShopCar = false

    /**
     * Built on the same view model, so anything it loads lands in the same LiveData the local path
     * writes to, and switching routes needs no copying.
     */
    private val onlineStrategy = OnlineOrderMealDataStrategy(viewModel)

    /**
     * Each service below is taken once from its getInstance accessor when the strategy is created
     * and kept for the strategy's lifetime.
     */
    internal val shopCarService = ShopCarService.getInstance()

    private val dishListService = DishListService.getInstance()

    private val dishDetailService = DishDetailService.getInstance()

    private val saleActivityService = SaleActivityService.getInstance()

    private val needDishListService = NeedDishListService.getInstance()

    /**
     * Internal, like shopCarService and needSyncShopCar, so it is reachable from the same module,
     * not only from this class.
     */
    internal val tempDishService = TempDishService.getInstance()

    //所有的营销活动调用在线模式流程，避免多线程导致的运行错误
    private var marketingNeedSync = true

    /**
     * Every read builds a fresh deep copy, or an empty ShoppingCar when the view model holds none.
     * Services therefore work on a copy, and the displayed cart changes only when a success block
     * posts the result. A failed edit leaves the screen untouched. Two reads in one expression
     * give two separate copies.
     */
    internal val copyShopCar: ShoppingCar get() {
        return viewModel.mShoppingCar.value?.deepCopy() ?: ShoppingCar()
    }

    //获取完整菜品列表
    override fun getMenuDishList(isShowDialog: Boolean) {
        // Timing starts here and ends only in the success block, so a failed load leaves an open
        // start record.
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_DISH_LIST)
        // The dish list is filtered by the current cart's tables; with no cart or no tables an
        // empty list is passed in.
        val tableList = viewModel.mShoppingCar.value?.tableList
        LogUtils.d("wushiyu tableList", tableList)
        // The first block's result is handed to the second; a throwable goes to the third.
        viewModel.launchSync({
            dishListService.getDishList(tableList ?: arrayListOf())
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_DISH_LIST)
            viewModel.orderMenuData.value = (it.dishList ?: arrayListOf()) as ArrayList<OrderMenu>
        }, {
            handleException(it)
        })
    }

    override fun getShoppingCar() {
        // Loading the cart always comes from the server, even in local mode.
        onlineStrategy.getShoppingCar()
    }

    //获取快餐页面菜品列表
    override fun getNewFastShopCar() {
        //已禁用离线单,且有未完成离线单
        if (viewModel.mOfflineFlag && !TextUtils.isEmpty(viewModel.mShopCarId)) {
            // This branch resumes an unfinished offline order: the saved row is looked up by the
            // cart id and the logged-in shop id, and its dishInfo JSON is parsed back into a
            // ShoppingCar.
            viewModel.launchSync({
                val shopId = Repository.getInstance().getLoginInfo().shopId
                // toLong on mShopCarId throws for a non-numeric id, and a missing row throws
                // LocalDishException; both end in the error block below.
                val orderBean = AppDatabase.getInstance(App.getInstance()).orderDao()
                    .selectById(viewModel.mShopCarId.toLong(), shopId.toInt()) ?: throw LocalDishException("找不到该本地订单")
                LogUtils.d("getNewFastShopCar", viewModel.mShoppingCar, orderBean.dishInfo)
                GsonUtils.fromJson(orderBean.dishInfo, ShoppingCar::class.java)
            }, {
                // The menu is reloaded before the cart is applied, so menu and cart state are
                // refreshed together for the resumed order.
                viewModel.getMenuDishList(true)
                viewModel.mMemberRechargeAvailable.value = it.rechargeCardAvailable
                // A saved member phone means the order carries a member. The member is queried,
                // the local fast cart is cleared, and the screen switches to the online strategy
                // and reloads the cart from the server instead of using the parsed one.
                if (!TextUtils.isEmpty(it.memberPhone)) {
                    viewModel.mShoppingMobile.value = it.memberPhone
                    viewModel.queryMemberInfo()
                    ShopCarUtil.clearCurrentFastShopCar()
                    viewModel.mIsMarketingPay = true
                    viewModel.setOnlineStrategy()
                    viewModel.getShoppingCar()
                } else {
                    //模拟在线模式在Dialog选择离线单时调用getShopingCar后的逻辑
                    viewModel.mShoppingCar.value = it
                }
                // Selection goes back to the first line because the cart content was replaced
                // wholesale.
                viewModel.setSelectedIndex(0)
                viewModel.mVipPriceFlag.value = it.vipPriceFlag
                //刷新红点
                viewModel.mRefreshRedPoint.value = true
            }, {
                // Unlike the other loads, a failure here is only logged: no toast, no crash
                // report.
                LogUtils.e(it.message)
            })
        } else {
            // Without a pending offline order the cart comes from ShopCarUtil's current fast cart
            // and goes through the same member and no-member handling as the branch above.
            val currentFastShopCar = ShopCarUtil.getCurrentFastShopCar()
            viewModel.getMenuDishList(true)
            viewModel.mMemberRechargeAvailable.value = currentFastShopCar.rechargeCardAvailable
            if (!TextUtils.isEmpty(currentFastShopCar.memberPhone)) {
                viewModel.mShoppingMobile.value = currentFastShopCar.memberPhone
                viewModel.queryMemberInfo()
                ShopCarUtil.clearCurrentFastShopCar()
                viewModel.mIsMarketingPay = true
                viewModel.setOnlineStrategy()
                viewModel.getShoppingCar()
            } else {
                //模拟在线模式在Dialog选择离线单时调用getShopingCar后的逻辑
                viewModel.mShoppingCar.value = currentFastShopCar
            }
            viewModel.setSelectedIndex(0)
            viewModel.mVipPriceFlag.value = currentFastShopCar.vipPriceFlag
            //刷新红点
            viewModel.mRefreshRedPoint.value = true
        }
    }

    //获取完整版点餐页面菜品列表
    override fun getNewFullShopCar() {
        // The full ordering page always starts from the server cart, whatever the current
        // strategy.
        onlineStrategy.getShoppingCar()
    }


    override fun getMemberActivityList() {
        // Listing member activities needs no upload; only selecting or cancelling one does.
        onlineStrategy.getMemberActivityList()
    }

    override fun selectMemberActivity(position: Int, memberActivity: MemberActivity) {
        // syncShoppingCar uploads even when needSyncShopCar is false, so the server sees the
        // latest cart before the activity is applied.
        syncShoppingCar {
            onlineStrategy.selectMemberActivity(position, memberActivity)
        }
    }

    override fun cancelMemberActivity(cancelMember: () -> Unit) {
        syncShoppingCar {
            // cancelMember is passed through untouched; when it runs is up to the online strategy.
            onlineStrategy.cancelMemberActivity(cancelMember)
        }
    }


    /**
     * 清空营销活动、券等（购物车信息清空）
     */
    override fun clearShoppingCar() {
        // Clearing runs on a copy; the cleared cart replaces the live one only on success, and the
        // red points are refreshed because all dish counts changed.
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_CLEAR_SHOP_CAR)
        viewModel.launchSync({
            shopCarService.clearShoppingCar(copyShopCar)
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_CLEAR_SHOP_CAR)
            needSyncShopCar = true
            viewModel.mShoppingCar.value = it
            viewModel.setSelectedIndex(0)
            //刷新红点
            viewModel.mRefreshRedPoint.value = true
        }, {
            handleException(it)
        })
    }

    /**
     * 查询菜品
     */
    override fun getDishDetail(dishId: String) {
        viewModel.launchSync({
            // A non-numeric dishId makes toLong throw inside the request block, so it ends in the
            // error path rather than crashing the caller.
            dishDetailService.getCashierDish(dishId.toLong())
        }, {
            viewModel.mCurrentDishDetail.value = it
        }, {
            handleException(it)
        })
    }

    override fun chooseDetailBeforeAddDish(dishId: String) {
        viewModel.launchSync({
            // Same lookup as getDishDetail, but the result goes to mChooseDetailDish, which is
            // filled before the dish is added.
            dishDetailService.getCashierDish(dishId.toLong())
        }, {
            viewModel.mChooseDetailDish.value = it
        }, {
            handleException(it)
        })
    }

    /**
     * dishId and addCount feed only the red point animation; the cart change itself is described
     * by the DTO built from size, flavours, QR code and the necessity flag.
     */
    override fun addDish(sizeId: String, flavorDetailIdList: ArrayList<String>, qrCodeNo: String, isNecessityDish: Boolean, dishId: String, addCount: Int) {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_ADD_DISH)
        viewModel.launchSync({
            shopCarService.addDish(copyShopCar, addShCartDishDTO(sizeId, flavorDetailIdList, qrCodeNo, isNecessityDish))
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_ADD_DISH)
            needSyncShopCar = true
            //售罄菜品不进行添加动画
            if (it.stockWarnDTOList.isNullOrEmpty()) {
                viewModel.mAddRedPointDish.value = DishRedPointInfo(dishId, addCount)
            }
            viewModel.mShoppingCar.value = it
            viewModel.setSelectedIndex(0)
            viewModel.tipStockWarnText(it.stockWarnDTOList)
        }, {
            handleException(it)
        })
    }


    // Shopping-cart operations run locally; each successful change marks the cart as needing sync
    // and reports its timing through TraceUtil.

    override fun addDishWeigh(sizeId: String, flavorDetailIdList: ArrayList<String>, count: Int, multiple: Int, dishId: String, isNeedCacheWeight:Boolean) {
        // Weighed dishes set the red point through mSetRedPointDish with count 1, so a weighed
        // line counts once however heavy it is.
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_ADD_DISH)
        viewModel.launchSync({ addDishWeighRequest(sizeId, flavorDetailIdList, count, multiple) }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_ADD_DISH)
            needSyncShopCar = true
            if (it.stockWarnDTOList.isNullOrEmpty()) {
                viewModel.mSetRedPointDish.value = DishRedPointInfo(dishId, 1)
            }
            viewModel.mShoppingCar.value = it
            viewModel.setSelectedIndex(0)
            viewModel.tipStockWarnText(it.stockWarnDTOList)
            // The weight is cached only after a successful add; a failed add leaves the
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
        // The popup closes only on success, so a failed meal-set add keeps the cashier's choices
        // on screen.
        viewModel.launchSync({ addMealSetDishRequest(sizeId, selectableIdList) }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_ADD_DISH)
            needSyncShopCar = true
            if (it.stockWarnDTOList.isNullOrEmpty()) {
                viewModel.mAddRedPointDish.value = DishRedPointInfo(dishId, 1)
            }
            viewModel.mCloseMealSetPopup.value = true
            viewModel.mShoppingCar.value = it
            viewModel.setSelectedIndex(0)
            viewModel.tipStockWarnText(it.stockWarnDTOList)
        }, {
            handleException(it)
        })
    }

    override fun updateMealSetDish(sizeId: String, selectableIdList: ArrayList<SelectedMealSet>) {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_UPDATE_MEAL_SET)
        // UpdateMealSetDishAction receives this strategy and is invoked as a function; its result
        // is the new cart.
        viewModel.launchSync({ UpdateMealSetDishAction(sizeId, selectableIdList, this)() }, {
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
        // The pickup number is saved into the cart and marked for sync, but the selected line is
        // left as it was.
        viewModel.launchSync({ LocalOrderMealDataStrategySaveTakeNoCall(takeNo, this)() }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_SAVE_TAKE_NO)
            needSyncShopCar = true
            viewModel.mShoppingCar.value = it
        }, {
            handleException(it)
        })
    }


    override fun editWeighDish(count: Int, multiple: Int) {
        // Nothing happens when no cart line is selected; no trace start is recorded either.
        val orderDishDetail = viewModel.mCurrentOrderDish.value
        if (orderDishDetail != null) {
            TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
            val id = orderDishDetail.id
            // The plus-count call is used for weighed edits in both directions; count is the new
            // total, not a delta.
            viewModel.launchSync({ LocalOrderMealDataStrategyPlusDishEditCount(id, count, this)() }, {
                TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
                needSyncShopCar = true
                viewModel.mShoppingCar.value = it
                // A count of 0 removes the line, so the selection moves to the first line instead
                // of staying on an index that may no longer exist.
                if (count == 0) {
                    viewModel.setSelectedIndex(0)
                } else {
                    viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                }
                // When the pay panel is open its totals are reloaded so they match the changed
                // cart.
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
        viewModel.launchSync({ LocalOrderMealDataStrategyReduceDishEditCount(id, count, this)() }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
            needSyncShopCar = true
            val orderDishDetail = viewModel.mCurrentOrderDish.value
            if (orderDishDetail != null) {
                // The delta is computed before the new cart is posted at the next step; with the
                // selected line at 5 and count 3 the red point drops by 2.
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
        viewModel.launchSync({ LocalOrderMealDataStrategyPlusDishEditCount(id, count, this)() }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
            needSyncShopCar = true
            if (it.stockWarnDTOList.isNullOrEmpty()) {
                val orderDishDetail = viewModel.mCurrentOrderDish.value
                if (orderDishDetail != null) {
                    // Mirror of reduceDish: going from 3 to a count of 5 adds 2 to the red point,
                    // and sold-out warnings skip it.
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




    override fun deleteDish() {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
        viewModel.launchSync(
            {
                // Deletion is an edit to count 0 over a list of line ids. Batch mode sends every
                // selected line; otherwise only the current line goes, or id 0 when none is
                // selected.
                val mEditShDishCountDTO = EditShDishCountDTO()
                if (viewModel.mBatchModel.value == true) {
                    mEditShDishCountDTO.ids =
                        viewModel.mSelectedDishList.value?.map { it.id.toLong() } ?: ArrayList()
                } else {
                    mEditShDishCountDTO.ids = arrayListOf(
                        viewModel.mCurrentOrderDish.value?.id?.toLong() ?: 0L
                    )
                }
                mEditShDishCountDTO.count = 0
                shopCarService.editDishCount(copyShopCar, mEditShDishCountDTO)
            },
            {
                TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
                needSyncShopCar = true
                // Each deleted line's full count is removed from its dish's red point, one post
                // per line.
                if (viewModel.mBatchModel.value == true) {
                    if (!viewModel.mSelectedDishList.value.isNullOrEmpty()) {
                        viewModel.mSelectedDishList.value!!.forEach {
                            viewModel.mCutRedPointDish.value = DishRedPointInfo(it.dishId,it.count)
                        }
                    }

                } else {
                    viewModel.mCutRedPointDish.value = DishRedPointInfo(viewModel.mCurrentOrderDish.value?.dishId ?:"",viewModel.mCurrentOrderDish.value?.count ?:0)
                }
                //退出批量操作
                if (viewModel.mBatchModel.value == true)
                    viewModel.toggleBatchModel()
                viewModel.mShoppingCar.value = it
                viewModel.setSelectedIndex(0)
                viewModel.tipStockWarnText(it.stockWarnDTOList)
                if (viewModel.isShowPayOrderLayout) {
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

    /**
     * The remark edit needs no order-detail refresh, but it does leave batch mode like the other
     * batch-capable edits.
     */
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
        // For full orders the whole-order remark goes to the server, uploading the cart first only
        // if a local edit is pending.
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.editDishWholeRemark(remarkList, inputRemark)
            }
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
                shopCarService.packDish(copyShopCar, mPackDishDTO)
            },
            successBlock = {
                TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_PACK)
                needSyncShopCar = true
                viewModel.mShoppingCar.value = it
                //退出批量操作
                if (viewModel.mBatchModel.value == true)
                    viewModel.toggleBatchModel()
                viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            },
            errorBlock = {
                handleException(it)
            })
    }


    // Local shopping-cart operations (whole pack, discount, cancel discount, give dish and
    // separate dish), each run through a synchronised launch with success and error handling.
    override fun wholePack() {
        // The new flag is the opposite of the current cart's flag, so repeated calls toggle: false
        // becomes true, then false again.
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_WHOLE_PACK)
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

    override fun discountReduce(discountFlag: Boolean, discountType: Int, discountPrice: Long) {
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.discountReduce(discountFlag, discountType, discountPrice)
            }
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_DISCOUNT_REDUCE)
        viewModel.launchSync(
            requestBlock = { DiscountReduceCall(discountFlag, discountType, discountPrice, this)() },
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
                if (it is LocalDishException && it.code == 1) {
                    viewModel.mShowDiscountConflict.value = it.message.toString()
                    // Type and price are kept on the view model so the conflicting discount can be
                    // reapplied after the cashier answers the dialog.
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
                            dishList =
                                viewModel.mSelectedDishList.value?.map { it.id.toLong() }
                                    ?: arrayListOf<Long>()
                        } else {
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
            requestBlock = { LocalOrderMealDataStrategyGiveDishGiveOrCancel(giveFlag, count, coverFlag, this)() },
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
                if (it is LocalDishException && it.code == 1) {
                    viewModel.mShowGiveDishConflict.value = it.message.toString()
                    // The requested count is kept so the gift can be retried after the conflict
                    // dialog.
                    viewModel.mGiveDishCount = count
                } else {
                    handleException(it)
                }
            }
        )
    }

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



    override fun editPrice(price: Long) {
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                // Full orders change the price on the server, after uploading any pending local
                // edits.
                onlineStrategy.editPrice(price)
            }
        } else {
            TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_EDIT_PRICE)
            viewModel.launchSync(
                { shopCarService.editDishPrice(copyShopCar, EditDishPriceDTO().also {
                    it.id = viewModel.mCurrentOrderDish.value?.id?.toLong() ?: 0
                    // toInt keeps only the low 32 bits, so a Long price above Int.MAX_VALUE does
                    // not reach the service unchanged.
                    it.price = price.toInt()
                }) },
                {
                    TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_EDIT_PRICE)
                    needSyncShopCar = true
                    viewModel.mShoppingCar.value = it
                    viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                    if (viewModel.isShowPayOrderLayout()) {
                        viewModel.getOrderDetail()
                    }
                },
                { handleException(it) }
            )
        }
    }

    override fun refundDish(
        isRefundDish: Boolean,
        printFlag: Boolean,
        count: Int?,
        tableDishCountList: ArrayList<DishAllocationInfo>?,
        remarkList: ArrayList<RemarkInfo>?,
        inputRemark: String
    ) {
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.refundDish(
                    isRefundDish,
                    printFlag,
                    count,
                    tableDishCountList,
                    remarkList,
                    inputRemark
                )
            }
        } else {
            TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_REFUND_DISH)
            viewModel.launchSync(
                {
                    // LocalOrderMealDataStrategyRefundDishCall receives this strategy and the
                    // per-table allocations and returns the updated cart.
                    LocalOrderMealDataStrategyRefundDishCall(
                        isRefundDish,
                        printFlag,
                        count,
                        this,
                        tableDishCountList
                    )()
                },
                {
                    TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_REFUND_DISH)
                    viewModel.mShoppingCar.value = it
                    if (viewModel.mBatchModel.value == true) {
                        viewModel.toggleBatchModel()
                    }
                    viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                    if (viewModel.isShowPayOrderLayout()) {
                        viewModel.getOrderDetail()
                    }
                    // The sync flag is set last here, after the UI refresh, unlike the other
                    // edits.
                    needSyncShopCar = true
                },
                { handleException(it) }
            )
        }
    }

    override fun memberLogin(memberPhone: String) {
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.memberLogin(memberPhone)
            }
        } else {
            // The member is first looked up by phone through the view model's request helper; the
            // local cart is changed only after the lookup succeeds.
            viewModel.request(
                { localOrderMealDataStrategyMemberLoginQueryByPhone(memberPhone) },
                { memberInfo ->
                    appViewModel.mLocalizedMemberInfo = memberInfo
                    // The phone the lookup returns wins; the typed number is used only when it
                    // comes back null.
                    viewModel.mLoginMemberInfo.value =
                        MemberInfo(
                            phone = memberInfo.memberPhone ?: memberPhone,
                            cardLevelName = memberInfo.memberLevel ?: ""
                        )
                    localMemberLogin(memberInfo.memberPhone ?: memberPhone, memberInfo)
                },
                { },
                false
            )
        }
    }

    /**
     * Binds a looked-up member to the local cart and refreshes everything that depends on
     * membership: vip prices, member info and the pay panel.
     */
    private fun localMemberLogin(memberPhone: String, memberInfo: LocalMemberInfoBean) {
        viewModel.launchSync(
            { shopCarService.memberLogin(copyShopCar, memberPhone, memberInfo) },
            {
                // Recharge availability is taken from the view model before posting, so the new
                // cart keeps the flag it would otherwise lose.
                it.rechargeCardAvailable = viewModel.mMemberRechargeAvailable.value
                viewModel.mShoppingCar.value = it
                viewModel.getOrderDetail()

                needSyncShopCar = true
                // Set again so the next coupon query uploads the cart before going online.
                marketingNeedSync = true

                viewModel.mVipPriceFlag.value = it.vipPriceFlag

                viewModel.mShoppingMobile.value = it.memberPhone

                viewModel.queryMemberInfo()

                viewModel.getCurrentLoginMember(memberPhone)

                // A pending "show member pay after login" request is consumed once: the panel
                // opens and the flag resets.
                if (viewModel.mShowMemberPayLayoutAfterLogin){
                    viewModel.mShowMemberPayLayout.value = true
                    viewModel.mShowMemberPayLayoutAfterLogin = false
                }
            },
            { handleException(it) }
        )
    }

    override fun memberLogout() {
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.memberLogout()
            }
        } else {
            // Logging out clears the member from the cart, then drops the stored member, the login
            // info and the member coupon info.
            viewModel.launchSync(
                { shopCarService.memberLogout(copyShopCar) },
                {
                    viewModel.mShoppingCar.value = it
                    if (viewModel.isShowPayOrderLayout()) {
                        viewModel.getOrderDetail()
                    }
                    viewModel.mVipPriceFlag.value = it.vipPriceFlag
                    appViewModel.mLocalizedMemberInfo = null
                    viewModel.mLoginMemberInfo.value = null
                    viewModel.mMemberCouponInfo.value = null

                    needSyncShopCar = true
                },
                { handleException(it) }
            )
        }
    }

    override fun listAvailableActivity() {


        // Available activities are computed locally from a cart copy and the member cached on
        // appViewModel, which is null when no member is logged in.
        viewModel.launchSync(
            { saleActivityService.listAvailableActivity(copyShopCar, appViewModel.mLocalizedMemberInfo) },
            { activityList ->
                val activityBeanList = ArrayList(activityList.flatMap { listOf(it.convert2ClientBean()) })

               // With dishes in the cart and no free charge activity yet, offer whole-order discount and free charge first
               if (viewModel.mShoppingCar.value?.dishList?.isNotEmpty() == true){

                   // The check uses the names of the raw activities, compared with the localized
                   // free-charge label.
                   val existingActivityNames = activityList.map { it.activityName }

                   if (!existingActivityNames.contains(appContext.getString(R.string.free_charge))){
                       val discountOrderActivity = SaleActivity(
                           appContext.getString(R.string.discount_reduction_order),
                           "ACTIVITY_ID_OVERALL",
                           102,
                           appContext.getString(R.string.discount_reduction_order),
                           "",
                           "",
                           1,
                           0
                       )

                       val freeChargeActivity = SaleActivity(
                           appContext.getString(R.string.free_charge),
                           "ACTIVITY_ID_FREE",
                           101,
                           appContext.getString(R.string.free_charge),
                           "",
                           "",
                           1,
                           0
                       )

                       // Both branches put the two entries first: [A, B] becomes [discount, free
                       // charge, A, B], and an empty list becomes [discount, free charge].
                       if (activityBeanList.isEmpty()) {
                           activityBeanList.add(discountOrderActivity)
                           activityBeanList.add(freeChargeActivity)
                       } else {
                           activityBeanList.add(0, discountOrderActivity)
                           activityBeanList.add(1, freeChargeActivity)
                       }
                   }
               }

                viewModel.mActivityList.value = activityBeanList
            },
            { handleException(it) }
        )
    }


/////////////////////活动
    override fun clearActivity() {
    //需要同步线上购物车再清除活动信息
        if (viewModel.mIsFullOrder == true) {
            // Full orders and a selected overall activity keep activities on the server, so
            // clearing goes online after a pending upload.
            syncShoppingCarIfNeed {
                onlineStrategy.clearActivity()
            }
            return
        }
        if (viewModel.mIsSelectOverall) {
            syncShoppingCarIfNeed {
                onlineStrategy.clearActivity()
            }
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_CLEAR_ACTIVITY)
        viewModel.launchSync({
            shopCarService.clearCashierActivityInfo(copyShopCar)
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_CLEAR_ACTIVITY)
            needSyncShopCar = true
            // An empty selected activity id tells the view model that no activity is applied.
            viewModel.mSelectedActivityId = ""
            viewModel.mShoppingCar.value = it
            if (viewModel.isShowPayOrderLayout()) {
                viewModel.getOrderDetail()
            }
        }, {
            handleException(it)
        })
    }

    override fun selectActivity(activityId: String) {
        //需要同步线上购物车再适应活动
        if (viewModel.mIsFullOrder == true) {
            // Same routing as clearActivity: full orders and overall activities are applied on the
            // server.
            syncShoppingCarIfNeed {
                onlineStrategy.selectActivity(activityId)
            }
            return
        }
        if (viewModel.mIsSelectOverall) {
            syncShoppingCarIfNeed {
                onlineStrategy.selectActivity(activityId)
            }
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_SELECT_ACTIVITY)
        viewModel.launchSync({
            shopCarService.selectActivity(activityId, copyShopCar)
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_SELECT_ACTIVITY)
            needSyncShopCar = true
            // The id is stored only after the local service accepts the activity.
            viewModel.mSelectedActivityId = activityId
            viewModel.mShoppingCar.value = it
            if (viewModel.isShowPayOrderLayout()) {
                viewModel.getOrderDetail()
            }
        }, {
            handleException(it)
        })
    }
//////////临时单
    override fun saveTempOrder() {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_SAVE_TEMP_ORDER)
        viewModel.launchSync({
            // The cart is saved as a temp order from a copy; the current fast cart is then cleared
            // and rebuilt, so the screen starts a new empty order.
            shopCarService.saveTempOrder(copyShopCar)
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_SAVE_TEMP_ORDER)
            ShopCarUtil.clearCurrentFastShopCar()
            // getNewFastShopCar reads the just-cleared fast cart, then the temp order badge count
            // is reloaded.
            getNewFastShopCar()
            viewModel.getTempOrderNum()
        }, {
            handleException(it)
        })
    }

    override fun getTempOrderNum() {
        viewModel.launchSync({
            // A property read on the service; the count goes to mTempOrderNum.
            shopCarService.tempOrderNum
        }, {
            viewModel.mTempOrderNum.value = it
        }, {
            handleException(it)
        })
    }

    override fun getTempOrderList() {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_TEMP_ORDER_LIST)
        viewModel.launchSync({
            shopCarService.tempOrderList
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_TEMP_ORDER_LIST)
            viewModel.mTempOrderList.value = it as ArrayList<TempOrder>
        }, {
            handleException(it)
        })
    }

    override fun deleteTempOrder(id: String) {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_DELETE_TEMP_ORDER)
        viewModel.launchSync({
            // A non-numeric id throws inside the request block; after deletion only the badge
            // count is reloaded.
            shopCarService.delTempOrder(id.toLong())
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_DELETE_TEMP_ORDER)
            Tip.toast("删除存单成功")
            getTempOrderNum()
        }, {
            handleException(it)
        })
    }

    override fun popOrderToCar(id: String) {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_POP_TEMP_ORDER)
        viewModel.launchSync({
            // The stored order becomes the live cart; needSyncShopCar is not set by this step.
            shopCarService.popOrderToCar(id.toLong())
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_POP_TEMP_ORDER)
            viewModel.mShoppingCar.value = it
            getTempOrderNum()
        }, {
            handleException(it)
        })
    }
////////////必点菜
    override fun getMustDishList() {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_MUST_DISH_LIST)
        //rsp为结果返回值，viewModel.mShoppingCar.value 作为参数入参
        viewModel.launchSync({
            // The live cart itself is passed, not a copy.
            needDishListService.getNeedDishCashier(viewModel.mShoppingCar.value)
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_MUST_DISH_LIST)
            needSyncShopCar = true
            // Posting the same cart object again makes LiveData notify observers, which redraws
            // the cart without changing it.
            if (!it.alreadSelectFixedDishAddFlag) {
                // 本地购物车没有选中必点菜时，手动刷新一下购物车
                viewModel.mShoppingCar.value = viewModel.mShoppingCar.value
            }
            viewModel.mMustDishListRsp.value = it
            viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
        }, {
            handleException(it)
        })
    }

    override fun confirmMustDish() {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_CONFIRM_MUST_DISH)
        viewModel.launchSync({
            // The live cart is passed; the result is not posted, only the flag that the must-order
            // dishes were confirmed.
            needDishListService.changeNcessityDishFlag(viewModel.mShoppingCar.value)
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_CONFIRM_MUST_DISH)
            needSyncShopCar = true
            viewModel.mAlreadySelectedMustDish.value = true
        }, {
            handleException(it)
        })
    }



    /**
     * 点菜相关接口的本地策略
     * 适用场景：（本地数据库购物车）
     */

    override fun waitForCall(waitFlag: Boolean) {
        // Waiting for call is a server-side flag, so it always goes online after any pending
        // upload.
        syncShoppingCarIfNeed { onlineStrategy.waitForCall(waitFlag) }
    }

    override fun openOrCloseServiceFee(useServiceFeeFlag: Boolean) {
        syncShoppingCarIfNeed {
            onlineStrategy.openOrCloseServiceFee(useServiceFeeFlag)
        }
    }

    override fun getOrderDetail() {
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.getOrderDetail()
            }
            return
        }

        if (viewModel.mIsSelectOverall) {
            syncShoppingCarIfNeed {
                onlineStrategy.getOrderDetail()
            }
            return
        }

        viewModel.launchSync({
            // toLongOrNull gives null for a missing or non-numeric cart id. A non-null auto-zero
            // DTO means rounding applies, and the wiped-zero detail becomes the order detail;
            // otherwise the plain detail is used.
            var createZeroDTO = shopCarService.buildAutoZeroDtoByOrderId(
                viewModel.mShopCarId.toLongOrNull(),
                viewModel.mShoppingCar.value
            )
            if (createZeroDTO != null) {
                return@launchSync shopCarService.wipeZero(
                    createZeroDTO,
                    viewModel.mShoppingCar.value
                )
            } else {
                return@launchSync shopCarService.getOrderDetail(null, viewModel.mShoppingCar.value)
            }
        }, {
            viewModel.mOrderDetail.value = it
        }, {
            handleException(it)
        })
    }

    override fun fastOrderPay(
        payType: Int,
        payAmount: Int,
        authCode: String,
        quickPayFlag: Boolean,
        chargeAccountName: String,
        pwd: String?,
        couponList: List<CouponInfo>,
        onCreditCustomerId: String,
        onCreditCustomerPwd: String,
        deposit: Deposit?
    ) {
        //快速支付，分为两种：线上快速支付、本地快速支付

        if (payType != PayInfo.PAY_TYPE_CASH && payType != 30) {//这两种支付类型不进行自动切换支付方式
            ShopCarUtil.isFastOnlinePay = true //自动切换支付方式
            viewModel.checkDataStrategy()
        }

        //线上支付前要上传购物车
        if (ShopCarUtil.isFastOnlinePay) {
            syncShoppCarAndOrderPay {
                onlineStrategy.fastOrderPay(
                    payType,
                    payAmount,
                    authCode,
                    quickPayFlag,
                    chargeAccountName,
                    pwd,
                    couponList,
                    onCreditCustomerId,
                    onCreditCustomerPwd,
                    deposit
                )
            }
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_FAST_ORDER_PAY)
        //本地支付
        var createOrderDTO = CreateOrderDTO().apply {
            this.payType = payType
            this.payAmount = payAmount
            this.authCode = authCode
            this.printTicket = false
            this.invoiceFlag = false
            this.couponList = couponList
            this.isQuickPayFlag = quickPayFlag
            this.chargeAccountName = chargeAccountName
            this.password = pwd
            this.shopCarId = viewModel.mShopCarId.toLongOrNull()
        }

        viewModel.launchSync({
            // The order is created from the live cart rather than a copy.
            return@launchSync shopCarService.createOrder(
                viewModel.mShoppingCar.value,
                createOrderDTO
            )
        }, {
            // LocalFastOrderPayCallback is a handler, which is applied to the created order.
            LocalFastOrderPayCallback(
                quickPayFlag,
                this
            )(it)

        }, {
            handleException(it)
        })
    }

    /**
     * 同步购物车到线上，并且执行后续代码块
     *
     * @param syncSuccess 顺序执行代码块
     */
    private fun syncShoppCarAndOrderPay(syncSuccess: () -> Unit = {}) {
        //这个函数会先取消零头然后支付
        var shoppingCarFirst = viewModel.mShoppingCar.value
        // The order key is cleared and every dish's alreadyOrderFlag reset on the live cart
        // object. copyShopCar deep-copies that object, so the uploaded cart carries no local order
        // key and no dish marked as already ordered.
        var orderPriKey = shoppingCarFirst?.orderPriKey //暂存订单主键
        shoppingCarFirst?.orderPriKey = null
        shoppingCarFirst?.dishList?.forEach {
            it.alreadyOrderFlag = false
        }

        var zeroFlag = shoppingCarFirst?.zeroFlag ?: false
        // The wiped amount is kept so the same rounding can be reapplied after the upload, e.g. a
        // saved zeroAmount of 30 is passed back to wipeZero as 30.
        var zeroAmount = shoppingCarFirst?.zeroAmount ?: 0 //暂存零头金额

        // A cart with a wiped zero is first un-wiped locally, then uploaded, then wiped again with
        // the saved amount. The synced cart must not carry the discount, and the discount is
        // restored once the upload succeeds or fails.
        if (zeroFlag) {
            //购物车存在零头，需要取消零头上传购物车
            var wipeZeroDTO = WipeZeroDTO().apply {
                // zeroFlag false with amount 0 removes the rounding from the local cart before the
                // upload.
                this.zeroFlag = false
                this.zeroAmount = 0
                this.shopCarId = viewModel.mShopCarId.toLongOrNull()
            }
            viewModel.launchSync({
                return@launchSync shopCarService.wipeZero(
                    wipeZeroDTO,
                    viewModel.mShoppingCar.value
                )
            }, {
                // The un-wiped totals are shown while the upload runs.
                viewModel.mOrderDetail.value = it
                //上传购物车，并抹零
                viewModel.request({
                    val body = RequestBodyBuilder()
                        .put("shopCarId", viewModel.mShopCarId)
                        .put("syncShoppingCar", copyShopCar)
                        .build()
                    apiService.syncShoppingCar(body)
                }, {
                    //上传成功
                    needSyncShopCar = false
                    viewModel.launchSync({
                        shopCarService.getOrderDetail(orderPriKey, viewModel.mShoppingCar.value)
                    }, {}, {})
                    // The server's cart replaces the local one before the rounding is reapplied.
                    viewModel.mShoppingCar.value = it
                    // wipeZero takes the online route if the view model now reports a full order,
                    // otherwise the local one.
                    wipeZero(true, zeroAmount)
                    // The follow-up action runs only after the upload succeeds. On failure the
                    // payment does not start.
                    syncSuccess()
                }, {
                    // The upload failed and the cart is still the device's: its order key, the
                    // local mode and the wiped zero come back, and the cashier is told why.
                    shoppingCarFirst?.orderPriKey = orderPriKey
                    ShopCarUtil.isFastOnlinePay = false
                    // checkDataStrategy runs after the flag is reset, so the view model returns to
                    // the local strategy.
                    viewModel.checkDataStrategy()
                    wipeZero(true, zeroAmount)
                    Tip.toast(it.errorMsg)
                }, true)
            }, {
                // A failed local un-wipe stops here; nothing is uploaded and the payment does not
                // start.
                handleException(it)
            })
        } else {
            //购物车不存在零头，直接上传购物车
            viewModel.request({
                val body = RequestBodyBuilder()
                    .put("shopCarId", viewModel.mShopCarId)
                    .put("syncShoppingCar", copyShopCar)
                    .build()
                apiService.syncShoppingCar(body)
            }, {
                //上传成功
                needSyncShopCar = false
                viewModel.launchSync({
                    shopCarService.getOrderDetail(orderPriKey, viewModel.mShoppingCar.value)
                }, {}, {})
                viewModel.mShoppingCar.value = it
                syncSuccess()
            }, {
                // The upload failed and the cart is still the device's: its order key and the
                // local mode come back, and the cashier is told why.
                shoppingCarFirst?.orderPriKey = orderPriKey
                ShopCarUtil.isFastOnlinePay = false
                viewModel.checkDataStrategy()
                Tip.toast(it.errorMsg)
            }, true)
        }
    }

    override fun placePreOrder(exitFlag: Boolean) {
        // Pre-orders always go through the server, after any pending upload.
        syncShoppingCarIfNeed {
            onlineStrategy.placePreOrder(exitFlag)
        }
    }

    override fun fullOrderPay(
        payType: Int,
        payAmount: Int,
        authCode: String,
        chargeAccountName: String,
        pwd: String?,
        couponList: List<CouponInfo>,
        onCreditCustomerId: String,
        onCreditCustomerPwd: String,
        deposit: Deposit?
    ) {
        // Full-order payment is always online; the cart is uploaded first only when a local edit
        // is pending.
        syncShoppingCarIfNeed {
            onlineStrategy.fullOrderPay(
                payType,
                payAmount,
                authCode,
                chargeAccountName,
                pwd,
                couponList,
                onCreditCustomerId,
                onCreditCustomerPwd,
                deposit
            )
        }
    }

    // Part of the LocalOrderMealDataStrategy class. This excerpt handles the offline
    // order operations (finish, change pay, wipe zero, revoke pay, coupons, temp dishes)
    // and the syncing of the shopping car with the server. It uses these members declared
    // elsewhere in the class:
    //   fun getShoppingCar()
    //   val copyShopCar: ShoppingCar
    //   fun syncOfflineOrder(syncSuccess: () -> Unit)
    //   fun handleException(throwable: Throwable)
    override fun finishOrder(depositRefund: DepositRefundReqBean?) {
        if (viewModel.mIsFullOrder) {
            // Full orders finish on the server directly, with no cart upload first.
            onlineStrategy.finishOrder(depositRefund)
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_FINISH_ORDER)
        // ordId is null when mShopCarId is not numeric; the print and reverse flags come from the
        // view model's current state.
        val dto = FinishOrderDTO().apply {
            ordId = viewModel.mShopCarId.toLongOrNull()
            printFlag = viewModel.mPrintTicketFlag
            reverseFlag = viewModel.mIsCancelPay
        }
        viewModel.launchSync({
            shopCarService.finishOrder(viewModel.mShoppingCar.value, dto)
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_FINISH_ORDER)
            // The finished local order is pushed to the server before the screen is marked
            // finished. Neither flag below waits for that upload to complete.
            syncOfflineOrder()
            viewModel.mAutoSelectActivityFinished = false
            viewModel.mFastOrderFinish.value = true
        }, ::handleException)
    }

    override fun changePay(changeAmount: Int) {
        if (viewModel.mIsFullOrder) {
            onlineStrategy.changePay(changeAmount)
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_CHARGE_PAY)
        val dto = ChangePayDTO().apply {
            // The change amount goes to the local service with the same id rule as finishOrder,
            // and the result becomes the order detail.
            this.changeAmount = changeAmount
            this.shopCarId = viewModel.mShopCarId.toLongOrNull()
        }
        viewModel.launchSync({
            shopCarService.changePay(dto, viewModel.mShoppingCar.value)
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_CHARGE_PAY)
            viewModel.mOrderDetail.value = it
        }, ::handleException)
    }

    override fun wipeZero(zeroFlag: Boolean, zeroAmount: Int) {
        if (viewModel.mIsFullOrder) {
            onlineStrategy.wipeZero(zeroFlag, zeroAmount)
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_WIPE_ZERO)
        val dto = WipeZeroDTO().apply {
            this.zeroFlag = zeroFlag
            this.zeroAmount = zeroAmount
            this.shopCarId = viewModel.mShopCarId.toLongOrNull()
        }
        viewModel.launchSync({
            // The local service applies or removes rounding on the live cart and returns the new
            // order detail.
            shopCarService.wipeZero(dto, viewModel.mShoppingCar.value)
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_WIPE_ZERO)
            viewModel.mOrderDetail.value = it
            // Re-posting the same cart object notifies observers, so views bound to the cart
            // redraw with the new rounding.
            viewModel.mShoppingCar.value = viewModel.mShoppingCar.value
        }, ::handleException)
    }

    override fun revokePay(payType: String, payAmount: Int, id: String, ordId: String?) {
        if (viewModel.mIsFullOrder) {
            onlineStrategy.revokePay(payType, payAmount, id, ordId)
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_REVOKE_PAY)
        // LocalOrderMealDataStrategyRevokePayCall receives this strategy and returns the order
        // detail after the payment is revoked.
        viewModel.launchSync(requestBlock = {
            LocalOrderMealDataStrategyRevokePayCall(payType, payAmount, id, ordId, this)()
        },
            successBlock = {
                TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_REVOKE_PAY)
                viewModel.mOrderDetail.value = it
                Tip.toastDarkRight(
                    appContext.getString(R.string.revoke_success),
                    appContext.dp2px(137),
                    appContext.dp2px(340)
                )
            },
            errorBlock = ::handleException)
    }

    override fun getMemberCouponList(
        chooseCouponList: ArrayList<MemberCoupon>,
        notifyItemPosition: Int?,
        queryType: CouponQueryType
    ) {
        // The first coupon query since the strategy was created or a member last logged in uploads
        // any pending cart. The query is then issued, marketing is switched to the online strategy
        // and later queries skip the check. A failed upload runs none of these steps, so the flag
        // stays set.
        if (marketingNeedSync) {
            syncShoppingCarIfNeed{
                onlineStrategy.getMemberCouponList(chooseCouponList, notifyItemPosition, queryType)
                marketingNeedSync = false
                viewModel.setOnlineStrategy()
                viewModel.mIsMarketingPay = true
            }
        } else {
            onlineStrategy.getMemberCouponList(chooseCouponList, notifyItemPosition, queryType)
        }
    }

    override fun addOrEditTempDish(
        id: String?,
        dishName: String,
        categoryId: Int,
        price: Int,
        count: Int,
        stallIdList: List<Int>,
        unitId: Int
    ) {
        // AddOrEditTempDishCall receives this strategy; a null id adds a new temp dish, otherwise
        // that one is edited.
        viewModel.launchSync(requestBlock = {
            AddOrEditTempDishCall(id, dishName, categoryId, price, count, stallIdList, unitId, this)()
        },
            successBlock = {
                needSyncShopCar = true
                viewModel.mShoppingCar.value = it
                viewModel.mCloseTempDishPopup.value = true
                viewModel.setSelectedIndex(0)
            },
            errorBlock = ::handleException)
    }

    /**
     * With nothing pending the callback runs at once and no request is made; with a pending edit
     * it runs only after a successful upload.
     */
    private fun syncShoppingCarIfNeed(afterSync: () -> Unit = {}) {
        if (needSyncShopCar) {
            syncShoppingCar(afterSync)
        } else {
            afterSync()
        }
    }

    private fun syncShoppingCar(syncSuccess: () -> Unit = {}) {
        // The body carries the cart id and a deep copy of the current cart; the server's returned
        // cart replaces the local one on success.
        viewModel.request({
            val data = RequestBodyBuilder()
                .put("shopCarId", viewModel.mShopCarId)
                .put("syncShoppingCar", copyShopCar)
                .build()
            apiService.syncShoppingCar(data)
        }, {
            needSyncShopCar = false
            viewModel.mShoppingCar.value = it
            // The follow-up action runs only after the flag is cleared and the server cart is
            // posted, so the online call sees the synced state.
            syncSuccess()
            TraceUtil.reportSyncShopCarSuccess()
        }, {
            // On failure fall back to the online strategy and reload the shopping car
            viewModel.mIsSyncShoppingCarError = true
            viewModel.setOnlineStrategy()
            // After the fallback, getShoppingCar reloads from the server, so the screen shows the
            // server's cart and any unsynced local edits are no longer displayed.
            getShoppingCar()
            Tip.toast(it.errorMsg)
            TraceUtil.reportSyncShopCarError(it.errCode, "msgId: ${it.msgId},msg: ${it.errorMsg}")
        },
            true)
    }


    internal fun syncOfflineOrder(syncSuccess: () -> Unit = {}) {
        val currentShopCar = viewModel.mShoppingCar.value
        // A missing or 0 order key means there is nothing stored to upload, and the method returns
        // before any work starts.
        val orderId = currentShopCar?.orderPriKey ?: 0L
        val localShopId = Repository.getInstance().loginInfo.shopId.toInt()
        val appDatabase = AppDatabase.getInstance(App.getInstance())
        if(orderId == 0L){
            return;
        }
        // The order row and its payment list are read in parallel on GlobalScope, and both
        // Deferred values are handed to the upload helper.
        val orderAsync = GlobalScope.async {
            return@async syncOfflineOrderOrderAsync(appDatabase,orderId, localShopId)
        }

        val payListAsync = GlobalScope.async {
            return@async syncOfflinePayListAsync(appDatabase,localShopId,orderId)
        }

        viewModel.request({
            // localOrderMealDataStrategySyncOfflineOrderUpload receives both pending reads and
            // returns the server's reply.
            return@request localOrderMealDataStrategySyncOfflineOrderUpload(orderAsync, payListAsync)
        },{
            // The local row is marked as synced only after the server accepts it, and the caller's
            // follow-up runs after that.
            updateLocalOrder(orderId)
            syncSuccess()
        },{ exception ->
            LogUtils.e(exception.errorMsg)
            // the server reports an order that was already uploaded
            if (TextUtils.equals("请勿重复上传订单", exception.errorMsg)) {
                viewModel.viewModelScope.launch {
                    // The server already has this order, so syncOfflineOrderIoBlock is run for it
                    // on the view model scope.
                    syncOfflineOrderIoBlock(orderId)
                }
            }
            // Every failure is reported with the server message followed directly by the order id,
            // e.g. message "x" and id 42 give "x42".
            TraceUtil.reportLocalOrderError(exception.errorMsg + orderId)
        },false)
    }

    private fun updateLocalOrder(orderId: Long) {
        viewModel.launchSync({
            // MarkLocalOrderSynced is invoked as a function for the order id, and its outcome goes
            // to the shared done and failed handlers.
            return@launchSync MarkLocalOrderSynced(orderId)()
        }, UpdateLocalOrderDone, UpdateLocalOrderFailed)
    }

    override fun freeOrderCheck() {
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.freeOrderCheck()
            }
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_FREE_CONFLICT_CHECK)
        viewModel.launchSync({
            // The conflict check runs on a copy and only posts what it found; the cart itself is
            // not changed.
            shopCarService.checkFreeOrder(copyShopCar)
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_FREE_CONFLICT_CHECK)
            viewModel.mFreeActivityConflictInfo.value = it
        }, {
            handleException(it)
        })
    }

    override fun freeOrderConfirm(
        reason: String,
        makeOrderFlag: Boolean,
        customerOrderFlag: Boolean,
        printFlag: Boolean,
    ) {
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.freeOrderConfirm(reason, makeOrderFlag, customerOrderFlag, printFlag)
            }
            return
        }

        //确认算赠，埋点开始
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_FREE_ORDER)
        viewModel.launchSync({
            // Free charging uses the live cart and the same finish DTO rules as finishOrder, then
            // uploads the order the same way.
            shopCarService.confirmFreeOrder(viewModel.mShoppingCar.value, reason, FinishOrderDTO().also {
                it.ordId = viewModel.mShopCarId.toLongOrNull()
                it.printFlag = viewModel.mPrintTicketFlag
                it.reverseFlag = viewModel.mIsCancelPay
            })
        }, {
            //重置状态
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_FREE_ORDER)
            syncOfflineOrder()
            viewModel.mFastOrderFinish.value = true
            viewModel.mAutoSelectActivityFinished = false
        }, {
            handleException(it)
        })
    }

    override fun freeOrderCancel() {
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.freeOrderCancel()
            }
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_FREE_ORDER_CANCEL)
        viewModel.launchSync({
            // Cancelling clears the selected activity id and reloads the order detail.
            // getOrderDetail may go online when an overall activity is selected.
            shopCarService.cancelFreeOrder(copyShopCar)
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_FREE_ORDER_CANCEL)
            viewModel.mShoppingCar.value = it
            viewModel.mSelectedActivityId = ""
            getOrderDetail()
        }, {
            handleException(it)
        })
    }

    private fun handleException(throwable: Throwable) {
        // The stack trace is printed for every error, before the type check.
        throwable.printStackTrace()
        // LocalDishException carries a message meant for the cashier and is only shown as a toast,
        // with nothing shown when the message is null.
        if (throwable is LocalDishException) {
            throwable.message?.let { Tip.toast(it) }
        } else {
            // Any other error gets a generic toast and is reported to the trace log, with "no msg"
            // when it has no message, and to Bugly as a caught exception.
            Tip.toast("数据异常，请退出重试")
            TraceUtil.reportLocalShopCarError(throwable.message ?: "no msg")
            CrashReport.postCatchedException(throwable)
        }
    }

    override fun editWeight(weight: String) {
        // Only full orders are handled; in local mode this call does nothing.
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.editWeight(weight)
            }
        }
    }

    override fun overAllCancel() {
        // Overall activities always upload first, even with no pending edit, so the server
        // computes them on the latest cart.
        syncShoppingCar {
            onlineStrategy.overAllCancel()
        }
    }

    override fun selectOverallActivity(type: Int, value: Int, reason: String) {
        // type, value and reason are passed to the online strategy unchanged.
        syncShoppingCar {
            onlineStrategy.selectOverallActivity(type, value, reason)
        }
    }

    override fun trialSelectOverallActivity() {
        // The trial calculation also uploads unconditionally before the server computes it.
        syncShoppingCar {
            onlineStrategy.trialSelectOverallActivity()
        }
    }

    override fun loginAuthorize(
        tabType: Int,
        account: String,
        code: String,
        payType: String,
        payAmount: Int,
        id: String,
        ordId: String?,
        callBack: () -> Unit
    ) {

    }
}
