/*
 * Shows a centered popup that confirms cancelling an order and offers a toggle for printing a
 * return ticket. onViewCreated binds the inflated layout and wires the buttons. Close and cancel
 * only dismiss, and the print option flips its own selected state. Confirm passes that state to
 * the listener registered through setOnCancelOrderListener, then dismisses.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupCancelOrderBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

class CancelOrderPopup(context: Context) : BasePopupWindow(context) {

    /**
     * Stays null until setOnCancelOrderListener is called; confirm then dismisses without
     * reporting the choice.
     */
    private var mListener: OnCancelOrderListener? = null;
    private lateinit var mBinding: PopupCancelOrderBinding

    init {
        setContentView(R.layout.popup_cancel_order)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupCancelOrderBinding.bind(contentView)
        mBinding.ivClose.clickNoRepeat {
            dismiss()
        }
        mBinding.tvCancel.clickNoRepeat {
            dismiss()
        }
        mBinding.tvPrintReturnTicket.clickNoRepeat {
            // The view's selected flag is the only place the print choice is kept; each tap
            // toggles it from the layout's initial state.
            it.isSelected = !it.isSelected
        }
        mBinding.tvConfirm.clickNoRepeat {
            // Read before dismiss, so the listener gets the toggle state as it was when confirm
            // was tapped.
            mListener?.onCancelOrder(mBinding.tvPrintReturnTicket.isSelected)
            dismiss()
        }
    }

    interface OnCancelOrderListener {
        fun onCancelOrder(isPrintTicket: Boolean)
    }

    fun setOnCancelOrderListener(listener: OnCancelOrderListener) {
        this.mListener = listener
    }
}
