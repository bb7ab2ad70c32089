/*
 * Drives the order-meal screen by turning LiveData emissions into UI changes: ad binding, button
 * text, list contents, popups, and the enabled/selected state of the operation menu.
 * createObserver subscribes to the view model and to the selection LiveData of both dish adapters.
 * Menu state is edited through mOptMap, keyed by option type id, and only reaches the screen when
 * mOptListAdapter.setList(mMealOptList) runs afterwards. The dish adapters and mOptListAdapter are
 * lateinit and are read directly here, so they must be assigned before createObserver is called.
 * Popups built here call back into the view model.
 */
package com.talvilia.cashpos.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.OrderMealListAdapter
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.enum_.DishGroupMealType
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptBean
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptType
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.ui.dialog.SaleConflictPopup
import com.talvilia.cashpos.ui.dialog.TempOrderPopup
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import java.math.BigInteger

/**
 * 点餐界面
 */
open class OrderMealActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>() {
    /**
     * 菜品的适配器
     */
    protected lateinit var mOrderMealListAdapter: OrderMealListAdapter

    /**
     * 已下单菜品的适配器
     */
    private lateinit var mAlreadyQuickOrderListAdapter: OrderMealListAdapter

    /**
     * 选项集合
     */
    private val mMealOptList: MutableList<MealOptBean> = ArrayList()

    /**
     * 选项的适配器
     */
    protected lateinit var mOptListAdapter: BaseQuickAdapter<MealOptBean, BaseViewHolder>

    /**
     * 选项数据 key为选项type
     */
    protected val mOptMap: MutableMap<String, MealOptBean> = HashMap()

    /**
     * 当前临时菜品弹窗
     */
    private var mTempOrderPopup: TempOrderPopup? = null

