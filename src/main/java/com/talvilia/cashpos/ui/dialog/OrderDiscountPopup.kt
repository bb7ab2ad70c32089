/*
 * Shows a popup where the cashier applies either a percentage discount or a fixed reduction to an
 * order, then reports the choice to a listener. The amount is typed on an in-popup keypad, because
 * the system keyboard is turned off. The mode tab decides how the confirm button reads the input:
 * discount mode needs an integer, and reduce mode converts the text with AmountUtil and checks it
 * against originPrice. Callers should call setOriginPrice and setOrderConfirmListener before the
 * user confirms.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.ResUtils
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.PopupOrderDiscountBinding
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.ext.view.afterTextChange
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import razerdp.basepopup.BasePopupWindow

/**
 * 订单折扣应用弹窗
 */
class OrderDiscountPopup(context: Context) : BasePopupWindow(context) {
    /**
     * Upper limit for a reduction, in the same unit as the result of AmountUtil.changeY2FInt. It
     * stays 0 unless setOriginPrice is called, and then every positive reduction is rejected as
     * too large.
     */
    private var originPrice = 0
    /**
     * Starts in discount mode. The type toggle flips it, and the confirm button reads it to choose
     * how the input is parsed.
     */
    private var mSaleType = SALE_TYPE_DISCOUNT
    private var mListener: OnOrderConfirmListener? = null

    /**
     * Bound in onViewCreated, and used only by the listeners set up there.
     */
    private lateinit var mBinding: PopupOrderDiscountBinding

    init {
        setContentView(R.layout.popup_order_discount)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // 右上角弹出
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR, GravityMode.ALIGN_TO_ANCHOR_SIDE) // 向对方对齐
        setPopupGravity(Gravity.TOP or Gravity.RIGHT) // 设置全局弹出位置

        // 设置透明背景
        setBackgroundColor(Color.TRANSPARENT)

        mBinding = PopupOrderDiscountBinding.bind(contentView)

        mBinding.ivClose.setOnClickListener { v: View? -> dismiss() }

        mBinding.tvConfirm.setOnClickListener {
            val str = mBinding.etSale.text.toString()
            if (TextUtils.isEmpty(str)) {
                Tip.toast("输入内容不能为空")
                return@setOnClickListener
            }

            // In discount mode the text must parse as a whole number, e.g. "80" gives 80 and "8.5"
            // gives a toast. No range check is made here.
            val saleValue: Int = if (mSaleType == SALE_TYPE_DISCOUNT) {
                str.toIntOrNull() ?: run {
                    Tip.toast("请输入整数折扣")
                    return@setOnClickListener
                }
            } else {
                // For a reduction, zero and amounts above originPrice are refused. For example,
                // with originPrice 1000 a converted value of 1200 shows the maximum-reduction
                // toast.
                val value = AmountUtil.changeY2FInt(str)
                if (value == 0) {
                    Tip.toast("减免金额不能为0")
                    return@setOnClickListener
                }
                if (value > originPrice) {
                    Tip.toast("最大减免金额" + AmountUtil.changeF2Y(originPrice) + "元")
                    return@setOnClickListener
                }
                value
            }

            val reason = mBinding.etReason.text.toString()
            // With no listener set, confirming still closes the popup, but the value is dropped.
            if (mListener != null) {
                mListener!!.onOrderConfirm(mSaleType, saleValue, reason)
            }
            dismiss()
        }
        // Stops the system keyboard from opening, so input only comes from keypadView, which
        // writes into etSale.
        mBinding.etSale.setInputType(InputType.TYPE_NULL)

        mBinding.keypadView.setEditView(mBinding.etSale)
        // Switching modes clears the input, because a value in one unit means nothing in the
        // other. It also swaps the length limit (10 characters for an amount, 2 for a percentage)
        // and hides the preset discount buttons in reduce mode.
        mBinding.llCheckType.setOnClickListener { v: View? ->
            if (mSaleType == SALE_TYPE_DISCOUNT) {
                mSaleType = SALE_TYPE_REDUCE
                mBinding.tvCheckDiscount.background = null
                mBinding.tvCheckReduce.setBackgroundResource(R.drawable.shape_main_color_2p5)
                mBinding.tvCheckDiscount.setTextColor(ResUtils.getColor(R.color.main_text_color))
                mBinding.tvCheckReduce.setTextColor(ResUtils.getColor(R.color.white))
                mBinding.tvUnit.text = "元"
                mBinding.etSale.setText("")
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
                mBinding.etSale.setText("")
                mBinding.etSale.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
                mBinding.saleGroup.visible()
                mBinding.tvReason.text = "打折原因"
            }
        }
        // The presets only fill the field; the user still has to press confirm.
        mBinding.tvDiscount50.setOnClickListener { v: View? -> mBinding.etSale.setText("50") }
        mBinding.tvDiscount60.setOnClickListener { v: View? -> mBinding.etSale.setText("60") }
        mBinding.tvDiscount70.setOnClickListener { v: View? -> mBinding.etSale.setText("70") }
        mBinding.tvDiscount80.setOnClickListener { v: View? -> mBinding.etSale.setText("80") }
        mBinding.tvDiscount90.setOnClickListener { v: View? -> mBinding.etSale.setText("90") }
        // Shows the current length of the reason text as a live counter.
        mBinding.etReason.afterTextChange { mBinding.tvEditCount.text = it.length.toString() }
    }

    /**
     * 设置监听
     */
    fun setOrderConfirmListener(listener: OnOrderConfirmListener) {
        this.mListener = listener
    }

    /**
     * 设置原价金额
     */
    fun setOriginPrice(price: Int) {
        this.originPrice = price
    }

    /** 订单确认监听  */
    interface OnOrderConfirmListener {
        /**
         * 订单确认
         *
         * @param type   优惠类型
         * @param value  优惠值
         * @param reason 备注
         */
        fun onOrderConfirm(type: Int, value: Int, reason: String)
    }

    companion object {
        /**
         * These codes are passed as the type argument of onOrderConfirm.
         */
        const val SALE_TYPE_DISCOUNT = 2 // 打折
        const val SALE_TYPE_REDUCE = 1 // 减免
    }
}
