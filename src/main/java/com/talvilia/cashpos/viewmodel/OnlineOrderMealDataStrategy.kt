package com.talvilia.cashpos.viewmodel

import android.text.TextUtils
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.data.model.bean.orderMeal.DishRedPointInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberActivity
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.util.TraceUtil

class OnlineOrderMealDataStrategy(var viewModel: OrderMealViewModel) :
    OrderMealDataStrategy {

    //获取菜品列表
    override fun getMenuDishList(isShowDialog: Boolean) {
        if (appViewModel.dishListParamsMap.containsKey(viewModel.mShopCarId)) {
            viewModel.mCurVersion = appViewModel.dishListParamsMap[viewModel.mShopCarId].toString()
        }
        // The matching end record is made only in the success callback, so a failed request leaves
        // this trace open.
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_DISH_LIST)
        viewModel.request({
            val params = RequestBodyBuilder()
                .put("shopCarId", viewModel.mShopCarId)
                .put("ver", viewModel.mCurVersion)
                .build()
            apiService.getDishListForLess(params)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_DISH_LIST)
            // The map keeps the version that was sent with this request, not the one just
            // returned, and that stored value is what line 19 restores on the next call for this
            // cart.
            appViewModel.dishListParamsMap[viewModel.mShopCarId] = viewModel.mCurVersion
            // The returned version replaces the current one only after the sent version has been
            // saved under this cart's id.
            viewModel.mCurVersion = it.ver
            // A null list with a nonzero len makes the screen reuse the menu cached in
            // appViewModel, while a len of zero shows an empty menu.
            if (it.dishList != null) {
                // Only a non-null list refreshes the shared cache, so the reuse branch below
                // always shows the last full list received.
                appViewModel.orderMenuData = it.dishList
                viewModel.orderMenuData.value = it.dishList
            } else if (it.len.toInt() == 0) {
                viewModel.orderMenuData.value = mutableListOf()
            } else {
                viewModel.orderMenuData.value = appViewModel.orderMenuData
            }
        }, {}, isShowDialog = isShowDialog)
    }

    //获取购物车商品列表
    override fun getShoppingCar() {
        viewModel.request({
            val params = RequestBodyBuilder()
                .put("shopCarId", viewModel.mShopCarId)
                .build()
            apiService.getShoppingCar(params)
        }, {
            viewModel.mShoppingCar.value = it
            // The menu is reloaded only after the cart arrives, with a loading dialog, even though
            // the cart request itself shows none.
            viewModel.getMenuDishList(true)
            viewModel.mMemberRechargeAvailable.value = it.rechargeCardAvailable  // 是否启用储值
            viewModel.mShoppingMobile.value = it.memberPhone  //购物车会员手机号
            // Member details and member offers are requested only when the cart carries a member
            // phone number.
            if (!TextUtils.isEmpty(it.memberPhone)) {
                viewModel.queryMemberInfo()
                viewModel.getMemberActivityList()
            }
            // 有返回订单信息
            if (it.orderPriKey != null) {
                // This only ever sets the ordered state. A cart without order info leaves the
                // previous value unchanged.
                viewModel.mIsOrdered = true
            }
            viewModel.selectedIndex = 0
            // 全单模式需要时获取必点菜列表
            if (viewModel.mIsFullOrder && viewModel.mIsGetMustDishData) {
                viewModel.mIsGetMustDishData = false
                viewModel.getMustDishList()
            }
            viewModel.mVipPriceFlag.value = it.vipPriceFlag
            viewModel.mRefreshRedPoint.value = true
        }, {}, isShowDialog = false)
    }

    //获取快餐模式商品购物车
    override fun getNewFastShopCar() {
        // Fast and full-order modes use the same cart request here.
        getShoppingCar()
    }

    //获取全单模式的商品购物车
    override fun getNewFullShopCar() {
        getShoppingCar()
    }

    //获取会员优惠列表
    override fun getMemberActivityList() {
        viewModel.request({
            apiService.getVipPreferential(viewModel.mShopCarId)
        }, {
            viewModel.mMemberActivityList.value = it.preferentialList
        }, {}, isShowDialog = false)
    }

    //选择会员优惠
    override fun selectMemberActivity(position: Int, memberActivity: MemberActivity) {
        viewModel.request(
            {
                val params = RequestBodyBuilder()
                    .put("shopCarId", viewModel.mShopCarId)
                    .put("preferentialId", memberActivity.preferentialId)
                    .build()
                apiService.selectVipPreferential(params)
            },
            {
                viewModel.mShoppingCar.value = it
                // The chosen offer index is stored only after the server accepts it, so a failed
                // request keeps the old selection.
                viewModel.mSelectedActivityIndex.value = position
            },
            {},
            isShowDialog = true
        )
    }

    //清空购物车
    override fun clearShoppingCar() {
        TraceUtil.onlineShopCarOptStartRecord(TraceUtil.MSG_CLEAR_SHOP_CAR)
        viewModel.request({
            val params = RequestBodyBuilder()
                .put("shopCarId", viewModel.mShopCarId)
                .build()
            apiService.clearShoppingCar(params)
        }, {
            TraceUtil.onlineShopCarOptEndRecord(TraceUtil.MSG_CLEAR_SHOP_CAR)
            viewModel.mShoppingCar.value = it
            viewModel.selectedIndex = 0
            viewModel.mRefreshRedPoint.value = true
        }, {}, isShowDialog = true)
    }

    //获取菜品详情
    override fun getDishDetail(dishId: String) {
        viewModel.request(
            {
                val params = RequestBodyBuilder()
                    .put("shopCarId", viewModel.mShopCarId)
                    .put("dishId", dishId)
                    .build()
                apiService.getDishDetail(params)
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
        viewModel.request(
            {
                val params = RequestBodyBuilder()
                    .put("shopCarId", viewModel.mShopCarId)
                    .put("dishId", dishId)
                    .build()
                apiService.getDishDetail(params)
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
                // The add-dish red point appears only when the response has no stock warnings.
                // dishId and addCount are used only for that red point and are not part of the
                // request body.
                if (it.stockWarnDTOList.isNullOrEmpty()) {
                    val addRedPointDish = DishRedPointInfo(dishId, addCount)
                    viewModel.mAddRedPointDish.value = addRedPointDish
                }
                viewModel.mShoppingCar.value = it
                viewModel.selectedIndex = 0
                viewModel.tipStockWarnText(it.stockWarnDTOList)
            },
            {},
            isShowDialog = false
        )
    }

}
