/*
 * Shows a centred scan-to-pay popup that collects a payment code and reports it with the amount to
 * a listener. The code can come from an external scanner typed as key events, from the
 * ScannerPopupWindow scan callbacks, or from a manual keypad popup. Before a code is accepted, the
 * shown price must not exceed the remaining amount. isUserClose is reset on each show and cleared
 * before any dismiss that follows a confirm or scan error, so onCloseClick can tell a user close
 * from a programmatic one.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.util.ActivityManager
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.PopupScanPayBinding
import com.talvilia.cashpos.push.soundplay.PlayUtils
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.device.DeviceUtils
import com.ixdevo.fushi.ext.view.visibleOrGone
import com.ixdevo.fushi.scanner.ScannerPopupWindow
import io.flutter.embedding.android.FlutterActivity
import utils.ScanBoxUtil

/**
 * 扫码支付
 */
class ScanPayPopup(context: Context) : ScannerPopupWindow(context), LifecycleOwner {
    private lateinit var mBinding: PopupScanPayBinding
    private var mLastPlayTime = 0L
    /**
     * Amount due in the unit changeF2Y converts from; entered prices are converted back with
     * changeY2F so both sides of the limit check match.
     */
    private var mRemainAmount: Long = 0L
    /**
     * When true, tapping the price does not open the edit keypad.
     */
    private var mIsQuickPay: Boolean = false

    private var mListener: OnScanPayListener? = null
    private val mPricePopup = CommonKeypadPopup(context)
    private val mManualInputPopup = InputPayKeypadPopup(context)

    // 扫描码
    private val mScanCodeList: ArrayList<Int> = ArrayList()
    /**
     * Read by dismiss(), so every programmatic close must set this to false before calling
     * dismiss().
     */
    private var isUserClose = true

    companion object {
        private const val DURATION_SCAN_AUDIO_PLAY = 5 * 1000L
    }

    init {
        setContentView(R.layout.popup_scan_pay)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupScanPayBinding.bind(contentView)

        mBinding.ivClose.setOnClickListener { dismiss() }

        // 修改金额
        mPricePopup.setTitle("修改金额")
        mPricePopup.setOnEditConfirmListener(object : CommonKeypadPopup.OnEditConfirmListener {
            override fun onEditConfirm(content: String?) {
                mBinding.tvPrice.text = content
            }
        })
        mBinding.tvPrice.setOnClickListener {
            if (mIsQuickPay) {
                return@setOnClickListener
            }
            mPricePopup.setEditContent(mBinding.tvPrice.text.toString())
            mPricePopup.showPopupWindow()
        }

        // 手动输入付款码
        mManualInputPopup.setOnEditConfirmListener(object : InputPayKeypadPopup.OnEditConfirmListener {
            override fun onEditConfirm(content: String) {
                LogUtils.d("手动输入付款码:$content")
                val amount: Long = AmountUtil.changeY2F(mBinding.tvPrice.text.toString())
                // Same limit as handleResult; the keypad popup stays open-state unchanged here and
                // this popup stays shown.
                if (amount > mRemainAmount) {
                    Tip.toast("输入金额不能超过应收金额")
                    return
                }
                mListener?.onBookPayConfirm(amount, content, mIsQuickPay)
                isUserClose = false
                dismiss()
            }
        })
        mBinding.tvManualInputPay.setOnClickListener {
            mManualInputPopup.setPrice(mBinding.tvPrice.text.toString())
            mManualInputPopup.showPopupWindow()
        }

        // 监听是否绑定乙支付
        setBestPayBindUI(Repository.getInstance().bestPayIsBind)
        // Observes with this popup as owner, which borrows the current activity's lifecycle
        // through getLifecycle.
        appViewModel.isBestPayBinded.observe(this) { bind ->
            setBestPayBindUI(
                bind
            )
        }

        if (DeviceUtils.isP1ProDevice()) {
            mBinding.tvTitle.text = "${mBinding.tvTitle.text}/${context.getString(R.string.scan_window)}"
        }
    }

    override fun onShowing() {
        super.onShowing()
        // Asks for a fresh bind state on every show; the observer above then switches the visible
        // scan label.
        appViewModel.getBestPayIsBind()
    }

    /**
     * 切换乙支付是否绑定UI
     */
    private fun setBestPayBindUI(bind: Boolean) {
        mBinding.tvUnionScan.visibleOrGone(!bind)
        mBinding.tvYiPayScan.visibleOrGone(bind)
    }

