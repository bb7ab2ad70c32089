package com.talvilia.cashpos.ui.activity

import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.adapter.MemberCouponAdapter
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.ListMemberCouponRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberActivity
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfoByCard
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSaleItem
import com.talvilia.cashpos.data.model.bean.orderMeal.PayInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.SaleActivity
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import com.ixdevo.fushi.ext.view.visibleOrGone
import kotlin.math.abs

open class OrderMealActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>() {

    private var mPayBtnState = 0



    lateinit var mActivityListAdapter: BaseQuickAdapter<SaleActivity, BaseViewHolder>

    //会员活动列表
    private lateinit var mMemberActivityListAdapter: BaseQuickAdapter<MemberActivity, BaseViewHolder>

    //会员优惠券列表
    private lateinit var mMemberCouponListAdapter: MemberCouponAdapter

    //订单优惠列表
    private lateinit var mOrderSaleListAdapter: BaseQuickAdapter<OrderSaleItem, BaseViewHolder>

    //订单支付列表
    private lateinit var mPayInfoListAdapter: BaseQuickAdapter<PayInfo, BaseViewHolder>

    /**
     * 可参与活动列表变化：更新活动区域显示，并在满足条件时自动选择活动
     */
    val saleActivities = Observer<ArrayList<SaleActivity>> { activities ->
        if (activities == null || activities.isEmpty()) {
            mDatabind.activityLayout.gone()
            mDatabind.rvSaleList.gone()
        } else { //存在参与活动信息
            mDatabind.activityLayout.visible()
            mDatabind.rvSaleList.visible()
            //可参与活动数
            mDatabind.tvActivityCount.text = "可参与活动${activities.size}项"
            mActivityListAdapter.setList(activities)
            mActivityListAdapter.notifyDataSetChanged()
            saleActivityPopup.setData(activities)

            //检验是否有可自动执行的活动
            val autoActivity = mViewModel.checkAutoActivity(activities)
            // Auto-selection runs only when nothing is selected yet, the candidate has an id, and
            // no auto-selection has finished before. This keeps repeated list updates from
            // overriding the cashier's choice or selecting again.
            if (autoActivity != null && TextUtils.isEmpty(mViewModel.mSelectedActivityId) && !TextUtils.isEmpty(
                    autoActivity.activityId
                ) && !mViewModel.mAutoSelectActivityFinished
            ) { //如果没有选择活动 并且 没有自动活动执行完毕
                // The non-null assertion is covered by the isEmpty check on activityId just above.
                mViewModel.selectActivity(autoActivity.activityId!!, true)
            }
        }
    }

