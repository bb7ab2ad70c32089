/*
 * Asks, in a centered masked popup, whether logging out should also end the turn automatically.
 * Each of the two buttons calls its own listener method, onOnlyLogout or onAutoEndTurn, and then
 * dismisses. If no listener is set, either button only closes the popup.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupLogoutTurnAlertBinding
import razerdp.basepopup.BasePopupWindow

class ConfirmAutoTurnPopup(context: Context) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupLogoutTurnAlertBinding
    /**
     * This field is public, so it can be assigned directly as well as through
     * setAutoEndTurnClickListener.
     */
    var mListener: AutoEndTurnClickListener? = null
    init {
        setContentView(R.layout.popup_logout_turn_alert)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        setOverlayMask(true)
        mBinding = PopupLogoutTurnAlertBinding.bind(contentView)

        //只退出登录
        mBinding.btnOnlyExit.setOnClickListener {
            mListener?.onOnlyLogout()
            dismiss()
        }

        //退出登录＋自动日结
        mBinding.btnExitAutoEndTurn.setOnClickListener {
            mListener?.onAutoEndTurn()
            dismiss()
        }
    }

    fun setAutoEndTurnClickListener(listener: AutoEndTurnClickListener) {
        mListener = listener
    }

    interface AutoEndTurnClickListener {
        fun onOnlyLogout()
        fun onAutoEndTurn()
    }

}
