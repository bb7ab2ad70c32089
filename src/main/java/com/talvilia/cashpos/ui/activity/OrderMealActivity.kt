/*
 * Runs the point-of-sale ordering screen: a menu to add dishes from, a cart list with buttons that
 * act on one dish, and a pay layout with discounts, member payment and payment methods. The
 * activity keeps little state of its own. The view model publishes the cart, the current dish, the
 * order detail and member data as LiveData, and createObserver sends each one to a handler that
 * redraws views and turns the entries of mMealOptList on or off through mOptMap. Clicks flow the
 * other way: either straight into view model calls, or into lazily built popups whose listener
 * objects call back into the activity. Setup has two stages: initView builds the lists and starts
 * loading, and delayInitData wires the remaining views once the main thread first goes idle;
 * mPayBtnState, set from both the cart and the order detail, decides whether payment may start.
 */
package com.talvilia.cashpos.ui.activity

import android.os.MessageQueue
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.adapter.MemberCouponAdapter
import com.talvilia.cashpos.adapter.OrderMealListAdapter
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.data.model.bean.PayMethodType
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptBean
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberActivity
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSaleItem
import com.talvilia.cashpos.data.model.bean.orderMeal.PayInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.SaleActivity
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.talvilia.cashpos.R
import com.talvilia.cashpos.ui.dialog.SaleConflictPopup
import com.talvilia.cashpos.ui.dialog.TempOrderPopup
import com.talvilia.cashpos.data.model.bean.orderMeal.DishRedPointInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.PayFailtAuthBean
import com.talvilia.cashpos.ui.dialog.PayFailResultPopup
import com.talvilia.cashpos.ui.dialog.CommonConfirmPopUp
import com.blankj.utilcode.util.SnackbarUtils
import com.talvilia.cashpos.data.model.bean.PayAuthState
import kotlin.jvm.internal.Ref
import com.talvilia.cashpos.db.entity.CateringOrderEntity
import com.talvilia.cashpos.data.enum_.CouponPlatformType
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.dialog.AddTempDishPopup
import com.talvilia.cashpos.ui.dialog.BookPayPopup
import com.talvilia.cashpos.ui.dialog.CashPayPopup
import com.talvilia.cashpos.ui.dialog.CommonChoosePopUp
import com.talvilia.cashpos.ui.dialog.ConfirmOnCreditPopup
import com.talvilia.cashpos.ui.dialog.CouponVerifyPopup
import com.talvilia.cashpos.ui.dialog.DataSyncLoadingPopup
import com.talvilia.cashpos.ui.dialog.FlavorSizeOptPopup
import com.talvilia.cashpos.ui.dialog.FreeOrderConfirmPopUp
import com.talvilia.cashpos.ui.dialog.FreeOrderConflictPopUp
import com.talvilia.cashpos.ui.dialog.InputMealNumberPopup
import com.talvilia.cashpos.ui.dialog.MemberInfoPopup
import com.talvilia.cashpos.ui.dialog.MemberPointsPayPopup
import com.talvilia.cashpos.ui.dialog.MemberPwdPopup
import com.talvilia.cashpos.ui.dialog.NDiscountDetailPopup
import com.talvilia.cashpos.ui.dialog.OnCreditPwdPopup
import com.talvilia.cashpos.ui.dialog.OrderDiscountPopup
import com.talvilia.cashpos.ui.dialog.OrderPayTipPopup
import com.talvilia.cashpos.ui.dialog.OverAllConflictPopup
import com.talvilia.cashpos.ui.dialog.RechargePayPopup
import com.talvilia.cashpos.ui.dialog.RefundDepositPopup
import com.talvilia.cashpos.ui.dialog.SaleActivityPopup
import com.talvilia.cashpos.ui.dialog.ScanPayPopup
import com.talvilia.cashpos.ui.dialog.SearchDepositPopup
import com.talvilia.cashpos.ui.dialog.SearchMemberPopup
import com.talvilia.cashpos.ui.dialog.SearchOnCreditPopup
import com.talvilia.cashpos.ui.dialog.SetSelectPopup
import com.talvilia.cashpos.ui.dialog.WeighOptPopup
import com.talvilia.cashpos.ui.dialog.WipePricePopup
import com.ixdevo.fushi.ext.view.gone
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.WindowManager
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.ui.views.TopBar
import com.talvilia.cashpos.util.ElectricScaleManager
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.example.fsandroiddemo.flutter.bridge.MineMethodCallHandler
import com.talvilia.cashpos.adapter.DivideEquallyItemDecoration
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.AuthPassState
import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.data.model.bean.permissionCheck
import com.talvilia.cashpos.data.model.bean.PermissionType
import com.talvilia.cashpos.flutter.base.FSFlutterManager
import com.talvilia.cashpos.ui.dialog.HelpCenterPopup
import com.talvilia.cashpos.ui.dialog.PayAuthPopup
import com.talvilia.cashpos.ui.views.MenuView
import com.talvilia.cashpos.util.BarcodeUtil
import com.talvilia.cashpos.widget.MarginItemDivider
import com.ixdevo.fushi.ext.util.dp2px
import com.ixdevo.fushi.ext.view.clickNoRepeat
import android.widget.ImageView
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSide
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptType
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.ui.dialog.EditPricePopup
import com.talvilia.cashpos.ui.dialog.ModifyDishCountPopup
import com.talvilia.cashpos.ui.dialog.RemarkOptPopup
import com.talvilia.cashpos.ui.dialog.SideOptPopup
import com.talvilia.cashpos.util.DeviceUtil
import com.talvilia.cashpos.widget.dialog.BaseDialog
import com.talvilia.cashpos.data.model.bean.orderMeal.DiscountSaleType
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.data.model.bean.permissionClick
import com.talvilia.cashpos.ui.dialog.WipePopup
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.ext.view.visible
import com.ixdevo.fushi.ext.view.visibleOrGone
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import com.talvilia.cashpos.app.util.ResUtils
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponQueryType
import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberCoupon
import android.widget.LinearLayout
import com.chad.library.adapter.base.entity.node.BaseNode
import com.talvilia.cashpos.data.enum_.DishGroupMealType
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSetInfo
import com.talvilia.cashpos.data.model.bean.MenuType
import com.talvilia.cashpos.data.model.bean.orderMeal.DishDetailBean
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderMenu
import androidx.lifecycle.Observer
import com.talvilia.cashpos.data.model.bean.orderMeal.ListMemberCouponRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfoByCard
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail
import kotlin.math.abs
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberPointsInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.NDiscountDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.RefundInfo
import com.talvilia.cashpos.ui.dialog.DepositDetailPopup
import com.talvilia.cashpos.ui.dialog.LoginAuthorizePopup
import com.talvilia.cashpos.ui.dialog.OffsiteOrderUploadPopup
import android.app.Activity
import android.view.Gravity
import com.talvilia.cashpos.db.service.OverallActivityEnum
import com.talvilia.cashpos.ui.dialog.BeginTurnPopup
import com.talvilia.cashpos.util.ShopCarUtil
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * Declared open so a subclass can override delayInitData and reach the protected adapters, option
 * list and option map; mViewModel and mDatabind come from BaseActivity through the two type
 * arguments.
 */
open class OrderMealActivity : BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>() {

