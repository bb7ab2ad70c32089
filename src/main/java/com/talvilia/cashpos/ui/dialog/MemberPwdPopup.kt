/*
 * Shows a centered dialog where a member enters a payment password. The verify button is enabled
 * only while the field holds text. A tap passes the text to the registered OnMemberPwdListener and
 * clears the field. The popup stays open after verifying, and only ivClose dismisses it here.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupMemberPwdBinding
import com.ixdevo.fushi.ext.view.afterTextChange
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

/**
 *@Description 会员支付密码
 */
class MemberPwdPopup(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.popup_member_pwd)
    }

    private lateinit var mBinding: PopupMemberPwdBinding
    private var mListener: OnMemberPwdListener? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupMemberPwdBinding.bind(contentView)
        mBinding.tvVerify.clickNoRepeat {
            // Without a listener, the password is dropped but the field is still cleared. The
            // popup is not closed, so the caller decides what follows a check.
            mListener?.onPwdVerify(mBinding.etPwd.text.toString())
            mBinding.etPwd.setText("")
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.etPwd.afterTextChange {
            mBinding.tvVerify.isEnabled = it.isNotEmpty()
        }
    }

    fun setOnMemberPwdListener(listener: OnMemberPwdListener) {
        this.mListener = listener
    }

    interface OnMemberPwdListener {
        fun onPwdVerify(pwd: String)
    }
}