    /**
     * Registers every observer with the activity as lifecycle owner, so by standard LiveData
     * behaviour callbacks arrive only while the activity is at least started and are removed when
     * it is destroyed. The two dish adapters and mOptListAdapter are read without checks, so
     * accessing them before they are assigned throws UninitializedPropertyAccessException.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "ClickableViewAccessibility")
    override fun createObserver() {
        // Inside this block, view-model members such as mDishInfoParams, mPayBaseParams and
        // mAlreadyOrderList are reached without a prefix; the observers after the block name
        // mViewModel explicitly.
        with(mViewModel) {

            // Each ad observer binds only when its flag is true and the matching container exists;
            // the binding types these containers as nullable, so a layout without one silently
            // skips that ad.
            mPangleAd1Show.observe(this@OrderMealActivity) {
                if (it){
                    if (mDatabind.refreshCouponAd != null){
                        mPangleAdManager.bindAdToView(mPangleAd1,mDatabind.refreshCouponAd, PangleAdManager.ORDER_MEAL_INDEX_COL_1) {}
                    }
                }
            }
            mPangleAd2Show.observe(this@OrderMealActivity) {
                if (it){
                    if (mDatabind.fullProductAd != null){
                        mPangleAdManager.bindAdToView(mPangleAd2,mDatabind.fullProductAd, PangleAdManager.ORDER_MEAL_INDEX_COL_2){}
                    }
                }
            }
            mPangleAd3Show.observe(this@OrderMealActivity) {
                if (it){
                    if (mDatabind.rightAd != null){
                        mPangleAdManager.bindAdToView(mPangleAd3,mDatabind.rightAd, PangleAdManager.ORDER_MEAL_INDEX_COL_3){}
                    }

                }
            }
            //点菜数量
            mOrderCount.observe(this@OrderMealActivity){
                // The button label embeds the current count, so an emission of 3 shows the label
                // with "(3)" at the end.
                mDatabind.btnOrder.text = "去买单(${it})"
            }
            //热卖单品
            mHotDishLiveData.observe(this@OrderMealActivity){
                // setNewInstance replaces the adapter's data with the hot-dish list; the category
                // list is then hidden and the dish list and hot-dish layout are shown.
                mOrderMealListAdapter.setNewInstance(it)
                mDatabind.includeCategoryLayout.rvCategory.visibility = View.GONE
                mDatabind.recyclerView.visibility = View.VISIBLE
                mDatabind.hotDishLayout.visibility = View.VISIBLE
            }
            // The emitted value is not read; the observer only logs when mAlreadyOrderList is
            // empty at the time of emission.
            mRemoveOrderParams.observe(this@OrderMealActivity){
                if (mAlreadyOrderList.size==0){
                    LogUtil.d("当前没有在线订单")
                }
            }
            //优惠券
            mAfterDiscountPrice.observe(this@OrderMealActivity){
                // A missing member discount falls back to 10.0, which this check treats as no
                // discount. For example, 8.5 shows the coupon icon, while 10.0 with no
                // couponPriceInfo hides it. The emitted price itself is not used.
                val memberDiscount = mDishInfoParams.tmpOrderParams?.memberDiscount?: 10.0
                val couponPriceInfo = mDishInfoParams.tmpOrderParams?.couponPriceInfo
                if (memberDiscount<10.0||couponPriceInfo!=null){
                    mDatabind.imgShowCoupon?.visibility = View.VISIBLE
                }else{
                    mDatabind.imgShowCoupon?.visibility = View.GONE
                }
            }

            //搜索热卖商品
            mIsHotDish.observe(this@OrderMealActivity){
                //重置成-1
                mOrderMealListAdapter.setHotDishId(-1)

                //如果是搜索热卖商品 设置recycler最小高度
                if (it){
                    // The minimum height is the screen height minus 80dp converted to pixels. For
                    // example, a 1920px screen at density 2 gives 1920 - 160 = 1760px.
                    mDatabind.llRightLayout.minHeight = ScreenUtils.getScreenHeight()-SizeUtils.dp2px(80f)
                }else{
                    mDatabind.llRightLayout.minHeight = 0
                }

            }

            //软键盘相关
            mShowSoftInput.observe(this@OrderMealActivity) {
                // Comparing with true sends a null value to the hide branch, together with false.
                if (it == true) {
                    mDatabind.searchLayout.visibility = View.VISIBLE
                    mDatabind.ibBack.visibility = View.VISIBLE
                    showSoftKeyboard(this@OrderMealActivity)
                } else {
                    mDatabind.searchLayout.visibility = View.GONE
                    mDatabind.ibBack.visibility = View.GONE
                    hideSoftKeyboard(this@OrderMealActivity)
                }
            }

            // Only a true value opens the coupon popup; false does nothing.
            mGetMemberCoupon.observe(this@OrderMealActivity){
                //弹出优惠券列表
                if (it) {
                    CouponStatusListPopup(this@OrderMealActivity).apply {
                        couponSelectedListener = object : OnCouponSelectedListener {
                            override fun onSelected(item: List<DiscountBean?>?) {
                                // The selection and tmpOrderParams are force-unwrapped, so both
                                // must be non-null when a coupon is chosen. The callback runs
                                // after getDiscounts has computed the discount.
                                getDiscounts(this@OrderMealActivity, item!!, mDishInfoParams.tmpOrderParams!!, getDishInfoToJson()) { avaPay ->
                                    resetCouponList()
                                    // mUsedCouponList is cleared before the new selection is
                                    // added, so it holds only the latest choice rather than
                                    // accumulating across selections.
                                    mUsedCouponList.clear()
                                    val realDiscountTotal = mDishInfoParams.tmpOrderParams!!.realDiscountTotal
                                    // The real discount total is scaled first and then converted
                                    // to an integer.
                                    val bigInteger = realDiscountTotal?.multiply(GetMemberBalanceBean.BIG_DECIMAL)?.toBigInteger()
                                    // finalPrice is stored as the decimal string of the scaled
                                    // integer discount total.
                                    mPayBaseParams.finalPrice = bigInteger.toString()
                                    mUsedCouponList.addAll(item)
                                }
                            }

                        }

                        // The popup's list is built from the number of dish groups, which is 0
                        // when tmpOrderParams or its group list is absent, and from the dish total
                        // price. The total price is force-unwrapped.
                        value = WindowPopupUtils.getDiscountList(
                            this@OrderMealActivity,
                            mDishInfoParams.tmpOrderParams?.getCashPosV1ReqDishGroup()?.size ?: 0,
                            mDishInfoParams.tmpOrderParams?.getDishTotalPrice()!!
                        )
                    }.showPopupWindow()
                }
            }
        }
        //选择全部菜品
        mOrderMealListAdapter.mSelectIdLiveData.observe(this@OrderMealActivity) {
            // Only batch mode updates the all-select box. It is checked when the selected count
            // equals the adapter size: 5 of 5 checks it, 4 of 5 clears it, and an empty list with
            // nothing selected also checks it.
            if (mViewModel.mBatchModel.value == true) {
                val count = mOrderMealListAdapter.getSelectedIds().size
                val size = mOrderMealListAdapter.data.size
                handleAllSelect(count == size)
            }

        }

        //已下单菜品多选列表
        mAlreadyQuickOrderListAdapter.mSelectIdLiveData.observe(this@OrderMealActivity) {
            // Feeds the same checkbox as the dish-list observer, so whichever adapter emits last
            // decides its state.
            if (mViewModel.mBatchModel.value == true) {
                val count = mAlreadyQuickOrderListAdapter.getSelectedIds().size
                val size = mAlreadyQuickOrderListAdapter.data.size
                handleAllSelect(count == size)
            }
        }

        //批量模块下已选列表
        mViewModel.mSelectedIdList.observe(this@OrderMealActivity) {
            LogUtils.d("mSelectedIdList observe",it)
            if (it == null) return@observe
            mOrderMealListAdapter.setBatchSelectIdList(it)
            mAlreadyQuickOrderListAdapter.setBatchSelectIdList(it)
            mDatabind.tvSelectCount.text = "已选${it.size}项"
            if (mViewModel.mBatchModel.value == true) {
                //批量模式
                with(mDatabind.includeCountLayout) {
                    // Selection on pack, discount, give and return is cleared on every change, so
                    // a toggled option never carries over to a different selection.
                    mOptMap[MealOptType.PACK.id]?.isSelected = false
                    mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.isSelected = false
                    mOptMap[MealOptType.GIVE_DISH.id]?.isSelected = false
                    mOptMap[MealOptType.RETURN_DISH.id]?.isSelected = false
                    findViewById<TextView>(R.id.tvReturnDishOpt).isSelected = false
                    // With nothing selected, every per-item operation is disabled.
                    if (it.isEmpty()) {
                        //未选择商品时
                        mOptMap[MealOptType.SINGLE_REMARK.id]?.enable = false
                        mOptMap[MealOptType.PACK.id]?.enable = false
                        mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = false
                        mOptMap[MealOptType.GIVE_DISH.id]?.enable = false
                        mOptMap[MealOptType.DELETE.id]?.enable = false
                        mOptMap[MealOptType.RETURN_DISH.id]?.enable = false
                        findViewById<TextView>(R.id.tvReturnDishOpt).isEnabled = false
                    } else {
                        // These flags collect properties across all selected items, so a single
                        // matching item restricts the whole batch.
                        var groupMeal = false
                        var isTempDish = false
                        var isRedemption = false
                        // Everything is enabled first and the loop below only ever disables. The
                        // order matters: a restriction from any one item wins over the others.
                        mOptMap[MealOptType.SINGLE_REMARK.id]?.enable = true
                        mOptMap[MealOptType.PACK.id]?.enable = true
                        mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = true
                        mOptMap[MealOptType.GIVE_DISH.id]?.enable = true
                        mOptMap[MealOptType.DELETE.id]?.enable = true
                        mOptMap[MealOptType.RETURN_DISH.id]?.enable = true
                        findViewById<TextView>(R.id.tvReturnDishOpt).isEnabled = true
                        it.forEach {
                            if (it.packFlag) {
                                mOptMap[MealOptType.PACK.id]?.enable = false
                            }
                            // An item whose saleTypeList contains 4 blocks giving. A missing list
                            // counts as not containing it.
                            val limitGive = it.saleTypeList?.contains(4)
                                ?: false
                            // Elvis binds tighter than ||, so this reads as (contains 2, or false)
                            // || (contains 3, or false). It is true when the list has 2 or 3 and
                            // false when the list is null.
                            val couponDiscount = it.saleTypeList?.contains(2)
                                ?: false || it.saleTypeList?.contains(3) ?: false
                            if (limitGive) {
                                mOptMap[MealOptType.GIVE_DISH.id]?.enable = false
                            }
                            // Discount/reduction is also blocked for any item whose
                            // manualDiscountFlag is false, even without a sale type restriction.
                            if (couponDiscount || limitGive || !it.manualDiscountFlag) {
                                mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = false
                            }
                            if (it.exitFlag) {
                                //退菜的 选项不可用
                                mOptMap[MealOptType.RETURN_DISH.id]?.enable = false
                                findViewById<TextView>(R.id.tvReturnDishOpt).isEnabled = false
                            }

                            // 已下单并且不是整单时 选项不可用
                            if (it.alreadyOrderFlag && !mViewModel.mIsFullOrder) {
                                mOptMap[MealOptType.SIZE.id]?.enable = false
                                mOptMap[MealOptType.SIDE.id]?.enable = false
                                mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false
                                mOptMap[MealOptType.SINGLE_REMARK.id]?.enable = false
                                mOptMap[MealOptType.PACK.id]?.enable = false
                                mOptMap[MealOptType.DELETE.id]?.enable = false
                                mOptMap[MealOptType.SPLIT_DISH.id]?.enable = false
                            }
                            //记录已下单的套餐、临时菜品、兑换券商品
                            if (it.groupMeal == DishGroupMealType.GROUP.typeInt && it.alreadyOrderFlag) groupMeal = true
                            if (it.tempDishFlag) isTempDish = true
                            // TextUtils.equals treats two nulls as equal and a single null as
                            // unequal, so an item without saleTag never matches the fixed tag
                            // text.
                            if (TextUtils.equals(it.saleTag,"兑换券")) isRedemption = true
                        }
                        // An already-ordered group meal in the selection disables editing,
                        // deletion, splitting, discount, giving and the return-dish view.
                        if (groupMeal) {
                            mOptMap[MealOptType.SIZE.id]?.enable = false
                            mOptMap[MealOptType.SIDE.id]?.enable = false
                            mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false
                            mOptMap[MealOptType.DELETE.id]?.enable = false
                            mOptMap[MealOptType.SPLIT_DISH.id]?.enable = false
                            //已下单加组不能退菜
                            findViewById<TextView>(R.id.tvReturnDishOpt).isEnabled = false
                            mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = false
                            mOptMap[MealOptType.GIVE_DISH.id]?.enable = false
                        }

                        if (isTempDish) {
                            //临时菜品，规格，加料 折扣不可用
                            mOptMap[MealOptType.SIZE.id]?.enable = false
                            mOptMap[MealOptType.SIDE.id]?.enable = false
                            mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = false
                            mOptMap[MealOptType.GIVE_DISH.id]?.enable = false
                            mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false
                            mOptMap[MealOptType.SPLIT_DISH.id]?.enable = false
                        }
                        // Redemption items also disable the count controls. These are set on the
                        // views directly rather than through mOptMap, so setList does not affect
                        // them.
                        if (isRedemption) {
                            mOptMap[MealOptType.SIZE.id]?.enable = false
                            mOptMap[MealOptType.SIDE.id]?.enable = false
                            mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = false
                            mOptMap[MealOptType.GIVE_DISH.id]?.enable = false
                            mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false
                            mOptMap[MealOptType.SPLIT_DISH.id]?.enable = false
                            mDatabind.includeCountLayout.findViewById<ImageView>(R.id.ivMinus).isEnabled = false
                            mDatabind.includeCountLayout.findViewById<ImageView>(R.id.ivAdd).isEnabled = false
                            mDatabind.includeCountLayout.findViewById<TextView>(R.id.tvCountOpt).isEnabled = false
                        }
                    }
                }
            }
            // The list is pushed in both batch and non-batch mode, so the menu reflects the latest
            // edits made through mOptMap.
            mOptListAdapter.setList(mMealOptList)

        }
        //全选的按钮
        mViewModel.mAllSelect.observe(this@OrderMealActivity) {
            mDatabind.tvAllSelect.isChecked = it
        }
        //取单的按钮是否可用
        mViewModel.mGetOrderCount.observe(this@OrderMealActivity) {
            // Outside cancel-pay, GET_ORDER is enabled only for a positive count and its badge
            // shows that count; for example, 2 enables it with badge 2. In cancel-pay it is
            // disabled and the badge is left as it was.
            if (!mViewModel.mIsCancelPay){
                mOptMap[MealOptType.GET_ORDER.id]?.enable = it > 0
                mOptMap[MealOptType.GET_ORDER.id]?.redPoint = it
            }else{
                mOptMap[MealOptType.GET_ORDER.id]?.enable = false
            }
            mOptListAdapter.setList(mMealOptList)
        }

        //临时菜品列表
        mViewModel.mTempOrderList.observe(this) {
            // A new popup is built on every emission; the one shown before is dismissed first.
            // When the list is empty, the return happens inside apply, before showPopupWindow
            // runs, so nothing is shown.
            mTempOrderPopup?.let { if (it.isShowing) it.dismiss() }
            // Each listener method forwards the popup action and its position to the view model.
            TempOrderPopup(this).apply {
                onTempOrderListener =
                    object : TempOrderPopup.OnTempOrderListener {

                        override fun onAddAll(data: MutableList<OrderDishDetail>?) {
                            mViewModel.addTempOrderDish(data)
                        }

                        override fun onAdd(data: OrderDishDetail?, pos: Int) {
                            mViewModel.addTempOrder(data)
                        }

                        override fun onModify(data: OrderDishDetail?, pos: Int) {
                            mViewModel.updateTempOrder(pos,data)
                        }

                        override fun onDelete(data: OrderDishDetail?, pos: Int) {
                            mViewModel.deleteTempOrder(data,pos)
                        }

                        override fun backDiscount(data: OrderDishDetail?, pos: Int) {
                            // Looks up the DISCOUNT_REDUCTION entry in the option adapter's
                            // current data and runs onMenuOpt with it and the temp-dish position;
                            // nothing happens if the entry is absent.
                            mOptListAdapter.data.find { it.type == MealOptType.DISCOUNT_REDUCTION.id }
                                ?.let {
                                    onMenuOpt(mOptListAdapter, it, pos)
                                }
                        }
                    }
                // The data is assigned before the empty check, so an empty emission still reaches
                // this instance before it is dropped.
                data = it
                if (it.isEmpty()) {
                    if (isShowing) dismiss()
                    return@observe
                }

            }.also { mTempOrderPopup = it }.showPopupWindow(mDatabind.leftLayout)
        }

        //单品售卖冲突提示
        mViewModel.mTempOrderInfoLiveData.observe(this){
            // Confirming on the right adds the pending temporary dishes through
            // addTempOrderDishes; the left button only shows a short toast.
            SaleConflictPopup(this).apply {
                this.content = it
                this.listener = object : Tip.OnTipBtnListener {
                    override fun onLeft(view: View) {
                        ToastUtils.showShort("取消")
                    }
                    override fun onRight(view: View) {
                        mViewModel.addTempOrderDishes()
                    }
                }
            }.showPopupWindow()
        }

        //打折/减免冲突提示
        mViewModel.mDiscountConflictLiveData.observe(this){
            // Shows the discount conflict list with a fixed prompt; the left button reopens the
            // keyboard popup via showKeyboardPopup.
            SaleConflictPopup(this).apply {
                this.tipText = "打折/减免后将导致以下活动变化，是否继续？"
                this.content = it
                this.listener = object : Tip.OnTipBtnListener {
                    override fun onLeft(view: View) {
                        showKeyboardPopup()
                    }
                    override fun onRight(view: View) {

                    }
                }
            }.showPopupWindow()
        }

        // When the value is false, pack, discount, give and return are disabled and the list is
        // refreshed; any other option keeps its state.
        mViewModel.mCloseBatchView.observe(this){
            if (!it) {
                with(mDatabind.includeCountLayout) {
                    mOptMap[MealOptType.PACK.id]?.enable = false
                    mOptMap[MealOptType.DISCOUNT_REDUCTION.id]?.enable = false
                    mOptMap[MealOptType.GIVE_DISH.id]?.enable = false
                    mOptMap[MealOptType.RETURN_DISH.id]?.enable = false
                }
                mOptListAdapter.setList(mMealOptList)
            }
        }

    }


    /**
     * Only sets the checkbox; mViewModel.mAllSelect is not updated here.
     */
    @SuppressLint("SetTextI18n")
    private fun handleAllSelect(allSelect: Boolean) {
        mDatabind.tvAllSelect.isChecked = allSelect
    }

}
