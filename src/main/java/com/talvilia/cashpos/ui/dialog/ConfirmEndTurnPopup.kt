/*
 * Asks, in a centered masked popup, for confirmation before exiting and ending the turn. Cancel
 * only dismisses. The confirm button calls onExitEndTurn on the listener, if one is set, and then
 * dismisses.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupConfirmEndTurnBinding
import com.ixdevo.fushi.ext.view.visibleOrGone
import razerdp.basepopup.BasePopupWindow

class ConfirmEndTurnPopup(context: Context) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupConfirmEndTurnBinding
    private var mListener: ExitEndTurnClickListener? = null

    init {
        setContentView(R.layout.popup_confirm_end_turn)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        setOverlayMask(true)
        mBinding = PopupConfirmEndTurnBinding.bind(contentView)

        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }

        mBinding.btnExitEndTurn.setOnClickListener {
            mListener?.onExitEndTurn()
            dismiss()
        }
    }

    /**
     * Shows tvOverSeven when show is true and sets it to GONE otherwise. It reads mBinding, so it
     * needs onViewCreated to have run first.
     */
    fun setSevenDayTipShow(show: Boolean) {
        mBinding.tvOverSeven.visibleOrGone(show)
    }

    fun setAutoEndTurnClickListener(listener: ExitEndTurnClickListener) {
        mListener = listener
    }

    interface ExitEndTurnClickListener {
        fun onExitEndTurn()
    }
}
