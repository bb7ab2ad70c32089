/*
 * Shows a centered confirmation popup that holds no data and reports nothing back. Both its close
 * icon and its confirm button simply dismiss it.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupRefundSuccessBinding
import razerdp.basepopup.BasePopupWindow

class RefundSuccessPopup(context: Context) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupRefundSuccessBinding

    init {
        setContentView(R.layout.popup_refund_success)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        // The binding is used only to wire the two dismiss buttons.
        mBinding = PopupRefundSuccessBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }
}
