package com.talvilia.cashpos.ui.activity

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.OrderMealListAdapter
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.data.model.bean.PermissionType
import com.talvilia.cashpos.data.model.bean.orderMeal.DiscountSaleType
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSaleItem
import com.talvilia.cashpos.data.model.bean.orderMeal.PayInfo
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.data.model.bean.permissionClick
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.dialog.ConfirmTransactionPopup
import com.talvilia.cashpos.ui.dialog.ConfirmTransactionPopup.OnPayResultListener
import com.talvilia.cashpos.ui.dialog.TransactionDetailPopup
import com.talvilia.cashpos.ui.dialog.WipePopup
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.util.PopUtil
import com.talvilia.cashpos.util.PrintType
import com.talvilia.cashpos.util.PrintUtil
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.visible

// This file shows part of the OrderMealActivity class. This part sets up the batch-select,
// meal-number, order-list and order-detail controls and handles their clicks.
// Members used here, declared in other parts:
//   val mSetSelectPopup: SetSelectPopup
//   val mAddTempDishPopup: AddTempDishPopup
//   private val mInputMealNumberPopup: InputMealNumberPopup
//   protected var mOrderMealListAdapter: OrderMealListAdapter
open class OrderMealActivity<VM : BaseViewModel, DB : ViewDataBinding>
    : BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>() {

    // 订单详情优惠信息adapter
    private lateinit var mOrderSaleListAdapter: BaseQuickAdapter<OrderSaleItem, BaseViewHolder>

    // 订单支付信息adapter
    private lateinit var mPayInfoListAdapter: BaseQuickAdapter<PayInfo, BaseViewHolder>

    /**
     * 批量操作选择
     */
    private fun initBatchOpt() {
        mDatabind.tvAllSelect.clickNoRepeat {
            // The check mark is flipped in the view first, then the view model marks or unmarks
            // all dishes to match.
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
        // Opens the take-away number input only when the setting is on, a cart exists, it has no
        // number yet and the order is not full; returns true so the caller knows the popup took
        // over.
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
        mInputMealNumberPopup.setText(mViewModel.mShoppingCar.value?.takeNo)
        mInputMealNumberPopup.showPopupWindow()
    }


    /**
     * 初始化订单
     */
    private fun initOrderList() {
        //初始化点餐列表
        mOrderMealListAdapter = OrderMealListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (mBatchSelectModel) {
                    mViewModel.toggleSelectedDish(getItem(position))
                } else {
                    mViewModel.setSelectedIndex(position)
                    val dish = getItem(position) as OrderDishDetail
                    // Only dishes not yet ordered can be edited: type 2 reopens the meal-set
                    // picker in update mode, a temporary dish reopens its own popup.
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
                // Redraws every row after any click, because toggling or moving the selection can
                // change how other rows look as well as the clicked one.
                notifyDataSetChanged()
            }
        }

        mDatabind.rvOrderList.init(
            LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL },
            mOrderMealListAdapter
        )
        //清空购物车
        mDatabind.tvClear.clickNoRepeat {
            // Clearing the cart also resets batch mode, selection list, select-all and the
            // selected index (-1 means none), so no stale selection points into the empty list.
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
        mOrderSaleListAdapter = object : BaseQuickAdapter<OrderSaleItem,
                BaseViewHolder>(R.layout.item_order_price) {
            override fun convert(holder: BaseViewHolder, item: OrderSaleItem) {
                holder.setText(R.id.tvItemName, item.saleTag)
                // Amounts are held in fen and shown in yuan with a minus sign, as each row is a
                // deduction.
                holder.setText(R.id.tvItemPrice, "-¥${AmountUtil.changeF2Y(item.cutPrice)}")
                holder.setVisible(R.id.tvItemCancel, item.isCancelableItem)
                // The tip shows only when availability is known to be false; a null coupon or null
                // flag hides it.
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
        mOrderSaleListAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvItemCancel) {
                // A coupon row cancels that coupon; a row without a coupon cancels points only
                // when its type is member points, other rows do nothing.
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

        mPayInfoListAdapter = object : BaseQuickAdapter<PayInfo, BaseViewHolder>(R.layout.item_pay_info) {
            override fun convert(holder: BaseViewHolder, item: PayInfo) {
                holder.setText(R.id.tvItemName, item.payTypeName)
                holder.setText(R.id.tvItemPrice, "¥${AmountUtil.changeF2Y(item.amount)}")
            }
        }
        mPayInfoListAdapter.addChildClickViewIds(R.id.tvItemCancel, R.id.tvItemDetail)
        mPayInfoListAdapter.setOnItemChildClickListener { _, view, position ->
            val payInfo = mPayInfoListAdapter.data[position]
            when (view.id) {
                R.id.tvItemCancel -> {
                    ConfirmTransactionPopup(this)
                        .setMode(false, payInfo)
                        .setOnPayResultListener(object : OnPayResultListener {
                            override fun onCancel() {

                            }

                            override fun onSuccess() {
                                mPayInfoListAdapter
                                    .remove(payInfo)
                                // Removing the last payment leaves the order with nothing paid, so
                                // the whole order is cancelled; otherwise the order is reloaded so
                                // totals reflect the remaining payments.
                                if (mPayInfoListAdapter.data.isEmpty()) {
                                    mViewModel.cancelOrder()
                                } else {
                                    mViewModel.getOrderInfo()
                                }
                                PopUtil.showResultPopup(this@OrderMealActivity, true)
                            }

                        })
                        .showPopupWindow()
                }
                R.id.tvItemDetail -> {
                    TransactionDetailPopup(this, payInfo, mViewModel.mOrderDetail.value)
                        .showPopupWindow()
                }
            }
        }

        mDatabind.rvPayInfoList.init(
            LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL },
            mPayInfoListAdapter
        )

        mDatabind.tvHideSaleList.setOnClickListener {
            with(mViewModel) {
                // Throws if the flag was never given a value, since the non-null assertion is
                // applied to it.
                mIsAllPayInfoShow.value = !mIsAllPayInfoShow.value!!
            }
        }
        mDatabind.tvPrintTicket.visible()
        mDatabind.tvPrintTicket.isSelected = true
        mDatabind.tvPrintTicket.setOnClickListener {
            // Printing does nothing until order details have loaded.
            mViewModel.mOrderDetail.value?.let {
                PrintUtil.print(it.orderNo, PrintType.ORDER)
            }
        }
        // Manual rounding down is gated by the MAN_ROUND_DOWN permission before the popup opens.
        mDatabind.tvWipe.permissionClick(
            permissionType = PermissionType.MAN_ROUND_DOWN
        ) {
            WipePopup(this).apply {
                setOnWipeListener(object : WipePopup.OnWipeListener {
                    override fun onWipe(wipe: Int) {
                        mViewModel.wipeZero(true, wipe)
                    }
                })
                // The popup works from the current order amount, which may be null before details
                // load.
                setAmount(mViewModel.mOrderDetail.value?.amount)
                showPopupWindow(mDatabind.tvWipe)
            }
        }
        mDatabind.tvWipeCancel.clickNoRepeat {
            // Passing false undoes the wipe; the zero amount is then not used as a value.
            mViewModel.wipeZero(false, 0)
        }
    }


}
