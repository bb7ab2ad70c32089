/*
 * Lets the user choose a new password once a shop id, phone and code have been obtained elsewhere;
 * start() packs those three values into the launching Intent. The two password fields feed
 * btnEnableData in LoginViewModel, whose observer enables or disables the button. A click sends
 * both entries plus the three extras to resetPwd. The resetData observer then shows a toast and,
 * on success, opens LoginActivity and closes this screen.
 */
package com.talvilia.cashpos.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.ActivityResetPwdBinding
import com.talvilia.cashpos.viewmodel.LoginViewModel
import com.ixdevo.fushi.ext.view.afterTextChange
import com.ixdevo.fushi.ext.view.clickNoRepeat

class ResetPwdActivity : BaseActivity<LoginViewModel, ActivityResetPwdBinding>() {

    companion object {
        val SHOP_ID = "SHOP_ID"
        val PHONE = "PHONE"
        val CODE = "CODE"
        /**
         * The click handler reads all three extras back with !!, so opening this activity without
         * them throws when the button is pressed.
         */
        fun start(context: Context, shopId: String,phone:String,code:String) {
            val intent = Intent(context, ResetPwdActivity::class.java)
            intent.putExtra(SHOP_ID, shopId)
            intent.putExtra(PHONE, phone)
            intent.putExtra(CODE, code)
            context.startActivity(intent)
        }
    }

    override fun layoutId(): Int = R.layout.activity_reset_pwd

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        //设置沉浸式全屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Both fields start masked; the password variation only masks input when combined with the
        // text class flag.
        mDatabind.etNewPwd.inputType = EditorInfo.TYPE_TEXT_VARIATION_PASSWORD or EditorInfo.TYPE_CLASS_TEXT
        mDatabind.etNewPwdAgain.inputType = EditorInfo.TYPE_TEXT_VARIATION_PASSWORD or EditorInfo.TYPE_CLASS_TEXT
        mDatabind.viewPwdState.clickNoRepeat {
            // The view's selected state is the only record of visibility: selected shows plain
            // text, unselected masks both fields.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                mDatabind.etNewPwd.inputType = EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                mDatabind.etNewPwdAgain.inputType = EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                mDatabind.etNewPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                mDatabind.etNewPwdAgain.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        mDatabind.etNewPwd.afterTextChange {
            // Each listener gets only its own field's text, so it reads the other field directly;
            // typing "a" here while the repeat field is empty still sets false.
            mViewModel.btnEnableData.value = it.isNotEmpty() && mDatabind.etNewPwdAgain.text.toString().isNotEmpty()
        }
        mDatabind.etNewPwdAgain.afterTextChange {
            mViewModel.btnEnableData.value = it.isNotEmpty() && mDatabind.etNewPwd.text.toString().isNotEmpty()
        }

        mDatabind.btnLogin.clickNoRepeat {
            val newPwd = mDatabind.etNewPwd.text.toString()
            val newPwdAgain = mDatabind.etNewPwdAgain.text.toString()
            val phone = intent.getStringExtra(PHONE)!!
            val shopId = intent.getStringExtra(SHOP_ID)!!
            val code = intent.getStringExtra(CODE)!!
            // The two entries are not compared here; both go to resetPwd exactly as typed.
            mViewModel.resetPwd(newPwd, newPwdAgain, phone, shopId, code)
        }
    }

    override fun createObserver() {
        mViewModel.btnEnableData.observe(this) {
            // The button's enabled state changes only through this LiveData, never directly from
            // the text listeners.
            mDatabind.btnLogin.isEnabled = it
        }
        mViewModel.resetData.observe(this) {
            if (it.isSuccess) {
                Tip.toast("修改密码成功，请使用新密码重新登陆")
                startActivity(Intent(this, LoginActivity::class.java))
                // Finishing after launching login keeps Back from returning to this screen.
                finish()
            } else {
                // On failure the screen stays open with both fields unchanged, so the user can
                // retry.
                Tip.toast(it.errorMsg)
            }
        }
    }


}
