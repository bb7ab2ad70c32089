/*
 * Warns, in a centered masked popup, before a turn is ended, and offers three choices. Later only
 * dismisses. Continue calls onContinue, and the tvGoOrder link calls goOrder; both then dismiss.
 * The tip text is set by one of two setTitle overloads, which need the binding created in
 * onViewCreated.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupEndTurnBinding
import razerdp.basepopup.BasePopupWindow

class ConfirmNotSettledPopup(context: Context) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupEndTurnBinding
    var mListener: ContinueEndTurnClickListener? = null
    private var notSettledOrderCount = 0//是否有未结单的订单，以及未结单的订单笔数
    init {
        setContentView(R.layout.popup_end_turn)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        setOverlayMask(true)
        mBinding = PopupEndTurnBinding.bind(contentView)

        mBinding.btnLater.setOnClickListener {
            dismiss()
        }

        mBinding.btnContinue.setOnClickListener {
            mListener?.onContinue()
            dismiss()
        }

        mBinding.tvGoOrder.setOnClickListener {
            mListener?.goOrder()
            dismiss()
        }
    }

    fun setTitle(notSettledCount: Int) {
        notSettledOrderCount = notSettledCount
        // The count is turned into a string to fill the format argument of confirm_end_turn_tips;
        // for example, 3 becomes "3".
        mBinding.tvTips.text =
            context.resources.getString(R.string.confirm_end_turn_tips, notSettledCount.toString())
    }

    fun setTitle(string: String) {
        // This String form sets the count back to zero and builds the tip text inline around the
        // given string.
        notSettledOrderCount = 0
        mBinding.tvTips.text = "未上传${string}订单"
    }

    fun setEndTurnClickListener(listener: ContinueEndTurnClickListener) {
        mListener = listener
    }

    interface ContinueEndTurnClickListener {
        fun onContinue()
        fun goOrder()
    }

}
