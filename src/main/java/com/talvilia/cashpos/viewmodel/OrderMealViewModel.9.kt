package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.MarketingCouponBean
import com.talvilia.cashpos.data.model.bean.orderMeal.NDiscountActivityDish
import com.talvilia.cashpos.data.model.bean.orderMeal.NDiscountActivityReq
import com.talvilia.cashpos.data.model.bean.orderMeal.SaleActivity
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request

// Member-coupon, points, discount-activity and sale-activity operations of the
// order view model. They call the server and then refresh the order state.
class OrderMealViewModel:BaseViewModel(){

    companion object

    /**
     * 全单后台还是单品后台
     */
    var mIsFullOrder = false

    /**
     * 购物车id
     */
    var mShopCarId = ""

    /**
     * 是否开启打印
     */
    private var mPrintTicketFlag = true
    /**
     * 免单确认时传入的下单标记
     */
    private var mMakeOrderFlag = true
    /**
     * 免单确认时传入的顾客单标记
     */
    private var mCustomerOrderFlag = true

    /**
     * 数据策略实例
     */
    private var mDataStrategy:OrderMealDataStrategy = mOnlineStrategy

    /**
     * 取消会员券
     */
    fun cancelMemberCoupon(coupon: MarketingCouponBean) {
        request(
            {
                // In single-item mode the cart id goes out as an empty string rather than being
                // left out.
                val paramsBuilder = RequestBodyBuilder()
                    .put("shopCarId", if (mIsFullOrder) mShopCarId else "")
                    .put("couponId", coupon.couponId)
                apiService.cancelMemberCoupon(paramsBuilder.build())
            }, {
                getOrderDetail()
                getShoppingCar()
                // The member is reloaded only when a shopping mobile is set, so a walk-in order
                // without a member skips this call.
                mShoppingMobile.value?.let { getCurrentLoginMember(it) }

            }, { }, true
        )
    }

    /**
     * 取消会员积分
     */
    fun cancelMemberPointsUse() {
        request(
            {
                val paramsBuilder = RequestBodyBuilder()
                    .put("ordId", if (mIsFullOrder) mShopCarId else mOrderDetail.value?.ordId ?: "")
                apiService.pointsRevokePay(paramsBuilder.build())
            }, {

                getOrderDetail()
                getShoppingCar()
                mShoppingMobile.value?.let { getCurrentLoginMember(it) }
            }, { }, true
        )
    }

    fun getNDiscountDetail(activityName: String = "", activityId: String) {
        request(
            {
                val paramsBuilder = RequestBodyBuilder()
                    .put("shopCarId", if (mIsFullOrder) mShopCarId else "")
                apiService.getAvailableDishListForActivity(paramsBuilder.build())
            },
            {
                // The response does not carry the activity's name and id, so the caller's values
                // are copied onto it before it is published.
                it.activityName = activityName
                it.activityId = activityId
                mNDiscountDetail.value = it
            },
            { }, true
        )
    }

    fun updateNDiscountDish(list: ArrayList<NDiscountActivityDish>) {
        // Only the size id and chosen count of each dish are sent; an empty list still sends a
        // request with an empty dishList.
        val dishList =  ArrayList<NDiscountActivityReq>()
        list.forEach {
            dishList.add(NDiscountActivityReq(it.sizeId, it.chooseCount))
        }
        request(
            {
                val paramsBuilder = RequestBodyBuilder()
                    .put("shopCarId", if (mIsFullOrder) mShopCarId else "")
                    .put("dishList", dishList)
                apiService.updateActivityRelDish(paramsBuilder.build())
            }, {

                // After the dish change the order, the cart and the member are all reloaded so
                // prices and activity state match the server.
                getOrderDetail()
                getShoppingCar()
                mShoppingMobile.value?.let { getCurrentLoginMember(it) }
            }, { }, true
        )
    }


    /**
     * 查询用户积分信息
     */
    fun getMemberPointsInfo() {
        request(
            {
                // A missing recharge amount or points usage is sent as zero.
                apiService.queryAvailablePoints(
                    if (mIsFullOrder) mShopCarId else mOrderDetail.value?.ordId ?: "", mMemberRechargeAmount.value?:0,
                    mMemberUsePoints.value?:0.0
                )
            }, { mMemberPointsInfo.value = it },
            { }, true
        )
    }


    /**
     * 编辑称重
     */
    fun editWeight(weight: String) {
        mDataStrategy.editWeight(weight)
    }

    /**
     * 免单活动冲突检查
     */
    fun freeActivityConflictCheck() {
        mDataStrategy.freeOrderCheck()
    }

    /**
     * 自由下单确认
     */
    fun freeOrderConfirm(reason: String) {
        // 数据策略实例发起自由下单请求
        mDataStrategy.freeOrderConfirm(reason, mMakeOrderFlag, mCustomerOrderFlag, mPrintTicketFlag)
    }

    /**
     * 取消自由下单
     */
    fun freeOrderCancel() {
        mDataStrategy.freeOrderCancel()
    }

    /**
     * 全单取消所有活动
     */
    fun overAllCancel() {
        mDataStrategy.overAllCancel()
    }

    /**
     * 选择满减/折活动
     *
     * @param type 活动类型
     */
    fun selectOverallActivity(type: Int, value: Int, reason: String) {
        mDataStrategy.selectOverallActivity(type, value, reason)
    }

    /**
     * 算价
     */
    fun trialSelectOverallActivity() {
        mDataStrategy.trialSelectOverallActivity()
    }


    /**
     * 检查自动选择活动
     *
     * @param activities 活动列表
     * @return 自动入选活动
     */
    fun checkAutoActivity(activities: ArrayList<SaleActivity>): SaleActivity? {
        // Returns the first activity whose needAutoSelect is true, or null when the list is empty
        // or none of them asks to be auto-selected; later matches are ignored.
        val autoSaleActivity: SaleActivity? = if (activities.isEmpty()) null else {
            var result: SaleActivity? = null
            for (activity in activities) {
                if (activity?.needAutoSelect == true) {
                    result = activity
                    break
                }
            }
            result
        }
        return autoSaleActivity
    }


}
