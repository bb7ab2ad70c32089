/*
 * Shows a centred popup that tells the user the scale failed to connect and closes only through
 * its close text, since tapping outside is turned off.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupScaleConnectFailBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

class ScaleConnectFailPopup(context: Context) : BasePopupWindow(context)  {

    private lateinit var mBinding: PopupScaleConnectFailBinding

    init {
        setContentView(R.layout.popup_scale_connect_fail)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupScaleConnectFailBinding.bind(contentView)
        // Outside taps do nothing, so the user must press the close text to dismiss the popup.
        setOutSideDismiss(false )

        mBinding.tvClose.clickNoRepeat {
            dismiss()
        }

    }

}
