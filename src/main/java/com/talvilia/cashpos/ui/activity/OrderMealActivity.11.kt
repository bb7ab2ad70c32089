/*
 * Runs a meal-ordering screen. initView binds the view model, sets up a dish list and an
 * already-ordered grid, and hooks the pay panel to orderPay. createObserver reacts to the shopping
 * car by updating the back-home button and resetting the pay and coupon click listeners. It also
 * makes a tapped dish the only selected one across both lists and hands it to setCurrentDish.
 * initView must run before createObserver, because the latter reads the lateinit
 * mOrderMealListAdapter.
 */
package com.talvilia.cashpos.ui.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.talvilia.cashpos.adapter.OrderMealListAdapter
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.ixdevo.fushi.base.viewmodel.BaseViewModel

/**
 * 点餐界面
 */
open class OrderMealActivity : BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>() {

    protected lateinit var mOrderMealListAdapter: OrderMealListAdapter
    /**
     * The grid has no click listener here; its items are only deselected when a dish in the main
     * list is tapped.
     */
    private lateinit var mAlreadyQuickOrderListAdapter:OrderMealListAdapter

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()

        //订单列表
        mOrderMealListAdapter = OrderMealListAdapter()
        bindingList(mDatabind.recyclerViewDishList,mOrderMealListAdapter)
        //已点列表
        mAlreadyQuickOrderListAdapter = OrderMealListAdapter()
        mDatabind.recyclerViewAlreadyDishList.run {
            // Already-ordered dishes are laid out three per row.
            layoutManager = GridLayoutManager(this@OrderMealActivity, 3)
            setHasFixedSize(true)
            mDatabind.recyclerViewAlreadyDishList.adapter = mAlreadyQuickOrderListAdapter
        }

        mDatabind.btnBackHome.lifeCycleOwner = this


        mDatabind.tvConfirmMemberPay.lifeCycleOwner = this
        mDatabind.tvMemberCoupon.lifeCycleOwner = this

        // The chosen pay type goes straight to orderPay, and cancelling the panel acts like
        // pressing back.
        mDatabind.payLayout.setPayCallBack(object : PayLayoutView.PayCallBack {
            override fun returnValue(mPayType: PayType) {
                mViewModel.orderPay(mPayType)
            }

            override fun onCancelClick() {
                onBackPressed()
            }

        })


    }

    /**
     * 点击事件
     */
    inner class ProxyClick {
        /** 跳转至微信扫码界面  */
        fun backHomePage() {
            AppManager.appManager.toFinishActivity(WeChatScanCodeActivity::class.java)
        }

        /** 跳转至选择支付方式  */
        fun selectPayType() {
            showMemberPayLayout()
        }

        /** 跳转至会员界面  */
        fun getCoupon() {
            // Only changes the NFC manager's mode; nothing is opened here.
            ViseNfcManager.isDoWhat = ViseNfcManager.WHAT_HUIYUAN
        }

        /** 取消本次订单  */
        fun cancelOrder() {
            // cancelOrder runs only from the dialog's confirm action, so dismissing the dialog
            // keeps the order.
            CommonDialog(this@OrderMealActivity, "确定取消此单吗？", {
                // 取消此单
                mViewModel.cancelOrder(CancelOrderEnum.POS, "")
            }).show()
        }


    }

    override fun createObserver() {
        super.createObserver()

        //订单列表数据
        mViewModel.mShoppingCar.observe(this){
            // The condition is true when the car has no amount or the amount is 0, e.g. amount 0
            // gives true and amount 12 gives false.
            mDatabind.btnBackHome.toTranslateUI { it.amount==null || it.amount==0 }

            // 会员支付
            mDatabind.tvConfirmMemberPay.setOnClickListener {
                // Listeners are replaced on every emission and read the car's current value when
                // clicked, so a null amount makes the click do nothing.
                mViewModel.mShoppingCar.value?.amount?.let {
                    showMemberPayLayout()
                }
            }

            // 会员优惠券：已登录会员有券或优惠券列表不为空时才显示
            mDatabind.tvMemberCoupon.setOnClickListener {
                mViewModel.mShoppingCar.value?.amount?.let {
                    // Coupons open only with a non-null amount and either a logged-in member whose
                    // couponNum is above 0 or coupon info whose couponTotalSize is above 0.
                    if ((mViewModel.mLoginMemberInfo.value != null && mViewModel.mLoginMemberInfo.value?.couponNum!! > 0)
                        || (mViewModel.mMemberCouponInfo.value != null && mViewModel.mMemberCouponInfo.value!!.couponTotalSize > 0)) {
                        showMemberPayLayout(true)
                    }
                }
            }

            // Same rule as the coupon text, applied to the surrounding row.
            mDatabind.llMemberCoupon.setOnClickListener {
                mViewModel.mShoppingCar.value?.amount?.let {
                    if ((mViewModel.mLoginMemberInfo.value != null && mViewModel.mLoginMemberInfo.value?.couponNum!! > 0)
                        || (mViewModel.mMemberCouponInfo.value != null && mViewModel.mMemberCouponInfo.value!!.couponTotalSize > 0)) {
                        showMemberPayLayout(true)
                    }
                }
            }
        }


        mOrderMealListAdapter.run {
            setOnItemClickListener { adapter, view, position ->

                for(t in mOrderMealListAdapter.data)
                    (t as OrderDishDetail).setSelected(false)

                // Clearing both lists keeps at most one dish selected across them.
                for (t in mAlreadyQuickOrderListAdapter.data)
                    (t as OrderDishDetail).setSelected(false)

                val item = getItem(position) as OrderDishDetail
                item.setSelected(true)

                // Both lists are refreshed because flags changed in each.
                mOrderMealListAdapter.notifyDataSetChanged()
                mAlreadyQuickOrderListAdapter.notifyDataSetChanged()


                // A temporary dish passes false; false or null tempDishFlag passes true.
                if(item.tempDishFlag == true) {
                    mViewModel.setCurrentDish(item,false)
                } else {
                    mViewModel.setCurrentDish(item,true)
                }

            }
        }




    }
}
