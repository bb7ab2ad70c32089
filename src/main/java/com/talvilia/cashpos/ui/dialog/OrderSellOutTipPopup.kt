/*
 * Shows a centered sell-out notice whose close icon, cancel and confirm controls all just dismiss
 * it, passing no choice back to the caller.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupOrderSellOutTipBinding
import razerdp.basepopup.BasePopupWindow

class OrderSellOutTipPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupOrderSellOutTipBinding

    init {
        setContentView(R.layout.popup_order_sell_out_tip)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        // The binding comes from the inflated content view, so the click handlers can only be
        // attached once onViewCreated runs.
        mBinding = PopupOrderSellOutTipBinding.bind(contentView)


        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvCancel.setOnClickListener { dismiss() }
        mBinding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }
}
