/*
 * Shows a centred guide popup for network printer setup that offers close, next-step and back
 * actions. Each action dismisses the popup first, and the next-step and back actions then notify
 * the registered listener.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupNetPrinterGuideBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

class PrinterNetGuidePopup(context: Context) : BasePopupWindow(context) {

    /**
     * Only the next-step and back buttons call this listener; the close button calls neither
     * method.
     */
    interface OnGuideDeviceListener {
        fun readyNext()
        fun goBack()
    }

    private lateinit var mBinding: PopupNetPrinterGuideBinding
    private var mListener: OnGuideDeviceListener? = null

    init {
        setContentView(R.layout.popup_net_printer_guide)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupNetPrinterGuideBinding.bind(contentView)

        // Clicks outside are ignored, so the user must pick one of the three buttons.
        setOutSideDismiss(false)
        mBinding.printerGuideTopClose.clickNoRepeat {
            dismiss()
        }
        mBinding.connectedNextStep.clickNoRepeat {
            dismiss()
            mListener?.readyNext()
        }
        // The step image acts as the back control.
        mBinding.printerGuideStepIv.clickNoRepeat {
            dismiss()
            mListener?.goBack()
        }
    }

    fun setOnGuideDeviceListener(listener: OnGuideDeviceListener) {
        mListener = listener
    }
}
