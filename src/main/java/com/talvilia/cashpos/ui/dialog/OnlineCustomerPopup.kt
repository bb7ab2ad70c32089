/*
 * Shows a centered popup built from the online-customer contact layout. The only control wired in
 * code is a close icon.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupAppOnlineCustomerBinding
import razerdp.basepopup.BasePopupWindow

/**
 * describe: 联系在线客户
 *
 */
class OnlineCustomerPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupAppOnlineCustomerBinding

    init {
        setContentView(R.layout.popup_app_online_customer)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupAppOnlineCustomerBinding.bind(contentView)
        // All other views in the layout keep whatever behavior the layout itself gives them,
        // because no other listeners are set here.
        mBinding.ivClose.setOnClickListener { dismiss() }
    }
}
