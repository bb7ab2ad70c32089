/*
 * A centered popup inflated from popup_scan_to_order. Its only wired control is the close icon,
 * and it has no listener or data setter.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupScanToOrderBinding
import razerdp.basepopup.BasePopupWindow

/**
 * 扫码点餐提示: a tips card for the scan-to-order platform entry; it only shows and closes.
 */
class ScanToOrderTipsPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupScanToOrderBinding

    init {
        setContentView(R.layout.popup_scan_to_order)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        // Binding happens here because the content view exists only after setContentView in init.
        mBinding = PopupScanToOrderBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener { dismiss() }
    }
}
