/*
 * Offers quick rounding-off choices for an amount: two buttons carry the remainder of the amount
 * below 100 and below 1000, and a third asks for manual entry. setAmount stores the amount and
 * recomputes both remainders and their labels. Each button hands its choice to the registered
 * OnWipeListener and then dismisses the popup.
 */
package com.talvilia.cashpos.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupWipeBinding
import com.talvilia.cashpos.util.AmountUtil
import razerdp.basepopup.BasePopupWindow

class WipePopup(context: Context) : BasePopupWindow(context) {
    /**
     * Amount the remainders are taken from; it is 0 until setAmount is called, and a null passed
     * there also becomes 0.
     */
    private var mAmount = 0
    private var yuanAmount = 0
    private var jiaoAmount = 0
    private var mListener: OnWipeListener? = null
    private lateinit var mBinding: PopupWipeBinding

    init {
        setContentView(R.layout.popup_wipe)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Places the popup against the anchor's end and bottom edges, with a transparent backdrop.
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        setBackgroundColor(Color.TRANSPARENT)
        mBinding = PopupWipeBinding.bind(contentView)
        refreshAmount()
        mBinding.tvWipeJiao.setOnClickListener {
            mListener?.onWipe(jiaoAmount)
            dismiss()
        }
        mBinding.tvWipeYuan.setOnClickListener {
            mListener?.onWipe(yuanAmount)
            dismiss()
        }
        mBinding.tvWipeManual.setOnClickListener {
            mListener?.onManualWipe()
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshAmount() {
        // Example: an amount of 12345 gives 45 here and 345 on the next line, and the labels
        // format these through AmountUtil.changeF2Y.
        jiaoAmount = mAmount % 100
        yuanAmount = mAmount % 1000
        mBinding.tvWipeJiao.text = "抹角（${AmountUtil.changeF2Y(jiaoAmount)}）"
        mBinding.tvWipeYuan.text = "抹元（${AmountUtil.changeF2Y(yuanAmount)}）"
    }

    /**
     * Writes into mBinding through refreshAmount, so it may only be called once the content view
     * has been created.
     */
    fun setAmount(amount: Int?) {
        mAmount = amount ?: 0
        refreshAmount()
    }

    fun setOnWipeListener(listener: OnWipeListener) {
        mListener = listener
    }

    /**
     * onWipe receives the chosen remainder, while onManualWipe carries no amount.
     */
    interface OnWipeListener {
        fun onWipe(price: Int)
        fun onManualWipe()
    }
}
