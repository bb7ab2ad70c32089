/*
 * Shows a centered popup where the cashier enters an amount on an on-screen keypad, checks it
 * against the amount due, and hands it to a listener. Callers set the due amount with
 * setRemainAmount and may set a balance with setLeftAmount before calling showPopupWindow, which
 * uses both to prefill the field. The keypad's confirm button validates the text and then
 * dismisses the popup. After that it calls onCashPayConfirm with the converted amount and a
 * quick-pay flag.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.PopupRechargePayBinding
import com.talvilia.cashpos.util.AmountUtil
import razerdp.basepopup.BasePopupWindow

class RechargePayPopup(context: Context) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupRechargePayBinding

    /**
     * This is the upper bound checked on confirm. It stays 0 until setRemainAmount runs, so any
     * entry that converts above 0 is rejected.
     */
    private var mRemainAmount = 0
    private var mIsQuickPay = false

    private var mListener: OnCashPayListener? = null

    init {
        setContentView(R.layout.popup_recharge_pay)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupRechargePayBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        // The checks run in order: empty text, then a converted value above mRemainAmount, then
        // success. Only the success branch closes the popup.
        mBinding.keypadView.getConfirmBtn().setOnClickListener {
            val priceStr = mBinding.etPrice.text.toString()
            if (TextUtils.isEmpty(priceStr)) {
                Tip.toast("输入内容不能为空")
            }else if(AmountUtil.changeY2F(priceStr) > mRemainAmount){
                Tip.toast("输入金额不能超过应收金额")
                LogUtils.e("priceStr" + AmountUtil.changeY2F(priceStr))
                LogUtils.e("mRemainAmount" + mRemainAmount)
            }else {
                // The popup is dismissed before the listener runs. The quick-pay flag is true only
                // when mIsQuickPay is set and the entry equals mRemainAmount exactly. For example,
                // with a remain of 5000, an entry converting to 5000 sends true, while one
                // converting to 3000 sends false.
                dismiss()
                //快速结算
                mListener?.onCashPayConfirm(AmountUtil.changeY2FInt(priceStr), mIsQuickPay && AmountUtil.changeY2F(priceStr) == mRemainAmount.toLong())
            }
        }

        // 设置不会弹出，但是能够调用setText()
        mBinding.etPrice.setInputType(InputType.TYPE_NULL)
        mBinding.keypadView.setEditView(mBinding.etPrice)
    }

    /**
     * A null remain becomes 0. Call this before showPopupWindow, because the prefill reads the
     * value.
     */
    fun setRemainAmount(remainAmount: Int?, isQuickPay: Boolean = false) {
        this.mRemainAmount = remainAmount ?: 0
        this.mIsQuickPay = isQuickPay
    }

    /**
     * -1 marks that no balance has been set.
     */
    private var leftAmount = -1 // 余额

    /**
     * A null amount is ignored, so the previous balance stays. This writes to mBinding, so the
     * view must already be bound.
     */
    fun setLeftAmount(amount: Int?) {
        if (amount != null) {
            leftAmount = amount
            mBinding.tvReceivablePrice.text = "余额为 ${AmountUtil.changeF2Y(amount)} 元"
        }
    }

    override fun showPopupWindow() {
        // Prefills the smaller of receivable and balance. If setLeftAmount was never called,
        // leftAmount stays -1 and the receivable is prefilled.
        if (leftAmount != -1 && mRemainAmount > leftAmount) {
            // For example, with a remain of 5000 and a balance of 3000, the field is prefilled
            // with 3000. With a balance of 8000 or 5000 it gets 5000.
            mBinding.etPrice.setText(AmountUtil.changeF2Y(leftAmount))
        } else if (leftAmount > mRemainAmount) {
            mBinding.etPrice.setText(AmountUtil.changeF2Y(mRemainAmount))
        } else {
            mBinding.etPrice.setText(AmountUtil.changeF2Y(mRemainAmount))
        }

        super.showPopupWindow()
        // Focus is requested only after the window is shown.
        mBinding.etPrice.requestFocus()
    }

    fun setOnPayCashConfirmListener(listener: OnCashPayListener) {
        mListener = listener
    }

    interface OnCashPayListener {
        fun onCashPayConfirm(amount: Int, isQuickPay: Boolean)
    }
}
