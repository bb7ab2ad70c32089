/*
 * Carries out order-meal actions against the server. Each method sends one request through
 * viewModel.request and writes the returned cart, order detail or list into the view model's
 * LiveData. Most requests are keyed by viewModel.mShopCarId, and dish edits take their ids from
 * mCurrentOrderDish, or from mSelectedDishList in batch mode. A common success order is: store
 * mShoppingCar, leave batch mode, re-apply the selection with setSelectedIndex, then fetch the
 * order detail again if the pay layout is showing. Refreshes chain, since getOrderDetail calls
 * getShoppingCar and that calls getMenuDishList; many actions also open a TraceUtil record that
 * only their success path closes.
 */
package com.talvilia.cashpos.viewmodel

import android.text.TextUtils
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.data.model.bean.orderMeal.DishRedPointInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberActivity
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.util.TraceUtil
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.SelectedMealSet
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSide
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.SaleActivity
import com.ixdevo.fushi.base.appContext
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.PayInfo
import com.talvilia.cashpos.util.DateUtil
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.globalEventViewModel
import com.talvilia.cashpos.data.event.TableStateEvent
import com.talvilia.cashpos.data.model.bean.orderMeal.DepositRefundReqBean
import com.talvilia.cashpos.print.PrintTaskManager
import java.math.BigDecimal
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponQueryType
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberCoupon
import com.talvilia.cashpos.data.model.bean.orderMeal.RefundInfo

/**
 * Holds no state of its own. Request inputs (cart id, current dish, batch selection) are read from
 * viewModel, mostly inside the request lambdas, and results are written back to the same view
 * model.
 */
