/*
 * Collects login credentials on one of two tabs, either user name and password or phone and SMS
 * code, and passes them with the tab index to authorizeBlock. Tab switches reported by
 * loginTypeView update mCurrentTab and recompute whether the authorize button is enabled. The
 * view's own enable callback also sets that button directly. The popup does not dismiss itself
 * after authorizing; the block receives the popup so it can act on it.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupLoginAuthorizeConfirmBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

class LoginAuthorizePopup(
    context: Context,
    var mSmsTypeEleven: Boolean = false,
    private val authorizeBlock: (Int, String, String, LoginAuthorizePopup) -> Unit
) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupLoginAuthorizeConfirmBinding
    /**
     * A value of 0 selects the account fields and 1 selects the phone and code fields. It starts
     * at 0, so account fields are read until the SMS option is chosen.
     */
    private var mCurrentTab = 0

    init {
        setContentView(R.layout.popup_login_authorize_confirm)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        setPopupGravity(Gravity.CENTER)
        mBinding = PopupLoginAuthorizeConfirmBinding.bind(contentView)

        // Closing also hides the soft keyboard that was opened for the credential fields.
        mBinding.ivClosePop.clickNoRepeat {
            dismiss()
            KeyboardUtils.hideSoftInput(contentView)
        }

        mBinding.tvLoginAuthorize.clickNoRepeat { loginAndAuthorize() }

        with(mBinding.loginTypeView) {
            // The flag is copied only once, when the view is created. Changing mSmsTypeEleven
            // later does not reach loginTypeView here.
            this.smsTypeEleven = mSmsTypeEleven
            this.setAccountOptBlock {
                exchangeAuthorizeType(true)
                mCurrentTab = 0
            }
            this.setSmsOptBlock {
                exchangeAuthorizeType(false)
                mCurrentTab = 1
            }
            this.setBtnEnableBlock { mBinding.tvLoginAuthorize.isEnabled = it }
        }

    }

    // Tab 0: user name and password; tab 1: phone and SMS verification code
    private fun loginAndAuthorize() {
        val user = if (mCurrentTab == 0) mBinding.loginTypeView.etUserName else mBinding.loginTypeView.etPhone
        val pwd = if (mCurrentTab == 0) mBinding.loginTypeView.etPwd else mBinding.loginTypeView.etVerifyCode
        // On tab 1, for example, the block receives (1, phone, verify code, this).
        authorizeBlock(mCurrentTab, user, pwd, this)
    }

    private fun exchangeAuthorizeType(accountToggle: Boolean) {
        // The button is enabled only when both fields of the chosen tab are non-empty. For
        // example, switching to SMS with a phone entered but no code disables it.
        mBinding.tvLoginAuthorize.isEnabled =
            if (accountToggle) {
                with(mBinding.loginTypeView) {
                    this.etUserName.isNotEmpty() && this.etPwd.isNotEmpty()
                }
            } else {
                with(mBinding.loginTypeView) {
                    this.etPhone.isNotEmpty() && this.etVerifyCode.isNotEmpty()
                }
            }
    }

    override fun onDismiss() {
        // loginTypeView is dismissed before the base popup finishes its own dismissal.
        mBinding.loginTypeView.dismiss()
        super.onDismiss()
    }
}