    /**
     * 会员活动列表变化：优惠券列表未展示时更新会员活动列表
     */
    val memberActivities = Observer<ArrayList<MemberActivity>> { list ->
        if (list.isNullOrEmpty()) { //没有会员活动信息
            mDatabind.rvMemberActivityList.gone()
        } else if (!mDatabind.memberCouponLayout.isShown) { //优惠券列表未展示
            mDatabind.rvMemberActivityList.visible()
            mMemberActivityListAdapter.setList(list)
            mMemberActivityListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 按下标替换会员活动列表中已变化的项并刷新列表
     */
    val useMemberActivities = Observer<Map<Int, MemberActivity>> { data ->
        data?.let {
            for ((key, value) in it) {
                // Each key is taken as a position in the adapter's current data. It must be inside
                // the list that is already shown.
                mMemberActivityListAdapter.data[key] = value
            }
            mMemberActivityListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 会员优惠券列表变化：更新优惠券列表及数量
     */
    val memberCoupons = Observer<ListMemberCouponRsp> { rsp ->
        rsp?.let {
            //会员优惠券列表
            it.list?.let { couponList ->
                //会员优惠券列表
                mMemberCouponListAdapter.setList(couponList)
                mDatabind.rvMemberCoupon.requestLayout()
            }
            //会员优惠券数量
            mDatabind.tvMemberCouponCount.text = "${it.couponTotalSize}"
        }
    }

    /**
     * 查询到的会员信息：只有一个会员时直接登录，多个时交由弹窗选择
     */
    val memberInfo = Observer<ArrayList<MemberInfo>> { memberList ->
        if (memberList.isNullOrEmpty()) {
            Tip.toast("无会员信息")
        } else {
            // Exactly one match logs the member in directly. With several matches, the popup stays
            // open so the cashier can pick one.
            if (memberList.size == 1) {
                // 可执行储值业务标识
                mViewModel.mMemberRechargeAvailable.value =
                    memberList[0].rechargeCardAvailable
                // 储值卡余额
                val data = mViewModel.mMemberLeftAmountBean.value as MemberInfoByCard?
                data?.amount = memberList[0].rechargeCardAmount
                // The modified object is written back so that observers of mMemberLeftAmountBean
                // are notified. If the current value is null, null is written back unchanged.
                mViewModel.mMemberLeftAmountBean.value = data

                mViewModel.memberLogin(memberList[0].phone)
                //关闭匹配会员的弹窗
                mSearchMemberPopup.dismiss()
            } else {
                mSearchMemberPopup.setMemberListData(memberList)
            }
        }
    }

    /**
     * 处理订单详情变化，更新界面显示
     */
    val orderDetail = Observer<OrderDetail> { orderDetail ->
        if (orderDetail == null) {
            return@Observer
        } // 订单详情为空，直接返回

        // 打印日志，记录待支付金额
        println("mOrderDetail-=-----------------------===¥${AmountUtil.changeF2Y(orderDetail.remainAmount)}")

        // 判断是否有会员手机号
        val shoppingMobile = mViewModel.mShoppingMobile.value ?: ""
        val memberPhone = mViewModel.mShoppingCar.value?.memberPhone
        // Either a typed shopping mobile or a phone already on the cart counts as a member being
        // present.
        if (shoppingMobile.isNotEmpty() || !memberPhone.isNullOrEmpty()) {
            // 显示会员支付金额，并更新积分支付和储值支付弹窗的待付金额
            mDatabind.tvMemberPayAmount.text = "¥${AmountUtil.changeF2Y(orderDetail.remainAmount)}"
            mMemberPointsPayPopup.setRemainAmount(orderDetail.remainAmount)
            mRechargePayPopup.setRemainAmount(orderDetail.remainAmount)
            // 重置积分抵扣相关信息
            mViewModel.mMemberUsePoints.value = 0.0
            mViewModel.mMemberRechargeAmount.value = 0
            mDatabind.tvPointRechargeAmount.text = "0.0"
            mDatabind.tvRechargeAmout.text = "0.0"
            // The points info is fetched again against the new remaining amount.
            mViewModel.getMemberPointsInfo()
        }

        // 显示订单总金额、订单总优惠金额和应收金额
        mDatabind.tvOrderTotalPrice.text = "¥${AmountUtil.changeF2Y(orderDetail.originalAmount)}"
        mDatabind.tvOrderTotalSalePrice.text =
            "-¥${AmountUtil.changeF2Y(orderDetail.salePriceSum)}"
        mDatabind.tvReceivablePrice.text = "¥${AmountUtil.changeF2Y(orderDetail.amount)}"

        // 判断订单是否有优惠信息
        if (orderDetail.saleList.isNullOrEmpty()) {
            // 隐藏隐藏订单优惠信息
            mDatabind.tvHideSaleList.gone()
        } else {
            mDatabind.tvHideSaleList.visible()
        }

        // 更新订单优惠列表和支付列表
        mOrderSaleListAdapter.setList(orderDetail.saleList)
        mOrderSaleListAdapter.notifyDataSetChanged()
        mPayInfoListAdapter.setList(orderDetail.payListWithCouponState)
        mPayInfoListAdapter.notifyDataSetChanged()

        // 处理抹零信息
        mDatabind.wipeLayout.visibleOrGone(orderDetail.zeroFlag)
        // The wipe entry is offered only while zeroFlag is exactly false and money is still owed.
        // A null zeroFlag hides it, as does a settled or overpaid order.
        val showWipe = orderDetail.zeroFlag == false
                && ((orderDetail.remainAmount ?: 0) > 0)
        mDatabind.tvWipe.visibleOrGone(showWipe)
        mDatabind.tvWipeAmount.text = "¥${AmountUtil.changeF2Y(orderDetail.zeroAmount)}"

        // 更新订单支付状态
        if ((orderDetail.remainAmount ?: 0) > 0) {
            // A value of 0 means the pay button is locked while money is still owed. A value of 2
            // means the order can be settled.
            mPayBtnState = 0
            mDatabind.tvRemainAmount.isEnabled = false
            mDatabind.tvRemainAmount.text =
                "还差¥${AmountUtil.changeF2Y(orderDetail.remainAmount)}"
        } else {
            mPayBtnState = 2
            // The button is enabled both when the order is exactly paid and when change is due.
            mDatabind.tvRemainAmount.isEnabled = true

            if ((orderDetail.remainAmount ?: 0) == 0) {
                // 订单支付完成，显示确认结账按钮
                if (mViewModel.mIsCancelPay == false) {
                    mDatabind.tvRemainAmount.text = "付款完成，确认结账"
                } else {
                    mDatabind.tvRemainAmount.text = "付款完成，确认反结账"
                }
                // When canAutoFinish accepts the order, it is finished with no tap. Otherwise the
                // button waits for the cashier to confirm.
                if (mViewModel.canAutoFinish(orderDetail)) {
                    // 自动完成订单
                    finishOrder()
                } else {
                    // 绑定按钮点击事件
                    mDatabind.tvRemainAmount.clickNoRepeat() {
                        finishOrder()
                    }
                }
            } else {
                // 订单有找零，显示找零金额
                mDatabind.tvRemainAmount.text =
                    "找零${AmountUtil.changeF2Y(orderDetail.remainAmount?.let { abs(it) })}"
                // 绑定按钮点击事件
                mDatabind.tvRemainAmount.clickNoRepeat {
                    finishOrder()
                }
            }
        }
    }

}