class OnlineOrderMealDataStrategy(var viewModel: OrderMealViewModel) :
    OrderMealDataStrategy {

    //获取菜品列表
    override fun getMenuDishList(isShowDialog: Boolean) {
        // Reuses the version last stored for this cart id. With no map entry, mCurVersion keeps
        // whatever value the view model already held.
        if (appViewModel.dishListParamsMap.containsKey(viewModel.mShopCarId)) {
            viewModel.mCurVersion = appViewModel.dishListParamsMap[viewModel.mShopCarId].toString()
        }
        // Starts a timing record that only the success handler ends, so a failed request writes no
        // end record.
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_DISH_LIST)
        // The first lambda builds and sends the call, the second handles the response and the
        // third (empty here) handles an error. isShowDialog decides whether a loading dialog
        // shows.
        viewModel.request({
            val params = RequestBodyBuilder()
                .put("shopCarId", viewModel.mShopCarId)
                .put("ver", viewModel.mCurVersion)
                .build()
            apiService.getDishListForLess(params)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_DISH_LIST)
            // Order matters here: the map receives the version that was just sent, and only then
            // does mCurVersion take the server's ver. For example, if "3" is sent and the server
            // returns "4", the map holds "3" and mCurVersion holds "4".
            appViewModel.dishListParamsMap[viewModel.mShopCarId] = viewModel.mCurVersion
            viewModel.mCurVersion = it.ver
            // There are three cases. A non-null dishList replaces both the app-wide cached menu
            // and the screen's menu. A null list with len 0 shows an empty menu. A null list with
            // any other len shows the cached appViewModel.orderMenuData.
            if (it.dishList != null) {
                appViewModel.orderMenuData = it.dishList
                viewModel.orderMenuData.value = it.dishList
            } else if (it.len.toInt() == 0) {
                viewModel.orderMenuData.value = arrayListOf()
            } else {
                viewModel.orderMenuData.value = appViewModel.orderMenuData
            }
        }, {}, isShowDialog = isShowDialog)
    }

    //获取购物车商品列表
    override fun getShoppingCar() {
        // Fetches the whole cart without a dialog and then fans out. The menu reloads with a
        // dialog, member info and member offers load only when the cart carries a member phone,
        // and the red-point badges are told to refresh.
        viewModel.request({
            val params = RequestBodyBuilder()
                .put("shopCarId", viewModel.mShopCarId)
                .build()
            apiService.getShoppingCar(params)
        }, {
            viewModel.mShoppingCar.value = it
            // Every cart refresh also reloads the menu, so getOrderDetail leads to getShoppingCar
            // and then getMenuDishList: three requests in a row.
            viewModel.getMenuDishList(true)
            viewModel.mMemberRechargeAvailable.value = it.rechargeCardAvailable  // 是否启用储值
            viewModel.mShoppingMobile.value = it.memberPhone  //购物车会员手机号
            if (!TextUtils.isEmpty(it.memberPhone)) {
                viewModel.queryMemberInfo()
                viewModel.getMemberActivityList()
            }
            // 有返回订单信息
            if (it.orderPriKey != null) {
                // This method only ever sets the flag to true. A later cart without an order key
                // does not clear it here.
                viewModel.mIsOrdered = true
            }
            // After every full cart reload, the selection goes back to the first row.
            viewModel.setSelectedIndex(0)
            // 全单模式需要时获取必点菜列表
            if (viewModel.mIsFullOrder && viewModel.mIsGetMustDishData) {
                // The flag is cleared before the call, so this branch runs once per setting of the
                // flag. That holds even though getMustDishList may itself ask for the cart again.
                viewModel.mIsGetMustDishData = false
                viewModel.getMustDishList()
            }
            viewModel.mVipPriceFlag.value = it.vipPriceFlag
            viewModel.mRefreshRedPoint.value = true
        }, {}, isShowDialog = false)
    }

    //获取快餐模式商品购物车
    override fun getNewFastShopCar() {
        // Fast and full modes send the same request, and only mShopCarId tells the carts apart.
        getShoppingCar()
    }

    //获取全单模式的商品购物车
    override fun getNewFullShopCar() {
        // Follows the same path as getNewFastShopCar.
        getShoppingCar()
    }

    //获取会员优惠列表
    override fun getMemberActivityList() {
        // Passes the cart id directly rather than in a request body. The offer list goes to
        // mMemberActivityList without a dialog.
        viewModel.request({
            apiService.getVipPreferential(viewModel.mShopCarId)
        }, {
            viewModel.mMemberActivityList.value = it.preferentialList
        }, {}, isShowDialog = false)
    }

    //选择会员优惠
    override fun selectMemberActivity(position: Int, memberActivity: MemberActivity) {
        viewModel.request(
            { selectMemberActivityRequest(memberActivity, this) },
            // The chosen offer is stored only after the server accepts it, so a failed
            // request keeps the old selection.
            SelectMemberActivityHandler(memberActivity, position, this),
            {},
            isShowDialog = true
        )
    }

    //清空购物车
    override fun clearShoppingCar() {
        // The server returns the emptied cart, which replaces mShoppingCar. The selection then
        // resets to the first row and the badges refresh.
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_CLEAR_SHOP_CAR)
        viewModel.request({
            val params = RequestBodyBuilder()
                .put("shopCarId", viewModel.mShopCarId)
                .build()
            apiService.clearShoppingCar(params)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_CLEAR_SHOP_CAR)
            viewModel.mShoppingCar.value = it
            viewModel.setSelectedIndex(0)
            viewModel.mRefreshRedPoint.value = true
        }, {}, isShowDialog = true)
    }

    //获取菜品详情
    override fun getDishDetail(dishId: String) {
        // Sends the same request as chooseDetailBeforeAddDish, but silently, and stores the result
        // in mCurrentDishDetail. Observers of the detail view and of the spec picker therefore
        // react to separate fields.
        viewModel.request(
            {
                val params = RequestBodyBuilder()
                    .put("shopCarId", viewModel.mShopCarId)
                    .put("dishId", dishId)
                    .build()
                apiService.getDish(params)
            },
            {
                viewModel.mCurrentDishDetail.value = it
            },
            {},
            false
        )
    }

    // 加菜前获取菜品详情以选择规格做法
    override fun chooseDetailBeforeAddDish(dishId: String) {
        // Shows a dialog and stores the result in mChooseDetailDish, kept apart from
        // mCurrentDishDetail.
        viewModel.request(
            {
                val params = RequestBodyBuilder()
                    .put("shopCarId", viewModel.mShopCarId)
                    .put("dishId", dishId)
                    .build()
                apiService.getDish(params)
            },
            {
                viewModel.mChooseDetailDish.value = it
            },
            {},
            isShowDialog = true
        )
    }

    //加菜
    override fun addDish(
        sizeId: String, flavorDetailIdList: ArrayList<String>,
        qrCodeNo: String, isNecessityDish: Boolean, dishId: String, addCount: Int
    ) {
        // dishId and addCount are not sent; they only feed the red-point badge after success. No
        // dialog shows and the error handler is empty, so a failure leaves the cart as it was,
        // without a message.
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_ADD_DISH)
        viewModel.request(
            {
                val params = RequestBodyBuilder()
                    .put("shopCarId", viewModel.mShopCarId)
                    .put("sizeId", sizeId)
                    .put("flavorDetailIdList", flavorDetailIdList)
                    .put("qrCodeNo", qrCodeNo)
                    .put("isNecessityDish", isNecessityDish)
                    .build()
                apiService.addDish(params)
            },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_ADD_DISH)
                // The badge grows by addCount only when the server returns no stock warnings. With
                // warnings, the cart is still replaced and tipStockWarnText shows them.
                if (it.stockWarnDTOList.isNullOrEmpty()) {
                    val addRedPointDish = DishRedPointInfo(dishId, addCount)
                    viewModel.mAddRedPointDish.value = addRedPointDish
                }
                viewModel.mShoppingCar.value = it
                viewModel.setSelectedIndex(0)
                viewModel.tipStockWarnText(it.stockWarnDTOList)
            },
            {},
            isShowDialog = false
        )
    }


    /**
     * Order meal strategy that changes the shopping cart through online requests
     * and applies the returned cart to the view model.
     */
    override fun addDishWeigh(
        sizeId: String,
        flavorDetailIdList: ArrayList<String>,
        count: Int,
        multiple: Int,
        dishId: String,
        isNeedCacheWeight: Boolean
    ) {
        // Follows the same flow as addDish, but the request goes through addDishWeighRequest with
        // count and multiple. A dialog is shown, and failures are toasted.
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_ADD_DISH)
        viewModel.request(
            { addDishWeighRequest(sizeId, flavorDetailIdList, count, multiple, this) },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_ADD_DISH)
                if (it.stockWarnDTOList.isNullOrEmpty()) {
                    // A weighed item posts 1 to mSetRedPointDish, rather than posting its count to
                    // mAddRedPointDish.
                    viewModel.mSetRedPointDish.value = DishRedPointInfo(dishId, 1)
                }
                viewModel.mShoppingCar.value = it
                viewModel.setSelectedIndex(0)
                viewModel.tipStockWarnText(it.stockWarnDTOList)
                // Weight is cached only after the server accepts the dish. placePreOrder later
                // resets viewModel.accumulateWeight to zero.
                if (isNeedCacheWeight){
                    viewModel.cacheAccumulateWeight(count)
                }
            }, { Tip.toast(it.errorMsg) }, true)
    }

    /**
     * A meal set counts as one item on the badge. The popup is told to close before the cart is
     * replaced.
     */
    override fun addMealSetDish(
        sizeId: String,
        selectableIdList: ArrayList<SelectedMealSet>,
        dishId: String
    ) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_ADD_DISH)
        viewModel.request(
            { addMealSetDishRequest(sizeId, selectableIdList, this) },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_ADD_DISH)
                if (it.stockWarnDTOList.isNullOrEmpty()) {
                    viewModel.mAddRedPointDish.value = DishRedPointInfo(dishId, 1)
                }
                viewModel.mCloseMealSetPopup.value = true
                viewModel.mShoppingCar.value = it
                viewModel.setSelectedIndex(0)
                viewModel.tipStockWarnText(it.stockWarnDTOList)
            }, { Tip.toast(it.errorMsg) }, true
        )
    }

    /**
     * Sends new choices for a set already in the cart. Unlike addMealSetDish, it posts no badge
     * change.
     */
    override fun updateMealSetDish(sizeId: String, selectableIdList: ArrayList<SelectedMealSet>) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_UPDATE_MEAL_SET)
        viewModel.request(
            { updateMealSetDishRequest(sizeId, selectableIdList) },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_UPDATE_MEAL_SET)
                viewModel.mCloseMealSetPopup.value = true
                viewModel.mShoppingCar.value = it
                viewModel.setSelectedIndex(0)
                viewModel.tipStockWarnText(it.stockWarnDTOList)
            }, { Tip.toast(it.errorMsg) }, true
        )
    }

    /**
     * Sends the pick-up number and stores the returned cart, leaving the selection untouched.
     */
    override fun saveTakeNo(takeNo: String) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_SAVE_TAKE_NO)
        viewModel.request(
            { saveTakeNoRequest(takeNo, this) },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_SAVE_TAKE_NO)
                viewModel.mShoppingCar.value = it
            }, { Tip.toast(it.errorMsg) }, true
        )
    }

    /**
     * Does nothing, not even the timing record, when no dish is selected. The dish id is copied to
     * a local first, so the lambda sends the id of the dish that was selected at call time.
     */
    override fun editWeighDish(count: Int, multiple: Int) {
        val orderDish = viewModel.mCurrentOrderDish.value
        orderDish?.run {
            TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
            val orderDishId = id
            viewModel.request({
                requestEditWeighDish(orderDishId, count, multiple)
            }, {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
                viewModel.mShoppingCar.value = it
                // A zero count, the same value deleteDish sends to drop lines, resets the
                // selection to the first row. Any other count re-applies the current index to the
                // new cart.
                if (count == 0) {
                    viewModel.setSelectedIndex(0)
                } else {
                    viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                }
                // While the pay layout is showing, the order detail is fetched again, which in
                // turn reloads the cart and the menu.
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            }, { Tip.toast(it.errorMsg) }, true)
        }

    }

    /**
     * count is the target quantity, not the amount removed. mAddDishRequestCount must already hold
     * a value, or the !! throws.
     */
    override fun reduceDish(id: String, count: Int, dishId: String) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
        // Counts the dish count requests still in flight; each result or error takes one off
        viewModel.mAddDishRequestCount.value = viewModel.mAddDishRequestCount.value!! + 1
        viewModel.request({
            viewModel.reduceDish(id, count, this)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
            viewModel.mAddDishRequestCount.value = viewModel.mAddDishRequestCount.value!! - 1
            // The badge delta comes from the selected dish before the new cart is stored. For
            // example, current 3 and target 1 give a cut of 2. With no selected dish, no badge
            // change is posted.
            val orderDish = viewModel.mCurrentOrderDish.value
            orderDish?.run {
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
            // A failure also takes one off the in-flight counter, returning it to its earlier
            // value.
            viewModel.mAddDishRequestCount.value = viewModel.mAddDishRequestCount.value!! - 1
            Tip.toast(it.errorMsg)
        }, false)
    }

    /**
     * Mirrors reduceDish: the counter goes up before the request and down on success or failure,
     * and count is again the target quantity.
     */
    override fun plusDish(id: String, count: Int, dishId: String) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
        viewModel.mAddDishRequestCount.value = viewModel.mAddDishRequestCount.value!! + 1
        viewModel.request({ requestPlusDish(id, count) }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
            viewModel.mAddDishRequestCount.value = viewModel.mAddDishRequestCount.value!! - 1
            if (it.stockWarnDTOList.isNullOrEmpty()) {
                val orderDish = viewModel.mCurrentOrderDish.value
                orderDish?.run {
                    // The added amount is target minus current, so going from 2 to 5 adds 3. No
                    // badge change is posted when stock warnings come back.
                    viewModel.mAddRedPointDish.value = DishRedPointInfo(dishId, count - orderDish.count)
                }
            }
            viewModel.mShoppingCar.value = it
            // This success path never resets to the first row; the current index is re-applied to
            // the new cart.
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

    // Cart edit actions send a request to the server and then refresh the view model's cart state.

    override fun deleteDish() {
        // Deletion is an editDishCount call with count 0. In batch mode every selected id is sent,
        // or an empty list if none is selected. Otherwise only the current dish id is sent, or an
        // empty string when nothing is selected.
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
        viewModel.request({
                apiService.editDishCount(
                        RequestBodyBuilder()
                            .put("count", 0)
                            .put("shopCarId", viewModel.mShopCarId)
                            .let {
                                if (viewModel.mBatchModel.value == true) {
                                    it.put("ids", viewModel.mSelectedDishList.value?.map { it.id }
                                            ?: arrayListOf<String>())
                                } else {
                                    it.put("ids",
                                            arrayListOf(viewModel.mCurrentOrderDish.value?.id
                                                    ?: ""))
                                }
                            }
                            .build()
                )
            }, {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_EDIT_DISH_COUNT)
                // Badge cuts are read from the selection before the cart is replaced and before
                // batch mode is switched off, because both of those steps come later. Each
                // selected dish removes its full count.
                if (viewModel.mBatchModel.value == true) {
                    viewModel.mSelectedDishList.value?.takeIf { it.isNotEmpty() }?.forEach {
                        viewModel.mCutRedPointDish.value =
                                DishRedPointInfo(dishId = it.dishId, pointNum = it.count)
                    }
                } else {
                    // Single mode cuts the current dish's whole count. With no selected dish, it
                    // posts an empty id and 0.
                    viewModel.mCutRedPointDish.value = DishRedPointInfo(
                            dishId = viewModel.mCurrentOrderDish.value?.dishId ?: "",
                            pointNum = viewModel.mCurrentOrderDish.value?.count ?: 0)
                }
                viewModel.mShoppingCar.value = it
                if (viewModel.mBatchModel.value == true) {
                    viewModel.toggleBatchModel()
                }
                viewModel.setSelectedIndex(0)
                viewModel.tipStockWarnText(it.stockWarnDTOList)
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            }, { }, true)
    }

    /**
     * Sends the new size and flavor choices for the current dish. It does not call
     * setSelectedIndex.
     */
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

    /**
     * Replaces the side list of the current dish. Like the size and flavor edit, it leaves the
     * selection untouched.
     */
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

    /**
     * Sends the picked remarks plus the typed remark for the current dish. Success leaves batch
     * mode if it was on, but does not fetch the order detail again.
     */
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
            if (viewModel.mBatchModel.value == true) {
                viewModel.toggleBatchModel()
            }
        }, { }, true)
    }

    /**
     * Whole-order remark: the same body without a dish id, and the same batch-mode exit on
     * success.
     */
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

    /**
     * packFlag sets packing for the current dish only. The cart and selection are refreshed, and
     * the order detail is fetched again while the pay layout is showing.
     */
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
            viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
            if (viewModel.isShowPayOrderLayout) {
                viewModel.getOrderDetail()
            }
        }, { }, true)
    }

    /**
     * Toggles whole-order packing from the current cart: false sends true and true sends false. A
     * missing cart or flag sends true.
     */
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


    // Online shop-cart operations (discount, cancel discount, give dish, separate dish, edit price):
    // each sends a request and then refreshes the view model with the returned shopping cart.

    override fun discountReduce(discountFlag: Boolean, discountType: Int, discountPrice: Long) {
        // discountFlag, discountType and discountPrice go to the package-level discountReduce. The
        // package qualifier makes the call reach that function rather than this override of the
        // same name.
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_DISCOUNT_REDUCE)
        viewModel.request(
            { com.talvilia.cashpos.viewmodel.discountReduce(discountFlag, discountType, discountPrice, this) },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_DISCOUNT_REDUCE)
                viewModel.mShoppingCar.value = it
                if (viewModel.mBatchModel.value == true) {
                    viewModel.toggleBatchModel()
                }
                viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            },
            { it ->
                if (it.errCode == 1) {
                    // Error code 1 is treated as a discount conflict: its message goes to
                    // mShowDiscountConflict, and the attempted type and price are stored on the
                    // view model. Any other error is only toasted.
                    viewModel.mShowDiscountConflict.value = it.errorMsg
                    viewModel.mDiscountType = discountType
                    viewModel.mDiscountPrice = discountPrice
                } else Tip.toast(it.errorMsg)
            },
            isShowDialog = true
        )
    }

    /**
     * Picks ids the same way as deleteDish: all selected ids in batch mode, otherwise the current
     * dish id or an empty string.
     */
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
        // Joins the remarks with commas, picked ones first and then the typed text. For example,
        // ["a", "b"] plus "c" gives "a,b,c". An empty or null list plus "c" gives "c", and nothing
        // at all gives an empty string.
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
            { giveDishRequest(giveFlag, count, coverFlag, this, remark) },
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
                // Error code 1 marks a give-dish conflict: the message goes to
                // mShowGiveDishConflict and count is saved in mGiveDishCount. Other errors are
                // toasted.
                if (it.errCode == 1) {
                    viewModel.mShowGiveDishConflict.value = it.errorMsg
                    viewModel.mGiveDishCount = count
                } else Tip.toast(it.errorMsg)
            },
            true
        )
    }

    /**
     * Splits the current dish line. Here the selection index is re-applied before the new cart is
     * stored, the reverse of the order used by the other edits.
     */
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
            viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
            viewModel.mShoppingCar.value = it
        }, { Tip.toast(it.errorMsg) }, isShowDialog = true)
    }

    /**
     * price is a Long sent as-is for the current dish. The selection is kept, and the order detail
     * is fetched again while the pay layout is showing.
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


    /**
     * Has no timing record. The remark string is joined the same way as in giveDish before the
     * request is built.
     */
    override fun refundDish(
        isRefundDish: Boolean,
        printFlag: Boolean,
        count: Int?,
        tableDishCountList: ArrayList<DishAllocationInfo>?,
        remarkList: ArrayList<RemarkInfo>?,
        inputRemark: String
    ) {
        var selectedRemark = ""
        if (remarkList != null && remarkList.size > 0) {
            for (remarkInfo in remarkList) {
                if (selectedRemark.isNotEmpty()) {
                    selectedRemark += "," + remarkInfo.content
                } else {
                    selectedRemark += remarkInfo.content
                }
            }
        }
        if (inputRemark.isNotEmpty()) {
            if (selectedRemark.isNotEmpty()) {
                selectedRemark += ",$inputRemark"
            } else {
                selectedRemark = inputRemark
            }
        }
        viewModel.request(
            {
                // count may be null. It goes to the view model's refundDish together with
                // printFlag, the joined remark and tableDishCountList.
                viewModel.refundDish(isRefundDish, count, this, printFlag, selectedRemark, tableDishCountList)
            },
            {
                viewModel.mShoppingCar.value = it
                if (viewModel.mBatchModel.value == true) {
                    viewModel.toggleBatchModel()
                }
                viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            },
            {},
            true
        )
    }

    /**
     * Binds a member phone to the cart and then reloads everything member-related: the order
     * detail (which also reloads the cart), member info, offers and coupons.
     */
    override fun memberLogin(memberPhone: String) {
        viewModel.request(
            {
                val body = RequestBodyBuilder()
                    .put("shopCarId", viewModel.mShopCarId)
                    .put("memberPhone", memberPhone)
                    .build()
                apiService.memberLogin(body)
            },
            {
                viewModel.mShoppingCar.value = it
                viewModel.getOrderDetail()
                viewModel.mVipPriceFlag.value = it.vipPriceFlag
                viewModel.mShoppingMobile.value = it.memberPhone
                viewModel.queryMemberInfo()
                viewModel.getMemberActivityList()
                viewModel.getMemberCouponList()
                // When mShowMemberPayLayoutAfterLogin is set, the member pay layout opens once and
                // the flag is cleared, so later logins do not reopen it.
                if (viewModel.mShowMemberPayLayoutAfterLogin) {
                    viewModel.mShowMemberPayLayout.value = true
                    viewModel.mShowMemberPayLayoutAfterLogin = false
                }
            },
            {},
            true
        )
    }

    /**
     * Unbinds the member. Success clears the app-wide localized member, the screen's member info
     * and the member coupons. mMemberActivityList is not cleared here.
     */
    override fun memberLogout() {
        viewModel.request({
            val body = RequestBodyBuilder()
                .put("shopCarId", viewModel.mShopCarId)
                .build()
            apiService.memberLogout(body)
        }, {
            viewModel.mShoppingCar.value = it
            if (viewModel.isShowPayOrderLayout) {
                viewModel.getOrderDetail()
            }
            viewModel.mVipPriceFlag.value = it.vipPriceFlag
            appViewModel.mLocalizedMemberInfo = null
            viewModel.mLoginMemberInfo.value = null
            viewModel.mMemberCouponInfo.value = null
        }, {}, true)
    }

    /**
     * Loads activities without a dialog and stores them in mActivityList. Two local entries are
     * added only when the cart has dishes.
     */
    override fun listAvailableActivity() {
        viewModel.request({
            val body = RequestBodyBuilder()
                .put("shopCarId", viewModel.mShopCarId)
                .build()
            apiService.listAvailableActivity(body)
        }, {
            val dishList = viewModel.mShoppingCar.value?.dishList
            if (!dishList.isNullOrEmpty()) {
                // mutableList holds only the activity names and serves just the contains check
                // below.
                val mutableList = ArrayList<String>(it.size)
                it.forEach { mutableList.add(it.activityName) }
                // With dishes in the cart, put the whole-order discount and the free-charge entries first
                if (!mutableList.contains(appContext.getString(R.string.free_charge))) {
                    val discountReductionActivity = SaleActivity(
                        appContext.getString(R.string.discount_reduction_order),
                        "ACTIVITY_ID_OVERALL",
                        102,
                        appContext.getString(R.string.discount_reduction_order),
                        "",
                        "",
                        1,
                        0
                    )
                    val freeActivity = SaleActivity(
                        appContext.getString(R.string.free_charge),
                        "ACTIVITY_ID_FREE",
                        101,
                        appContext.getString(R.string.free_charge),
                        "",
                        "",
                        1,
                        0
                    )
                    if (it.isEmpty()) {
                        it.add(discountReductionActivity)
                        it.add(freeActivity)
                    } else {
                        it.add(0, discountReductionActivity)
                        it.add(1, freeActivity)
                    }
                }
            }
            viewModel.mActivityList.value = it
        }, {}, false)
    }

    /**
     * Removes the selected activity from the cart. The order detail is fetched again while the pay
     * layout is showing.
     */
    override fun clearActivity() {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_CLEAR_ACTIVITY)
        viewModel.request({
            val body = RequestBodyBuilder()
                .put("shopCarId", viewModel.mShopCarId)
                .build()
            apiService.clearActivity(body)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_CLEAR_ACTIVITY)
            viewModel.mShoppingCar.value = it
            if (viewModel.isShowPayOrderLayout) {
                viewModel.getOrderDetail()
            }
        }, {}, true)
    }

    override fun selectActivity(activityId: String) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_SELECT_ACTIVITY)
        viewModel.request(
            {
                val body = RequestBodyBuilder()
                    .put("shopCarId", viewModel.mShopCarId)
                    .put("activityId", activityId)
                    .build()
                apiService.selectActivity(body)
            },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_SELECT_ACTIVITY)
                // The selected id is stored only after the server accepts it. freeOrderCancel,
                // overAllCancel and selectOverallActivity set it back to an empty string.
                viewModel.mSelectedActivityId = activityId
                viewModel.mShoppingCar.value = it
                if (viewModel.isShowPayOrderLayout) {
                    viewModel.getOrderDetail()
                }
            },
            {},
            true
        )
    }

    /**
     * After saving, the cart is reloaded through this class's getShoppingCar and the saved-order
     * count is refreshed.
     */
    override fun saveTempOrder() {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_SAVE_TEMP_ORDER)
        viewModel.request(
            { saveTempOrderRequest() },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_SAVE_TEMP_ORDER)
                getShoppingCar()
                viewModel.getTempOrderNum()
            },
            {},
            true
        )
    }

    /**
     * Keeps only the list size; getTempOrderList fetches the list itself.
     */
    override fun getTempOrderNum() {
        viewModel.request(
            { tempOrderNumRequest() },
            { viewModel.mTempOrderNum.value = it.size },
            {},
            false
        )
    }

    override fun getTempOrderList() {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_TEMP_ORDER_LIST)
        viewModel.request(
            { tempOrderListRequest() },
            {
                TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_TEMP_ORDER_LIST)
                viewModel.mTempOrderList.value = it
            },
            {},
            true
        )
    }


    /**
     * 删除存单
     */
    override fun deleteTempOrder(id: String) {
        // On success the user is told and the count is refreshed. mTempOrderList is not reloaded
        // here.
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_DELETE_TEMP_ORDER)
        viewModel.request({
            com.talvilia.cashpos.viewmodel.deleteTempOrder(id)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_DELETE_TEMP_ORDER)
            Tip.toast("删除存单成功")
            getTempOrderNum()
        }, {
            DeleteTempOrderErrorToast(it)
        }, true)
    }

    /**
     * 取出存单到购物车
     */
    override fun popOrderToCar(id: String) {
        // The saved order's dishes come back as the cart, and the saved-order count is refreshed.
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_POP_TEMP_ORDER)
        viewModel.request({
            viewModel.popOrderToCarRequest(id)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_POP_TEMP_ORDER)
            viewModel.mShoppingCar.value = it
            getTempOrderNum()
        }, {
            PopOrderToCarError(it)
        }, true)
    }

    /**
     * 获取必点菜列表
     */
    override fun getMustDishList() {
        // Stores the must-dish response. When alreadSelectFixedDishAddFlag is false, the cart is
        // requested again through the view model.
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_MUST_DISH_LIST)
        viewModel.request({
            apiService.getNeedDishList(viewModel.mShopCarId)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_MUST_DISH_LIST)
            viewModel.mMustDishListRsp.value = it
            if (!it.alreadSelectFixedDishAddFlag) {
                viewModel.getShoppingCar()
            }
        }, {
            MustDishListErrorToast(it)
        }, true)
    }

    /**
     * 确认必点菜
     */
    override fun confirmMustDish() {
        // Success only sets mAlreadySelectedMustDish; the cart is not reloaded.
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_CONFIRM_MUST_DISH)
        viewModel.request({
            apiService.confirmMustDish(viewModel.mShopCarId)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_CONFIRM_MUST_DISH)
            viewModel.mAlreadySelectedMustDish.value = true
        }, {
            ConfirmMustDishErrorToast(it)
        }, true)
    }

    /**
     * 设置菜品等叫
     */
    override fun waitForCall(waitFlag: Boolean) {
        // Picks ids the same way as deleteDish. Success leaves batch mode and keeps the selection,
        // but does not fetch the order detail again.
        viewModel.request({
            val body = RequestBodyBuilder()
                .put("shopCarId", viewModel.mShopCarId)
                .put("waitFlag", waitFlag)
                .apply {
                    if (viewModel.mBatchModel.value == true) {
                        put(
                            "dishList",
                            viewModel.mSelectedDishList.value?.map { it.id } ?: ArrayList<String>())
                    } else {
                        put("dishList", arrayListOf(viewModel.mCurrentOrderDish.value?.id ?: ""))
                    }
                }
                .build()
            apiService.waitForCall(body)
        }, {
            viewModel.mShoppingCar.value = it

            if (viewModel.mBatchModel.value == true) {
                viewModel.toggleBatchModel()
            }
            viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
        }, {
            WaitForCallError(it)
        }, true)
    }

    /**
     * 服务费开关
     */
    override fun openOrCloseServiceFee(useServiceFeeFlag: Boolean) {
        // The body is built before request is called rather than inside its lambda, so it holds
        // the cart id and flag as they were at call time.
        val body = RequestBodyBuilder()
            .put("shopCarId", viewModel.mShopCarId)
            .put("useServiceFeeFlag", useServiceFeeFlag)
            .build()
        viewModel.request({
            requestOpenOrCloseServiceFee(body)
        }, {
            // The order detail is reloaded through this class's getOrderDetail, which then
            // requests the cart as well.
            viewModel.mShoppingCar.value = it
            // 支付界面显示时重新查询订单详情
            if (viewModel.isShowPayOrderLayout()) getOrderDetail()
        }, {
            OnlineOrderMealDataStrategyOpenOrCloseServiceFeeError(it)
        }, true)
    }

    /**
     * 查询订单详情
     */
    override fun getOrderDetail() {
        // Stores the order detail and then always reloads the cart, so each call also triggers
        // getShoppingCar and its menu reload.
        viewModel.request({
            apiService.getOrderDetail(viewModel.mShopCarId)
        }, {
            viewModel.mOrderDetail.value = it
            getShoppingCar()
        }, {
            GetOrderDetailForMemberErrorHandler(it)
        }, true)
    }

    /**
     * 快捷下单支付
     */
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

        // Opens the fast-order-pay trace. The whole result is handed to
        // OnlineFastOrderPayCallback, built from quickPayFlag, payType, couponList and
        // onCreditCustomerId.
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_FAST_ORDER_PAY)

        // Logs the start under the printCostTime tag, once as a date string and once in
        // milliseconds.
        LogUtils.i("printCostTime 执行下单" + DateUtil.getStringDate())
        LogUtils.i("printCostTime 执行下单" + System.currentTimeMillis())

        viewModel.request({
            requestFastOrderPay(
                payType,
                payAmount,
                authCode,
                couponList,
                quickPayFlag,
                chargeAccountName,
                onCreditCustomerId,
                onCreditCustomerPwd,
                deposit, pwd
            )
        }, {
            OnlineFastOrderPayCallback(
                quickPayFlag,
                this,
                payType,
                couponList,
                onCreditCustomerId
            )(it)
        }, {
            // Error code 1 sets mPayingFlag. Code 406 carries the order in data, and its merchant
            // ids and payWay are used to query the failure; the cast requires data to be an
            // OrderDetail. Other codes are toasted. The pay click record ends in every error case.
            if (it.errCode == 1) {
                viewModel.mPayingFlag.value = true
            } else if (it.errCode == 406) {
                var orderMerchantOrderInfo = (it.data as OrderDetail)
                //查询失败
                queryFailInfo(
                    orderMerchantOrderInfo.merchantId, orderMerchantOrderInfo.subMerchantId,
                    orderMerchantOrderInfo.payWay
                )
            } else {
                Tip.toast(it.errorMsg)
            }

            TraceUtil.clickEndRecord(TraceUtil.EVENT_CLICK_PAY)
        }, true)
    }

    /**
     * Both success and error are handled by objects built from payWay and the lambda's receiver,
     * then invoked with the result.
     */
    private fun queryFailInfo(merchantId: String, subMerchantId: String, payWay: Int) {
        viewModel.request({
            viewModel.queryFailInfo(merchantId, subMerchantId, payWay)
        }, {
            QueryFailInfoSuccess(payWay, this)(it)
        }, {
            QueryFailInfoError(payWay, this)(it)
        }, true)
    }

    /**
     * Online order meal strategy: order placing, paying, dish editing, finishing and wiping
     * actions are sent to the server through the view model's request helper.
     */

    override fun placePreOrder(exitFlag: Boolean) {
        // makeOrderFlag and customerOrderFlag are read from the view model, so they must be set
        // before this call.
        viewModel.request({
            val body = RequestBodyBuilder().put("makeOrderFlag", viewModel.mMakeOrderFlag)
                .put("customerOrderFlag", viewModel.mCustomerOrderFlag)
                .put("shopCarId", viewModel.mShopCarId)
                .build()

            apiService.placePreOrder(body)
        }, {
            // Resets the weight accumulated by weighed additions, whether or not the screen exits.
            viewModel.accumulateWeight = BigDecimal("0")
            // When exitFlag is true, the table is marked to settle with the remaining amount (0
            // when null) and the screen is asked to exit. Otherwise the detail is stored, the cart
            // is marked ordered, the pay layout shows and the cart is reloaded.
            if (exitFlag){
                globalEventViewModel.sendTableStateEvent(
                    TableStateEvent(TableStateEvent.TABLE_TO_SETTLE, viewModel.mShopCarId, it.remainAmount ?: 0, viewModel.mCustomerCount.value)
                )
                viewModel.mExitFlag.value = exitFlag
            } else {
                viewModel.mOrderDetail.value = it
                viewModel.mIsOrdered = true
                viewModel.showPayOrderLayout()
                getShoppingCar()
            }
            // Print tasks are queued only when the server returns a non-empty list of task ids.
            if (it.printerTaskIds != null && it.printerTaskIds.size > 0) {
                PrintTaskManager.getInstance(App.getInstance()).addTasks(it.printerTaskIds)
            }
        }, { Tip.toast(it.errorMsg) }, true)
    }

    /**
     * Unlike fastOrderPay, success is handled inline: the detail is stored, flags are set for each
     * pay path, and the cart is reloaded.
     */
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
        viewModel.request({
            fullOrderPayRequest(payType, payAmount, authCode, this, chargeAccountName, couponList,
                onCreditCustomerId, onCreditCustomerPwd, deposit, pwd)
        }, {
            viewModel.mOrderDetail.value = it
            // Each flag covers its own case: member pay; third-party coupons, when any were sent,
            // with a success toast; and on-credit, when a customer id was given.
            if (payType == PayInfo.PAY_TYPE_MEMBER) {
                viewModel.mMemberPaySuccess.value = true
            }
            if (couponList.isNotEmpty()) {
                viewModel.mThirdCouponCheckFinished.value = true
                Tip.toast(R.string.check_coupon_success)
            }
            if (!TextUtils.isEmpty(onCreditCustomerId)) {
                viewModel.mOnCreditResult.value = true
            }
            getShoppingCar()
        }, {
            // Uses the same error handling as fastOrderPay, including the 406 cast on data.
            if (it.errCode == 1){
                viewModel.mPayingFlag.value = true
            } else if (it.errCode == 406) {
                val orderDetail = it.data as OrderDetail
                queryFailInfo(orderDetail.merchantId, orderDetail.subMerchantId, orderDetail.payWay)
            } else {
                Tip.toast(it.errorMsg)
            }
            TraceUtil.clickEndRecord(TraceUtil.EVENT_CLICK_PAY)
        },true)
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
        viewModel.request({
            val requestBodyBuilder = RequestBodyBuilder()
            requestBodyBuilder.put("shopCarId", viewModel.mShopCarId)
                .put("dishName", dishName).put("categoryId", categoryId).put("price", price)
                .put("count", count).put("stallIdList", stallIdList).put("unitId", unitId)
            // The id is put only when not null, so a null id sends the body without it. Success
            // closes the temp-dish popup and resets the selection to the first row.
            if (id != null) {
                requestBodyBuilder.put("id", id)
            }
            apiService.addOrEditTempDish(requestBodyBuilder.build())
        }, {
            viewModel.mShoppingCar.value = it
            viewModel.mCloseTempDishPopup.value = true
            viewModel.setSelectedIndex(0)
        }, { Tip.toast(it.errorMsg) }, true)
    }

    /**
     * Finishes the order for this cart. The cart id is sent under the key "ordId", and a null
     * depositRefund is sent as an empty DepositRefundReqBean.
     */
    override fun finishOrder(depositRefund: DepositRefundReqBean?) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_FINISH_ORDER)
        viewModel.request({
            val bodyBuilder = RequestBodyBuilder().put("printFlag", viewModel.mPrintTicketFlag)
                .put("ordId", viewModel.mShopCarId)
                .put("reverseFlag", viewModel.mIsCancelPay)
                .put("depositRefund", depositRefund ?: DepositRefundReqBean())
                .build()
            apiService.finishOrder(bodyBuilder)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_FINISH_ORDER)
            // In full-order mode the table is marked empty when the auto-clean switch is on, and
            // to-clear otherwise; missing settings count as off. Fast mode only raises
            // mFastOrderFinish.
            if (viewModel.mIsFullOrder) {
                val switcher = appViewModel.syjSettings.value?.autoCleanTableSwitch ?: false
                globalEventViewModel.sendTableStateEvent(
                    TableStateEvent(
                        if (switcher) TableStateEvent.TABLE_EMPTY else TableStateEvent.TABLE_TO_CLEAR,
                        viewModel.mShopCarId,
                        0,
                        viewModel.mCustomerCount.value
                    )
                )
                viewModel.mExitFlag.value = true
            } else {
                viewModel.mFastOrderFinish.value = true
            }
            if (depositRefund != null) {
                viewModel.mDepositRefundFinished.value = true
            }
            // Cleared, so the next order starts with auto-selection not yet done.
            viewModel.mAutoSelectActivityFinished = false
            // The result may be null. Print tasks are queued only when it says to print.
            if (it != null && it.isPrinter()) {
                PrintTaskManager.getInstance(App.getInstance()).addTasks(it.printerTaskIds)
            }
        }, { Tip.toast(it.errorMsg) }, true)
    }

    /**
     * Sends changeAmount and stores only the returned order detail; the cart is not reloaded.
     */
    override fun changePay(changeAmount: Int) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_CHARGE_PAY)
        viewModel.request({
            val body = RequestBodyBuilder().put("changeAmount", changeAmount)
                .put("shopCarId", viewModel.mShopCarId)
                .build()
            apiService.changePay(body)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_CHARGE_PAY)
            viewModel.mOrderDetail.value = it
        }, { Tip.toast(it.errorMsg) }, true)
    }

    /**
     * Sends zeroFlag and zeroAmount. Success stores the detail and then reloads the cart.
     */
    override fun wipeZero(zeroFlag: Boolean, zeroAmount: Int) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_WIPE_ZERO)
        viewModel.request({
            val body = RequestBodyBuilder().put("zeroFlag", zeroFlag)
                .put("zeroAmount", zeroAmount)
                .put("shopCarId", viewModel.mShopCarId)
                .build()
            apiService.wipeZero(body)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_WIPE_ZERO)
            viewModel.mOrderDetail.value = it
            getShoppingCar()
        }, { Tip.toast(it.errorMsg) }, true)
    }

    /**
     * 退款，预授权撤消
     */
    override fun revokePay(payType: String, payAmount: Int, id: String, ordId: String?) {
        // Does not refund by itself. It asks for the current authorize status and packs it with
        // the refund arguments into mAuthorizeRefundInfo.
        viewModel.request({
            apiService.assertAuthorizeStatus()
        }, { authorizeStatus ->
            RefundInfo().apply {
                this.authorizeStatus = authorizeStatus
                this.payType = payType
                this.payAmount = payAmount
                this.id = id
                this.ordId = ordId
            }.run {
                viewModel.mAuthorizeRefundInfo.value = this
            }
        }, { e ->
            RevokePayError(e)
        }, true)
    }

    /**
     * tabType 0 signs in with account and code; any other value sends code as an SMS code. Both
     * paths share the same success and error handlers, which receive callBack and the refund
     * arguments.
     */
    override fun loginAuthorize(tabType: Int, account: String, code: String, payType: String, payAmount: Int, id: String, ordId: String?, callBack: () -> Unit) {
        if (tabType == 0) {
            viewModel.request({
                loginAuthorizeRequest(account, code)
            }, { authorizeStatus ->
                OnlineOrderMealDataStrategyLoginAuthorizeRevoke(callBack, this, payType, payAmount, id, ordId)(authorizeStatus)
            }, { e ->
                OnlineOrderMealDataStrategyLoginAuthorizeError(e)
            }, true)
        } else {
            viewModel.request({
                smsCodeAuthorizeRequest(account, code)
            }, { authorizeStatus ->
                OnlineOrderMealDataStrategyLoginAuthorizeRevoke(callBack, this, payType, payAmount, id, ordId)(authorizeStatus)
            }, { e ->
                OnlineOrderMealDataStrategyLoginAuthorizeError(e)
            }, true)
        }
    }

    override fun getMemberCouponList(chooseCouponList: ArrayList<MemberCoupon>, notifyItemPosition: Int?, queryType: CouponQueryType) {
        // Only delegates to the view model's realGetMemberCouponList.
        viewModel.realGetMemberCouponList(chooseCouponList, notifyItemPosition, queryType)
    }

    override fun cancelMemberActivity(cancelMember: () -> Unit) {
        // Sends both vip flags as false for the cart, then reloads the detail and coupons and runs
        // cancelMember last. No dialog is shown.
        viewModel.request({
            apiService.selectVipDiscount(RequestBodyBuilder()
                    .put("vipDiscountFlag", false)
                    .put("vipPriceFlag", false)
                    .put("shopCarId", viewModel.mShopCarId)
                    .build())
        }, {
            viewModel.mShoppingCar.value = it
            getOrderDetail()
            getMemberCouponList()
            cancelMember()
        }, { e ->
            CancelMemberActivityErrorHandler(e)
        }, false)
    }

    override fun editWeight(weight: String) {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_EDIT_WEIGHT)
        viewModel.request({
            // Sends weight as a string under "count" for the current dish. The selection is kept,
            // and the detail is fetched again while the pay layout is showing.
            apiService.editWeight(RequestBodyBuilder()
                    .put("id", viewModel.mCurrentOrderDish.value?.id ?: "")
                    .put("count", weight)
                    .put("shopCarId", viewModel.mShopCarId)
                    .build())
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_EDIT_WEIGHT)
            viewModel.mShoppingCar.value = it
            viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
            if (viewModel.isShowPayOrderLayout()) {
                viewModel.getOrderDetail()
            }
        }, { e ->
            EditWeightErrorToast(e)
        }, true)
    }

    /**
     * 满赠是否符合本次满赠规则
     */
    override fun freeOrderCheck() {
        // The cart id is sent only in full-order or cancel-pay mode; otherwise an empty string
        // goes out. The four activity calls below pick the id the same way.
        val shopCarId = if (viewModel.mIsFullOrder || viewModel.mIsCancelPay) viewModel.mShopCarId else ""
        viewModel.request({
            freeOrderCheckRequest(shopCarId)
        }, {
            viewModel.mFreeActivityConflictInfo.value = it
        }, { e ->
            freeOrderCheckError(e)
        }, true)
    }

    /**
     * 满赠确定
     */
    override fun freeOrderConfirm(reason: String, makeOrderFlag: Boolean, customerOrderFlag: Boolean, printFlag: Boolean) {
        // Success mirrors finishOrder: the same table-state choice, exit or fast-finish flag,
        // auto-select reset and print queue. It ends the MSG_FINISH_ORDER trace, which this method
        // does not start. mCustomerCount must hold a value, or the !! throws.
        val shopCarId = if (viewModel.mIsFullOrder || viewModel.mIsCancelPay) viewModel.mShopCarId else ""
        viewModel.request({
            freeOrderConfirmRequest(shopCarId,
                    reason, makeOrderFlag, customerOrderFlag, printFlag)
        }, { bean ->
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_FINISH_ORDER)
            if (viewModel.mIsFullOrder) {
                val status = if (appViewModel.syjSettings.value?.autoCleanTableSwitch == true) {
                    TableStateEvent.TABLE_EMPTY
                } else {
                    TableStateEvent.TABLE_TO_CLEAR
                }
                globalEventViewModel.sendTableStateEvent(TableStateEvent(
                        status,
                        viewModel.mShopCarId,
                        customerCount = viewModel.mCustomerCount.value!!))
                viewModel.mExitFlag.value = true
            } else {
                viewModel.mFastOrderFinish.value = true
            }
            viewModel.mAutoSelectActivityFinished = false
            // The task ids are turned into strings before they go to PrintTaskManager.
            if (bean.shouldPrint()) {
                val taskIds = bean.printerTaskIds?.map { it.toString() } as ArrayList<String>
                PrintTaskManager.getInstance(App.instance).addTasks(taskIds)
            }
        }, { e ->
            freeOrderConfirmError(e)
        }, true)
    }

    /**
     * 满赠取消
     */
    override fun freeOrderCancel() {
        // Drops the free-gift activity, clears the selected id and reloads the detail, which also
        // reloads the cart.
        val shopCarId = if (viewModel.mIsFullOrder || viewModel.mIsCancelPay) viewModel.mShopCarId else ""
        viewModel.request({
            freeOrderCancelRequest(shopCarId)
        }, {
            viewModel.mShoppingCar.value = it
            viewModel.mSelectedActivityId = ""
            getOrderDetail()
        }, { e ->
            freeOrderCancelError(e)
        }, true)
    }

    /**
     * 全场满折/减取消
     */
    override fun overAllCancel() {
        // Clears mIsSelectOverall, which selectOverallActivity sets to true, along with the
        // selected activity id.
        val shopCarId = if (viewModel.mIsFullOrder || viewModel.mIsCancelPay) viewModel.mShopCarId else ""
        viewModel.request({
            requestOverAllCancel(shopCarId)
        }, {
            viewModel.mShoppingCar.value = it
            viewModel.mSelectedActivityId = ""
            viewModel.mIsSelectOverall = false
            getOrderDetail()
        }, { e ->
            OnlineOrderMealDataStrategyOverAllCancelError(e)
        }, true)
    }

    /**
     * 全场满折/减选择
     */
    override fun selectOverallActivity(type: Int, value: Int, reason: String) {
        // Sends type, value and reason with the cart id. Success sets mIsSelectOverall, clears the
        // single selected activity id and reloads the detail.
        val shopCarId = if (viewModel.mIsFullOrder || viewModel.mIsCancelPay) viewModel.mShopCarId else ""
        viewModel.request({
            selectOverallActivityRequest(shopCarId, type, value, reason)
        }, {
            viewModel.mShoppingCar.value = it
            viewModel.mSelectedActivityId = ""
            viewModel.mIsSelectOverall = true
            getOrderDetail()
        }, { e ->
            SelectOverallActivityError(e)
        }, true)
    }

    /**
     * 尝试进行全场满折/减活动选择
     */
    override fun trialSelectOverallActivity() {
        // A trial only: it stores the returned info in mTrialOverallInfo and leaves the cart
        // unchanged.
        val shopCarId = if (viewModel.mIsFullOrder || viewModel.mIsCancelPay) viewModel.mShopCarId else ""
        viewModel.request({
            trialSelectOverallActivityRequest(shopCarId)
        }, {
            viewModel.mTrialOverallInfo.value = it
        }, { e ->
            TrialSelectOverallActivityError(e)
        }, true)
    }
}
