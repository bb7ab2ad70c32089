package com.talvilia.cashpos.ui.activity

import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.MemberCouponAdapter
import com.talvilia.cashpos.adapter.OrderMealListAdapter
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.util.ResUtils
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptBean
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptType
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import com.ixdevo.fushi.ext.view.visibleOrGone

open class OrderMealActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>() {

    private var mPayBtnState = 0

    protected lateinit var mOrderMealListAdapter: OrderMealListAdapter

    private lateinit var mAlreadyQuickOrderListAdapter: OrderMealListAdapter

    private lateinit var mMemberCouponListAdapter: MemberCouponAdapter

    private lateinit var mMealOptList: MutableList<MealOptBean>

    private lateinit var mOptMap: MutableMap<String, MealOptBean?>

    companion object {
        // Refreshes the order screen from the shopping cart: activity selection, meal number,
        // dish and remark lists, prices and the member panel.
        @JvmStatic
        private fun onShoppingCarChanged(activity: OrderMealActivity<*, *>, shoppingCar: ShoppingCar?) {
            if (shoppingCar == null) {
                return
            }
            activity.mDatabind.topBar.clearText()
            activity.mViewModel.listAvailableActivity()
            // Free orders take the fixed id "ACTIVITY_ID_FREE" instead of the cart's activityId; a
            // missing activityId becomes "" rather than null so the popup and view model compare
            // plain strings.
            activity.mViewModel.mSelectedActivityId =
                if (shoppingCar.freeOrderFlag == true) "ACTIVITY_ID_FREE" else shoppingCar.activityId ?: ""
            activity.mViewModel.mIsSelectOverall = shoppingCar.overallActivityType != null
            // The sale activity popup keeps its own copy of the selection, so it is synced from
            // the view model after each cart change, or it would show a stale choice.
            activity.saleActivityPopup.mSelectedId = activity.mViewModel.mSelectedActivityId
            activity.saleActivityPopup.mIsSelectOverall = activity.mViewModel.mIsSelectOverall

            if (shoppingCar.dishList.isNullOrEmpty()) {
                // With no dishes only fetching an order and opening the cash box stay usable;
                // every other option is disabled until dishes are added.
                activity.mMealOptList.forEach {
                    if (it.id != MealOptType.GET_ORDER.id && it.id != MealOptType.OPEN_CASH_BOX.id) {
                        it.enable = false
                    }
                }
                val layoutCountOpt = activity.mDatabind.includeCountLayout
                layoutCountOpt.findViewById<ImageView>(com.talvilia.cashpos.R.id.ivMinus).isEnabled = false
                layoutCountOpt.findViewById<ImageView>(com.talvilia.cashpos.R.id.ivAdd).isEnabled = false
                layoutCountOpt.findViewById<TextView>(com.talvilia.cashpos.R.id.tvCountOpt).isEnabled = false
                layoutCountOpt.findViewById<TextView>(com.talvilia.cashpos.R.id.tvCountOpt).text = "0"
                // Pay button state 1 marks an empty cart, 0 a normal cart and 2 a cancelled
                // payment whose remaining amount is already zero or less.
                activity.mPayBtnState = 1
            } else {
                if (activity.mOptMap[MealOptType.SAVE_ORDER.id] != null) activity.mOptMap[MealOptType.SAVE_ORDER.id]!!.enable = true
                activity.mPayBtnState = 0
                activity.mViewModel.mOrderDetail.value?.let { orderDetail ->
                    if (activity.mViewModel.mIsCancelPay) {
                        // State 2 is set only when a payment was cancelled and nothing remains to
                        // pay, so the button reflects a settled order instead of asking to pay
                        // again.
                        if (orderDetail.remainAmount != null && orderDetail.remainAmount!! <= 0) {
                            activity.setMPayBtnState(2)
                        }
                    }
                }
                // Without an activity on the cart, automatic selection is reset so it can run
                // again for the new contents.
                if (TextUtils.isEmpty(shoppingCar.activityId)) {
                    activity.mViewModel.mAutoSelectActivityFinished = false
                }
            }

            // The meal number is shown only when the cart has one and takeNoFlag is not set;
            // otherwise the prompt text is restored and the input popup is prepared again.
            if (!shoppingCar.takeNoFlag && !shoppingCar.takeNo.isNullOrEmpty()) {
                activity.mDatabind.tvInputMealNumber.text =
                    String.format(ResUtils.getString(R.string.order_card_number), shoppingCar.takeNo)
            } else {
                activity.mDatabind.tvInputMealNumber.setText(R.string.input_meal_number)
                activity.initInputMealNumberPop()
            }

            // A full order splits dishes by whether the payment layout is showing: already ordered
            // dishes when paying, new dishes otherwise.
            if (activity.mViewModel.mIsFullOrder) {
                if (activity.mViewModel.isShowPayOrderLayout()) {
                    // Relies on dishList being non-empty here; the empty branch above only
                    // disables controls and does not return, so a null dishList reaching these !!
                    // calls throws.
                    activity.mOrderMealListAdapter.setList(shoppingCar.dishList!!.filter { it.alreadyOrderFlag })
                } else {
                    activity.mOrderMealListAdapter.setList(shoppingCar.dishList!!.filter { !it.alreadyOrderFlag })
                }
            } else {
                // A quick order lists only dishes not yet ordered in the main list; ordered ones
                // go to the separate list further down.
                val orderList = shoppingCar.dishList!!.filter { !it.alreadyOrderFlag }
                if (orderList.isNotEmpty()) {
                    activity.mDatabind.tvNoOrderTip.visible()
                }else{
                    activity.mDatabind.tvNoOrderTip.gone()
                }

                activity.mOrderMealListAdapter.setList(orderList)
            }

            if (shoppingCar.wholeRemarkInfoList.isNullOrEmpty()) {
                activity.mDatabind.tvWholeRemark.gone()
            } else {
                activity.mDatabind.tvWholeRemark.visible()
                val remarkContent = StringBuilder("整单备注：")
                // Remarks are joined with a full-width comma and none after the last, e.g. "A",
                // "B" becomes "整单备注：A，B".
                shoppingCar.wholeRemarkInfoList?.forEachIndexed { index, remarkInfo ->
                    remarkContent.append(remarkInfo.content)

                    if (index < shoppingCar.wholeRemarkInfoList!!.size - 1) {
                        remarkContent.append("，")
                    }
                }
                activity.mDatabind.tvWholeRemark.text = remarkContent
            }
            activity.mDatabind.tvAllPack.isSelected = shoppingCar.wholePackFlag
            activity.mDatabind.tvAllCount.text = "共" + shoppingCar.dishList!!.size + "项"

            // Amounts are held in fen and converted to yuan for display; a missing original amount
            // shows as zero.
            activity.mDatabind.tvAllPrice.text = "¥" + AmountUtil.changeF2Y(shoppingCar.amount)

            activity.mDatabind.tvOriginPrice.text = "¥" + AmountUtil.changeF2Y(shoppingCar.originalAmount ?: 0)
            activity.mDatabind.tvOriginPrice.visibleOrGone(shoppingCar.cutPriceFlag)
            activity.mDatabind.tvEmptyOrder.visibleOrGone(
                shoppingCar.dishList.isNullOrEmpty()
            )

            if (TextUtils.isEmpty(shoppingCar.memberPhone)) {
                activity.mDatabind.tvMemberLogin.text = activity.getString(R.string.member_not_login)
                activity.mDatabind.tvMemberLogin.clickNoRepeat {
                    LoginMemberActivity.start()
                }

                activity.mDatabind.memberInfoLayout.gone()

                activity.mDatabind.tvSaleMemberLogin.visible()

                // Clearing the listener stops a tap on the hidden member panel from opening the
                // popup for a member who is no longer logged in.
                activity.mDatabind.memberInfoLayout.setOnClickListener(null)
            } else {
                //会员登录过
                activity.mDatabind.tvMemberLogin.clickNoRepeat {
                    activity.getCurrentLoginMember(shoppingCar)
                }

                activity.mDatabind.memberInfoLayout.visible()
                activity.mDatabind.tvSaleMemberLogin.gone()
                // Masks digits 4 to 7 of a phone of at least 8 characters, e.g. "13812345678"
                // shows as "138****5678"; shorter values are shown unmasked so replaceRange never
                // runs past the end.
                activity.mDatabind.tvMemberPhone.text = if (shoppingCar.memberPhone!!.length ?: 0 >= 8) {
                    shoppingCar.memberPhone!!.replaceRange(3..6, "****")
                } else {
                    shoppingCar.memberPhone
                }

                activity.mDatabind.tvMemberLevel.text = shoppingCar.memberClass
                activity.mDatabind.tvMemberCardNo.visibleOrGone(activity.mViewModel.mLoginMemberInfo.value?.encryptCardNo?.isNotEmpty() == true)
                activity.mDatabind.tvMemberCardNo.text = String.format(
                    activity.getString(R.string.member_card_no_format),
                    activity.mViewModel.mLoginMemberInfo.value?.encryptCardNo
                )

                // An open member popup is refreshed in place so it shows the current member data
                // without being reopened.
                if (activity.mMemberInfoPopup.isShowing) {
                    activity.mMemberInfoPopup.setMemberDetailInfo(
                        activity.mViewModel.mLoginMemberInfo.value,
                        activity.mViewModel.mMemberLeftAmountBean.value
                    )
                }
                // With no member details loaded yet, member, coupon and activity data are all
                // fetched; otherwise they are refreshed only when the data is not local.
                if (activity.mViewModel.mLoginMemberInfo.value == null) {
                    activity.mViewModel.getCurrentLoginMember(shoppingCar.memberPhone ?: "")
                    activity.mViewModel.getMemberCouponList()
                    activity.mViewModel.getMemberActivityList()
                } else {
                    if (!activity.mViewModel.mIsLocalData) {
                        // A visible coupon panel only recounts against the coupons already in its
                        // adapter instead of fetching the list again.
                        if (activity.mDatabind.memberCouponLayout.isShown) {
                            activity.mViewModel.updateMemberCouponCount(
                                null,
                                activity.mMemberCouponListAdapter.data ?: ArrayList()
                            )
                        } else {
                            activity.mViewModel.getMemberCouponList()
                        }
                        activity.mViewModel.getMemberActivityList()
                    }
                }

                activity.mDatabind.memberInfoLayout.setOnClickListener {
                    activity.mMemberInfoPopup?.let { memberInfoPopup ->
                        activity.showPopupWithWindow(
                            activity.mDatabind.memberInfoLayout,
                            memberInfoPopup,
                            XPopup.Builder(activity).isDestroyOnDismiss(false)
                                .hasNavigationBar(false).autoFocusEditText(false)
                                .autoOpenSoftInput(false).asCustom(memberInfoPopup)
                        )
                    }
                }

                activity.mDatabind.tvMemberCouponCount.setOnClickListener {
                    if (activity.mViewModel.mMemberCouponList.isNotEmpty()) {
                        // Outside the pay scene, when a coupon must be chosen to pay, a notice is
                        // shown first and the coupon popup opens only after it is confirmed.
                        if (!activity.mViewModel.mIsPayScene && activity.mViewModel.mIsSelectCouponToPay) {
                            CashConfirmDialog(
                                activity,
                                Gravity.CENTER,
                                content = ResUtils.getString(R.string.dish_select_coupon_to_pay),
                                confirmMsg = ResUtils.getString(R.string.i_know),
                                confirmListener = {
                                    activity.mViewModel.getCouponWareList()

                                    activity.mViewModel.mIsDiscountToCoupon = true
                                    activity.mViewModel.mIsSelectCouponToPay = false

                                    activity.mViewModel.mIsDirectToCashier = false

                                    val couponDiscountPop = XPopup.Builder(activity)
                                        .hasNavigationBar(false)
                                        .setPopupCallback(object : SimpleCallback() {
                                            // Closing the popup ends coupon discount mode; a
                                            // chosen coupon triggers a recount of the dishes,
                                            // otherwise a toast says none was selected.
                                            override fun onDismiss(popupView: BasePopupView?) {
                                                activity.mViewModel.mIsDiscountToCoupon = false
                                                if (activity.mViewModel.mSelectedCouponInfo.value != null) {
                                                    activity.mViewModel.getDishCount(true)
                                                } else {
                                                    ToastUtil.showShort(R.string.member_coupon_not_select)
                                                }
                                            }
                                        })
                                        .asCustom(MemberUseCouponListPopup(activity, activity))
                                    couponDiscountPop.show()
                                }).show()
                        } else {
                            activity.mViewModel.getCouponWareList()

                            activity.mViewModel.mIsDiscountToCoupon = true

                            val couponDiscountPop = XPopup.Builder(activity)
                                .hasNavigationBar(false)
                                .setPopupCallback(object : SimpleCallback() {
                                    override fun onDismiss(popupView: BasePopupView?) {
                                        activity.mViewModel.mIsDiscountToCoupon = false
                                        // The cashier is opened only when the flow was started to
                                        // go straight to it and a coupon was chosen; the flag is
                                        // cleared first so later dismissals do not navigate again.
                                        if (activity.mViewModel.mIsDirectToCashier) {
                                            if (activity.mViewModel.mSelectedCouponInfo.value != null) {
                                                if (activity.mViewModel.isShowPayOrderLayout()) {
                                                    activity.mViewModel.mIsDirectToCashier = false
                                                    activity.gotoActivity(CashierActivity::class.java)
                                                } else {
                                                    activity.mViewModel.getDishCount(true)
                                                }
                                            } else {
                                                ToastUtil.showShort(R.string.member_coupon_not_select)
                                            }
                                        }
                                    }
                                })
                                .asCustom(MemberUseCouponListPopup(activity, activity))
                            couponDiscountPop.show()
                        }
                    }
                }

                activity.mDatabind.tvMemberCouponText.setOnClickListener {
                    activity.mViewModel.isFreeOrderWholePass {
                        // A whole-order free discount blocks coupon use when only coupons are
                        // allowed, so the user is asked to revoke it before picking a coupon.
                        if (it && activity.mViewModel.mIsDirectToCashier && AppCacheHelper.mIsOnlyUseCoupon) {
                            CashConfirmDialog(
                                activity,
                                Gravity.CENTER,
                                isCancelable = false,
                                title = ResUtils.getString(R.string.pos_tips),
                                content = ResUtils.getString(R.string.only_use_coupon_content_text),
                                confirmMsg = ResUtils.getString(R.string.revoke),
                                confirmListener = {
                                    activity.mViewModel.cancelFreeOrder {
                                        // Revoking resets both selections to "-1" and clears the
                                        // popup's pending choice so the free order is not restored
                                        // when the popup reopens.
                                        activity.mViewModel.mSelectedActivityIdAtFirst = "-1"
                                        activity.mViewModel.mSelectedActivityId = "-1"
                                        activity.saleActivityPopup.clearTemp()
                                        activity.mViewModel.mIsFreeOrderWhole = false
                                        activity.mViewModel.mIsSelectOverall = false
                                        activity.useCouponFlow()
                                    }
                                },
                                cancelListener = {
                                    activity.mViewModel.cancelFreeOrder { }
                                }
                            ).show()

                        } else {
                            activity.useCouponFlow()
                        }
                    }
                }
            }

            if (!activity.mViewModel.mIsFullOrder) {
                if (shoppingCar.orderPriKey != null) {
                    // For a quick order already saved, previously ordered dishes show in their own
                    // list, which is hidden when there are none.
                    shoppingCar.dishList!!.filter { it.alreadyOrderFlag }.apply {
                        activity.mAlreadyQuickOrderListAdapter.setList(this)
                        if (this.isEmpty()) {
                            activity.mDatabind.layoutAlreadyOrder.gone()
                        } else {
                            activity.mDatabind.layoutAlreadyOrder.visible()
                            // The foreground is made fully transparent so the overlay on the
                            // ordered list does not dim it while it is showing.
                            activity.mDatabind.rvAlreadyOrderList.foreground.alpha = 0
                        }
                    }
                    if (activity.mOptMap[MealOptType.SAVE_ORDER.id] != null) activity.mOptMap[MealOptType.SAVE_ORDER.id]!!.enable = true
                } else {
                    activity.mDatabind.layoutAlreadyOrder.gone()
                }
            }

            // The option list is rebound after every change so the enable flags set above are
            // reflected on screen.
            activity.mOptListAdapter.setList(activity.mMealOptList)

            activity.mViewModel.checkDataStrategy()
        }
    }
}
