/*
 * Shows a centered popup that reports a failed scan payment. onViewCreated binds the views and
 * wires the close icon. setView then fills in the channel title, the message and an image loaded
 * from a URL, so it needs the binding to exist first.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import com.bumptech.glide.Glide
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupScanPayFailBinding

import razerdp.basepopup.BasePopupWindow

//扫码支付失败弹窗
class PayFailResultPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupScanPayFailBinding

    init {
        setContentView(R.layout.popup_scan_pay_fail)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupScanPayFailBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * A payWay of 1 gives the Alipay failure title, and any other value gives the WeChat title;
     * for example, 2 shows the WeChat title.
     */
    fun setView(payWay: Int, url: String, msg: String) {
        mBinding.tvTitle.text = if (payWay == 1) "支付宝支付失败" else "微信支付失败"
        mBinding.tvMsgTip.text = msg
        Glide.with(context).load(url).into(mBinding.ivUrlCode)
    }

}
