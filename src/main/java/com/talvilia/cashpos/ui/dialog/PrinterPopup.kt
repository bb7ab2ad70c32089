/*
 * Popup that shows the printer state layout, binding it in onViewCreated. It also holds a listener
 * registered through setOnBookPayListener, alongside an amount and a way code.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupPrinterStateBinding
import razerdp.basepopup.BasePopupWindow

class PrinterPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupPrinterStateBinding

    private var mListener: OnBookPayListener? = null
    private var mRemainAmount: Long = 0
    /**
     * Starts at 21 and nothing shown here changes it.
     */
    private var mBookWay: Int = 21
    /**
     * Callback carrying an amount as a Long and a pay type as an Int.
     */
    interface OnBookPayListener {
        fun onBookPayConfirm(amount: Long, payType: Int)
    }

    init {
        setContentView(R.layout.popup_printer_state)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // END gravity puts the popup at the trailing edge of the screen rather than centered.
        setPopupGravity(Gravity.END)
        mBinding = PopupPrinterStateBinding.bind(contentView)

    }

    fun setOnBookPayListener(listener: OnBookPayListener) {
        mListener = listener
    }
}
