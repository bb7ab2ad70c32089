/*
 * Shows a centred popup that explains something and offers close, cancel and confirm controls. All
 * three controls only dismiss the popup, so nothing is reported back to the caller.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupSellOutBeforeOrderBinding
import razerdp.basepopup.BasePopupWindow

class SellOutBeforeOrderPopup(context: Context) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupSellOutBeforeOrderBinding

    init {
        setContentView(R.layout.popup_sell_out_before_order)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupSellOutBeforeOrderBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        // Confirm behaves exactly like cancel and close here. It closes the popup without a
        // callback or any other side effect.
        mBinding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }
}
