/*
 * Shows a centered popup where an amount is keyed in on an on-screen keypad, checked against the
 * amount set by setRemainAmount, and passed to the listener. The preview line under the field
 * updates on each edit. An empty entry, or one whose AmountUtil.changeY2F value exceeds that
 * amount, shows a toast and leaves the popup open. Every dismiss clears the field.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.PopupWipePriceBinding
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.ext.view.afterTextChange
import razerdp.basepopup.BasePopupWindow
import kotlin.math.max

class WipePricePopup(context: Context) : BasePopupWindow(context) {

    private var mListener: OnWipePriceListener? = null
    private lateinit var mBinding: PopupWipePriceBinding
    /**
     * This is the cap for the entered value. It stays 0 until setRemainAmount is called, so any
     * entry that converts to a positive value is rejected until then.
     */
    private var mRemainAmount = 0

    init {
        setContentView(R.layout.popup_wipe_price)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupWipePriceBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.keypadView.getConfirmBtn().setOnClickListener {
            val inputText = mBinding.etPrice.text.toString()
            if (TextUtils.isEmpty(inputText)) {
                Tip.toast("输入内容不能为空")
                return@setOnClickListener
            }
            // With mRemainAmount 1000, an entry converting to 1000 passes and one converting to
            // 1001 is rejected.
            if (AmountUtil.changeY2F(inputText) > mRemainAmount) {
                Tip.toast("输入金额不能超过应收金额")
                return@setOnClickListener
            }
            mListener?.onWipePriceConfirm(AmountUtil.changeY2F(inputText).toInt())
            dismiss()
        }

        // Input comes only from the on-screen keypad
        mBinding.etPrice.setInputType(0)
        mBinding.keypadView.setEditView(mBinding.etPrice)

        mBinding.etPrice.afterTextChange {
            // max clamps the preview at 0, so an entry above the cap shows 0 rather than a
            // negative amount.
            mBinding.tvReceivablePrice.text = "抹零后应收 ${AmountUtil.changeF2Y(max(mRemainAmount - AmountUtil.changeY2F(it), 0L))} 元"
        }
    }

    fun setRemainAmount(remainAmount: Int?) {
        // A null amount is treated as 0.
        mRemainAmount = remainAmount ?: 0
    }

    override fun dismiss() {
        super.dismiss()
        // This runs after super.dismiss. Clearing the field also fires the afterTextChange
        // preview.
        mBinding.etPrice.setText("")
    }

    fun setOnWipePriceConfirmListener(listener: OnWipePriceListener) {
        mListener = listener
    }

    interface OnWipePriceListener {
        fun onWipePriceConfirm(amount: Int)
    }

}