    /**
     * Holds the intent keys, the launch helper and the static cart renderer that the mShoppingCar
     * observer calls.
     */
    companion object {
        /**
         * start writes these four keys as literal strings, and initView and onNewIntent read them
         * back the same way, so renaming a key means changing the literals in all three places.
         */
        private const val INTENT_IS_CANCEL_PAY = "intent_is_cancel_pay"
        private const val INTENT_IS_FROM_ORDER = "intent_is_from_order"
        private const val INTENT_OFFLINE_FLAG = "intent_offline_flag"
        private const val INTENT_SHOPPING_CAR_ID = "intent_shopping_car_id"

        // 方便对应支付按钮状态
        const val PAY_BTN_STATE_DEFAULT = 0
        /**
         * Values held in mPayBtnState: 0 lets payment start, 1 means the cart has no dishes, and 2
         * means nothing is left to pay (paid in full or change due); several places assign and
         * compare the bare numbers 0, 1 and 2 instead of these names.
         */
        const val PAY_BTN_STATE_NO_DISH = 1
        const val PAY_BTN_STATE_FULL = 2

        /**
         * isCancelPay opens the screen to revoke payments (see initCancelPay), isFromOrder makes
         * onDestroy send refreshOrder for this cart id over the Flutter channel, and offlineFlag
         * is copied into the view model, where onBackPressed uses it to decide whether to save the
         * fast cart.
         */
        fun start(
            activity: Activity,
            shopCarId: String,
            isCancelPay: Boolean = false,
            isFromOrder: Boolean = false,
            offlineFlag: Boolean = false
        ) {
            val intent = Intent(activity, OrderMealActivity::class.java)
            intent.putExtra("intent_shopping_car_id", shopCarId)
            intent.putExtra("intent_is_cancel_pay", isCancelPay)
            intent.putExtra("intent_is_from_order", isFromOrder)
            intent.putExtra("intent_offline_flag", offlineFlag)
            activity.startActivity(intent)
        }

        // Refreshes the order screen from the shopping cart: activity selection, meal number,
        // dish and remark lists, prices and the member panel.
        @JvmStatic
        private fun onShoppingCarChanged(activity: OrderMealActivity, shoppingCar: ShoppingCar?) {
            // A null cart leaves every view as it was, so an observer emission of null before the
            // first cart loads draws nothing.
            if (shoppingCar == null) {
                return
            }
            activity.mDatabind.topBar.clearText()
            activity.mViewModel.listAvailableActivity()
            // The selected activity is rebuilt from the cart on every update: a free-order cart
            // maps to the fixed id "ACTIVITY_ID_FREE", which the activity list click handler also
            // tests, and otherwise the cart's activityId is used, or empty. The sale activity
            // popup gets the same id and overall flag so its highlight matches the list.
            activity.mViewModel.mSelectedActivityId =
                if (shoppingCar.freeOrderFlag == true) "ACTIVITY_ID_FREE" else shoppingCar.activityId ?: ""
            activity.mViewModel.mIsSelectOverall = shoppingCar.overallActivityType != null
            activity.saleActivityPopup.mSelectedId = activity.mViewModel.mSelectedActivityId
            activity.saleActivityPopup.mIsSelectOverall = activity.mViewModel.mIsSelectOverall

            // Empty cart: every option except take order and open cash box is disabled, the count
            // controls are disabled and reset to 0, and state 1 makes quickPayClick,
            // formalPayClick and the more-pay item show a toast instead of paying.
            if (shoppingCar.dishList.isNullOrEmpty()) {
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
                activity.mPayBtnState = 1
            } else {
                // Non-empty cart: save order is enabled again, since batch mode or an earlier
                // empty cart may have disabled it, and the pay state returns to 0. In revoke mode,
                // a known remainAmount of 0 or less switches the state to 2 because nothing is
                // left to pay.
                if (activity.mOptMap[MealOptType.SAVE_ORDER.id] != null) activity.mOptMap[MealOptType.SAVE_ORDER.id]!!.enable = true
                activity.mPayBtnState = 0
                activity.mViewModel.mOrderDetail.value?.let { orderDetail ->
                    if (activity.mViewModel.mIsCancelPay) {
                        if (orderDetail.remainAmount != null && orderDetail.remainAmount!! <= 0) {
                            activity.mPayBtnState = 2
                        }
                    }
                }
                // A cart with no activity clears mAutoSelectActivityFinished, so the
                // saleActivities observer may pick an automatic activity for it again.
                if (TextUtils.isEmpty(shoppingCar.activityId)) {
                    activity.mViewModel.mAutoSelectActivityFinished = false
                }
            }

            // The pickup number is shown only when takeNoFlag is false and a number exists;
            // otherwise the placeholder text is restored and initInputMealNumberPop may open the
            // number popup at once, if the quick-meal input setting is on.
            if (!shoppingCar.takeNoFlag && !shoppingCar.takeNo.isNullOrEmpty()) {
                activity.mDatabind.tvInputMealNumber.text =
                    String.format(ResUtils.getString(R.string.order_card_number), shoppingCar.takeNo)
            } else {
                activity.mDatabind.tvInputMealNumber.setText(R.string.input_meal_number)
                activity.initInputMealNumberPop()
            }

            // Table orders show either the dishes already ordered, while the pay layout is up, or
            // only the new ones; quick orders always list the new dishes here, and the
            // already-ordered ones go to the second list further down.
            if (activity.mViewModel.mIsFullOrder) {
                if (activity.mViewModel.isShowPayOrderLayout()) {
                    // The empty branch above only disables controls and does not return, so a
                    // null dishList is treated as an empty list here.
                    activity.mOrderMealListAdapter.setList(shoppingCar.dishList.orEmpty().filter { it.alreadyOrderFlag })
                } else {
                    activity.mOrderMealListAdapter.setList(shoppingCar.dishList.orEmpty().filter { !it.alreadyOrderFlag })
                }
            } else {
                val orderList = shoppingCar.dishList.orEmpty().filter { !it.alreadyOrderFlag }
                // The tip view tracks whether the quick order has at least one dish not yet
                // ordered: visible when one exists, gone when there are none.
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
                // Whole-order remarks are joined after a fixed label with the full-width comma and
                // no separator after the last one, so remarks A and B give label + "A，B".
                val remarkContent = StringBuilder("整单备注：")
                shoppingCar.wholeRemarkInfoList?.forEachIndexed { index, remarkInfo ->
                    remarkContent.append(remarkInfo.content)

                    if (index < shoppingCar.wholeRemarkInfoList!!.size - 1) {
                        remarkContent.append("，")
                    }
                }
                activity.mDatabind.tvWholeRemark.text = remarkContent
            }
            activity.mDatabind.tvAllPack.isSelected = shoppingCar.wholePackFlag
            // Counts cart lines, not the sum of their quantities: two lines of three portions each
            // show as 2 items.
            activity.mDatabind.tvAllCount.text = "共" + shoppingCar.dishList.orEmpty().size + "项"

            activity.mDatabind.tvAllPrice.text = "¥" + AmountUtil.changeF2Y(shoppingCar.amount)

            // The original price, struck through by the paint flag set in initPayView, appears
            // only when cutPriceFlag is set; a null original amount is formatted as 0.
            activity.mDatabind.tvOriginPrice.text = "¥" + AmountUtil.changeF2Y(shoppingCar.originalAmount ?: 0)
            activity.mDatabind.tvOriginPrice.visibleOrGone(shoppingCar.cutPriceFlag)
            activity.mDatabind.tvEmptyOrder.visibleOrGone(
                shoppingCar.dishList.isNullOrEmpty()
            )

            // With no member phone, the login text opens a fresh member search, and the member
            // panel and its click handler are cleared. Once a member is logged in, the same text
            // instead opens the member info popup anchored to memberInfoLayout.
            if (TextUtils.isEmpty(shoppingCar.memberPhone)) {
                activity.mDatabind.tvMemberLogin.text = activity.getString(R.string.member_not_login)
                activity.mDatabind.tvMemberLogin.clickNoRepeat {
                    activity.mSearchMemberPopup.reset()
                    activity.mSearchMemberPopup.showPopupWindow()
                }

                activity.mDatabind.memberInfoLayout.gone()

                activity.mDatabind.tvSaleMemberLogin.visible()

                activity.mDatabind.memberInfoLayout.setOnClickListener(null)
            } else {
                //会员登录过
                activity.mDatabind.tvMemberLogin.clickNoRepeat {
                    activity.mMemberInfoPopup.showPopupWindow(activity.mDatabind.memberInfoLayout)
                }

                activity.mDatabind.memberInfoLayout.visible()
                activity.mDatabind.tvSaleMemberLogin.gone()
                // A phone of eight or more characters has indices 3 to 6 replaced, so 12345678901
                // shows as 123****8901; shorter values show unmasked.
                activity.mDatabind.tvMemberPhone.text = if (shoppingCar.memberPhone!!.length ?: 0 >= 8) {
                    shoppingCar.memberPhone!!.replaceRange(3..6, "****")
                } else {
                    shoppingCar.memberPhone
                }

                activity.mDatabind.tvMemberLevel.text = shoppingCar.memberClass
                // The card number line depends on mLoginMemberInfo, not on the cart, so it stays
                // hidden until the member info arrives and observeMemberInfo updates it.
                activity.mDatabind.tvMemberCardNo.visibleOrGone(activity.mViewModel.mLoginMemberInfo.value?.getEncryptCardNo()?.isNotEmpty() == true)
                activity.mDatabind.tvMemberCardNo.text = String.format(
                    activity.getString(R.string.member_card_no_format),
                    activity.mViewModel.mLoginMemberInfo.value?.getEncryptCardNo()
                )

                // An open member info popup is refreshed in place with the latest member and
                // balance data.
                if (activity.mMemberInfoPopup.isShowing) {
                    activity.mMemberInfoPopup.setMemberDetailInfo(
                        activity.mViewModel.mLoginMemberInfo.value,
                        activity.mViewModel.mMemberLeftAmountBean.value
                    )
                }
                // The first update after login has no member info yet, so member, coupon and
                // activity data are all fetched. Later updates skip this for local data. While the
                // coupon layout is on screen, coupons are recounted from the adapter's current
                // quantities rather than reloaded, so the cashier's picks survive the cart change.
                if (activity.mViewModel.mLoginMemberInfo.value == null) {
                    activity.mViewModel.getCurrentLoginMember(shoppingCar.memberPhone ?: "")
                    activity.mViewModel.getMemberCouponList()
                    activity.mViewModel.getMemberActivityList()
                } else {
                    if (!activity.mViewModel.mIsLocalData) {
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
                    activity.mMemberInfoPopup.showPopupWindow(activity.mDatabind.memberInfoLayout)
                }

                // The coupon count and the coupon label both reload coupons and open the coupon
                // view with backToMemberView set, so its cancel button returns to the member pay
                // view instead of closing.
                activity.mDatabind.tvMemberCouponCount.setOnClickListener {
                    activity.mViewModel.getMemberCouponList()
                    activity.showMemberPayLayout(showCoupon = true, backToMemberView = true)
                }

                activity.mDatabind.tvMemberCouponText.setOnClickListener {
                    activity.mViewModel.getMemberCouponList()
                    activity.showMemberPayLayout(showCoupon = true, backToMemberView = true)
                }
            }

            // Quick orders that already have an orderPriKey list their already-ordered dishes in
            // the second list, hidden when there are none; setting foreground alpha to 0 makes
            // that list's foreground drawable transparent.
            if (!activity.mViewModel.mIsFullOrder) {
                if (shoppingCar.orderPriKey != null) {
                    shoppingCar.dishList.orEmpty().filter { it.alreadyOrderFlag }.apply {
                        activity.mAlreadyQuickOrderListAdapter.setList(this)
                        if (this.isEmpty()) {
                            activity.mDatabind.layoutAlreadyOrder.gone()
                        } else {
                            activity.mDatabind.layoutAlreadyOrder.visible()
                            activity.mDatabind.rvAlreadyOrderList.foreground.alpha = 0
                        }
                    }
                    if (activity.mOptMap[MealOptType.SAVE_ORDER.id] != null) activity.mOptMap[MealOptType.SAVE_ORDER.id]!!.enable = true
                } else {
                    activity.mDatabind.layoutAlreadyOrder.gone()
                }
            }

            // The option adapter is refreshed once, after every enable flag above has been
            // changed.
            activity.mOptListAdapter.setList(activity.mMealOptList)

            activity.mViewModel.checkDataStrategy()
        }
    }

    /**
     * Written by onShoppingCarChanged and by the orderDetail observer (the later one wins), and
     * read by the pay entry points.
     */
    private var mPayBtnState = PAY_BTN_STATE_DEFAULT

    // 订单列表adapter
    protected lateinit var mOrderMealListAdapter: OrderMealListAdapter
    /**
     * Quick methods appear in quick mode beside the menu; the full method grid appears inside the
     * pay layout.
     */
    private lateinit var mQuickPayMethodListAdapter: BaseQuickAdapter<PayMethodType, BaseViewHolder>
    private lateinit var mPayMethodListAdapter: BaseQuickAdapter<PayMethodType, BaseViewHolder>

    // 订单支付信息adapter
    private lateinit var mPayInfoListAdapter: BaseQuickAdapter<PayInfo, BaseViewHolder>
    /**
     * The selected activity is highlighted by comparing against mViewModel.mSelectedActivityId, so
     * callers change that id and then refresh this adapter.
     */
    lateinit var mActivityListAdapter: BaseQuickAdapter<SaleActivity, BaseViewHolder>

    // 配料adapter
    protected lateinit var mOptListAdapter: BaseQuickAdapter<MealOptBean, BaseViewHolder>

    // 订单详情优惠信息adapter
    private lateinit var mOrderSaleListAdapter: BaseQuickAdapter<OrderSaleItem, BaseViewHolder>
    /**
     * Holds the already-ordered dishes in quick mode; its selection and mOrderMealListAdapter's
     * selection are kept exclusive by the mSelectedIndex and mAlreadySelectedIndex observers.
     */
    private lateinit var mAlreadyQuickOrderListAdapter: OrderMealListAdapter
    private lateinit var mMemberActivityListAdapter: BaseQuickAdapter<MemberActivity, BaseViewHolder>
    /**
     * Coupon quantities are edited in place inside this adapter's data, and the view model
     * recalculates from that list.
     */
    private lateinit var mMemberCouponListAdapter: MemberCouponAdapter

    //区域为单个菜品操作弹窗
    //风味与规格
    private val mFlavorSizeOptPopup by lazy {
        // Popups are built on first use, after the activity exists. This one serves both the SIZE
        // option and new-dish selection in onDishOptionDetail, and each path sets its own listener
        // before showing it.
        FlavorSizeOptPopup(this)
    }

    //称重
    internal val mWeighOptPopup by lazy {
        WeighOptPopup(this)
    }

    //套餐组合选择
    internal val mSetSelectPopup by lazy {
        // Serves two flows: editing a set already in the cart (initOrderList sets update mode and
        // the set id, and onCurrentDishDetail shows it once the detail arrives) and adding a new
        // set (onDishOptionDetail). The selection listener is replaced each time.
        SetSelectPopup(this)
    }

    //结区域为单个菜品操作弹窗束 ----------------------

    //区域开始找零
    //现金付款
    internal val mCashPayPopup by lazy {
        CashPayPopup(this).apply {
            // Listener objects receive the activity so their callbacks can reach the view model
            // and the other popups.
            setOnPayCashConfirmListener(CashPayListener(this@OrderMealActivity))
        }
    }

    //充值付款
    private val mRechargePayPopup by lazy {
        RechargePayPopup(this).apply {
            // The remaining amount is pushed in before each show by the pay view handlers and by
            // the orderDetail and remaining-amount observers.
            setOnPayCashConfirmListener(RechargePayListener(this@OrderMealActivity))
        }
    }

    //会员积分付款
    private val mMemberPointsPayPopup by lazy {
        MemberPointsPayPopup(this).apply {
            // Points and remaining amount are kept current by observeMemberPoints,
            // observePointRechargeAmount and observePayAmountRemain.
            setOnPointsPayListener(MemberPointsPayListener(this@OrderMealActivity))
        }
    }

    //会员密码验证
    private val mMemberPwdPopup by lazy {
        // Its listener is set just before each show in tvMemberSure's handler, so the password
        // callback always creates the order with the amounts read at that click.
        MemberPwdPopup(this)
    }

    //区域结束找零 ------------------------


    //区域开始会员操作
    //搜索会员
    internal val mSearchMemberPopup by lazy {
        SearchMemberPopup(this).apply {
            // The search result arrives through the memberInfo observer, which closes this popup
            // when exactly one member matches or hands it the list when several do.
            setOnMemberSearchListener(MemberSearchListener(this@OrderMealActivity))
        }
    }

    //会员信息
    val mMemberInfoPopup: MemberInfoPopup by lazy {
        // The type is written out because the logout listener inside the initializer refers back
        // to this property. Logout clears the member in the view model, closes the popup and hides
        // the member pay layout.
        MemberInfoPopup(this).apply {
            setLogoutListener {
                mViewModel.memberLogout()
                mMemberInfoPopup.dismiss()
                mDatabind.memberPayLayout.gone()
            }
        }
    }

    //预存付款
    internal val mBookPayPopup by lazy {
        BookPayPopup(this).apply {
            setOnBookPayListener(BookPayListener(this@OrderMealActivity))
        }
    }
    //区域结束会员操作 -----------------------------

    //区域开始其它支付操作
    //扫码支付
    internal val mScanPayPopup by lazy {
        ScanPayPopup(this).apply {
            setOnScanPayListener(ScanPayListener(this@OrderMealActivity))
        }
    }

    //抹零
    internal val mWipePricePopup by lazy {
        WipePricePopup(this)
    }

    //打赏
    private val mPayTipPopup by lazy {
        OrderPayTipPopup(this).apply {
            setOnPayTipListener(PayTipListener(this@OrderMealActivity))
        }
    }

    //区域结束其它支付操作 ----------------------

    //区域开始优惠券操作
    //平台券
    private val mPlatformCouponPopup by lazy {
        // Created with the MEITUAN platform, but the mAuthMeituan and mAuthTictok observers call
        // setPlatform before each show, so one instance serves both platforms.
        CouponVerifyPopup(
            this,
            CouponPlatformType.MEITUAN.typeInt
        ).apply {
            setCouponClickListener(CouponPlatformListener(this@OrderMealActivity))
        }
    }
    //区域结束优惠券操作 -----------------------------

    //区域开始临时菜品
    internal val mAddTempDishPopup by lazy {
        AddTempDishPopup(this).apply {
            // Basic info is read from the repository once, when the popup is first built.
            setBasicInfo(Repository.getInstance().tempDishBasicInfo)
            setTempDishAddListener(TempDishAddListener(this@OrderMealActivity))
        }
    }
    //区域结束临时菜品-----------------------------


    //区域开始寄存盈亏处理
    //寄存
    internal val mDepositPopup by lazy {
        // Opened from elsewhere; selections go to DepositSelectListener.
        SearchDepositPopup(this).apply {
            setOnDepositionClickListener(DepositSelectListener(this@OrderMealActivity))
        }
    }

    //取存
    private val mRefundDepositPopup by lazy {
        // Shown by finishOrder when the order used a deposit; the mDepositRefundFinished observer
        // closes it.
        RefundDepositPopup(this).apply {
            setOnRefundListener(RefundDepositListener(this@OrderMealActivity))
        }
    }
    //区域结束寄存盈亏处理----------------------------

    internal val mOnCreditSearchPopup by lazy {
        // Customer results come from the mOnCreditCustomers observer, and the mOnCreditResult
        // observer closes the password and confirm popups when a result arrives.
        SearchOnCreditPopup(this).apply {
            setOnCreditListener(OnCreditSearchListener(this@OrderMealActivity))
        }
    }
    internal val mOnCreditConfirmPopup by lazy {
        ConfirmOnCreditPopup(this).apply {
            setOnCreditListener(OnCreditConfirmListener(this@OrderMealActivity))
        }
    }
    internal val mOnCreditPwdVerifyCPopup by lazy {
        OnCreditPwdPopup(this).apply {
            setOnCreditPwdListener(OnCreditPwdVerifyListener(this@OrderMealActivity))
        }
    }
    internal val mDataSyncLoadingPopup by lazy {
        // Outside taps and the back key can close the upload progress popup; observeSyncProgress
        // feeds it progress values.
        DataSyncLoadingPopup(this, "订单上传中...").apply {
            setListener(DataSyncProgressListener(this@OrderMealActivity))
            setOutSideDismiss(true)
            setBackPressEnable(true)
        }
    }

    //区域开始能收未收处理
    internal val cashBoxConfirmPopup by lazy {
        // Used after a successful payment to ask whether to open the cash box; the answer goes to
        // CashBoxConfirmListener.
        CommonChoosePopUp(
            this@OrderMealActivity,
            "收款成功,是否开启钱箱?",
            cancelText = getString(R.string.cancel),
            confirmText = getString(R.string.confirm),
            listener = CashBoxConfirmListener(this@OrderMealActivity)
        )
    }
    //区域结束能收未收处理---------------------------------

    //N元多口味
    private val nDisCountDetailPopup by lazy {
        // The listener gets a reference to the popup so it can act on the popup itself;
        // observeNDiscountDetail fills and shows it.
        NDiscountDetailPopup(this).apply {
            setOnNDiscountDetailListener(
                NDiscountDetailListener(
                    this@OrderMealActivity,
                    popup = this
                )
            )
        }
    }

    //促销活动
    internal val saleActivityPopup by lazy {
        // onShoppingCarChanged and initActivityView keep mSelectedId and mIsSelectOverall in step
        // with the view model before it is shown.
        SaleActivityPopup(this).apply {
            setOnSaleActivityPopupListener(
                SaleActivityListener(
                    this@OrderMealActivity,
                    popup = this
                )
            )
        }
    }

    //免单决策
    private val mFreeOrderConflictPopUp by lazy {
        FreeOrderConflictPopUp(this).apply {
            // Shown when the view model's free-order conflict check returns conflicting offers.
            setListener(FreeConflictCallback(this@OrderMealActivity))
        }
    }

    //免单确认
    internal val mFreeOrderConfirmPopUp by lazy {
        FreeOrderConfirmPopUp(this).apply {
            // Shown by preCheckFreeOrder or the conflict observer when nothing blocks a free
            // order.
            setListener(FreeOrderConfirmCallback(this@OrderMealActivity))
        }
    }

    //优惠冲突弹窗
    private val mOverAllConflictPopup by lazy {
        // Its listener is replaced on each queryInValidSales call, so a confirm always applies the
        // arguments of the latest call.
        OverAllConflictPopup(this)
    }

    //整单优惠决策
    private val mOverAllPopup by lazy {
        OrderDiscountPopup(this).apply {
            // Opened by the mTrialOverallInfo observer once a whole-order trial result arrives.
            setOrderConfirmListener(OverallOrderConfirmListener(this@OrderMealActivity, popup = this))
        }
    }

    //餐位号输入
    private val mInputMealNumberPopup by lazy {
        InputMealNumberPopup(this).apply {
            // initInputMealNumberPop and inputMealNumberPop prefill the current takeNo before each
            // show.
            setOnMealNumConfirm(TakeNoCallback(this@OrderMealActivity))
        }
    }
    /******************************************   弹窗扩展方法 end  ******************************************/

    // 餐品调料列表
    protected var mMealOptList: MutableList<MealOptBean> = mutableListOf()

    // 餐包dishId与餐品调料数据的映射map
    protected var mOptMap: Map<String, MealOptBean> = mutableMapOf()

    // 主线程空闲时执行一次延迟初始化，返回false后自动移除
    private val delayInitHandler = MessageQueue.IdleHandler {
        // Runs delayInitData the first time the main queue goes idle after initView; returning
        // false unregisters the handler, and onDestroy removes it as well in case the queue never
        // went idle.
        delayInitData()
        false
    }
    /**
     * Acts only when the last whole-order trial lists sales that would become invalid: the
     * conflict popup shows them, and confirming calls selectOverallActivity with the same type,
     * value and reason. With no trial, or no invalid sales, nothing happens and
     * selectOverallActivity is not called.
     */
    internal fun queryInValidSales(type: Int, value: Int, reason: String) {
        val trialOverallInfo = mViewModel.mTrialOverallInfo.value
        if (null != trialOverallInfo && !trialOverallInfo.inValidSales.isNullOrEmpty()) {
            mOverAllConflictPopup.setListener(object : OverAllConflictPopup.OverAllConflictListener {
                override fun onConfirmClick() {
                    mViewModel.selectOverallActivity(
                        type,
                        value,
                        reason
                    )
                }
            })
            mOverAllConflictPopup.setData(trialOverallInfo.inValidSales!!)
            mOverAllConflictPopup.showPopupWindow()
        }
    }
    /**
     * A reused activity takes only the cancel-pay flag and cart id from the new intent;
     * isFromOrder and offlineFlag keep their first-launch values. The cart is fetched again even
     * when the intent is null.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            mViewModel.mIsCancelPay = it.getBooleanExtra("intent_is_cancel_pay", false)
            mViewModel.mShopCarId = it.getStringExtra("intent_shopping_car_id") ?: ""
        }
        /*
        购物车重新获取
         */
        mViewModel.getShoppingCar()
    }

    /**
     * Menu polling runs only while the screen is resumed; mIsOnResume mirrors that state for the
     * view model.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.mIsOnResume = true
        mViewModel.startPollingMenuList()
    }

    override fun onPause() {
        super.onPause()
        mViewModel.mIsOnResume = false
        mViewModel.cancelPollingMenuList()
    }

    /**
     * Every touch cancels and restarts menu polling before the event is passed on.
     */
    override fun onUserInteraction() {
        mViewModel.cancelPollingMenuList()
        mViewModel.startPollingMenuList()
        super.onUserInteraction()
    }

