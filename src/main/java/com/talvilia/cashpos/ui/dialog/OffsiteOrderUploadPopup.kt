/*
 * Shows a centered popup, with the background masked, that asks the user to upload orders kept
 * offline. It reuses the end-turn layout: it relabels the continue button, hides the go-to-order
 * link, and fills in the tip text through setTitle. Tapping continue calls the registered
 * UploadOrderListener and then closes the popup, while the later button only closes it.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupEndTurnBinding
import com.ixdevo.fushi.ext.view.gone
import razerdp.basepopup.BasePopupWindow

/**
 * describe: 上传离线订单 tip
 *
 */
class OffsiteOrderUploadPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupEndTurnBinding

    var mListener: UploadOrderListener? = null

    init {
        setContentView(R.layout.popup_end_turn)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        setOverlayMask(true)
        mBinding = PopupEndTurnBinding.bind(contentView)
        mBinding.btnContinue.text = "上传订单"
        mBinding.btnLater.setOnClickListener { dismiss() }
        // The listener runs before dismiss. If no listener was set, the tap only closes the popup.
        mBinding.btnContinue.setOnClickListener {
            mListener?.upload()
            dismiss()
        }
        mBinding.tvGoOrder.gone()
    }

    fun setTitle(notSettledCount: Int) {
        // A count of -1 picks the limit message and relabels the later button. Any other count,
        // such as 5, goes into the pending-upload message.
        if (notSettledCount == -1) {
            mBinding.tvTips.text = "离线订单不能超过2000单，请联网同步订单后再使用"
            mBinding.btnLater.text = "取消"
        } else {
            mBinding.tvTips.text = "您有${notSettledCount}个订单未上传到云端服务器，请连接网络上传订单后再进行交班"
        }
    }

    fun setUploadListener(listener: UploadOrderListener) {
        this.mListener = listener
    }

    interface UploadOrderListener {
        fun upload()
    }
}