     /**
      * Uses mBinding, so it must run after onViewCreated has bound the views.
      */
     fun setRemainAmount(remainAmount: Long, isQuickPay: Boolean = false) {
        mIsQuickPay = isQuickPay
        mRemainAmount = remainAmount
        mBinding.tvPrice.text = AmountUtil.changeF2Y(mRemainAmount)

    }

    /**
     * 处理外设扫描输入
     */
    override fun onDispatchKeyEvent(event: KeyEvent?): Boolean {
        //判断面板是否显示
        LogUtils.d("ScanPayPopup onDispatchKeyEvent", event, isShowing)
        if (!isShowing) return super.onDispatchKeyEvent(event)

        // Events with device id -1 are swallowed without being buffered.
        if (event?.deviceId == -1) {
            return true
        }

        // Example: a scanner sends 1, 2, 3, Enter; the three key-ups are buffered, then Enter's
        // key-down decodes the list of three and clears it, so Enter's key-up finds an empty
        // buffer and is just consumed.
        if (event?.action == KeyEvent.ACTION_UP && event.keyCode != KeyEvent.KEYCODE_ENTER) {
            mScanCodeList.add(event.keyCode)
            return true
        }

        if (event?.keyCode == KeyEvent.KEYCODE_ENTER && mScanCodeList.size > 0) {
            val scanResult = ScanBoxUtil.handleKeyCodes(mScanCodeList)
            LogUtils.d("扫描结果：$scanResult")
            mScanCodeList.clear()
            handleResult(scanResult)
        }


        // While showing, every key event is consumed, including key-downs that are neither
        // buffered nor Enter.
        return true
    }

    override fun onInterceptKeyEvent(): Boolean {
        return !isShowing
    }

    private fun handleResult(result: String) {
        // The price text may have been edited, so the limit is checked again here; on failure the
        // popup stays open for another scan.
        val amount: Long = AmountUtil.changeY2F(mBinding.tvPrice.text.toString())
        if (amount > mRemainAmount) {
            Tip.toast("输入金额不能超过应收金额")
            return
        }
        mListener?.onBookPayConfirm(amount, result, mIsQuickPay)
        isUserClose = false
        dismiss()
    }

    override fun callScanError(error: String) {
        LogUtils.eTag("ScanPayPopup", error)
        // Marked non-user so the listener sees onCloseClick(false) after a scan error.
        isUserClose = false
        dismiss()
    }

    override fun callScanResult(result: String) {
        handleResult(result)
    }

    fun setOnScanPayListener(listener: OnScanPayListener) {
        mListener = listener
    }

    interface OnScanPayListener {
        fun onBookPayConfirm(amount: Long, authCode: String, isQuickPay: Boolean)

        /**
         * 手动关闭
         */
        fun onCloseClick(userClose: Boolean = true) {

        }
    }

    fun disablePriceEdit() {
        mBinding.tvPrice.setEnabled(false)
    }


    override fun showPopupWindow() {
        super.showPopupWindow()
        // Reset after showing, so a later close via ivClose reports a user close.
        isUserClose = true

        // isFastPlay has a side effect: it records the play time only when it returns false.
        if (!isFastPlay) {
            PlayUtils.with(context).enqueue("", 12)
        }
    }

    override fun dismiss() {
        super.dismiss()
        mListener?.onCloseClick(isUserClose)
    }

    override fun getLifecycle(): Lifecycle {
        val currentActivity = ActivityManager.instance.currentActivity
        return if (currentActivity is BaseActivity<*, *>) {
            currentActivity.lifecycle
        } else {
            (currentActivity as FlutterActivity).lifecycle
        }
    }

        /**
         * Observer removal goes with the popup's destruction, because the lifecycle it was
         * registered against belongs to the activity and may outlive the popup.
         */
        override fun onDestroy() {
        super.onDestroy()
        appViewModel.isBestPayBinded.removeObservers(this)
    }


    private val isFastPlay: Boolean
        /**
         * 在扫码5S时间内多次快速播放扫码
         */
        get() {
            val now = SystemClock.uptimeMillis()
            // 快速连续输出(5S内无法连续输出)
            if (SystemClock.uptimeMillis() - mLastPlayTime < DURATION_SCAN_AUDIO_PLAY) {
                return true
            }
            mLastPlayTime = now
            return false
        }

}
