/*
 * Shows a centered popup for entering a refund amount. setPayInfo stores the payment, uses its
 * payAmount as the upper limit and prefills the field with it. On confirm, empty text and amounts
 * above the limit only show a toast. A valid amount is passed with the same PayInfo to the
 * listener, and then the popup closes.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.PayInfo
import com.talvilia.cashpos.databinding.PopupRefundBinding
import com.talvilia.cashpos.util.AmountUtil
import razerdp.basepopup.BasePopupWindow

class RefundPopup(context: Context) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupRefundBinding

    private var mPayInfo: PayInfo? = null
    /**
     * The limit stays 0 until setPayInfo runs, so confirm rejects any amount above 0.
     */
    private var mOriginAmount = 0

    private var mListener: OnRefundListener? = null

    init {
        setContentView(R.layout.popup_refund)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupRefundBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mBinding.tvConfirmRefund.setOnClickListener {
            val priceStr = mBinding.etPrice.text.toString()
            if (TextUtils.isEmpty(priceStr)) {
                Tip.toast("输入内容不能为空")
            } else {
                if (AmountUtil.changeY2F(priceStr) > mOriginAmount) {
                    Tip.toast("输入金额不能超过已收金额")
                } else {
                    // The listener runs before dismiss. The PayInfo passed is whatever setPayInfo
                    // stored, or null if it was never called.
                    mListener?.onRefundConfirm(AmountUtil.changeY2FInt(priceStr), mPayInfo)
                    dismiss()
                }
            }
        }

        // 设置不会弹出，但是能够调用setText()
        mBinding.etPrice.inputType = InputType.TYPE_NULL
        mBinding.keypadView.setEditView(mBinding.etPrice)
    }

    /**
     * This writes to mBinding, so the view must already be bound.
     */
    fun setPayInfo(payInfo: PayInfo) {
        this.mPayInfo = payInfo
        this.mOriginAmount = payInfo.payAmount
        mBinding.etPrice.setText(AmountUtil.changeF2Y(mOriginAmount))
    }

    fun setOnRefundListener(listener: OnRefundListener) {
        mListener = listener
    }

    interface OnRefundListener {
        fun onRefundConfirm(amount: Int, payInfo: PayInfo?)
    }
}
