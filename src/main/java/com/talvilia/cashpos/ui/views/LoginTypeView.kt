/*
 * Runs a two-tab login form (username and password, or phone and SMS code) inflated into this
 * vertical LinearLayout. Construction calls init, which wires tab clicks and text watchers. Each
 * watcher works out whether login may proceed and reports it through btnEnableBlock, which also
 * requires the active tab to match the field being edited. A tab switch updates the views, then
 * mCurrentTab, then the host's tab callback. The get-code button checks the phone, starts
 * codeCount and sends a request on a new coroutine, and dismiss cancels the countdown.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.LayoutViewLoginTypeBinding
import com.talvilia.cashpos.widget.CodeCount
import com.ixdevo.fushi.ext.view.afterTextChange
import com.ixdevo.fushi.ext.view.clickNoRepeat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * 当前点的是账户（用户名）密码登录
         */
        const val ACCOUNT_PWD_TAB = 0
        /**
         * 当前点的是验证码登录
         */
        const val SMS_CODE_TAB = 1
    }
    private lateinit var mBinding: LayoutViewLoginTypeBinding

    /**
     * Every enable check compares against this value. A tab switch alone does not recompute the
     * button state; that waits for the next text edit.
     */
    private var mCurrentTab = ACCOUNT_PWD_TAB
    /**
     * These host callbacks stay null until their setters run, and events fired before then are
     * dropped.
     */
    private var btnEnableBlock: ((Boolean) -> Unit)? = null
    private var smsOptBlock: ((Int) -> Unit)? = null
    private var accountOptBlock: ((Int) -> Unit)? = null

    /** The texts of the input fields, as the login screens read them. */
    val etUserName: String get() = mBinding.etUserName.text.toString()
    val etPwd: String get() = mBinding.etPassword.text.toString()
    val etPhone: String get() = mBinding.etPhone.text.toString()
    val etVerifyCode: String get() = mBinding.etVerifyCode.text.toString()

    private var codeCount: CodeCount? = null

    private fun init(context: Context) {
        orientation = VERTICAL

        // Passing attachToRoot true adds the layout's views directly as children of this
        // LinearLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_view_login_type, this,
                true)

        initAccountPwdEt()
        initSmsCodeEt()

        mBinding.tvAccountPwdOpt.clickNoRepeat {
            // Clicking the tab that is already active does nothing. The callback runs after
            // mCurrentTab changes, so it receives the new tab value.
            if (mCurrentTab == SMS_CODE_TAB) {
                mBinding.etUserName.requestFocus()
                exchangeAuthorizeType(true)

                mCurrentTab = ACCOUNT_PWD_TAB

                accountOptBlock?.invoke(mCurrentTab)
            }
        }

        mBinding.tvSmsCodeOpt.clickNoRepeat {
            if (mCurrentTab == ACCOUNT_PWD_TAB) {
                mBinding.etPhone.requestFocus()
                exchangeAuthorizeType(false)

                mCurrentTab = SMS_CODE_TAB

                smsOptBlock?.invoke(mCurrentTab)
            }
        }
    }

    private fun initAccountPwdEt() {
        mBinding.etPassword.inputType = (InputType.TYPE_CLASS_TEXT
                or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        mBinding.etUserName.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

        // The clear icon is shown only while the username has text. The button enables only when
        // both account fields are non-empty and the account tab is active.
        mBinding.etUserName.afterTextChange {
            mBinding.viewAccountDel.visibility = if (it.isNotEmpty()) VISIBLE else GONE
            btnEnableBlock?.invoke(it.isNotEmpty()
                    && mBinding.etPassword.text.toString().isNotEmpty() && mCurrentTab == ACCOUNT_PWD_TAB)
        }
        mBinding.etPassword.afterTextChange {
            btnEnableBlock?.invoke(it.isNotEmpty()
                    && mBinding.etUserName.text.toString().isNotEmpty() && mCurrentTab == ACCOUNT_PWD_TAB)
        }

        // The toggle's selected state decides the mode. The first click flips it from false to
        // true and shows the password as plain text, and the next click masks it again.
        mBinding.viewPwdState.clickNoRepeat {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                mBinding.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                mBinding.etPassword.inputType = (InputType.TYPE_CLASS_TEXT
                        or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
        }

        mBinding.viewAccountDel.setOnClickListener {
            mBinding.etUserName.setText("")
        }
    }

    private fun initSmsCodeEt() {
        mBinding.etPhone.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

        // The get-code button enables for any non-empty phone. The number format is checked only
        // when the button is clicked.
        mBinding.etPhone.afterTextChange {
            btnEnableBlock?.invoke(it.isNotEmpty()
                    && mBinding.etVerifyCode.text.toString().isNotEmpty() && mCurrentTab == SMS_CODE_TAB)
            mBinding.tvGetCode.isEnabled = it.isNotEmpty()
        }

        mBinding.etVerifyCode.afterTextChange {
            btnEnableBlock?.invoke(it.isNotEmpty()
                    && mBinding.etPhone.text.toString().isNotEmpty() && mCurrentTab == SMS_CODE_TAB)
        }

        codeCount = CodeCount(mBinding.tvGetCode, 60000, 1000)

        mBinding.viewPhoneDel.setOnClickListener {
            mBinding.etPhone.setText("")
        }

        mBinding.tvGetCode.clickNoRepeat {
            // The label text gates requests. A code is sent only while the trimmed label equals
            // the default prompt, and any other text shows a wait toast.
            if (mBinding.tvGetCode.text.toString().trim() == "获取验证码") {
                if (!RegexUtils.isMobileSimple(mBinding.etPhone.text.toString())) {
                    Tip.toast("请输入正确的手机号")
                } else {
                    // The countdown starts before the request is sent, so it keeps running even if
                    // the request fails.
                    codeCount?.start()

                    getSmsVerifyCode(mBinding.etPhone.text.toString())
                }
            } else {
                Tip.toast("短信验证码倒计时,请稍后...")
            }
        }
    }

    /**
     * setText fires the phone watcher while mCurrentTab still holds the old tab. If that tab was
     * the account tab, the enable check reports false.
     */
    fun initSmsOpt(phone: String) {
        mBinding.etPhone.setText(phone)
        exchangeAuthorizeType(false)

        mCurrentTab = SMS_CODE_TAB

        smsOptBlock?.invoke(mCurrentTab)
    }

    /**
     * Passing true shows the account side with a bold label, and false shows the SMS side.
     * Indicators use INVISIBLE so they keep their space, while the input groups use GONE.
     */
    private fun exchangeAuthorizeType(accountToggle: Boolean) {
        mBinding.groupAccountPwd.visibility = if (accountToggle) VISIBLE else GONE
        mBinding.groupSmsCode.visibility = if (accountToggle) GONE else VISIBLE

        mBinding.viewIndicatorLeft.visibility = if (accountToggle) VISIBLE else INVISIBLE
        mBinding.viewIndicatorRight.visibility = if (accountToggle) INVISIBLE else VISIBLE
        mBinding.tvAccountPwdOpt.setTypeface(null, if (accountToggle) Typeface.BOLD else Typeface.NORMAL)
        mBinding.tvSmsCodeOpt.setTypeface(null, if (accountToggle) Typeface.NORMAL else Typeface.BOLD)
    }

    /**
     * This flag is read when each request is built and selects the smsType sent: "11" when true,
     * "10" when false.
     */
    var smsTypeEleven = true

    private fun getSmsVerifyCode(phone: String) {
        // Each request launches in a new Main scope and runs the network call on IO. runCatching
        // turns any thrown exception into a failure result, which is shown as a toast.
        CoroutineScope(Dispatchers.Main).launch {
            val response = runCatching {
                withContext(Dispatchers.IO) {
                    val params = RequestBodyBuilder()
                            .put("mobile", phone)
                            .put("smsType", if (smsTypeEleven) "11" else "10")
                            .build()
                    apiService.getSmsVerifyCode(params)
                }
            }
            // A successful response is not read.
            response.onSuccess {}
            response.onFailure {
                ToastUtils.showShort("验证码获取失败，请稍后再试！")
            }
        }
    }

    fun setBtnEnableBlock(block: (Boolean) -> Unit) {
        btnEnableBlock = block
    }

    fun setSmsOptBlock(block: (Int) -> Unit) {
        smsOptBlock = block
    }

    fun setAccountOptBlock(block: (Int) -> Unit) {
        accountOptBlock = block
    }

    /**
     * Stops the verification code countdown and releases it.
     */
    fun dismiss() {
        // After this, codeCount is null, so a later valid get-code click sends the request without
        // starting a countdown.
        codeCount?.cancel()
        codeCount = null
    }

    /**
     * This block sits after every property initializer, so fields such as mCurrentTab and
     * smsTypeEleven already hold their values when init wires the listeners.
     */
    init {
        init(context)
    }
}