    /**
     * Intent extras are copied into the view model before anything else runs, so the init steps
     * and checkDataStrategy see the right mode. List adapters are created here because observers
     * may call them before delayInitData runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()//隐藏标题栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )//隐藏状态栏

        mViewModel.mIsCancelPay = intent.getBooleanExtra("intent_is_cancel_pay", false)
        mViewModel.mShopCarId = intent.getStringExtra("intent_shopping_car_id") ?: ""
        mViewModel.mIsFromOrder = intent.getBooleanExtra("intent_is_from_order", false)
        mViewModel.mOfflineFlag = intent.getBooleanExtra("intent_offline_flag", false)
        mViewModel.checkDataStrategy()
        /*
        预加载点餐数据
         */
        initPreLordMenuListData()
        initOptArea()
        initOrderList()
        initOrderDetail()
        initActivityListView()
        initMemberActivityListView()
        initMemberCouponListView()
        initAlreadyOrderListView()
        initQuickPayList()
        initElectricScale()
        // The loaded cart reaches the screen through the mShoppingCar observer, which calls
        // onShoppingCarChanged.
        mViewModel.getNewShopCar()
        mViewModel.checkoutMethodlist()
        appViewModel.getPayAuthState()
        // The remaining wiring waits for the first idle moment of the main thread.
        Looper.myQueue().addIdleHandler(delayInitHandler)
    }

    private fun initElectricScale() {
        // Scale reading starts only when a scale is configured; onDestroy stops it under the same
        // condition.
        if (ElectricScaleManager.isAddElectricScale) {
            ElectricScaleManager.startGetScaleData()
        }
    }

    /**
     * Wires the views not needed for the first frame. An override that skips super leaves these
     * click handlers unset. Only quick mode asks for the pre-assigned serial number here.
     */
    open fun delayInitData() {
        initMenuView()
        initActivityView()
        initQuickPayView()
        initPayView()
        initPayList()
        initTopBar()
        initInputCardNumDialog()
        initMemberView()
        initCancelPay()
        mViewModel.isCurrentUserTurn()
        //点餐模式下预流水号获取在此方法请求
        if (!mViewModel.mIsFullOrder) {
            mViewModel.getTempOrderNum()
        }
    }

    /**
     * 撤销支付进入: the screen was opened to revoke payments of an order already placed, so the
     * pay layout with the order's payments (each with its revoke button) is shown at once.
     */
    private fun initCancelPay() {
        // getOrderDetail feeds the orderDetail observer, which fills the payment list where each
        // payment's revoke button is handled by initOrderDetailItemClick.
        if (mViewModel.mIsCancelPay) {
            mViewModel.showPayOrderLayout()
            mViewModel.getOrderDetail()
        }
    }

    private fun initTopBar() {
        // The search field takes focus at start, and onSearchEditorAction puts focus back after
        // every action, so typed codes keep arriving in it.
        val etSearch = mDatabind.topBar.etSearchView
        etSearch.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            onSearchEditorAction(etSearch)
        }
        mDatabind.topBar.addOnTopbarEventListener(object : TopBar.OnTopBarEventListener {
            override fun onSearchChange(text: String) {
                // mIsSearchDish is true while the search text is not empty.
                mViewModel.mIsSearchDish = !TextUtils.isEmpty(text)
                mDatabind.menuView.searchDish(text)
            }
        })
    }

    /**
     * On an editor action, the text is looked up in mBarcodeMap, which onOrderMenuList fills.
     * Codes with no known sizeId go to BarcodeUtil.handleDishBarcode and the field is cleared.
     * Known codes of type 0 add that size with no options and clear the field; other known types
     * leave the text in place. Returning true consumes the action, so the default editor handling
     * does not run.
     */
    private fun TextView.onSearchEditorAction(etSearch: EditText) {
        setOnEditorActionListener { view, actionId, event ->
            LogUtils.i("actionId -> $actionId", "text -> ${view.text}", "KeyEvent -> $event")
            val text = view.text.toString()
            if (!TextUtils.isEmpty(text)) {
                var sizeId = mViewModel.mBarcodeMap[text]?.sizeId
                if (sizeId.isNullOrEmpty()) {
                    BarcodeUtil.handleDishBarcode(text, BarcodeScanHandler(Ref.ObjectRef<String>(), this@OrderMealActivity)) {

                    }
                    view.text = ""
                } else {
                    if (mViewModel.mBarcodeMap[text]?.type == 0) {
                        mViewModel.addDish(sizeId!!, arrayListOf())
                        view.text = ""
                    }
                }
            }
            etSearch.requestFocus()
            true
        }
    }

    /**
     * 初始化菜品列表数据(预点单)
     */
    private fun initPreLordMenuListData() {
        // The menu itself is loaded by getMenuDishList and arrives through the orderMenuData
        // observer.
        mDatabind.menuView.initConfig(2)
        mViewModel.getMenuDishList(true)

    }

    /**
     * 快捷支付列表
     */
    private fun initQuickPayList() {
        // The click handler indexes this same sorted list, so the adapter must keep exactly this
        // list and order for positions to match.
        val quickPayList = Repository.getInstance().quickPayMethodInfo.sortQuickPayList()
        mQuickPayMethodListAdapter = OrderMealQuickPayAdapter()
        mQuickPayMethodListAdapter.setOnItemClickListener { adapter, _, i ->
            if (quickPayList[i] == PayMethodType.MORE_PAY) {
                // The more-pay item opens the full pay layout with a fresh order detail unless the
                // cart has no dishes; every other method runs behind the ORDER_MEAL permission
                // check.
                if (mPayBtnState == 1) {
                    Tip.toast(R.string.tip_pay_no_dish)
                } else {
                    mViewModel.getOrderDetail()
                    mViewModel.showPayOrderLayout()
                    mDatabind.memberPayLayout.gone()
                }
            } else {
                permissionCheck(PermissionType.ORDER_MEAL,
                    OrderMealQuickPayItemClick(quickPayList, i, this)
                )
            }
        }
        val layoutParams = GridLayoutManager(this, 4)
        layoutParams.orientation = GridLayoutManager.VERTICAL
        mDatabind.rvQuickPayList.init(layoutParams, mQuickPayMethodListAdapter)
        mDatabind.rvQuickPayList.addItemDecoration(
            MarginItemDivider(
                7,
                7,
                4
            )
        )

        val payMethodCount = quickPayList.size
        // 支付方式少于4个时按实际数量分列
        if (payMethodCount in 1..3) {
            layoutParams.spanCount = quickPayList.size
        }
        mQuickPayMethodListAdapter.setList(quickPayList)
    }

    /**
     * 支付列表
     */
    private fun initPayList() {
        // As with the quick list, click positions index payList, which is also the list given to
        // the adapter.
        val payList = Repository.getInstance().payMethodInfo.sortPayList()
        mPayMethodListAdapter = PayMethodAdapter()
        mPayMethodListAdapter.setOnItemClickListener { adapter, _, i ->
            permissionCheck(PermissionType.ORDER_MEAL, OrderMealPayItemClick(payList,i,this@OrderMealActivity))
        }
        val layoutParams = GridLayoutManager(this, 3)
        layoutParams.orientation = GridLayoutManager.VERTICAL
        mDatabind.rvPayMethod.init(layoutParams, mPayMethodListAdapter)
        // The guard keeps decorations from stacking if this setup runs again on the same
        // RecyclerView.
        if(mDatabind.rvPayMethod.itemDecorationCount <= 0)
            mDatabind.rvPayMethod.addItemDecoration(DivideEquallyItemDecoration(3,dp2px(10),dp2px(10),dp2px(10)))
        mPayMethodListAdapter.setList(payList)

        // The auth button and the auth banner share one handler.
        mDatabind.btnPayAuth.clickNoRepeat {
            onPayAuthClick()
        }
        mDatabind.layoutToAuthPay.clickNoRepeat {
            onPayAuthClick()
        }
    }

    /**
     * 点击交易\申请认证的按钮
     */
    private fun onPayAuthClick() {
        //查看申请认证结果
        val mApplyAuthValue = appViewModel.todoTask.value

        // Until leshuaState is PASS, the auth guide activity opens. Once it passes and both the
        // Alipay and WeChat states pass, nothing happens. Otherwise the auth popup opens, and its
        // guide button shows the help center page for WeChat or Alipay auth.
        if(mApplyAuthValue?.leshuaState != AuthPassState.PASS.value){
            startActivity(Intent(this@OrderMealActivity, LeshuaPayAuthGuideActivity::class.java))
            return
        }

        if(mApplyAuthValue?.alipayAuthState == AuthPassState.PASS.value && mApplyAuthValue?.wxAuthState == AuthPassState.PASS.value){
            return
        }
        val authPassPop = PayAuthPopup(this)
        authPassPop.setPayAuthClickListener(object : PayAuthPopup.PayAuthClickListener{
            override fun onGuideBtnClick(isWechat: Boolean) {
                HelpCenterPopup(this@OrderMealActivity, "tabName=交易&title=怎么做微信/支付宝的认证？").showPopupWindow()
            }
        })
        authPassPop.showPopupWindow()
    }

    /**
     * 点餐页面点击事件
     */
    private fun initMenuView() {
        // Menu taps are throttled by MenuView, and each one runs behind the ADD_MEAL permission
        // check before MenuDishThrottledClick handles it.
        mDatabind.menuView.setOnDishesClickListener(
                object : MenuView.OnThrottledClickListener() {
                    override fun onThrottledClick(dish: MenuDish) {
                        permissionCheck(PermissionType.ADD_MEAL, MenuDishThrottledClick(this@OrderMealActivity, dish))
                    }
                })

    }
    /**
     * 初始化可操作的点单选项菜单
     */
    private fun initOptArea() {

        // Sets up the count, whole-order pack, batch select and weigh or count controls before the
        // option list is built.
        initCountOpt()
        initPackOpt()
        initBatchOpt()
        initWeighOpt()

        mOptListAdapter = MealOptAdapter()

        val layoutParams = LinearLayoutManager(this)
        layoutParams.orientation = RecyclerView.VERTICAL
        mDatabind.rvOptList.init(layoutParams, mOptListAdapter)
        // Only quick mode loads the option list from the repository and keys mOptMap by option id.
        // In table mode the list and map are not filled here.
        if (!mViewModel.mIsFullOrder) {// 如果是快餐
            val optTypeList = Repository.getInstance().quickMealOptList
            mMealOptList = optTypeList
            LogUtils.d("quick optTypeList", optTypeList)
            mOptMap = mMealOptList.associateBy { it.id }
        }
        // Only the name view of each option takes child clicks, and only quick mode handles them,
        // dispatching through quickOptListener.
        mOptListAdapter.addChildClickViewIds(R.id.tvOptName)
        mOptListAdapter.setList(mMealOptList)
        if (!mViewModel.mIsFullOrder) {
            mOptListAdapter.setOnItemChildClickListener(object :
                OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    quickOptListener(mMealOptList[position])
                }
            })
        }
        // Opens the Flutter settings page, then sends openSettingModule with type CustomMenu over
        // the method channel, posted 100 ms later instead of immediately.
        mDatabind.btnMenuSort.clickNoRepeat {
            FSFlutterManager.instance().openFlutter(this,"settingMain", MineMethodCallHandler())
            Handler(Looper.getMainLooper()).postDelayed({
                val map = HashMap<String, String>()
                map["type"] = "CustomMenu"
                FSFlutterManager.instance().methodChannel.invokeMethod("openSettingModule", map)
            }, 100)
        }
    }


    /*快捷操作选项的点击事件*/
    protected fun quickOptListener(clickOpt: MealOptBean) {
        // Options act on the current dish (mCurrentOrderDish and its detail), or in batch mode on
        // the selected dishes, as the view model decides.
        when (clickOpt.id) {
            MealOptType.SIZE.id -> {
                // The listener is set again on every open because onDishOptionDetail installs a
                // different listener on the same popup for new dishes.
                mFlavorSizeOptPopup.setOnFlavorSizeListener(object :
                    FlavorSizeOptPopup.OnFlavorSizeListener {
                    override fun onConfirm(sizeId: String, flavorIdList: ArrayList<String>) {
                        mViewModel.editSizeAndFlavor(sizeId, flavorIdList)
                    }
                })
                mViewModel.mCurrentDishDetail.value?.let { mFlavorSizeOptPopup.setDishDate(it) }
                mViewModel.mCurrentOrderDish.value?.let {
                    mFlavorSizeOptPopup.setOrderDishData(
                        it
                    )
                }
                mFlavorSizeOptPopup.setVipPriceFlag(mViewModel.mVipPriceFlag.value!!)
                mFlavorSizeOptPopup.showPopupWindow(mDatabind.leftLayout)
            }
            MealOptType.SIDE.id -> {
                // Side and remark popups are created fresh on each click and prefilled from the
                // current dish and its detail.
                val popup = SideOptPopup(this)
                mViewModel.mCurrentDishDetail.value?.let { popup.setData(it) }
                mViewModel.mCurrentOrderDish.value?.let { popup.setOrderDishData(it) }
                popup.setOnSideConfirmListener(object : SideOptPopup.OnSideConfirmListener {
                    override fun onSideConfirm(sideList: ArrayList<DishSide>) {
                        mViewModel.editSide(sideList)
                    }
                })
                popup.showPopupWindow(mDatabind.leftLayout)
            }
            MealOptType.SINGLE_REMARK.id -> {
                val popup = RemarkOptPopup(this)
                // Type 0 edits the current dish's remark; the ALL_REMARKS branch uses type 1 with
                // the cart's whole-order remarks.
                popup.setType(0)
                mViewModel.mCurrentDishDetail.value?.let { popup.setData(it) }
                mViewModel.mCurrentOrderDish.value?.let { popup.setOrderDishData(it) }
                popup.setOnRemarkConfirmListener(object : RemarkOptPopup.OnRemarkConfirmListener {
                    override fun onRemarkConfirm(
                        remarkList: ArrayList<RemarkInfo>,
                        inputRemark: String
                    ) {
                        mViewModel.editDishRemark(remarkList, inputRemark)
                    }
                })
                popup.showPopupWindow(mDatabind.leftLayout)
            }
            MealOptType.ALL_REMARKS.id -> {
                val popup = RemarkOptPopup(this)
                popup.setType(1)
                mViewModel.mShoppingCar.value?.let { popup.setWholeRemarkData(it.wholeRemarkInfoList) }
                popup.setOnRemarkConfirmListener(object : RemarkOptPopup.OnRemarkConfirmListener {
                    override fun onRemarkConfirm(
                        remarkList: ArrayList<RemarkInfo>,
                        inputRemark: String
                    ) {
                        mViewModel.editDishWholeRemark(remarkList, inputRemark)
                    }
                })
                popup.showPopupWindow(mDatabind.leftLayout)
            }
            MealOptType.PACK.id -> {
                // Pack toggles relative to the selected state that onDishDetailChanged copied from
                // the dish's packFlag.
                mViewModel.packDish(!clickOpt.selected)
            }
            MealOptType.DISCOUNT_REDUCTION.id -> {
                // Discount, give dish and price change each run only after their own permission
                // check passes.
                permissionCheck(PermissionType.DISCOUNT) {
                    SaleOptAction(clickOpt, this@OrderMealActivity)()
                }
            }
            MealOptType.GIVE_DISH.id -> {
                permissionCheck(PermissionType.GIVE_DISH) {
                    GiveDishOptAction(clickOpt, this@OrderMealActivity)()
                }
            }
            MealOptType.MODIFY_PRICE.id -> {
                permissionCheck(PermissionType.CHANGE_PRICE) {
                    val popup = EditPricePopup(this)
                    popup.setOnEditPriceConfirmListener(object :
                        EditPricePopup.OnEditPriceConfirmListener {
                        override fun onGiveDishConfirm(price: Long) {
                            mViewModel.editPrice(price)
                        }
                    })
                    mViewModel.mCurrentOrderDish.value?.let { popup.setData(it) }
                    popup.showPopupWindow(mDatabind.leftLayout)
                }
            }
            MealOptType.SPLIT_DISH.id -> {
                mViewModel.separateDish()
            }
            MealOptType.DELETE.id -> {
                // In batch mode the confirmation appears if any selected dish is required;
                // otherwise only when the current dish is, each with its own message. Non-required
                // dishes are deleted without asking.
                val necessaryFlag: Boolean
                var tip = "删除包含必点菜，是否要删除"
                if (mViewModel.mBatchModel.value == true) {
                    necessaryFlag =
                        mViewModel.mSelectedDishList.value?.any { it.necessityFlag } ?: false
                } else {
                    necessaryFlag = mViewModel.mCurrentOrderDish.value?.necessityFlag ?: false
                    tip = "此菜品为必点菜，是否要删除"
                }
                if (necessaryFlag) {
                    val dialog = BaseDialog.Builder(this)
                        .content(tip)
                        .cancelText("取消")
                        .confirmText("确定")
                        .onActionListener(object : BaseDialog.OnActionListener {
                            override fun onConfirm(msg: String): Boolean {
                                mViewModel.deleteDish()
                                return false
                            }

                            override fun onCancel(msg: String): Boolean {
                                return false
                            }

                        })
                        .build()
                    dialog.show()
                } else {
                    mViewModel.deleteDish()
                }
            }
            MealOptType.BATCH_OPERATION.id -> {
                mViewModel.toggleBatchModel()
            }
            MealOptType.OPEN_CASH_BOX.id -> {
                DeviceUtil.openCashBox(this)
            }
            MealOptType.GET_ORDER.id -> {
                mViewModel.getTempOrderList()
            }
            MealOptType.SAVE_ORDER.id -> {
                // A cart that already has an on-credit payment cannot be saved as a temporary
                // order; a toast explains why.
                if (mViewModel.mOrderDetail.value?.hasOnCreditPay() == true) {
                    Tip.toast(getString(R.string.on_credit_save_order_limit_tips))
                    return
                }
                mViewModel.saveTempOrder()
            }
        }
    }

    private fun initAlreadyOrderListView() {
        // In batch mode a tap toggles the dish in the selection; otherwise it sets the
        // already-ordered index, whose observer clears both lists' highlights and marks this row.
        mAlreadyQuickOrderListAdapter = OrderMealListAdapter().apply {
            setOnItemClickListener { adapter, view, i ->
                if (mBatchSelectModel) {
                    mViewModel.toggleSelectedDish(getItem(i))
                } else {
                    mViewModel.setAlreadySelectedIndex(i)
                }
                notifyDataSetChanged()
            }
        }
        val layoutManager = LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL }
        mDatabind.rvAlreadyOrderList.init(layoutManager, mAlreadyQuickOrderListAdapter)
    }

    private fun initWeighOpt() {
        val tvCountOpt = mDatabind.includeCountLayout.findViewById<TextView>(R.id.tvCountOpt)
        // Tapping the count text opens the weigh popup for weighed dishes (not in batch mode) or
        // the count popup for counted dishes; with no current dish nothing opens.
        tvCountOpt.clickNoRepeat {
            mViewModel.mCurrentOrderDish.value?.let {
                if (it.weighDishFlag) {
                    // 称重菜品
                    mWeighOptPopup.setOnSaleConfirmListener(WeighOptSaleConfirmListener(this@OrderMealActivity))
                    if (mViewModel.mBatchModel.value != true) {
                        mViewModel.mCurrentOrderDish.value?.let { mWeighOptPopup.setEditData(it) }
                        mWeighOptPopup.showPopupWindow(mDatabind.leftLayout)
                    }
                } else {
                    // 计数菜品
                    val popup = ModifyDishCountPopup(this)
                    popup.setDishCountModifyListener(object :
                        ModifyDishCountPopup.DishCountModifyListener {
                        override fun onDishCountConfirm(count: Int) {
                            mViewModel.modifyDishCount(count)
                        }
                    })
                    popup.initDishData(it)
                    popup.showPopupWindow(mDatabind.leftLayout)
                }
            }
        }
    }

    private fun initCountOpt() {
        val ivMinus = mDatabind.includeCountLayout.findViewById<ImageView>(R.id.ivMinus)
        // Minus and plus act on the current dish through the view model; onDishDetailChanged
        // enables or hides them per dish.
        ivMinus.clickNoRepeat {
            mViewModel.reduceDish()
        }

        val ivAdd = mDatabind.includeCountLayout.findViewById<ImageView>(R.id.ivAdd)
        ivAdd.clickNoRepeat {
            mViewModel.plusDish()
        }
    }

    private fun initPackOpt() {
        mDatabind.tvAllPack.clickNoRepeat {
            mViewModel.wholePack()
        }
    }


    // This file shows part of the OrderMealActivity class. This part sets up the batch-select,
    // meal-number, order-list and order-detail controls and handles their clicks.
    // Members used here, declared in other parts:
    //   val mSetSelectPopup: SetSelectPopup
    //   val mAddTempDishPopup: AddTempDishPopup
    //   private val mInputMealNumberPopup: InputMealNumberPopup
    //   protected var mOrderMealListAdapter: OrderMealListAdapter

    /**
     * 批量操作选择
     */
    private fun initBatchOpt() {
        mDatabind.tvAllSelect.clickNoRepeat {
            // The view is toggled before the view model selects or clears all, so the checkbox
            // state updates without waiting for an observer.
            mDatabind.tvAllSelect.toggle()
            mViewModel.setAllSelected()
        }
    }

    /***
     * 弹出输入取餐号弹窗
     */
    private fun initInputCardNumDialog() {
        mDatabind.tvInputMealNumber.clickNoRepeat {
            inputMealNumberPop()
        }
    }

    /**
     * 判断外带号是否可以打开输入框
     */
    internal fun initInputMealNumberPop(): Boolean {
        // Opens the number popup only when the setting is on, the cart exists, its takeNo is an
        // empty string (a null takeNo does not qualify), and the order is a quick order. Returns
        // whether the popup was shown.
        if (Repository.getInstance().keyQuickMealInputNumber
            && mViewModel.mShoppingCar.value != null
            && mViewModel.mShoppingCar.value?.takeNo?.isEmpty() == true
            && !mViewModel.mIsFullOrder
        ) {
            inputMealNumberPop()
            return true
        }
        return false
    }

    /**
     * 弹出输入外带号对话框
     */
    private fun inputMealNumberPop() {
        // The popup is prefilled with the current takeNo so an existing number can be edited.
        mInputMealNumberPopup.setText(mViewModel.mShoppingCar.value?.takeNo)
        mInputMealNumberPopup.showPopupWindow()
    }


    /**
     * 初始化订单
     */
    private fun initOrderList() {
        //初始化点餐列表
        mOrderMealListAdapter = OrderMealListAdapter().apply {
            // In batch mode a tap toggles selection. Otherwise it selects the index. A set (type
            // 2) not yet ordered raises mUpdateMealSetFlag and puts the set popup in update mode,
            // and onCurrentDishDetail shows it once the detail arrives. A temp dish not yet
            // ordered opens the temp popup prefilled, with unit price originalTotalPrice / count;
            // for example 3000 over 3 portions gives 1000, and integer division drops remainders,
            // so 1000 over 3 gives 333.
            setOnItemClickListener { _, _, position ->
                if (mBatchSelectModel) {
                    mViewModel.toggleSelectedDish(getItem(position))
                } else {
                    mViewModel.setSelectedIndex(position)
                    val dish = getItem(position) as OrderDishDetail
                    if (!dish.alreadyOrderFlag && dish.type == 2) {
                        mViewModel.mUpdateMealSetFlag = true
                        mSetSelectPopup.setUpdateMode(true)
                        mSetSelectPopup.setMealSetId(dish.id)
                    } else if (!dish.alreadyOrderFlag && dish.tempDishFlag) {
                        mAddTempDishPopup.setDishInfo(
                            dish.id,
                            dish.dishName,
                            dish.categoryId,
                            dish.originalTotalPrice / dish.count,
                            dish.count,
                            dish.stallIdList ?: ArrayList(),
                            dish.unitName ?: ""
                        )
                        mAddTempDishPopup.showPopupWindow()
                    }
                }
                // Redraws every row so the selection highlight moves at once.
                notifyDataSetChanged()
            }
        }

        mDatabind.rvOrderList.init(
            LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL },
            mOrderMealListAdapter
        )
        //清空购物车
        mDatabind.tvClear.clickNoRepeat {
            // Clearing the cart also leaves batch mode, empties the selection and sets the index
            // to -1, which the mSelectedIndex observer ignores.
            mViewModel.clearShoppingCar()
            mViewModel.hidePayOrderLayout()
            mViewModel.mBatchModel.value = false
            mViewModel.mSelectedDishList.value = ArrayList()
            mViewModel.mIsAllSelected.value = false
            mViewModel.mSelectedIndex.value = -1
        }
        // 加载中时拦截点击
        mDatabind.layoutOrderListLoading.clickNoRepeat {
        }
    }

    private fun initOrderDetail() {
        // Each discount line shows its cut amount as a negative price, a cancel button when the
        // item can be cancelled, and an unavailable tip when its marketing coupon is flagged
        // unavailable.
        mOrderSaleListAdapter = object : BaseQuickAdapter<OrderSaleItem,
                BaseViewHolder>(R.layout.item_order_price) {
            override fun convert(holder: BaseViewHolder, item: OrderSaleItem) {
                holder.setText(R.id.tvItemName, item.saleTag)
                holder.setText(R.id.tvItemPrice, "-¥${AmountUtil.changeF2Y(item.cutPrice)}")
                holder.setVisible(R.id.tvItemCancel, item.isCancelableItem())
                val showUnavailableTip = item.marketingCoupon?.availableFlag == false
                holder.setVisible(R.id.tvMemberCouponCancelTip, showUnavailableTip)
                if (showUnavailableTip) {
                    holder.setText(
                        R.id.tvMemberCouponCancelTip,
                        getString(R.string.member_coupon_unavailable_tip)
                    )
                }
            }
        }
        mOrderSaleListAdapter.addChildClickViewIds(R.id.tvItemCancel)
        // Cancel removes the marketing coupon when the line has one, or the points deduction when
        // the line's type is MEMBER_POINTS; any other line type does nothing.
        mOrderSaleListAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvItemCancel) {
                val marketingCoupon = mOrderSaleListAdapter.data[position].marketingCoupon
                if (marketingCoupon != null) {
                    mViewModel.cancelMemberCoupon(marketingCoupon)
                } else if (mOrderSaleListAdapter.data[position].itemType == DiscountSaleType.MEMBER_POINTS.type) {
                    mViewModel.cancelMemberPointsUse()
                }
            }
        }
        mDatabind.rvSalePriceList.init(
            LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL },
            mOrderSaleListAdapter
        )

        mPayInfoListAdapter = OrderPriceAdapter()
        mPayInfoListAdapter.addChildClickViewIds(R.id.tvItemCancel, R.id.tvItemDetail)
        // Pay lines offer cancel and detail buttons, both routed to initOrderDetailItemClick.
        mPayInfoListAdapter.setOnItemChildClickListener(::initOrderDetailItemClick)

        mDatabind.rvPayInfoList.init(
            LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL },
            mPayInfoListAdapter
        )

        mDatabind.tvHideSaleList.setOnClickListener(::initOrderDetailSaleToggle)
        mDatabind.tvPrintTicket.visible()
        // The print toggle starts selected, and each tap writes the new state into
        // mPrintTicketFlag.
        mDatabind.tvPrintTicket.isSelected = true
        mDatabind.tvPrintTicket.setOnClickListener(::initOrderDetailPrintToggle)
        // Wipe needs the MAN_ROUND_DOWN permission; the popup is built fresh with the order amount
        // and anchored to the wipe button.
        mDatabind.tvWipe.permissionClick(
            type = PermissionType.MAN_ROUND_DOWN
        ) {
            WipePopup(this).apply {
                setOnWipeListener(WipeListener(this@OrderMealActivity))
                setAmount(mViewModel.mOrderDetail.value?.amount)
                showPopupWindow(mDatabind.tvWipe)
            }
        }
        mDatabind.tvWipeCancel.clickNoRepeat {
            // Cancelling the wipe sends wipeZero with false and an amount of 0.
            mViewModel.wipeZero(false, 0)
        }
    }


    /**
     * Cancel on a payment still in progress cancels it; on a finished one it revokes it using its
     * pay type, amount and ids. Detail requests the deposit detail, which the mDepositDetail
     * observer shows.
     */
    private fun initOrderDetailItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = mPayInfoListAdapter.data[position]
        when (view.id) {
            R.id.tvItemCancel ->
                if (data.isPaying()) {
                    mViewModel.cancelOrderPayment(data.id)
                } else {
                    mViewModel.revokePay(data.payType, data.payAmount, data.id, data.ordId)
                }
            R.id.tvItemDetail -> mViewModel.getDepositDetail(data.id)
            else -> {}
        }
    }

    private fun initOrderDetailSaleToggle(view: View) {
        // The label text itself holds the toggle state: "收起" means the list is showing and a tap
        // hides it.
        if (mDatabind.tvHideSaleList.text == "收起") {
            mDatabind.rvSalePriceList.gone()
            mDatabind.tvHideSaleList.text = "展开"
        } else {
            mDatabind.rvSalePriceList.visible()
            mDatabind.tvHideSaleList.text = "收起"
        }
    }

    private fun initOrderDetailPrintToggle(view: View) {
        mDatabind.tvPrintTicket.let {
            it.isSelected = !it.isSelected
            mViewModel.mPrintTicketFlag = it.isSelected
        }
    }

    private fun initQuickPayView() {
        // The quick pay list and the add-dish button belong to quick mode; add dish returns from
        // the pay layout to the menu.
        mDatabind.rvQuickPayList.visibleOrGone(!mViewModel.mIsFullOrder)
        if (!mViewModel.mIsFullOrder) {
            mDatabind.tvAddDish.clickNoRepeat {
                mViewModel.hidePayOrderLayout()
            }
        }
    }

    /**
     * 会员余额支付layout
     * @param show 是否需要显示该layout
     */
    private fun showMemberBalancePayLayout(show: Boolean = true) {
        //会员活动
        val memberActivityList =
            mViewModel.mMemberActivityList.value
        if (memberActivityList != null) {
            if (memberActivityList.isEmpty()) {
                mDatabind.rvMemberActivityList.gone()
            } else {
                if (show) {
                    mDatabind.rvMemberActivityList.visible()
                    mMemberActivityListAdapter.setList(memberActivityList)
                    mMemberActivityListAdapter.notifyDataSetChanged()
                } else {
                    mDatabind.rvMemberActivityList.gone()
                }
            }
        }
        //会员余额
        mDatabind.layoutMemberBalance.visibleOrGone(show)
        //会员积分
        mDatabind.layoutMemberPoint.visibleOrGone(show)
        //会员支付金额
        mDatabind.tvMemberPayAmount.visibleOrGone(show)
        //会员提示
        mDatabind.tvMemberTip.visibleOrGone(show)
        //确定,取消
        mDatabind.tvMemberSure.visibleOrGone(show)
        mDatabind.tvMemberCancel.visibleOrGone(show)
        //促销活动
        mDatabind.btnUseCoupon.visibleOrGone(
            show && (appViewModel.marketingActivateState.value?.isActivated == true)
        )
        // 获取会员积分
        if (show) {
            // Points need a remaining amount: with no order detail, or a remainAmount of 0, the
            // detail is fetched first and the orderDetail observer then requests points; otherwise
            // the known remaining amount is pushed to the points popup and points are fetched now.
            if (mViewModel.mOrderDetail.value == null || mViewModel.mOrderDetail.value?.remainAmount == 0) {
                mViewModel.getOrderDetail()
            } else {
                mMemberPointsPayPopup.setRemainAmount(
                    mViewModel.mOrderDetail.value!!.remainAmount)
                mDatabind.tvMemberPayAmount.text =
                    "¥" + AmountUtil.changeF2Y(mViewModel.mOrderDetail.value!!.remainAmount)
                mViewModel.getMemberPointsInfo()
            }
        }
    }

    /**
     * 会员支付view
     * @param showCoupon 是否需要显示优惠券列表 true-需要，false-不需要
     * @param backToMemberView 返回会员view true-需要，false-不需要
     */
    internal fun showMemberPayLayout(
        showCoupon: Boolean = false,
        backToMemberView: Boolean = false
    ) {
        //显示会员支付layout
        mDatabind.memberPayLayout.visible()
        var memberPhone = mViewModel.mShoppingCar.value?.memberPhone
        if (!memberPhone.isNullOrEmpty() && memberPhone.length >= 8) {
            memberPhone = memberPhone.replaceRange(3..6, "****")
        }
        mDatabind.tvMemberPhone2.text = memberPhone
        mDatabind.tvMemberLevel2.text = mViewModel.mShoppingCar.value?.memberClass
        // The coupon view shows the coupon grid only once coupon info has loaded, and hides the
        // balance and points part.
        if (showCoupon) {
            mDatabind.memberCouponLayout.visible()
            if (mViewModel.mMemberCouponInfo.value != null) {
                mDatabind.rvMemberCoupon.visible()
                mDatabind.tvCouponCount.text =
                    String.format(
                        getString(R.string.coupon_count_format),
                        mViewModel.mMemberCouponInfo.value?.getCouponTotalSize().toString()
                    )
            } else {
                mDatabind.rvMemberCoupon.gone()
            }
            showMemberBalancePayLayout(false)
        } else {
            mDatabind.memberCouponLayout.gone()
            showMemberBalancePayLayout(true)
        }
        // Read by the coupon cancel button to decide whether to go back to this member view or
        // close it.
        mViewModel.mBackToMemberView = backToMemberView
    }

    /**
     * 快捷支付点击
     */
    fun quickPayClick(
        startPay: Function1<Int, Unit> = {},
    ) {
        // An order that is already placed (orderPriKey set) goes straight to the pay layout.
        // Otherwise the pay state decides: 1 and 2 show toasts; 0 with a positive amount starts
        // payment with the cart amount, or shows the shift popup if the shift has not started; 0
        // with an amount of 0 or less opens the pay layout.
        mViewModel.mShoppingCar.value?.let { shoppingCar ->
            if (shoppingCar.orderPriKey != null) {
                //直接展示支付方式
                mViewModel.getOrderDetail()
                mViewModel.showPayOrderLayout()
            } else {
                when (mPayBtnState) {
                    1 -> Tip.toast(R.string.tip_pay_no_dish)
                    2 -> Tip.toast(R.string.tip_pay_full)
                    0 -> {
                        if ((shoppingCar.amount ?: 0) > 0) {
                            // 未开始时先弹窗提示，不进入支付
                            if (appViewModel.isTurnStarted.value == false) {
                                showTurnPopup(true)
                            } else {
                                startPay((shoppingCar.amount ?: 0))
                            }
                        } else {
                            mViewModel.getOrderDetail()
                            mViewModel.showPayOrderLayout()
                            mDatabind.memberPayLayout.gone()
                        }
                    }
                }
            }
        }
    }

    fun formalPayClick(startPay: (remainAmount: Int) -> Unit) {
        // Uses the order detail's remaining amount rather than the cart amount, treating null as
        // 0; with no order detail loaded nothing happens.
        mViewModel.mOrderDetail.value?.let {
            when (mPayBtnState) {
                0 -> {
                    startPay(it.remainAmount ?: 0)
                }
                1 -> {
                    Tip.toast(R.string.tip_pay_no_dish)
                }
                2 -> {
                    Tip.toast(R.string.tip_pay_full)
                }
            }
        }
    }

    private fun initPayView() {
        // The original price is drawn struck through, since it is shown only beside a cut price.
        mDatabind.tvOriginPrice.paint.flags = STRIKE_THRU_TEXT_FLAG

        mDatabind.tvMemberSure.clickNoRepeat {
            // usePoints is read from mMemberRechargeAmount and reconfirmPayMethod from
            // mMemberUsePoints; the amount passed to createOrder is usePoints.
            val usePoints = mViewModel.mMemberRechargeAmount.value ?: 0
            val reconfirmPayMethod = mViewModel.mMemberUsePoints.value ?: 0.0
            val totalPrice = mViewModel.mShoppingCar.value?.amount ?: 0

            // Auto settle needs all of these: the settle setting for the current mode (table or
            // fast) or member quick pay; not revoke mode; the amount equal to the cart total; and
            // a platformType other than "7". For example, a total of 5000 with 5000 entered
            // settles automatically, while 4000 does not.
            val mAutoSettle = (
                    (if (mViewModel.mIsFullOrder) Repository.getInstance().syjSettings.tableAutoSettle else Repository.getInstance().syjSettings.fastAutoSettle)
                            || mViewModel.mIsMemberQuickPay) && !mViewModel.mIsCancelPay &&
                    usePoints == totalPrice && mViewModel.mShoppingCar.value?.platformType != "7"


            // With neither amount entered, confirming just closes the member view and returns to
            // the pay layout with a fresh order detail.
            if (usePoints <= 0 && reconfirmPayMethod <= 0) {
                mDatabind.memberPayLayout.gone()
                // 关闭充值 更新金额
                mViewModel.getOrderDetail()
                mViewModel.showPayOrderLayout()
            } else {
                // When the member needs a password, the order is created only after the password
                // popup returns it; otherwise it is created at once with an empty password.
                if (mViewModel.mMemberUsePwd) {
                    mMemberPwdPopup.setOnMemberPwdListener(object : MemberPwdPopup.OnMemberPwdListener {
                        override fun onPwdVerify(password: String) {
                            mDatabind.memberPayLayout.gone()
                            mViewModel.createOrder(
                                4,
                                usePoints,
                                password,
                                mAutoSettle
                            )
                        }
                    })
                    mMemberPwdPopup.showPopupWindow()
                } else {
                    mDatabind.memberPayLayout.gone()
                    mViewModel.createOrder(4, usePoints, "", mAutoSettle)
                }
            }
        }

        mDatabind.tvRechargeAmout.clickNoRepeat {
            // The popup opens only once a recharge amount value exists, and is given the current
            // remaining amount.
            mViewModel.mMemberRechargeAmount.value?.let {
                mRechargePayPopup.setRemainAmount(mViewModel.mOrderDetail.value?.remainAmount, true)
                mRechargePayPopup.showPopupWindow()
            }
        }

        mDatabind.tvPointRechargeAmount.clickNoRepeat {
            // The points popup opens only once points info has loaded, preset with the points
            // already entered.
            mViewModel.mMemberPointsInfo.value?.let {
                mMemberPointsPayPopup.setMemberPointsInfo(it)
                mMemberPointsPayPopup.setCurrentInputPoints(mViewModel.mMemberUsePoints.value)
                mMemberPointsPayPopup.showPopupWindow()
            }
        }

        mDatabind.tvMemberCancel.clickNoRepeat {
            // 退出会员支付弹窗
            mDatabind.memberPayLayout.gone()
        }

        mDatabind.tvMemberLogout2.clickNoRepeat {
            // 退出会员登录
            mViewModel.memberLogout()
            mDatabind.memberPayLayout.gone()
        }

        mDatabind.tvMemberCouponCancel.clickNoRepeat {
            // 退回上级 Layout
            if (!mViewModel.mBackToMemberView) {
                mDatabind.memberPayLayout.gone()
            } else {
                showMemberPayLayout()
                mViewModel.mBackToMemberView = false
            }
            mViewModel.getMemberCouponList()
        }

        mDatabind.tvMemberCouponSure.clickNoRepeat {
            // With a whole-order activity selected, the cashier is warned that it must be redone;
            // the layout closes in chooseMemberCoupon's callback.
            if (mViewModel.mIsSelectOverall) {
                Tip.toast("优惠活动变更，请重新进行“整单打折/减免”操作")
            }
            mViewModel.chooseMemberCoupon {
                mDatabind.memberPayLayout.gone()
            }
        }

        mDatabind.memberPointUseAll.clickNoRepeat {
            // 使用全部可用积分
            mViewModel.mMemberPointsInfo.value?.let {
                // Setting the points to the full available balance, then fetching points info
                // again, refreshes the deduction shown.
                it.availablePoints?.let { availablePoints ->
                    mViewModel.mMemberUsePoints.value = availablePoints.toDouble()
                    mViewModel.getMemberPointsInfo()
                }
            }
        }
    }

    private fun initMemberView() {
        mDatabind.tvSaleMemberLogin.clickNoRepeat {
            mSearchMemberPopup.reset()
            mSearchMemberPopup.showPopupWindow()
        }

        mDatabind.btnUseCoupon.clickNoRepeat {
            mViewModel.getMemberCouponList()
            showMemberPayLayout(showCoupon = true, backToMemberView = true)
        }

        mDatabind.btnBackToMemberPay.clickNoRepeat { showMemberPayLayout(showCoupon = false) }

        // Opens the Flutter member page, then sends goRecharge with the member phone 300 ms later.
        mDatabind.memberInvest.clickNoRepeat {
            FSFlutterManager.instance().openFlutter(
                this@OrderMealActivity,
                "memberMain",
                MineMethodCallHandler()
            )
            mViewModel.mShoppingCar.value?.memberPhone
            Handler().postDelayed({
                FSFlutterManager.instance().methodChannel.invokeMethod(
                    "goRecharge", mViewModel.mShoppingCar.value?.memberPhone
                )
            }, 300)
        }
    }

    private fun initActivityView() {
        mDatabind.activityLayout.setOnClickListener {
            // The popup keeps the current selection only when that activity is still in the list;
            // otherwise it opens with nothing selected.
            mViewModel.mActivityList.value?.let {
                if (it.map { activity ->
                        activity.activityId
                    }.contains(mViewModel.mSelectedActivityId)) {
                    saleActivityPopup.mSelectedId = mViewModel.mSelectedActivityId
                } else {
                    saleActivityPopup.mSelectedId = ""
                }
                saleActivityPopup.setData(it)
            }

            saleActivityPopup.showPopupWindow()
        }
    }


    // 活动列表
    private fun initActivityListView() {
        mActivityListAdapter = object : BaseQuickAdapter<SaleActivity, BaseViewHolder>(R.layout.item_more_pay_activity) {
            override fun convert(holder: BaseViewHolder, item: SaleActivity) {
                holder.setText(R.id.tvContent, item.activityName)
                // A row is highlighted when its id is the selected one, or when it is the
                // whole-order activity and a whole-order activity is active.
                if ((item.activityId == mViewModel.mSelectedActivityId) || (item.activityType == SaleActivity.ACTIVITY_TYPE_OVERALL && mViewModel.mIsSelectOverall)) {
                    holder.setBackgroundResource(R.id.labelLayout, R.drawable.shape_label_selected_bg)
                    holder.setTextColor(R.id.tvContent, ResUtils.getColor(R.color.main_color))
                } else {
                    holder.setBackgroundResource(R.id.labelLayout, R.drawable.shape_label_bg)
                    holder.setTextColor(R.id.tvContent, ResUtils.getColor(R.color.main_text_color))
                }

            }
        }
        mActivityListAdapter.setOnItemClickListener { adapter, _, position ->
            val item = mActivityListAdapter.data[position]
            // Tapping an already selected activity of type 2 again fetches its N-discount details
            // instead of toggling it off.
            if (item.activityType == 2) {
                val shopCarTemp = mViewModel.mShoppingCar.value
                if (shopCarTemp?.activityId != null && mViewModel.mSelectedActivityId == item.activityId) {
                    // 再次点击已选中的此类活动时，重新获取折扣详情
                    mViewModel.getNDiscountDetail(item.activityName, item.activityId ?: "")
                    return@setOnItemClickListener
                }
            }
            // Whole-order items toggle between cancel and a trial whose result opens
            // mOverAllPopup. Free-order items cancel, or go through preCheckFreeOrder. Any other
            // item cancels when already selected, or is selected, with a warning if a whole-order
            // activity must be redone.
            if (item.activityType == SaleActivity.ACTIVITY_TYPE_OVERALL || item.activityId == "ACTIVITY_ID_OVERALL") {
                // 整单活动
                if (mViewModel.mIsSelectOverall) {  // 取消整单活动
                    mViewModel.overAllCancel()
                } else {    // 试算整单活动
                    mViewModel.trialSelectOverallActivity()
                }
            } else if (item.activityType == SaleActivity.ACTIVITY_TYPE_FREE || item.activityId == "ACTIVITY_ID_FREE") {
                // 免单活动
                if (mViewModel.mSelectedActivityId == item.activityId) {  // 取消免单
                    mViewModel.freeOrderCancel()
                } else {
                    preCheckFreeOrder()
                }
            } else {
                if (mViewModel.mSelectedActivityId == item.activityId) {
                    // 点击已选中的优惠，执行取消操作
                    mViewModel.clearActivity()
                    mViewModel.mSelectedActivityId = ""
                } else {
                    mViewModel.mSelectedActivityId = item.activityId ?: ""
                    mViewModel.selectActivity(item.activityId ?: "")
                    if (mViewModel.mIsSelectOverall) {
                        // 已选整单活动时，提示重新操作
                        Tip.toast("优惠活动变更，请重新进行“整单打折/减免”操作")
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
        val manager = GridLayoutManager(this, 3)
        mDatabind.rvSaleList.init(manager, mActivityListAdapter)
    }

    // 会员活动列表
    private fun initMemberActivityListView() {
        mMemberActivityListAdapter = object : BaseQuickAdapter<MemberActivity, BaseViewHolder>(R.layout.item_more_pay_activity) {
            override fun convert(holder: BaseViewHolder, item: MemberActivity) {
                holder.setText(R.id.tvContent, item.discountName)
            }
        }
        // Selection is handled by the view model, which publishes changed items by position
        // through mSelectMemberActivity.
        mMemberActivityListAdapter.setOnItemClickListener { _, _, position ->
            mViewModel.selectMemberActivity(position, mMemberActivityListAdapter.data[position])
        }
        val layoutManager = GridLayoutManager(this, 3)
        val itemDecoration = MarginItemDivider(0, 13, 3)
        mDatabind.rvMemberActivityList.addItemDecoration(itemDecoration)
        mDatabind.rvMemberActivityList.init(layoutManager, mMemberActivityListAdapter)
    }

    private fun initMemberCouponListView() {
        mMemberCouponListAdapter = MemberCouponAdapter()
        val manager = GridLayoutManager(this@OrderMealActivity, 3)
        mDatabind.rvMemberCoupon.init(manager, mMemberCouponListAdapter)
        // The guard stops a second decoration from being added if this setup runs again.
        if (mDatabind.rvMemberCoupon.itemDecorationCount <= 0) {
            mDatabind.rvMemberCoupon.addItemDecoration(DivideEquallyItemDecoration(3, dp2px(13), dp2px(13), dp2px(13)))
        }
        mMemberCouponListAdapter.setListener(object : MemberCouponAdapter.CouponClickListener {
            override fun onPlusClick(coupon: MemberCoupon, position: Int) {
                // The quantity is changed inside the adapter data, only that row is redrawn with a
                // payload, and the view model then recalculates from the whole list.
                mMemberCouponListAdapter.data[position].num++
                mMemberCouponListAdapter.notifyItemChanged(position, "PAYLOAD_UPDATE_COUNT")
                mViewModel.updateMemberCouponCount(position, mMemberCouponListAdapter.data, CouponQueryType.add)
            }

            override fun onReduceClick(coupon: MemberCoupon, position: Int) {
                // Minus is ignored at 0, so a coupon count never goes negative.
                if (coupon.num > 0) {
                    mMemberCouponListAdapter.data[position].num--
                    mMemberCouponListAdapter.notifyItemChanged(position, "PAYLOAD_UPDATE_COUNT")
                    mViewModel.updateMemberCouponCount(position, mMemberCouponListAdapter.data, CouponQueryType.reduce)
                }
            }

            override fun onViewReasonClick(coupon: MemberCoupon, position: Int) {
                mMemberCouponListAdapter.data[position].showReason = !mMemberCouponListAdapter.data[position].showReason
                mMemberCouponListAdapter.notifyItemChanged(position, "PAYLOAD_VIEW_REASON")
                // The reason text changes the row's height, so the grid is laid out again.
                mDatabind.rvMemberCoupon.requestLayout()
            }
        })

    }


    /** 联台菜品列表*/
    private fun getUnionTableDishList(): ArrayList<DishAllocationInfo>? {
        // Each count entry of the current dish is matched by qrCodeNo to a table of the cart; the
        // table number is written back into the entry, and an allocation using the entry's count
        // for both amounts is added. Entries with no matching table are skipped, and the result is
        // null when either list is empty.
        val countList = mViewModel.mCurrentOrderDish.value?.countList
        val tableList = mViewModel.mShoppingCar.value?.tableList
        var unionDishList: ArrayList<DishAllocationInfo>? = null
        if (!countList.isNullOrEmpty() && !tableList.isNullOrEmpty()) {
            unionDishList = arrayListOf()
            countList.forEach {
                for (table in tableList) {
                    if (it.qrCodeNo == table.qrCodeNo) {
                        it.tableNo = table.tableNo
                        unionDishList.add(DishAllocationInfo(it.qrCodeNo, it.tableNo, it.count, it.count))
                        break
                    }
                }
            }
        }
        return unionDishList
    }



    /**
     * 更新某一个具体的详情
     */
    private fun OrderDishDetail?.onDishDetailChanged() {
        // Every option is enabled first, then disabled by dish kind, so flags never carry over
        // from the previous dish. Split needs more than one portion: a count of 2 enables it, 1
        // does not.
        mMealOptList.forEach {
            it.enable = true
        }
        mOptMap[MealOptType.SPLIT_DISH.id]?.enable = this!!.count > 1
        //需要置灰的操作项
        //当前为套餐详情
        if (this is OrderSetInfo) {
            // For a set item, most per-dish edits are off; a set inside a group meal that is
            // already ordered also loses size, price and batch. If the parent row cannot be found,
            // the method returns before the count area and the final option refresh.
            mOptMap[MealOptType.PACK.id]?.enable = false
            mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = false
            mOptMap[MealOptType.GIVE_DISH.id]?.enable = false
            mOptMap[MealOptType.DELETE.id]?.enable = false
            mOptMap[MealOptType.SPLIT_DISH.id]?.enable = false
            mOptMap[MealOptType.RETURN_DISH.id]?.enable = false
            mOptMap[MealOptType.MODIFY_WEIGHT.id]?.enable = false //改变重量
            if (this.groupMeal == DishGroupMealType.GROUP.typeInt && this.alreadyOrderFlag) { //套内菜
                mOptMap[MealOptType.SIZE.id]?.enable = false //规格做法
                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = false //打折减免
                mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false //修改价格
                mOptMap[MealOptType.BATCH_OPERATION.id]?.enable = false //批量操作
            }
            // 记录所属的父菜品
            val parentIndex = mOrderMealListAdapter.findParentNode(this as BaseNode)
            if (parentIndex == -1) return
            mViewModel.mParentDish = mOrderMealListAdapter.data[parentIndex] as OrderDishDetail
        } else {
            // For a single dish, the selected state and the "cancel" label of pack, discount or
            // reduction, give and return are taken from its flags. saleTypeList containing 2 or 3
            // marks discount or reduction, and 4 sets hasGive, which also blocks discount.
            mViewModel.mParentDish = null
            //当前为单个菜品
            mOptMap[MealOptType.PACK.id]?.selected = this?.packFlag ?: false
            mOptMap[MealOptType.PACK.id]?.selectedOptText = "取消打包"
            val hasGive: Boolean = this?.saleTypeList?.contains(4) == true
            //是否可以打折/减免
            mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = this?.manualDiscountFlag == true && !hasGive
            if (this?.saleTypeList?.contains(2) == true) {
                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.selected = true
                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.selectedOptText = "取消打折"
            } else if (this?.saleTypeList?.contains(3) == true) {
                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.selected = true
                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.selectedOptText = "取消减免"
            } else {
                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.selected = false
            }
            if (hasGive) {
                mOptMap[MealOptType.GIVE_DISH.id]?.selected = true
                mOptMap[MealOptType.GIVE_DISH.id]?.selectedOptText = "取消赠菜"
            } else {
                mOptMap[MealOptType.GIVE_DISH.id]?.selected = false
            }
            // A returned dish shows return as selected and clears the give and discount selection,
            // whatever its sale types say.
            if (this?.exitFlag == true) {
                mOptMap[MealOptType.RETURN_DISH.id]?.selected = true
                mOptMap[MealOptType.RETURN_DISH.id]?.selectedOptText = "取消退菜"
                mOptMap[MealOptType.GIVE_DISH.id]?.selected = false
                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.selected = false
            } else {
                mOptMap[MealOptType.RETURN_DISH.id]?.selected = false
            }

            // In quick mode an already ordered dish cannot be edited, repacked, deleted or split.
            if (!mViewModel.mIsFullOrder && this?.alreadyOrderFlag == true) {
                mOptMap[MealOptType.SIZE.id]?.enable = false // 规格
                mOptMap[MealOptType.SIDE.id]?.enable = false
                mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false //修改价格
                mOptMap[MealOptType.SINGLE_REMARK.id]?.enable = false //特别备注
                mOptMap[MealOptType.PACK.id]?.enable = false //打包
                mOptMap[MealOptType.DELETE.id]?.enable = false //删除
                mOptMap[MealOptType.SPLIT_DISH.id]?.enable = false //拆菜
            }
            if (this?.groupMeal == DishGroupMealType.GROUP.typeInt && this?.alreadyOrderFlag == true) { //套内菜
                mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false //修改价格
                mOptMap[MealOptType.BATCH_OPERATION.id]?.enable = false //批量操作
                mOptMap[MealOptType.RETURN_DISH.id]?.enable = false //退菜
                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = false           //打折减免
                mOptMap[MealOptType.GIVE_DISH.id]?.enable = false //赠菜
            }
            if (this?.tempDishFlag == true) { //临时菜品
                mOptMap[MealOptType.SIZE.id]?.enable = false // 规格
                mOptMap[MealOptType.SIDE.id]?.enable = false
                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = false //打折减免
                mOptMap[MealOptType.GIVE_DISH.id]?.enable = false //赠菜
                mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false // 修改价格
                mOptMap[MealOptType.SPLIT_DISH.id]?.enable = false // 拆菜
            }
            // Weighed dishes cannot be split, and changing weight is offered only in table mode.
            if (this?.weighDishFlag == true) { // 称重菜
                mOptMap[MealOptType.SPLIT_DISH.id]?.enable = false // 拆菜
                mOptMap[MealOptType.MODIFY_WEIGHT.id]?.enable = mViewModel.mIsFullOrder //改变重量
            } else {
                mOptMap[MealOptType.MODIFY_WEIGHT.id]?.enable = false //改变重量
            }
        }


        // 数量区
        val layout = mDatabind.includeCountLayout
        // The count area needs a dish, so a null receiver leaves it untouched.
        this@onDishDetailChanged ?: return
        layout.findViewById<ImageView>(R.id.ivMinus).isEnabled = true
        layout.findViewById<ImageView>(R.id.ivAdd).isEnabled = true
        layout.findViewById<TextView>(R.id.tvCountOpt).isEnabled = true
        layout.findViewById<TextView>(R.id.tvReturnDishOpt).isEnabled = true
        layout.findViewById<TextView>(R.id.tvCountOpt).text = this@onDishDetailChanged.count.toString()
        // Minus is enabled only while the count is above 0.
        layout.findViewById<ImageView>(R.id.ivMinus).isEnabled = this@onDishDetailChanged.count > 0
        if (this is OrderSetInfo) {
            layout.findViewById<ImageView>(R.id.ivMinus).isEnabled = false
            layout.findViewById<ImageView>(R.id.ivAdd).isEnabled = false
            layout.findViewById<TextView>(R.id.tvCountOpt).isEnabled = false
            layout.findViewById<TextView>(R.id.tvReturnDishOpt).isEnabled = false
        } else {
            if (exitFlag) {
                layout.findViewById<TextView>(R.id.tvReturnDishOpt).isSelected = true
                layout.findViewById<TextView>(R.id.tvReturnDishOpt).text = "取消退菜"
            } else {
                layout.findViewById<TextView>(R.id.tvReturnDishOpt).isSelected = false
                layout.findViewById<TextView>(R.id.tvReturnDishOpt).text = "退菜"
            }
            // In quick mode an already ordered dish swaps the count controls for the return
            // button.
            if (!mViewModel.mIsFullOrder) {
                if (alreadyOrderFlag) {
                    layout.findViewById<LinearLayout>(R.id.countLayout).gone()
                    layout.findViewById<TextView>(R.id.tvReturnDishOpt).visible()
                } else {
                    layout.findViewById<LinearLayout>(R.id.countLayout).visible()
                    layout.findViewById<TextView>(R.id.tvReturnDishOpt).gone()
                }
            }
            if (this.groupMeal == DishGroupMealType.GROUP.typeInt && this.alreadyOrderFlag) { //套内菜
                layout.findViewById<TextView>(R.id.tvReturnDishOpt).isEnabled = false //不可退菜
            }
        }

        // Weighed dishes hide plus and minus and show count divided by multiple: a count of 1500
        // with a multiple of 1000 shows 1.5.
        if (this.weighDishFlag) { //是否称重菜
            layout.findViewById<TextView>(R.id.tvWeightDish).visible()
            layout.findViewById<ImageView>(R.id.ivMinus).gone() // 不可操作数量
            layout.findViewById<ImageView>(R.id.ivAdd).gone() // 不可操作数量
            layout.findViewById<TextView>(R.id.tvCountOpt).text =
                (this.count.toDouble() / this.multiple!!.toInt()).toString()
        } else {
            layout.findViewById<TextView>(R.id.tvWeightDish).gone()
            layout.findViewById<ImageView>(R.id.ivMinus).visible() // 可操作数量
            layout.findViewById<ImageView>(R.id.ivAdd).visible() //可操作数量
        }
        // A dish tagged "兑换券" has its edit options and count controls disabled, applied last so
        // that nothing earlier re-enables them.
        if (this.saleTag != null && TextUtils.equals(this.saleTag, "兑换券")) {
            mOptMap[MealOptType.SIZE.id]?.enable = false // 规格
            mOptMap[MealOptType.SIDE.id]?.enable = false
            mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = false //打折减免
            mOptMap[MealOptType.GIVE_DISH.id]?.enable = false //赠菜
            mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false //修改价格
            mOptMap[MealOptType.SPLIT_DISH.id]?.enable = false // 拆分
            //数量
            val layout = mDatabind.includeCountLayout
            layout.findViewById<ImageView>(R.id.ivMinus).isEnabled = false
            layout.findViewById<ImageView>(R.id.ivAdd).isEnabled = false
            layout.findViewById<TextView>(R.id.tvCountOpt).isEnabled = false
        }
        mOptListAdapter.setList(mMealOptList)
    }

    // Observer callbacks that update the dish, option, count and set-selection views.
    // Members used here but declared elsewhere in the class:
    //   private val mFlavorSizeOptPopup: FlavorSizeOptPopup
    //   val mSetSelectPopup: SetSelectPopup
    //   protected val mOrderMealListAdapter: OrderMealListAdapter
    //   protected val mOptListAdapter: BaseQuickAdapter<MealOptBean, BaseViewHolder>
    //   private fun refreshRedPoint()

    private fun onCurrentDishDetail(target: OrderMealActivity, data: DishDetailBean?) {
        if (data == null) return
        val includeCountLayoutBinding = target.mDatabind.includeCountLayout
        // A dishId that is empty or "0" marks the dish as off the menu: size, side and price
        // change are disabled, and a toast names the dish and its size. The method then returns
        // without refreshing the option list.
        if (data.dishId.isNullOrEmpty() || data.dishId == "0") {
            // 菜品已下架, 规格、加料和改价不可用
            target.mOptMap[MealOptType.SIZE.id]?.enable = false
            target.mOptMap[MealOptType.SIDE.id]?.enable = false
            target.mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false
            val name = target.mViewModel.mCurrentOrderDish.value?.dishName
            val sizeName = target.mViewModel.mCurrentOrderDish.value?.sizeName
            Tip.toast(
                if (sizeName.isNullOrEmpty()) "${name}该菜品已下架"
                else "${name}(${sizeName})该菜品已下架"
            )
            return
        }
        // Size or flavor editing needs more than one choice in total: one size and one flavor make
        // 2, which enables it, while a single size with no flavors does not.
        target.mOptMap[MealOptType.SIZE.id]?.enable =
            data.sizeList.size + data.flavorList.size > 1
        target.mOptMap[MealOptType.SIDE.id]?.enable = data.sideList.size > 0
        // Price change needs changePriceFlag, and is still refused for a group-meal set that is
        // already ordered.
        target.mOptMap[MealOptType.MODIFY_PRICE.id]?.enable =
            data.changePriceFlag && (target.mViewModel.mCurrentOrderDish.value?.groupMeal != DishGroupMealType.GROUP.typeInt || target.mViewModel.mCurrentOrderDish.value?.alreadyOrderFlag != true)           // 团餐已经下单最外层套餐不允许改价
        if (!target.mViewModel.mIsFullOrder &&
            target.mViewModel.mCurrentOrderDish.value?.alreadyOrderFlag == true
        ) {
            // 加菜状态, 并且该菜品为已下单菜品
            target.mOptMap[MealOptType.SIZE.id]?.enable = false
            target.mOptMap[MealOptType.SIDE.id]?.enable = false
            target.mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false
        }
        // This runs only for the set edit started in initOrderList. The flag is cleared at once,
        // so a later detail update does not reopen the popup, and the choices are preset from the
        // cart's mealSetInfoList by id.
        if (target.mViewModel.mUpdateMealSetFlag && data.type == 2) {
            // 修改主套菜数量, 单次修改 重置标记
            target.mViewModel.mUpdateMealSetFlag = false
            // 已勾选数据信息初始化
            val currentDish = target.mViewModel.mCurrentOrderDish.value
            if (currentDish != null && !currentDish.mealSetInfoList.isNullOrEmpty()) {
                data.selectableMealSetInfoList.forEach { group ->
                    group.detailList.forEach { setMeal ->
                        for (info in currentDish.mealSetInfoList.orEmpty()) {
                            if (info.id == setMeal.id) {
                                setMeal.selectedCount = info.count
                                break
                            }
                        }
                    }
                }
            }
            // 套餐弹框处理
            target.mSetSelectPopup.setData(data.selectableMealSetInfoList)
            target.mSetSelectPopup.setTitle(data.dishName)
            target.mSetSelectPopup
                .setOnMealSetSelectedListener(
                    MealSetSelectListener(target)
                )
            target.mSetSelectPopup.showPopupWindow(target.mDatabind.leftLayout)
        }
        target.mOptListAdapter.setList(target.mMealOptList)
    }

    /**
     * 刷新菜单红点: the menu badges are rebuilt from the cart, one badge count per dish id (a
     * weighed line counts once, as when it was added).
     */
    private fun refreshRedPoint() {
        mDatabind.menuView.clearDishPointNumber()
        mViewModel.mShoppingCar.value?.dishList?.groupBy { it.dishId }?.forEach { (dishId, lines) ->
            mDatabind.menuView.setDishPointNumber(dishId, lines.sumOf { if (it.weighDishFlag) 1 else it.count })
        }
    }

    /**
     * Closes the set popup only on a true value.
     */
    private fun onDismissSetSelect(target: OrderMealActivity, data: Boolean) {
        if (data) {
            target.mSetSelectPopup.dismiss()
        }
    }

    private fun onDishOptionDetail(target: OrderMealActivity, data: DishDetailBean) {
        // Types 0 and 1 open the flavor and size popup for a new dish, with no cart line attached;
        // type 2 opens the set popup in add mode; any other type opens nothing.
        when (data.type) {
            0,
            1 -> {
                target.mFlavorSizeOptPopup.setDishDate(data)
                target.mFlavorSizeOptPopup.setOrderDishData(null)
                target.mFlavorSizeOptPopup.setVipPriceFlag(
                    target.mViewModel.mVipPriceFlag.value!!)
                target.mFlavorSizeOptPopup.setOnFlavorSizeListener(
                    FlavorSizeConfirmListener(data, target)
                )
                target.mFlavorSizeOptPopup.showPopupWindow(target.mDatabind.leftLayout)
            }
            2 -> {
                target.mSetSelectPopup.setData(data.selectableMealSetInfoList)
                target.mSetSelectPopup.setTitle(data.dishName)
                target.mSetSelectPopup
                    .setOnMealSetSelectedListener(MealSetAddListener(target, data))
                target.mSetSelectPopup.showPopupWindow(target.mDatabind.leftLayout)
            }
        }
    }

    private fun onOrderMenuList(target: OrderMealActivity, data: ArrayList<OrderMenu>?) {
        // The menu badges are rebuilt after the menu is reset. The barcode map is then refilled,
        // with each barcode copying type, unit and dish id from its dish; a barcode value that
        // appears twice keeps the last dish's entry.
        target.mDatabind.menuView.resetMenuType(MenuType.orderCastToMenuType(data))
        target.refreshRedPoint()
        target.mViewModel.mBarcodeMap.clear()
        data?.forEach { orderMenu ->
            orderMenu.cateDishList.forEach { orderDish ->
                orderDish.barcodeList?.forEach { barcode ->
                    barcode.type = orderDish.type
                    barcode.unitName = orderDish.unitName
                    barcode.dishId = orderDish.dishId
                    target.mViewModel.mBarcodeMap[barcode.barcode] = barcode
                }
            }
        }
        LogUtils.i("mBarcodeMap", target.mViewModel.mBarcodeMap)
    }

    private fun onBatchOperation(target: OrderMealActivity, data: Boolean?) {     // 批量操作
        if (data == null) return
        target.mDatabind.tvAllSelect.visibleOrGone(data)
        target.mDatabind.tvSelectCount.visibleOrGone(data)
        // Entering batch mode turns off the options that act on a single dish, plus save, take
        // order and the count controls. Leaving it does not re-enable them; they stay off until
        // onDishDetailChanged runs for the next dish.
        if (data) {
            // 批量操作, 一些一级功能选择不可用
            target.mOptMap[MealOptType.SIZE.id]?.enable = false
            target.mOptMap[MealOptType.SIDE.id]?.enable = false
            target.mOptMap[MealOptType.SPLIT_DISH.id]?.enable = false
            target.mOptMap[MealOptType.SAVE_ORDER.id]?.enable = false
            target.mOptMap[MealOptType.GET_ORDER.id]?.enable = false
            target.mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false
            target.mOptMap[MealOptType.RETURN_DISH.id]?.enable = false
        }
        target.mOptMap[MealOptType.BATCH_OPERATION.id]?.selected = data
        target.mOptMap[MealOptType.BATCH_OPERATION.id]?.selectedOptText = "取消批量"
        target.mDatabind.includeCountLayout.run {
            if (data) {
                // 批量操作, 二级功能选择不可用
                this.findViewById<ImageView>(R.id.ivMinus).isEnabled = false
                this.findViewById<ImageView>(R.id.ivAdd).isEnabled = false
                this.findViewById<TextView>(R.id.tvCountOpt).isEnabled = false
                this.findViewById<TextView>(R.id.tvReturnDishOpt).isEnabled = false
            }
        }
        target.mOptListAdapter.setList(target.mMealOptList)
        // Both lists expand all nodes in batch mode and collapse them when it ends.
        target.mOrderMealListAdapter.expandOrCollapseAllNode(data)
        target.mAlreadyQuickOrderListAdapter.expandOrCollapseAllNode(data)
    }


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
            if (autoActivity != null && TextUtils.isEmpty(mViewModel.mSelectedActivityId) && !TextUtils.isEmpty(
                    autoActivity.activityId
                ) && !mViewModel.mAutoSelectActivityFinished
            ) { //如果没有选择活动 并且 没有自动活动执行完毕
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
            mDatabind.tvMemberCouponCount.text = "${it.getCouponTotalSize()}"
        }
    }

    /**
     * 查询到的会员信息：只有一个会员时直接登录，多个时交由弹窗选择
     */
    val memberInfo = Observer<ArrayList<MemberInfo>> { memberList ->
        if (memberList.isNullOrEmpty()) {
            Tip.toast("无会员信息")
        } else {
            if (memberList.size == 1) {
                // 可执行储值业务标识
                mViewModel.mMemberRechargeAvailable.value =
                    memberList[0].rechargeCardAvailable
                // 储值卡余额
                val data = mViewModel.mMemberLeftAmountBean.value
                data?.amount = memberList[0].rechargeCardAmount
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
            mViewModel.getMemberPointsInfo()
        }

        // 显示订单总金额、订单总优惠金额和应收金额
        mDatabind.tvOrderTotalPrice.text = "¥${AmountUtil.changeF2Y(orderDetail.originalAmount)}"
        mDatabind.tvOrderTotalSalePrice.text =
            "-¥${AmountUtil.changeF2Y(orderDetail.salePriceSum)}"
        mDatabind.tvReceivablePrice.text = "¥${AmountUtil.changeF2Y(orderDetail.amount)}"

        // 判断订单是否有优惠信息
        if (orderDetail.getSaleList().isNullOrEmpty()) {
            // 隐藏隐藏订单优惠信息
            mDatabind.tvHideSaleList.gone()
        } else {
            mDatabind.tvHideSaleList.visible()
        }

        // 更新订单优惠列表和支付列表
        mOrderSaleListAdapter.setList(orderDetail.getSaleList())
        mOrderSaleListAdapter.notifyDataSetChanged()
        mPayInfoListAdapter.setList(orderDetail.getPayListWithCouponState())
        mPayInfoListAdapter.notifyDataSetChanged()

        // 处理抹零信息
        mDatabind.wipeLayout.visibleOrGone(orderDetail.zeroFlag)
        // Wipe is offered only when no wipe has been applied and money is still owed; the wipe row
        // shows when one has been applied.
        val showWipe = orderDetail.zeroFlag == false
                && ((orderDetail.remainAmount ?: 0) > 0)
        mDatabind.tvWipe.visibleOrGone(showWipe)
        mDatabind.tvWipeAmount.text = "¥${AmountUtil.changeF2Y(orderDetail.zeroAmount)}"

        // 更新订单支付状态
        if ((orderDetail.remainAmount ?: 0) > 0) {
            mPayBtnState = 0
            mDatabind.tvRemainAmount.isEnabled = false
            mDatabind.tvRemainAmount.text =
                "还差¥${AmountUtil.changeF2Y(orderDetail.remainAmount)}"
        } else {
            mPayBtnState = 2
            mDatabind.tvRemainAmount.isEnabled = true

            if ((orderDetail.remainAmount ?: 0) == 0) {
                // 订单支付完成，显示确认结账按钮
                if (mViewModel.mIsCancelPay == false) {
                    mDatabind.tvRemainAmount.text = "付款完成，确认结账"
                } else {
                    mDatabind.tvRemainAmount.text = "付款完成，确认反结账"
                }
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


    /**
     * A new detail popup is built for each deposit value and filled after it is shown.
     */
    private fun observeDeposit(deposit: Deposit) {
        DepositDetailPopup(this).apply {
            showPopupWindow()
            setDepositInfo(deposit)
        }
    }

    private fun observeRefundDepositDismissed(dismissed: Boolean) {
        if (dismissed) {
            mRefundDepositPopup.dismiss()
        }
    }

    /**
     * Each list of offsite orders gets its own upload popup, with the list passed to its listener.
     */
    private fun observeOffsiteUpload(list: List<CateringOrderEntity>) {
        OffsiteOrderUploadPopup(this).apply {
            setTitle(-1)
            setUploadListener(OffsiteUploadListener(list, this@OrderMealActivity))
            showPopupWindow()
        }
    }

    private fun observeSyncProgress(progress: Float?) {
        // Zero and negative progress values are ignored.
        progress?.takeIf { it > 0 }?.let {
            LogUtils.e("更新进度-->$it")
            mDataSyncLoadingPopup.updateProgress(it)
        }
    }

    /**
     * The name views hide when the member has no name. The login text becomes the name plus the
     * cart's member level, and the popup, card number, coupon count, points and balance are
     * refreshed from the same member info.
     */
    private fun observeMemberInfo(memberInfo: MemberInfo?) {
        if (memberInfo == null || memberInfo.vipName.isNullOrEmpty()) {
            mDatabind.tvMemberName.gone()
            mDatabind.tvMemberName2.gone()
        } else {
            mDatabind.tvMemberLogin.text =
                memberInfo.vipName + (mViewModel.mShoppingCar.value?.let { " " + it.memberClass } ?: "")
            mDatabind.tvMemberName.visible()
            mDatabind.tvMemberName2.visible()
            mDatabind.tvMemberName.text = memberInfo.vipName
            mDatabind.tvMemberName2.text = memberInfo.vipName
        }
        mDatabind.tvMemberCardNo.visibleOrGone(!TextUtils.isEmpty(memberInfo?.getEncryptCardNo()))
        memberInfo?.let {
            mMemberInfoPopup.setMemberDetailInfo(it, mViewModel.mMemberLeftAmountBean.value)
            mDatabind.tvMemberCardNo.text =
                String.format(getString(R.string.member_card_no_format), it.getEncryptCardNo())
            mDatabind.tvMemberCouponCount.text = it.couponNum.toString()
            mDatabind.tvMemberPointsValue.text = it.points.toString()
            mDatabind.tvMemberBalanceValue.text = AmountUtil.changeF2Y(it.rechargeCardAmount)
        }
    }

    private fun observeRefundInfo(it: RefundInfo) {
        // Without authorization the cashier confirms the revoke directly; with authorization
        // required, a login authorize popup runs first.
        if (!it.authorizeStatus) {
            CommonChoosePopUp(
                this,
                "是否撤销该笔订单",
                cancelText = "否",
                confirmText = "是"
            ).apply {
                setListener(RevokePayConfirmListener(this@OrderMealActivity, it))
                showPopupWindow()
            }
        } else {
            LoginAuthorizePopup(this@OrderMealActivity, authorizeBlock = LoginAuthorizeListener(this, it))
                .showPopupWindow()
        }
    }

    private fun observeNDiscountDetail(discountDetail: NDiscountDetail?) {
        discountDetail?.let {
            nDisCountDetailPopup.setData(it)
            nDisCountDetailPopup.showPopupWindow()
        }
    }

    /**
     * Only a non-empty mobile triggers a reload. Local data always reloads coupons and member
     * activities, and online data reloads only while the coupon layout is on screen.
     */
    private fun observeMemberCouponRefresh(callRefresh: String?) {
        if (callRefresh != null && callRefresh.isNotEmpty()) {
            // Online data only refreshes while the coupon layout is visible
            if (!mViewModel.mIsLocalData && !mDatabind.memberCouponLayout.isShown) return
            mViewModel.getMemberCouponList()
            mViewModel.getMemberActivityList()
        }
    }

    private fun observeMemberPoints(memberPointsInfo: MemberPointsInfo?) {
        memberPointsInfo?.let {
            //积分
            mDatabind.tvMemberPointsValue.text = it.totalPoints
            mDatabind.memberPointBalance.text =
                String.format(getString(R.string.member_points_balance_tip_format1), it.totalPoints)
            mDatabind.memberPointBalanceAvailable.text =
                String.format(
                    getString(R.string.member_points_balance_tip_format2),
                    it.availablePoints
                )
            // The tip and the deduction line update together; the deduction line shows only when
            // pointsAmount is above 0.
            mDatabind.memberPointTip.text =
                getString(if (it.availablePoints!! > "0") R.string.member_points_use else R.string.member_points_empty)
            mMemberPointsPayPopup.setMemberPointsInfo(it)

            mDatabind.tvPointsDeduction.visibleOrGone((it.pointsAmount ?: 0) > 0)
            it.pointsAmount?.takeIf { amount -> amount > 0 }?.let { _ ->
                mDatabind.tvPointsDeduction.text =
                    String.format(
                        getString(R.string.member_points_deduction_format),
                        AmountUtil.changeF2Y(it.pointsAmount)
                    )
            }
        }
    }

    private fun observePointRechargeAmount(amount: Double?) {
        mDatabind.tvPointRechargeAmount.text = "$amount"
        mMemberPointsPayPopup.setCurrentInputPoints(amount)
    }

    /**
     * Recomputes what is left after member payments as remainAmount minus recharge minus points.
     * For example, 5000 owed, 2000 from balance and 500 from points leaves 2500. Nothing is
     * computed when no detail is loaded or nothing is owed.
     */
    private fun observeRemainAfterPoints(it: MemberPointsInfo) {
        if (null == mViewModel.mOrderDetail.value) return
        if (null == mViewModel.mOrderDetail.value!!.remainAmount || mViewModel.mOrderDetail.value!!.remainAmount!! <= 0)
            return

        if (null == it.pointsAmount) return
        if (null == mViewModel.mOrderDetail.value!!.remainAmount) return
        mViewModel.mRemainAmountAfterMemberDiscount.value = mViewModel.mOrderDetail.value!!.remainAmount!! - (mViewModel.mMemberRechargeAmount.value
            ?: 0) - it.pointsAmount!!
    }

    /**
     * The same formula, driven by a new recharge amount; a null amount changes nothing.
     */
    private fun observeRemainAfterRecharge(it: Int?) {
        if (null == mViewModel.mOrderDetail.value) return
        if (null == mViewModel.mOrderDetail.value!!.remainAmount || mViewModel.mOrderDetail.value!!.remainAmount!! <= 0)
            return

        if (null == it) return
        if (null == mViewModel.mOrderDetail.value!!.remainAmount) return
        mViewModel.mRemainAmountAfterMemberDiscount.value =
            mViewModel.mOrderDetail.value!!.remainAmount!! - it - (mViewModel.mMemberPointsInfo.value?.pointsAmount
                ?: 0)
    }

    /**
     * Runs on every order detail, even when nothing is owed, with a missing recharge amount or
     * points amount counted as 0.
     */
    private fun observeOrderDetailRemain(it: OrderDetail) {
        it.remainAmount?.let {
            mViewModel.mRemainAmountAfterMemberDiscount.value =
                it - (mViewModel.mMemberRechargeAmount.value ?: 0) - (mViewModel.mMemberPointsInfo.value?.pointsAmount
                    ?: 0)
        }
    }

    /**
     * The member pay amount and both payment popups show the latest remaining amount.
     */
    private fun observePayAmountRemain(it: Int?) {
        mDatabind.tvMemberPayAmount.text = AmountUtil.changeF2Y(it)
        mRechargePayPopup.setRemainAmount(it)
        mMemberPointsPayPopup.setRemainAmount(it)
    }

    /**
     * showTips is passed to the popup; quickPayClick passes true when payment is attempted before
     * the shift starts.
     */
    fun showTurnPopup(showTips: Boolean = false) {
        BeginTurnPopup(this, showTips).run {
            setBeginTurnClickListener(BeginTurnListener())
            showPopupWindow()
        }
    }
    /**
     * Any existing activity, whole-order discount or reduction, manual discount or reduction, gift
     * or wipe first goes through the view model's conflict check, whose result the
     * mFreeActivityConflictInfo observer shows; a cart with none of these goes straight to
     * confirmation.
     */
    fun preCheckFreeOrder(){
        //免单的入口，需要先判断是否有资格使用免单活动
        mViewModel.mShoppingCar.value?.run {
            // 只有折扣和满减不适用全单免单
            if (!TextUtils.isEmpty(activityId)
                || overallActivityType == OverallActivityEnum.REDUCTION.type
                || overallActivityType == OverallActivityEnum.DISCOUNT.type
                || manualDiscountSalePriceSum != null
                || manualReduceSalePriceSum != null
                || giveSalePriceSum != null
                || zeroFlag) {

                mViewModel.freeActivityConflictCheck()
            } else {
                mFreeOrderConfirmPopUp.showPopupWindow()
            }
        }
    }

    /**
     * When the order was paid partly from a customer deposit with an amount above 0, the refund
     * popup opens with the deposit and the amount consumed, and the mDepositRefundFinished
     * observer closes it. Otherwise the view model finishes the order directly.
     */
    fun finishOrder() {
        //检查当前的订单是否有押金支付，如果有，则需要做退款的相关检测
        val needShowRefunPopup = mViewModel.mOrderDetail.value?.hasDepositPay() == true
                && mViewModel.mOrderDetail.value?.cashierCustomerDeposit != null
                && mViewModel.mOrderDetail.value?.cashierCustomerDeposit?.amount!! > 0

        if (needShowRefunPopup) {

            mViewModel.mOrderDetail.value?.run {
                val depositConsumeAmount = getDepositConsumeAmount()

                mRefundDepositPopup.setDeposit(
                    mViewModel.mOrderDetail.value?.cashierCustomerDeposit,
                    depositConsumeAmount
                )
                mRefundDepositPopup.showPopupWindow()
            }
        } else {
            mViewModel.finishOrder()
        }
    }

    override fun onBackPressed() {
        // mIsCancelPay 时点击返回键，先弹出确认弹框
        if (mViewModel.mIsCancelPay) {
            QuickPopupBuilder.with(this@OrderMealActivity)
                .contentView(R.layout.popup_revoke_checkout_confirm)
                .config(QuickPopupConfig()
                    .gravity(Gravity.CENTER)
                    .withClick(R.id.tvExit, {
                        finish()
                    }, true)
                    .withClick(R.id.tvContinue, {
                    }, true)
                )
                .show()
            return
        }

        // The cart is saved after the normal back handling. Local table orders sync the local
        // cart. Local quick orders save the fast cart unless they are offline. Online quick orders
        // save it only in local data mode, after a marketing payment or a whole-order activity,
        // and when not offline.
        super.onBackPressed()

        if (mViewModel.mIsLocalData) {  // 是本地单来的
            // 如果当前是离线单，保存当前shopCar
            if (mViewModel.mIsFullOrder) {
                mViewModel.syncLocalShopCar()
            } else {
                if (!mViewModel.mOfflineFlag) {   // 是快捷点单
                    mViewModel.mShoppingCar.value?.let { shopCar ->
                        ShopCarUtil.saveCurrentFastShopCar(shopCar)
                    }
                }
            }
        } else {        // 不是本地单来的，但是符合保存的条件。保存shopCar
            if (!mViewModel.mIsFullOrder
                && ShopCarUtil.checkLocalDataMode()
                && (mViewModel.mIsMarketingPay || mViewModel.mIsSelectOverall)
                && !mViewModel.mOfflineFlag
            ) {
                mViewModel.mShoppingCar.value?.let { shopCar ->
                    ShopCarUtil.saveCurrentFastShopCar(shopCar)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the idle handler in case delayInitData never ran.
        Looper.myQueue().removeIdleHandler(delayInitHandler)

        // When opened from an order, the Flutter side is asked to refresh that order, with the
        // cart id sent as orderId.
        if (mViewModel.mIsFromOrder) {
            val arguments: MutableMap<String, Any?> = HashMap()
            arguments["orderId"] = mViewModel.mShopCarId
            FSFlutterManager.instance().methodChannel.invokeMethod("refreshOrder", arguments)
        }
        if (ElectricScaleManager.isAddElectricScale) {
            ElectricScaleManager.stopGetScaleData()
        }
        // Observers on appViewModel are removed explicitly, as it lives beyond this screen.
        appViewModel.run {
            // 移除待办任务和异地单同步进度的监听
            todoTask.removeObservers(this@OrderMealActivity)
            offsiteOrderSyncProgress.removeObservers(this@OrderMealActivity)
        }

    }

    override fun createObserver() {
        super.createObserver()
        // Each LiveData of the view model drives one redraw path; the two orderDetail observers
        // and the two points observers each update a different part of the screen.
        mViewModel.mShoppingCar.observe(this) { onShoppingCarChanged(this, it) }
        mViewModel.mCurrentOrderDish.observe(this) { it.onDishDetailChanged() }
        mViewModel.mCurrentDishDetail.observe(this) { onCurrentDishDetail(this, it) }
        mViewModel.mCloseMealSetPopup.observe(this) { onDismissSetSelect(this, it) }
        mViewModel.mChooseDetailDish.observe(this) { onDishOptionDetail(this, it) }
        mViewModel.orderMenuData.observe(this) { onOrderMenuList(this, it) }
        mViewModel.mBatchModel.observe(this) { onBatchOperation(this, it) }
        mViewModel.mActivityList.observe(this, saleActivities)
        mViewModel.mMemberActivityList.observe(this, memberActivities)
        mViewModel.mSelectMemberActivity.observe(this, useMemberActivities)
        mViewModel.mMemberCouponInfo.observe(this, memberCoupons)
        mViewModel.mMemberList.observe(this, memberInfo)
        mViewModel.mOrderDetail.observe(this, orderDetail)
        mViewModel.mOrderDetail.observe(this) { observeOrderDetailRemain(it) }
        mViewModel.mDepositDetail.observe(this) { it?.let { deposit -> observeDeposit(deposit) } }
        mViewModel.mDepositRefundFinished.observe(this) { observeRefundDepositDismissed(it) }
        mViewModel.mTipOffsiteOrderUpload.observe(this) { observeOffsiteUpload(it) }
        appViewModel.offsiteOrderSyncProgress.observe(this) { observeSyncProgress(it) }
        mViewModel.mLoginMemberInfo.observe(this) { observeMemberInfo(it) }
        mViewModel.mAuthorizeRefundInfo.observe(this) { observeRefundInfo(it) }
        mViewModel.mNDiscountDetail.observe(this) { observeNDiscountDetail(it) }
        mViewModel.mShoppingMobile.observe(this) { observeMemberCouponRefresh(it) }
        mViewModel.mMemberPointsInfo.observe(this) { observeMemberPoints(it) }
        mViewModel.mMemberPointsInfo.observe(this) { it?.let { info -> observeRemainAfterPoints(info) } }
        mViewModel.mMemberUsePoints.observe(this) { observePointRechargeAmount(it) }
        mViewModel.mMemberRechargeAmount.observe(this) { observeRemainAfterRecharge(it) }
        mViewModel.mRemainAmountAfterMemberDiscount.observe(this) { observePayAmountRemain(it) }
        // 订单列表选中项；超出范围时交给已点列表处理
        mViewModel.mSelectedIndex.observe(this) {
            // Negative indices mean no selection. An index inside the order list clears the
            // highlight on both lists, marks that row and makes it the current dish, with false
            // for temp dishes and true otherwise. An index past the end is passed unchanged to
            // setAlreadySelectedIndex: with 5 rows, index 6 goes there.
            if (it != null && it >= 0) {
                if (mOrderMealListAdapter.data.size > it) {
                    for (t in mOrderMealListAdapter.data)
                        (t as OrderDishDetail).isSelected = false

                    for (t in mAlreadyQuickOrderListAdapter.data)
                        (t as OrderDishDetail).isSelected = false

                    (mOrderMealListAdapter.getItem(it) as OrderDishDetail).isSelected = true

                    mOrderMealListAdapter.notifyDataSetChanged()
                    mAlreadyQuickOrderListAdapter.notifyDataSetChanged()

                    val item = mOrderMealListAdapter.getItem(it) as OrderDishDetail
                    if (item.tempDishFlag) {
                        mViewModel.setCurrentDish(item, false)
                    } else {
                        mViewModel.setCurrentDish(item, true)
                    }
                } else {
                    mViewModel.setAlreadySelectedIndex(it)
                }
            }
        }

        // 已点列表选中项
        mViewModel.mAlreadySelectedIndex.observe(this) {
            // Mirrors the order list observer for the already-ordered list; an index past its end
            // does nothing.
            if (it == null) {
                return@observe
            }
            if (mAlreadyQuickOrderListAdapter.data.size > it) {
                for (node in mAlreadyQuickOrderListAdapter.data) {
                    if (mAlreadyQuickOrderListAdapter.data.size > it) {
                        for (t in mAlreadyQuickOrderListAdapter.data)
                            (t as OrderDishDetail).isSelected = false

                        for (t in mOrderMealListAdapter.data)
                            (t as OrderDishDetail).isSelected = false

                        (mAlreadyQuickOrderListAdapter.getItem(it) as OrderDishDetail).isSelected = true

                        mAlreadyQuickOrderListAdapter.notifyDataSetChanged()
                        mOrderMealListAdapter.notifyDataSetChanged()

                        val item = mAlreadyQuickOrderListAdapter.getItem(it) as OrderDishDetail
                        if (item.tempDishFlag) {
                            mViewModel.setCurrentDish(item, false)
                        } else {
                            mViewModel.setCurrentDish(item, true)
                        }
                    }
                }
            }
        }

        // 支付订单层显示时切换加菜按钮、快捷支付列表与菜单的显示
        mViewModel.mIsShowPayOrderLayout.observe(this) {
            // In quick mode the pay layout replaces the menu and quick pay list with the add-dish
            // button and the more-pay layout. The auth banner shows only outside the pay layout
            // while some auth is pending, and hiding the pay layout also hides the member layout.
            if (!mViewModel.mIsFullOrder) {
                mDatabind.tvAddDish.visibleOrGone(it)
                mDatabind.rvQuickPayList.visibleOrGone(!it)
                mDatabind.morePayLayout.visibleOrGone(it)
                mDatabind.menuView.visibleOrGone(!it)
            }
            appViewModel.todoTask.value?.let { state ->
                mDatabind.layoutToAuthPay.visibleOrGone(!it && !state.isAllAuthPass())
            }
            if (!it) {
                mDatabind.memberPayLayout.gone()
            }
        }

        // 快速点单支付完成：清空闪付购物车，重新加载菜单并开新购物车
        mViewModel.mFastOrderFinish.observe(this) {
            // After a fast order is paid, the saved fast cart is cleared and the accumulated
            // weight is reset. A screen opened from an order then closes; otherwise it returns to
            // the menu, reloads it and starts a new cart.
            if (it != true) return@observe
            ShopCarUtil.clearCurrentFastShopCar()
            ShopCarUtil.isFastOnlinePay = false
            mViewModel.checkDataStrategy()
            mViewModel.accumulateWeight = java.math.BigDecimal.ZERO
            if (mViewModel.mIsFromOrder) return@observe finish()
            mDatabind.memberPayLayout.gone()
            mViewModel.hidePayOrderLayout()
            mViewModel.getMenuDishList(true)
            mViewModel.getNewShopCar()
            Tip.toast(R.string.tip_pay_success)
        }

        mViewModel.mIsTurnStarted.observe(this) {
            // Shows the shift popup 500 ms after the view model reports that no shift has started.
            if (it == false) {
                Handler(Looper.getMainLooper()).postDelayed({
                    showTurnPopup()
                }, 500L)
            }
        }

        mViewModel.mMemberLeftAmountBean.observe(this) { card: MemberInfoByCard? ->
            if (card != null) {
                mDatabind.memberBalance.text = String.format("余额为%s%s", AmountUtil.changeF2Y(card.amount ?: 0), "元")
                mRechargePayPopup.setLeftAmount(card.amount)
                // The balance caps the amount taken from it: with 3000 left and 5000 entered, the
                // amount is lowered to 3000, which in turn fires the mMemberRechargeAmount
                // observer.
                card.amount?.let { leftAmount ->
                    val rechargeAmount = mViewModel.mMemberRechargeAmount.value ?: 0
                    // 储值金额不超过会员余额
                    if (leftAmount > rechargeAmount) {
                        mDatabind.tvRechargeAmout.text = AmountUtil.changeF2Y(rechargeAmount)
                    } else {
                        mViewModel.mMemberRechargeAmount.value = leftAmount
                        mDatabind.tvRechargeAmout.text = AmountUtil.changeF2Y(leftAmount)
                    }
                }
            }
        }

        mViewModel.mMemberRechargeAmount.observe(this) { rechargeAmount ->
            val leftAmount = mViewModel.mMemberLeftAmountBean.value?.amount
            // The label shows the lower of the entered amount and the balance. When either is
            // unknown it shows 0.00, and a missing balance triggers a member info query; points
            // info is refreshed whenever a member is present.
            if (leftAmount != null && rechargeAmount != null) {
                if (leftAmount > rechargeAmount) {
                    mDatabind.tvRechargeAmout.text = AmountUtil.changeF2Y(rechargeAmount).toString()
                } else {
                    mDatabind.tvRechargeAmout.text = AmountUtil.changeF2Y(leftAmount).toString()
                }
            } else {
                mDatabind.tvRechargeAmout.text = "0.00"
                if (leftAmount == null) {
                    mViewModel.queryMemberInfo()
                }
            }
            mViewModel.mShoppingCar.value?.let { shoppingCar ->
                if (!shoppingCar.memberPhone.isNullOrEmpty()) {
                    mViewModel.getMemberPointsInfo()
                }
            }
        }

        mViewModel.mPayingFlag.observe(this) {
            // While paying, the tip popup counts down; when paying stops, it closes and the pay
            // layout returns.
            if (it) {
                mPayTipPopup.startWaitCountDown()
                mPayTipPopup.showPopupWindow()
            } else {
                mPayTipPopup.dismiss()
                mViewModel.showPayOrderLayout()
            }

        }

        mViewModel.mCancelPayingFlag.observe(this) {
            if (it) {
                // A cancelled wait switches the tip popup to its cancel view, and any other
                // outcome to its fail view.
                mPayTipPopup.showPayingCancelView()
            } else {
                mPayTipPopup.showPayingFailView()
            }
        }

        // 菜品红点数量
        mViewModel.mSetRedPointDish.observe(this) { info: DishRedPointInfo ->
            mDatabind.menuView.setDishPointNumber(info.dishId, info.pointNum)
        }

        mViewModel.mAddRedPointDish.observe(this) { info: DishRedPointInfo ->
            mDatabind.menuView.addDishPointNumber(info.dishId, info.pointNum)
        }

        mViewModel.mCutRedPointDish.observe(this) { info: DishRedPointInfo ->
            mDatabind.menuView.cutDishPointNumber(info.dishId, info.pointNum)
        }

        mViewModel.mRefreshRedPoint.observe(this) {
            refreshRedPoint()
        }

        mViewModel.mVipPriceFlag.observe(this) {
            LogUtils.d("mVipPriceFlag", it)
            // The menu shows member prices according to this flag.
            mDatabind.menuView.setVipPriceFlag(it)
        }

        mViewModel.mShowMemberPayLayout.observe(this) {
            if (it) {
                showMemberPayLayout()
            }
        }


        // 有授权链接时展示支付失败结果，否则提示联系工作人员开通
        mViewModel.mScanPayResult.observe(this) { bean: PayFailtAuthBean ->
            if (!bean.url.isNullOrEmpty() && "" != bean.url) {
                // A bean with a non-empty url shows the fail result with the pay way, url and
                // message.
                val popup = PayFailResultPopup(this)
                popup.setView(bean.payWay, bean.url, bean.msg)
                popup.showPopupWindow()
            } else {
                CommonConfirmPopUp(
                    this,
                    bean.msg,
                    "请联系云收银工作人员开通",
                    getString(R.string.known),
                    listener = object : CommonConfirmPopUp.CommonConfirmListener {
                        override fun onConfirmClick() {
                            SnackbarUtils.dismiss()
                        }
                    }
                ).showPopupWindow()
            }
        }

        mViewModel.mAuthMeituan.observe(this) {
            // Before showing, the shared coupon popup is switched to the platform and given the
            // menu and cart dishes; without auth, a toast appears instead.
            if (it) {
                mPlatformCouponPopup.setPlatform(CouponPlatformType.MEITUAN.typeInt)
                mPlatformCouponPopup.setDishesInfo(mViewModel.orderMenuData.value, mViewModel.mShoppingCar.value?.dishList)
                mPlatformCouponPopup.showPopupWindow()
            } else {
                Tip.toast(R.string.meituan_not_auth_tip)
            }
        }

        mViewModel.mAuthTictok.observe(this) {
            if (it) {
                mPlatformCouponPopup.setPlatform(CouponPlatformType.TICTOK.typeInt)
                mPlatformCouponPopup.setDishesInfo(mViewModel.orderMenuData.value, mViewModel.mShoppingCar.value?.dishList)
                mPlatformCouponPopup.showPopupWindow()
            } else {
                Tip.toast(R.string.tiktoc_not_auth_tip)
            }
        }

        mViewModel.mCloseTempDishPopup.observe(this) {
            mAddTempDishPopup.dismiss()
        }

        appViewModel.todoTask.observe(this) { state: PayAuthState ->
            mDatabind.btnPayAuth.visibleOrGone(!state.isAllAuthPass())
            mDatabind.layoutToAuthPay.visibleOrGone(!state.isAllAuthPass() && !mViewModel.isShowPayOrderLayout())
        }

        mViewModel.mOnCreditCustomers.observe(this) {
            // A null customer list is shown as empty.
            mOnCreditSearchPopup.setOnCreditList(it ?: arrayListOf())
        }

        mViewModel.mOnCreditResult.observe(this) {
            mOnCreditPwdVerifyCPopup.dismiss()
            mOnCreditConfirmPopup.dismiss()
        }

        mViewModel.mTempOrderList.observe(this) {
            // Each list of temporary orders opens a new popup whose listener handles the picked
            // order.
            TempOrderPopup(this).apply {
                setOnTempOrderListener(TempOrderListener(this@OrderMealActivity))
                setData(it)
                showPopupWindow()
            }
        }
        // A discount or gift that drops other offers asks first; confirming repeats it as accepted.
        mViewModel.mShowDiscountConflict.observe(this) {
            // Each conflict opens a new popup filled with the conflict content;
            // DiscountConfirmListener or GiveDishTipConfirmListener handles the answer.
            SaleConflictPopup(this).apply {
                setContent(it)
                setListener(DiscountConfirmListener(this@OrderMealActivity))
                showPopupWindow()
            }
        }
        mViewModel.mShowGiveDishConflict.observe(this) {
            SaleConflictPopup(this).apply {
                setContent(it)
                setListener(GiveDishTipConfirmListener(this@OrderMealActivity))
                showPopupWindow()
            }
        }
        // A whole-order trial opens the discount popup; a reduction may take off at most what the trial allows.
        mViewModel.mTrialOverallInfo.observe(this) {
            mOverAllPopup.setOriginPrice(it.maxDiscountValue)
            mOverAllPopup.showPopupWindow()
        }
        mViewModel.mFreeActivityConflictInfo.observe(this) {
            // Without conflicting offers the free order goes straight to its confirmation.
            if (it.discountInfoList.isNullOrEmpty()) {
                mFreeOrderConfirmPopUp.showPopupWindow()
            } else {
                mFreeOrderConflictPopUp.setData(it.discountInfoList!!)
                mFreeOrderConflictPopUp.showPopupWindow()
            }
        }
    }

    /**
     * Supplies the layout that ActivityOrderMealBinding binds to.
     */
    override fun layoutId() = R.layout.activity_order_meal
}
