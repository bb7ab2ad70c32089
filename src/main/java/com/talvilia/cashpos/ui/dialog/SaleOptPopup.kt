/*
 * Shows an anchored popup where a percentage discount or a fixed reduction is entered, through an
 * on-screen keypad, for one order dish or a list of them. setData or setListData fills
 * mSumOriginPrice and mSumCount through refreshData. The text watcher previews the resulting price
 * from those fields. The confirm button checks the entry and passes the sale type and value to
 * OnSaleConfirmListener. mSaleType, toggled by llCheckType, decides how every handler reads the
 * entry, and the data setters write to mBinding, so they must run after onViewCreated has bound
 * it.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.ResUtils
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.databinding.PopupSaleOptBinding
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.ext.view.afterTextChange
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import kotlin.math.roundToInt
import razerdp.basepopup.BasePopupWindow

class SaleOptPopup(context: Context) : BasePopupWindow(context) {

    private var mListener: OnSaleConfirmListener? = null

    /**
     * Non-empty only after setListData; its emptiness is what selects single-dish handling in
     * refreshData and in the confirm check.
     */
    private var mOrderDishList: ArrayList<OrderDishDetail> = ArrayList()

    private var mOrderDish: OrderDishDetail? = null

    /**
     * Summed original total of the dish or dishes, formatted for display through
     * AmountUtil.changeF2Y; it is the base of the live preview.
     */
    private var mSumOriginPrice = 0

    private lateinit var mBinding: PopupSaleOptBinding

    private var mSaleType = SALE_TYPE_DISCOUNT // 1 打折，2 减免
    /**
     * Number of dishes a reduction applies to: in the preview an entry converting to 200 over 3
     * dishes subtracts 600 from mSumOriginPrice.
     */
    private var mSumCount = 1

    companion object {
        const val SALE_TYPE_DISCOUNT = 1
        const val SALE_TYPE_REDUCE = 2
    }

    init {
        setContentView(R.layout.popup_sale_opt)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravityMode(
            GravityMode.RELATIVE_TO_ANCHOR, GravityMode.ALIGN_TO_ANCHOR_SIDE
        )
        popupGravity = Gravity.TOP or Gravity.RIGHT
        setBackgroundColor(Color.TRANSPARENT)
        mBinding = PopupSaleOptBinding.bind(contentView)

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.tvConfirm.setOnClickListener {
            val saleStr = mBinding.etSale.text.toString()
            if (TextUtils.isEmpty(saleStr)) {
                Tip.toast("输入内容不能为空")
                return@setOnClickListener
            }
            // A discount entry is the whole percentage sent as typed. A reduction is converted by
            // AmountUtil.changeY2F and must not exceed mSumOriginPrice for a single dish, or every
            // dish's totalPrice in list mode, because it is applied per dish.
            val price: Long = if (mSaleType == SALE_TYPE_DISCOUNT) {
                saleStr.toLongOrNull() ?: run {
                    Tip.toast("请输入整数折扣")
                    return@setOnClickListener
                }
            } else {
                val saleInt = AmountUtil.changeY2F(saleStr)
                if (mOrderDishList.isEmpty()) {
                    if (saleInt > mSumOriginPrice) {
                        Tip.toast("减免金额超过单份菜品小计价格")
                        return@setOnClickListener
                    }
                } else {
                    for (detail in mOrderDishList) {
                        if (saleInt > detail.totalPrice) {
                            Tip.toast("减免金额超过单份菜品小计价格")
                            return@setOnClickListener
                        }
                    }
                }
                saleInt
            }
            // With no listener set the popup still dismisses and nothing is reported.
            mListener?.onSaleConfirm(mSaleType, price)
            dismiss()
        }
        mBinding.etSale.afterTextChange {
            if (TextUtils.isEmpty(it)) {
                mBinding.tvSalePrice.text = "¥${AmountUtil.changeF2Y(mSumOriginPrice)}"
            } else {
                // Discount example: mSumOriginPrice 2599 with entry 80 gives 2079.2, rounded to
                // 2079. Reduce example: the converted entry is multiplied by mSumCount and
                // subtracted from mSumOriginPrice.
                val price: Int = if (mSaleType == SALE_TYPE_DISCOUNT) {
                    val saleF = mSumOriginPrice * it.toDouble() / 100
                    saleF.roundToInt()
                } else {
                    mSumOriginPrice - (AmountUtil.changeY2FInt(it) * mSumCount)
                }
                mBinding.tvSalePrice.text = "¥${AmountUtil.changeF2Y(price)}"
            }
        }
        // An inputType of 0 stops the system keyboard from opening, so text comes only from
        // keypadView.
        mBinding.etSale.inputType = 0
        mBinding.keypadView.setEditView(mBinding.etSale)
        // Each tap flips the mode, restyles the two labels and clears the entry so a value typed
        // for one mode is never read as the other. It also swaps the length limit, 10 characters
        // for amounts and 2 for percentages, and hides the preset discount buttons in reduce mode.
        mBinding.llCheckType.setOnClickListener {
            if (mSaleType == SALE_TYPE_DISCOUNT) {
                mSaleType = SALE_TYPE_REDUCE
                mBinding.tvCheckDiscount.background = null
                mBinding.tvCheckReduce.setBackgroundResource(R.drawable.shape_main_color_2p5)
                mBinding.tvCheckDiscount.setTextColor(ResUtils.getColor(R.color.main_text_color))
                mBinding.tvCheckReduce.setTextColor(ResUtils.getColor(R.color.white))
                mBinding.tvUnit.text = "元"
                mBinding.etSale.text = null
                mBinding.etSale.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                mBinding.saleGroup.gone()
                mBinding.tvReason.text = "减免原因"
            } else {
                mSaleType = SALE_TYPE_DISCOUNT
                mBinding.tvCheckDiscount.setBackgroundResource(R.drawable.shape_main_color_2p5)
                mBinding.tvCheckReduce.background = null
                mBinding.tvCheckDiscount.setTextColor(ResUtils.getColor(R.color.white))
                mBinding.tvCheckReduce.setTextColor(ResUtils.getColor(R.color.main_text_color))
                mBinding.tvUnit.text = "%"
                mBinding.etSale.text = null
                mBinding.etSale.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
                mBinding.saleGroup.visible()
                mBinding.tvReason.text = "打折原因"
            }
        }

        // Presets only write the percentage into etSale; the watcher then updates the preview as
        // if it had been typed.
        mBinding.tvDiscount50.setOnClickListener {
            mBinding.etSale.setText("50")
        }
        mBinding.tvDiscount60.setOnClickListener {
            mBinding.etSale.setText("60")
        }
        mBinding.tvDiscount70.setOnClickListener {
            mBinding.etSale.setText("70")
        }
        mBinding.tvDiscount80.setOnClickListener {
            mBinding.etSale.setText("80")
        }
        mBinding.tvDiscount90.setOnClickListener {
            mBinding.etSale.setText("90")
        }
    }

    /**
     * Clearing the list is what makes refreshData take the single-dish branch.
     */
    fun setData(data: OrderDishDetail) {
        mOrderDish = data
        mOrderDishList.clear()
        refreshData()
    }

    /**
     * Stores the caller's list itself rather than a copy, and drops any single dish so the list
     * branch is used.
     */
    fun setListData(list: ArrayList<OrderDishDetail>) {
        mOrderDishList = list
        mOrderDish = null
        refreshData()
    }

    /**
     * Clears the entry first so an old value is not previewed against the new totals. Example:
     * listed dishes with originalTotalPrice 1000 and 1500 give mSumOriginPrice 2500 and mSumCount
     * 2. With an empty list and no dish set, only the entry is cleared.
     */
    private fun refreshData() {
        mBinding.etSale.text = null
        if (mOrderDishList.isEmpty()) {
            mOrderDish?.apply {
                mBinding.tvTitle.text = "菜品打折/减免${dishName}"
                mSumOriginPrice = originalTotalPrice
                mSumCount = 1
                mBinding.tvSalePrice.text = "¥${AmountUtil.changeF2Y(mSumOriginPrice)}"
            }
        } else {
            mBinding.tvTitle.text = "菜品打折/减免${mOrderDishList.size}份"
            mSumOriginPrice = 0
            mSumCount = mOrderDishList.size
            for (detail in mOrderDishList) {
                mSumOriginPrice += detail.originalTotalPrice
            }
            mBinding.tvSalePrice.text = "¥${AmountUtil.changeF2Y(mSumOriginPrice)}"
        }
    }

    fun setOnSaleConfirmListener(listener: OnSaleConfirmListener) {
        mListener = listener
    }

    interface OnSaleConfirmListener {
        // type 1 打折，2 减免
        fun onSaleConfirm(type: Int, price: Long)
    }
}
