/*
 * Centered popup that shows the network printer guide video layout and is opened from
 * PrinterNetManualPopup's video button.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupNetVideoPopupBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

class PrinterNetVideoPopup(context:Context): BasePopupWindow(context) {
    

    private lateinit var mBinding: PopupNetVideoPopupBinding

    init {
        setContentView(R.layout.popup_net_video_popup)

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupNetVideoPopupBinding.bind(contentView)
        // With outside taps ignored, the top close button is the only way to close it.
        setOutSideDismiss(false)
        // Dims the screen behind the popup.
        setOverlayMask(true)

        mBinding.printerGuideVideoTopClose.clickNoRepeat {
            dismiss()
        }

    }



}
