/*
 * Shows a centered payment-waiting popup that cannot be closed by touching outside it. While it
 * waits, it asks a listener for the order status once per second and switches between waiting,
 * cancelled and failed views. startWaitCountDown resets to the waiting view and starts a 46-second
 * timer, and the cancel button appears about six seconds in. The flags mIsPayingCancel and
 * mCountDownFinish decide whether the single button cancels the payment or only closes the popup,
 * and whether a late cancel result may replace the timeout failure view. Both a timeout and a user
 * cancel report onCancelPay to the listener.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupOrderPayTipBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import razerdp.basepopup.BasePopupWindow

class OrderPayTipPopup(context: Context) : BasePopupWindow(context) {

    interface OnPayTipListener {
        fun queryPayOrderStatus()
        fun onCancelPay()
    }

    private lateinit var mBinding: PopupOrderPayTipBinding
    /**
     * True while the cancelled or failed view is shown, when the button only closes the popup.
     */
    private var mIsPayingCancel = false
    /**
     * Set when the timer runs out, so showPayingCancelView leaves the failure view in place;
     * startWaitCountDown clears it.
     */
    private var mCountDownFinish = false

    private var mOnPayTipListener: OnPayTipListener? = null

    init {
        setContentView(R.layout.popup_order_pay_tip)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        mBinding = PopupOrderPayTipBinding.bind(contentView)

        // In the waiting state the click stops the timer before the cancel request, so no further
        // status query follows it; in the cancelled or failed state it only closes.
        mBinding.btnCancelPay.clickNoRepeat {
            if (!mIsPayingCancel) {
                waitCountDownTimer.cancel()
                mOnPayTipListener?.onCancelPay()
            } else {
                dismiss()
            }
        }
    }

    fun startWaitCountDown() {
        showWaitPayingView()
        mCountDownFinish = false
        waitCountDownTimer.start()
    }

    fun showCancelPayBtn() {
        mBinding.tvCancelPayTip.visible()
        mBinding.btnCancelPay.visible()
    }

    private fun showWaitPayingView() {
        mIsPayingCancel = false
        mBinding.tvCountDown.visible()
        mBinding.tvCancelPayTip.gone()
        mBinding.btnCancelPay.gone()

        mBinding.iconPayState.setImageResource(R.drawable.tip_paying)
        mBinding.tvPayState.text = "支付中..."
        mBinding.tvPayTipContent.text = "等待支付结果中，请提醒顾客尽快完成支付"
        mBinding.btnCancelPay.text = "取消本次支付"
    }

    fun showPayingCancelView() {
        // This view does not stop the timer itself; the button path cancels it before calling
        // onCancelPay.
        if (mCountDownFinish) return
        mIsPayingCancel = true
        mBinding.tvCancelPayTip.gone()
        mBinding.tvCountDown.gone()
        mBinding.btnCancelPay.visible()

        mBinding.iconPayState.setImageResource(R.drawable.tip_pay_cancel)
        mBinding.tvPayState.text = "支付取消"
        mBinding.tvPayTipContent.text = "支付取消成功，请重新收款"
        mBinding.btnCancelPay.text = "关闭"
    }

    fun showPayingFailView() {
        // Stopping the timer ends polling when a failure is reported from outside; when called
        // from onFinish the timer has already ended.
        waitCountDownTimer.cancel()
        mIsPayingCancel = true
        mBinding.tvCancelPayTip.gone()
        mBinding.tvCountDown.gone()
        mBinding.btnCancelPay.visible()

        mBinding.iconPayState.setImageResource(R.drawable.tip_pay_fail)
        mBinding.tvPayState.text = "支付失败"
        mBinding.tvPayTipContent.text = "本次支付失败，请重新收款"
        mBinding.btnCancelPay.text = "关闭"
    }

    // 订单支付状态倒计时
    private val waitCountDownTimer = object : CountDownTimer(46 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left, rounded down, e.g. 39,500 ms shows "39s".
            val second = (millisUntilFinished / 1000).toInt()
            mBinding.tvCountDown.text = "${second}s"
            mOnPayTipListener?.queryPayOrderStatus()
            // With 46,000 ms the button first shows once fewer than 40 seconds remain, and the
            // visibility check stops it being re-shown on every tick.
            if (second < 40 && mBinding.btnCancelPay.visibility == View.GONE) {
                showCancelPayBtn()
            }
        }

        override fun onFinish() {
            mBinding.tvCountDown.text = "0s"
            mCountDownFinish = true
            showPayingFailView()
            mOnPayTipListener?.onCancelPay()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling on every dismissal stops ticks from querying status or updating the view
        // after the popup closes.
        waitCountDownTimer.cancel()
    }

    fun setOnPayTipListener(listener: OnPayTipListener) {
        this.mOnPayTipListener = listener
    }
}
