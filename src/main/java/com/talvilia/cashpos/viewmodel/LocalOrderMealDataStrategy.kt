package com.talvilia.cashpos.viewmodel

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.data.model.bean.orderMeal.DishRedPointInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberActivity
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderMenu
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

/**
 * Offline variant of the order-meal data flow: cart edits run against local services, while member
 * activities and cart loading are delegated to an online strategy built on the same view model.
 */
class LocalOrderMealDataStrategy(var viewModel: OrderMealViewModel) : OrderMealDataStrategy {
    /**
     * 是否需要将本地已修改数据同步至服务器
     */
    private var needSyncShopCar = false

    private val onlineStrategy = OnlineOrderMealDataStrategy(viewModel)

    private val shopCarService = ShopCarService.getInstance()

    private val dishListService = DishListService.getInstance()

    private val dishDetailService = DishDetailService.getInstance()

    private val saleActivityService = SaleActivityService.getInstance()

    private val needDishListService = NeedDishListService.getInstance()

    private val tempDishService = TempDishService.getInstance()

    //所有的营销活动调用在线模式流程，避免多线程导致的运行错误
    private var marketingNeedSync = true

    /**
     * Services receive a deep copy so a failed operation leaves the observed cart unchanged; only
     * the success callback publishes the result. With no cart yet, an empty ShoppingCar is used.
     */
    private fun getCopyShopCar(): ShoppingCar {
        return viewModel.mShoppingCar.value?.deepCopy() ?: ShoppingCar()
    }

    //获取完整菜品列表
    override fun getMenuDishList(isShowDialog: Boolean) {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_DISH_LIST)
        val tableList = viewModel.mShoppingCar.value?.tableList
        LogUtils.d("wushiyu tableList", tableList)
        viewModel.launchSync({
            // A null table list is passed as an empty list.
            dishListService.getDishList(tableList ?: arrayListOf())
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_DISH_LIST)
            viewModel.orderMenuData.value = (it.dishList ?: arrayListOf()) as ArrayList<OrderMenu>
        }, {
            handleException(it)
        })
    }

    override fun getShoppingCar() {
        onlineStrategy.getShoppingCar()
    }

    //获取快餐页面菜品列表
    override fun getNewFastShopCar() {
        //已禁用离线单,且有未完成离线单
        if (viewModel.mOfflineFlag && !TextUtils.isEmpty(viewModel.mShopCarId)) {
            // The stored order is looked up by cart id and the login shop id; if none matches,
            // LocalDishException aborts and the error callback only logs it.
            viewModel.launchSync({
                val shopId = Repository.getInstance().getLoginInfo().shopId
                val orderBean = AppDatabase.getInstance(App.getInstance()).orderDao()
                    .selectById(viewModel.mShopCarId.toLong(), shopId.toInt()) ?: throw LocalDishException("找不到该本地订单")
                LogUtils.d("getNewFastShopCar", viewModel.mShoppingCar, orderBean.dishInfo)
                // The saved order keeps the whole cart as JSON in dishInfo, so it is restored
                // directly as a ShoppingCar.
                GsonUtils.fromJson(orderBean.dishInfo, ShoppingCar::class.java)
            }, {
                viewModel.getMenuDishList(true)
                viewModel.mMemberRechargeAvailable.value = it.rechargeCardAvailable
                // A cart tied to a member phone cannot stay local: the member is queried, the
                // local fast cart is cleared, and the view model switches to the online strategy
                // before reloading the cart from there.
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
                // The same post-load steps run for both the stored-order and current-fast-cart
                // paths; changes to one branch should be mirrored in the other.
                viewModel.setSelectedIndex(0)
                viewModel.mVipPriceFlag.value = it.vipPriceFlag
                //刷新红点
                viewModel.mRefreshRedPoint.value = true
            }, {
                LogUtils.e(it.message)
            })
        } else {
            // This path runs synchronously on the caller's thread, unlike the stored-order path
            // above.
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
        onlineStrategy.getShoppingCar()
    }


    override fun getMemberActivityList() {
        onlineStrategy.getMemberActivityList()
    }

    override fun selectMemberActivity(position: Int, memberActivity: MemberActivity) {
        // The local cart is synced before the online call, because the online activity flow works
        // on server-side cart state.
        syncShoppingCar {
            onlineStrategy.selectMemberActivity(position, memberActivity)
        }
    }

    override fun cancelMemberActivity(cancelMember: () -> Unit) {
        syncShoppingCar {
            onlineStrategy.cancelMemberActivity(cancelMember)
        }
    }


    /**
     * 清空营销活动、券等（购物车信息清空）
     */
    override fun clearShoppingCar() {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_CLEAR_SHOP_CAR)
        viewModel.launchSync({
            shopCarService.clearShoppingCar(getCopyShopCar())
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_CLEAR_SHOP_CAR)
            // Any successful local change marks the cart as needing upload to the server.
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
            // dishId must be numeric; a non-numeric id throws inside the task and goes to
            // handleException.
            dishDetailService.getCashierDish(dishId.toLong())
        }, {
            viewModel.mCurrentDishDetail.value = it
        }, {
            handleException(it)
        })
    }

    override fun chooseDetailBeforeAddDish(dishId: String) {
        viewModel.launchSync({
            dishDetailService.getCashierDish(dishId.toLong())
        }, {
            viewModel.mChooseDetailDish.value = it
        }, {
            handleException(it)
        })
    }

    /**
     * dishId and addCount feed only the add animation; the service call uses sizeId, flavors,
     * qrCodeNo and the necessity flag.
     */
    override fun addDish(sizeId: String, flavorDetailIdList: ArrayList<String>, qrCodeNo: String, isNecessityDish: Boolean, dishId: String, addCount: Int) {
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_ADD_DISH)
        viewModel.launchSync({
            shopCarService.addDish(getCopyShopCar(), sizeId, flavorDetailIdList, qrCodeNo, isNecessityDish)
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

}
