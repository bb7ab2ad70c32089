/*
 * Shows a centered popup whose only wired control is the close icon, which dismisses it.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupAppDownloadBinding
import razerdp.basepopup.BasePopupWindow

class AppDownloadPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupAppDownloadBinding

    init {
        setContentView(R.layout.popup_app_download)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        // The binding wraps the view inflated from the layout set in init, so it exists only after
        // onViewCreated runs.
        mBinding = PopupAppDownloadBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener { dismiss() }
    }
}
