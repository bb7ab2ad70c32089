package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.TempOrder
import com.talvilia.cashpos.db.service.NeedDishListService
import com.talvilia.cashpos.db.service.ShopCarService
import com.talvilia.cashpos.util.ShopCarUtil
import com.ixdevo.fushi.ext.launchSync
import com.ixdevo.fushi.util.TraceUtil

class LocalOrderMealDataStrategy : OrderMealDataStrategy {

    var needSyncShopCar = false

    private lateinit var viewModel: OrderMealViewModel

    lateinit var shopCarService: ShopCarService

    private lateinit var needDishListService: NeedDishListService

    private lateinit var onlineStrategy: OnlineOrderMealDataStrategy

/////////////////////活动
    override fun clearActivity() {
    //需要同步线上购物车再清除活动信息
        if (viewModel.mIsFullOrder == true) {
            // In full-order mode the activity is cleared online, and any pending local cart
            // changes are synced first so the online call works on the current cart.
            syncShoppingCarIfNeed {
                onlineStrategy.clearActivity()
            }
            return
        }
        // Overall selection also goes through the online strategy, again after syncing pending
        // local cart changes.
        if (viewModel.mIsSelectOverall) {
            syncShoppingCarIfNeed {
                onlineStrategy.clearActivity()
            }
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_CLEAR_ACTIVITY)
        // The service works on a copy of the cart, so the observed value is only replaced in the
        // success callback and stays unchanged on failure.
        viewModel.launchSync({
            shopCarService.clearCashierActivityInfo(getCopyShopCar())
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_CLEAR_ACTIVITY)
            // The local cart now differs from the online one, so the next online operation must
            // sync it first.
            needSyncShopCar = true
            viewModel.mSelectedActivityId = ""
            viewModel.mShoppingCar.value = it
            // The open pay-order layout shows totals that depend on the activity, so the order
            // detail is fetched again.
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
            shopCarService.selectActivity(activityId, getCopyShopCar())
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_SELECT_ACTIVITY)
            needSyncShopCar = true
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
            shopCarService.saveTempOrder(getCopyShopCar())
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_SAVE_TEMP_ORDER)
            // The saved cart is cleared before a new fast cart is created, so the saved items do
            // not stay in the next order.
            ShopCarUtil.clearCurrentFastShopCar()
            getNewFastShopCar()
            // The temp-order count shown in the view is refreshed after the save.
            viewModel.getTempOrderNum()
        }, {
            handleException(it)
        })
    }

    override fun getTempOrderNum() {
        viewModel.launchSync({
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
            // The cast requires the service to return an ArrayList. Any other List type throws
            // ClassCastException here, inside the success callback.
            viewModel.mTempOrderList.value = it as ArrayList<TempOrder>
        }, {
            handleException(it)
        })
    }

    override fun deleteTempOrder(id: String) {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_DELETE_TEMP_ORDER)
        viewModel.launchSync({
            // The id must be a decimal long. Otherwise toLong throws NumberFormatException before
            // the background work starts.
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
            shopCarService.popOrderToCar(id.toLong())
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_POP_TEMP_ORDER)
            // The popped order replaces the whole current cart, and the temp-order count drops by
            // one, so it is reloaded.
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
            needDishListService.getNeedDishCashier(viewModel.mShoppingCar.value)
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_MUST_DISH_LIST)
            needSyncShopCar = true
            if (!it.alreadSelectFixedDishAddFlag) {
                // 本地购物车没有选中必点菜时，手动刷新一下购物车
                viewModel.mShoppingCar.value = viewModel.mShoppingCar.value
            }
            viewModel.mMustDishListRsp.value = it
            // The current selection index is applied again so that views tied to the selected item
            // rebind to the new must-dish data.
            viewModel.setSelectedIndex(viewModel.mSelectedIndex.value)
        }, {
            handleException(it)
        })
    }

    override fun confirmMustDish() {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_CONFIRM_MUST_DISH)
        viewModel.launchSync({
            needDishListService.changeNcessityDishFlag(viewModel.mShoppingCar.value)
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_CONFIRM_MUST_DISH)
            needSyncShopCar = true
            viewModel.mAlreadySelectedMustDish.value = true
        }, {
            handleException(it)
        })
    }


}
