/*
 * Collects a shop ID, phone number, picture captcha and SMS code, then checks the SMS code and
 * hands all three text values to the password reset screen. The four text watchers keep the login
 * button enabled only while every field is non-empty. The SMS and captcha actions treat the label
 * text 获取验证码 as the idle state. Any other label text blocks them with a wait notice. Results come
 * back through the view model's LiveData, which the observers turn into UI changes, toasts or
 * navigation.
 */
package com.talvilia.cashpos.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.blankj.utilcode.util.RegexUtils
import com.bumptech.glide.Glide
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.ActivityVerifyCodeBinding
import com.talvilia.cashpos.viewmodel.LoginViewModel
import com.talvilia.cashpos.widget.CodeCount
import com.ixdevo.fushi.ext.view.afterTextChange
import com.ixdevo.fushi.ext.view.clickNoRepeat

class VerifyCodeActivity : BaseActivity<LoginViewModel, ActivityVerifyCodeBinding>() {

    companion object {
        /**
         * Starts the screen with no extras, so the shop ID and phone always begin empty.
         */
        fun start(context: Context) {
            val intent = Intent(context, VerifyCodeActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initView. The sendCodeData success branch calls start on it, so it must exist
     * before any send result arrives.
     */
    lateinit var codeCount: CodeCount

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        window.setFlags(//全屏
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        //门店账号
        mDatabind.etShopId.afterTextChange {
            // Each watcher checks the same rule: its own new text plus the other three fields. For
            // example, typing a shop ID while the phone is empty still gives false.
            mViewModel.btnEnableData.value = it.isNotEmpty()
                    && mDatabind.etPhone.text.toString().isNotEmpty()
                    && mDatabind.etSrcCode.text.toString().isNotEmpty()
                    && mDatabind.etInputCode.text.toString().isNotEmpty()
        }

        //手机号
        mDatabind.etPhone.afterTextChange {
            mViewModel.btnEnableData.value = it.isNotEmpty()
                    && mDatabind.etShopId.text.toString().isNotEmpty()
                    && mDatabind.etSrcCode.text.toString().isNotEmpty()
                    && mDatabind.etInputCode.text.toString().isNotEmpty()
        }

        //图形验证码
        mDatabind.etSrcCode.afterTextChange {
            mViewModel.btnEnableData.value = it.isNotEmpty()
                    && mDatabind.etShopId.text.toString().isNotEmpty()
                    && mDatabind.etPhone.text.toString().isNotEmpty()
                    && mDatabind.etInputCode.text.toString().isNotEmpty()
        }

        //短信验证码
        mDatabind.etInputCode.afterTextChange {
            mViewModel.btnEnableData.value = it.isNotEmpty()
                    && mDatabind.etShopId.text.toString().isNotEmpty()
                    && mDatabind.etPhone.text.toString().isNotEmpty()
                    && mDatabind.etSrcCode.text.toString().isNotEmpty()
        }

        // Built with 60000 and 1000. The label text on tvGetCode is the only thing the clicks
        // below check to see whether it is running.
        codeCount = CodeCount(mDatabind.tvGetCode, 60 * 1000L, 1000)

        mDatabind.ivGetCaptcha.clickNoRepeat {
            // Loading a new picture captcha is refused while the label is not idle.
            if (mDatabind.tvGetCode.text.toString().trim() == "获取验证码") {
                mViewModel.getCaptchaSrcCode()
            } else {
                Tip.toast("短信验证码倒计时,请稍后...")
            }
        }

        mDatabind.tvGetCode.clickNoRepeat {
            if (mDatabind.tvGetCode.text.toString().trim() == "获取验证码") {
                // Checks run in order: an empty shop ID first, then the phone format. The picture
                // captcha text is sent as typed, even if empty.
                if (mDatabind.etShopId.text.toString().isEmpty()) {
                    Tip.toast("请输入门店编号")
                } else if (!RegexUtils.isMobileSimple(mDatabind.etPhone.text.toString())) {
                    Tip.toast("请输入正确的手机号")
                } else {
                    mViewModel.getCaptchaCode(
                        mDatabind.etShopId.text.toString(),
                        mDatabind.etPhone.text.toString(),
                        mDatabind.etSrcCode.text.toString()
                    )
                }
            } else {
                Tip.toast("短信验证码倒计时,请稍后...")
            }
        }

        mDatabind.btnLogin.clickNoRepeat {
            // Only the phone and SMS code are sent here. The shop ID goes to the reset screen on
            // success.
            mViewModel.commonVerifyPhoneCode(
                mDatabind.etPhone.text.toString(),
                mDatabind.etInputCode.text.toString()
            )
        }

        // Loads the first captcha image as soon as the screen opens.
        mViewModel.getCaptchaSrcCode()

    }

    override fun createObserver() {
        mViewModel.run {
            btnEnableData.observe(this@VerifyCodeActivity) {
                // The login button's enabled state changes only through this LiveData.
                mDatabind.btnLogin.isEnabled = it
            }

            captchaData.observe(this@VerifyCodeActivity) {
                if (it.isSuccess) {
                    Glide.with(this@VerifyCodeActivity).load(it.data?.img).into(mDatabind.ivGetCaptcha)

                } else {
                    Tip.toast(it.errorMsg)
                }
            }

            sendCodeData.observe(this@VerifyCodeActivity) {
                if (it.isSuccess) {
                    // Clearing the old code fires its watcher, which disables the login button
                    // until a new code is typed.
                    mDatabind.etInputCode.setText("")
                    codeCount.start()
                } else {
                    Tip.toast(it.errorMsg)
                    // After a failed send, a new captcha image is fetched so the next try uses a
                    // fresh picture.
                    mViewModel.getCaptchaSrcCode()
                }
            }

            verifyCodeData.observe(this@VerifyCodeActivity) {
                if (it.isSuccess) {
                    ResetPwdActivity.start(
                        this@VerifyCodeActivity,
                        mDatabind.etShopId.text.toString(),
                        mDatabind.etPhone.text.toString(),
                        mDatabind.etInputCode.text.toString()
                    )
                    // Closes this screen so going back from the reset screen does not return to
                    // it.
                    finish()
                } else {
                    Tip.toast(it.errorMsg)
                }
            }
        }
    }


    override fun layoutId(): Int = R.layout.activity_verify_code
}
