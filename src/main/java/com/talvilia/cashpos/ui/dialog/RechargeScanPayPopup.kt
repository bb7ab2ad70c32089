/*
 * Shows a centered popup with the amount due and waits for a payment code. The code can come from
 * a key-event scanner, whose key codes are buffered until ENTER and turned into text by
 * ScanBoxUtil.handleKeyCodes. It can also arrive through callScanResult. Both routes end in
 * handleResult, which checks the field against mRemainAmount and then passes the amount, code and
 * quick-pay flag to the listener. setRemainAmount writes to the bound field, so the view must
 * exist before it is called.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.PopupScanPayRechargeBinding
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.device.DeviceUtils
import com.ixdevo.fushi.scanner.ScannerPopupWindow
import utils.ScanBoxUtil

class RechargeScanPayPopup(context: Context) : ScannerPopupWindow(context) {
    private lateinit var mBinding: PopupScanPayRechargeBinding

    private var mRemainAmount = 0L
    private var mIsQuickPay = false

    private var mListener: OnRechargeScanPayListener? = null

    /**
     * Holds the key codes of the current scan between key events and is cleared after each ENTER
     * that has content.
     */
    private val mScanCodeList = ArrayList<Int>()

    init {
        setContentView(R.layout.popup_scan_pay_recharge)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupScanPayRechargeBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        if (DeviceUtils.isP1ProDevice()) {
            mBinding.tvTitle.text = "${mBinding.tvTitle.text}/${context.getString(R.string.scan_tool_tips)}"
        }
    }

    fun setRemainAmount(remainAmount: Long, isQuickPay: Boolean = false) {
        this.mIsQuickPay = isQuickPay
        this.mRemainAmount = remainAmount
        // The field is prefilled from the amount due, and handleResult later reads the field, not
        // this value.
        mBinding.etPrice.setText(AmountUtil.changeF2Y(remainAmount))
    }

    /**
     * While the popup is hidden, events go to the superclass. While it is shown, every event is
     * consumed, and events with deviceId -1 are dropped without being buffered. Only ACTION_UP of
     * non-ENTER keys is buffered. Both the ENTER down and up events reach the second branch, but
     * the first one empties the buffer, so the second finds it empty and is ignored.
     */
    override fun onDispatchKeyEvent(event: KeyEvent?): Boolean {
        LogUtils.d("ScanPayPopup onDispatchKeyEvent", event, isShowing)
        if (!isShowing) {
            return super.onDispatchKeyEvent(event)
        }
        if (event?.deviceId == -1) {
            return true
        }

        if (event?.action == KeyEvent.ACTION_UP && event.keyCode != KeyEvent.KEYCODE_ENTER) {
            mScanCodeList.add(event.keyCode)
            return true
        } else if (event?.keyCode == KeyEvent.KEYCODE_ENTER && mScanCodeList.size > 0) {
            val authCode = ScanBoxUtil.handleKeyCodes(mScanCodeList)
            LogUtils.d("扫描结果：$authCode")
            mScanCodeList.clear()
            handleResult(authCode)
        }

        return true
    }

    /**
     * A scan result delivered here skips the key buffer and goes straight to validation.
     */
    override fun callScanResult(result: String) {
        handleResult(result)
    }

    override fun callScanError(error: String) {
        TODO("Not yet implemented")
    }

    override fun onInterceptKeyEvent(): Boolean {
        return !isShowing
    }

    fun setOnScanPayListener(listener: OnRechargeScanPayListener) {
        mListener = listener
    }

    /**
     * If the field's amount is above mRemainAmount, a toast is shown, the popup stays open and the
     * code is discarded. Otherwise the listener runs before dismiss.
     */
    private fun handleResult(authCode: String) {
        val price = AmountUtil.changeY2F(mBinding.etPrice.text.toString())
        if (price > mRemainAmount) {
            Tip.toast("输入金额不能超过应收金额")
            return
        }
        mListener?.onBookPayConfirm(price, authCode, mIsQuickPay)
        dismiss()
    }

    interface OnRechargeScanPayListener {
        fun onBookPayConfirm(amount: Long, authCode: String, isQuickPay: Boolean)
    }
}
