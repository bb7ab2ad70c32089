package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponQueryType
import com.talvilia.cashpos.data.model.bean.orderMeal.ListMemberCouponRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberCoupon
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberCouponSimpleRequestBean
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request
import java.math.BigDecimal

class OrderMealViewModel : BaseViewModel() {

    ///////////////////////////////////////////
    // 会员权益和优惠卷
    ///////////////////////////////////////////

    /**
     * 是否取消了会员付款
     */
    var mIsCancelPay = false

    var mIsFullOrder = false

    var mShoppingCar = MutableLiveData<ShoppingCar>()

    /**
     * Auto-finish needs all of these: payment not cancelled, the auto-settle setting for the
     * current order type (table or fast), nothing left to pay, an order id, a platform type other
     * than "7", and a started turn.
     */
    fun canAutoFinish(it: OrderDetail): Boolean =
        !mIsCancelPay &&
                (if (mIsFullOrder) Repository.getInstance().syjSettings.tableAutoSettle else Repository.getInstance().syjSettings.fastAutoSettle)
                && it.remainAmount == 0 && !it.ordId.isNullOrEmpty()
                && mShoppingCar.value?.platformType != "7"
                && appViewModel.isTurnStarted.value == true



    var mMemberCouponInfo = MutableLiveData<ListMemberCouponRsp>()

    fun getMemberCouponList(
        chooseCouponList: ArrayList<MemberCoupon> = arrayListOf(),
        notifyItemPosition: Int? = null,
        queryType: CouponQueryType = CouponQueryType.query
    ) {
        // Goes through the current data strategy, which is the online one by default.
        mDataStrategy.getMemberCouponList(chooseCouponList, notifyItemPosition, queryType)
    }

    fun realGetMemberCouponList(
        chooseCouponList: ArrayList<MemberCoupon> = arrayListOf(),
        notifyItemPosition: Int? = null,
        queryType: CouponQueryType = CouponQueryType.query
    ) {
        // 优惠券：只在 mIsFullOrder ｜｜ mIsFromOrder 才传 mShopCarId
        mMemberCouponInfo.value?.notifyItem = false
        val simpleCouponList = ArrayList<MemberCouponSimpleRequestBean>()
        chooseCouponList.forEach {
            simpleCouponList += MemberCouponSimpleRequestBean().convertToSimple(it)
        }
        request({
            RequestBodyBuilder()
                .put("shopCarId", if (mIsFullOrder || mIsFromOrder) mShopCarId else "")
                .put("chooseCouponList", simpleCouponList)
                .build().run {
                    apiService.listMemberCoupon(this)
                }

        }, {
            setOnlineStrategy()
            mIsMarketingPay = true
            // An empty selection is treated as the first load: the server order is replaced by
            // available coupons first, then unavailable, with no merging into old data.
            if (chooseCouponList.isEmpty()) {
                // 只是第一次获取数据，默认不选优惠券
                val list = ArrayList<MemberCoupon>().apply {
                    it.list?.let { list ->
                        addAll(list.filter { item -> item.available == true })
                        addAll(list.filter { item -> item.available == false })
                    }
                }
                // An empty sorted list leaves the response's own list as it is, so a null list
                // stays null.
                list.takeIf { it.isNotEmpty() }?.let { newList ->
                    it.list = newList
                }
                mMemberCouponInfo.value = it

            } else {
                // 更新数据

                // 获取当前未修改的最新数据
                mMemberCouponInfo.value?.list?.forEach { oldItem ->
                    // 用新数据更新除选中数量外的内容
                    it.list?.filter { newItem -> newItem.groupId == oldItem.groupId }
                        ?.run {
                            // Takes the first new item with the same groupId. A group missing from
                            // the response yields an empty list, so this index throws and the
                            // request's error callback runs.
                            oldItem.updateExceptNum(this[0])
                        }
                    // 更新数据的选中数量
                    chooseCouponList.forEach { choosenItem ->
                        if (choosenItem.groupId == oldItem.groupId) {
                            oldItem.updateNum(choosenItem)
                        }
                    }
                }

                // 将优惠券按可用状态排序，再修正选中数量
                val list = ArrayList<MemberCoupon>().apply {
                    mMemberCouponInfo.value?.list?.let { list ->
                        addAll(list.filter { item -> item.available == true })
                        addAll(list.filter { item -> item.available == false })
                        forEach { item ->
                            if (item.available == true) {
                                // Clamps the selection to what the server now allows, e.g. num 3
                                // with availableNum 2 becomes 2. Unavailable coupons are reset to
                                // 0 so they never stay selected.
                                item.num = item.availableNum.coerceAtMost(item.num)
                            } else {
                                item.num = 0
                            }
                        }
                    }
                }
                mMemberCouponInfo.value?.list = list
                // The list is changed in place, so the holder is assigned to itself only to push
                // the change to observers.
                mMemberCouponInfo.value = mMemberCouponInfo.value
            }
        }, {
            // 数量调整失败时通知界面刷新对应项
            if (notifyItemPosition != null && queryType == CouponQueryType.query) {
                mMemberCouponInfo.value?.notifyItem = true
                mMemberCouponInfo.value = mMemberCouponInfo.value
            }
        }, true)
    }

    fun updateMemberCouponCount(
        position: Int?,
        allData: MutableList<MemberCoupon>,
        queryType: CouponQueryType = CouponQueryType.query
    ) {
        // Only coupons with a positive count are sent. Copying into new lists leaves the caller's
        // list unchanged.
        ArrayList(allData).filter { memberCoupon ->
            memberCoupon.num > 0
        }.let {
            ArrayList(it)
        }.run {
            getMemberCouponList(this, position, queryType)
        }
    }

    fun chooseMemberCoupon(hideCouponLayout: () -> Unit) {
        val selectedList: ArrayList<MemberCoupon> =
            if (mMemberCouponInfo.value == null) ArrayList() else mMemberCouponInfo.value!!.selectedCouponList
        val list = ArrayList<MemberCouponSimpleRequestBean>()
        selectedList.forEach {
            list += MemberCouponSimpleRequestBean(it.groupId, it.num)

        }
        request({
            RequestBodyBuilder()
                .put("shopCarId", if (mIsFullOrder) mShopCarId else "")
                .put("chooseCouponList", list)
                .build().run {
                    apiService.chooseMemberCoupon(this)
                }

        }, {
            setOnlineStrategy()
            mIsMarketingPay = true
            // Once the choice is accepted, the order, the cart and, if a mobile number is set, the
            // member are reloaded to reflect the discount.
            getOrderDetail()
            getShoppingCar()
            mShoppingMobile.value?.let { mobile ->
                getCurrentLoginMember(mobile)
            }
            hideCouponLayout()
        }, { }, true)
    }


    private val mOnlineStrategy = OnlineOrderMealDataStrategy(this)
    private var mDataStrategy: OrderMealDataStrategy = mOnlineStrategy

    private var accumulateWeight = BigDecimal("0")

    fun loginAuthorize(
        tabType: Int,
        account: String,
        code: String,
        payType: String,
        payAmount: Int,
        id: String,
        ordId: String?,
        callBack: () -> Unit
    ) {
        mOnlineStrategy.loginAuthorize(tabType, account, code, payType, payAmount, id, ordId, callBack)
    }

    fun cacheAccumulateWeight(weight: Int) {
        // Weights are summed only while continuous weighing is on, and otherwise ignored. The Int
        // is added exactly through BigDecimal.
        if (!Repository.getInstance().continuationWeighState) {
            return
        }
        val weightDec = BigDecimal(weight.toString())
        accumulateWeight = accumulateWeight.add(weightDec)
    }
}
