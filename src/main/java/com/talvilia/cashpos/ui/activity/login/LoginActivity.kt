/*
 * Runs a login screen that offers either account-and-password login or phone-and-code login,
 * chosen by mCurrentTab, and then moves on to MainActivity. initView wires up the clicks and the
 * sub-view callbacks, and registers a connectivity receiver that onDestroy unregisters.
 * createObserver reacts to LiveData from LoginViewModel and from the shared appViewModel. For
 * phone login, the store list is paged through a StoreChoosePopup: page 1 creates and shows it,
 * later pages append to it, and dismissing it resets pageNo to 1. A non-null modeRouter value
 * starts a data sync whose progress popup opens MainActivity when it finishes.
 */
package com.talvilia.cashpos.ui.activity.login

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.RegexUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.MainItemAdapter
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.util.AppEnvironment
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.LoginInfo
import com.talvilia.cashpos.databinding.ActivityLoginBinding
import com.talvilia.cashpos.print.NetworkChangeReceiver
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.MainActivity
import com.talvilia.cashpos.ui.activity.EnvironmentActivity
import com.talvilia.cashpos.ui.dialog.CommonChoosePopUp
import com.talvilia.cashpos.ui.dialog.DataSyncLoadingPopup
import com.talvilia.cashpos.ui.dialog.StoreChoosePopup
import com.talvilia.cashpos.viewmodel.LoginViewModel
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {
    /**
     * Created lazily on first use, which is in initView when the listener is attached.
     */
    private val mDataSyncLoadingPopup: DataSyncLoadingPopup by lazy { DataSyncLoadingPopup(this) }
    /**
     * Counts taps on the user icon; release builds reset it after the tenth tap, other builds
     * never reset it.
     */
    private var mAppEnvLongClickNum = 0
    /**
     * 0 means the account tab and 1 means the phone tab; the sub-view callbacks set it and the
     * login button reads it.
     */
    private var mCurrentTab = 0
    /**
     * Stays null until a first page of stores arrives, so the ?. calls before that do nothing.
     */
    private var mStoreChoosePopup: StoreChoosePopup? = null
    private var itemAdapter: MainItemAdapter? = null
    var networkReceiver: NetworkChangeReceiver? = null
    override fun initView(savedInstanceState: Bundle?) {
        networkReceiver = NetworkChangeReceiver()
        val intentFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        // Must stay paired with unregisterReceiver in onDestroy.
        registerReceiver(networkReceiver, intentFilter)
        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // 登录按钮点击
        mDatabind.btnLogin.clickNoRepeat {
            if (mCurrentTab == 0) {
                mViewModel.login(
                    mDatabind.loginTypeView.etUserName,
                    mDatabind.loginTypeView.etPwd,
                    mDatabind.cbRememberPwd.isChecked
                )
            } else {
                // Phone login does not sign in here; it fetches the stores for this phone and
                // code, and loginBySms runs only when a store is picked in the popup.
                mViewModel.getLoginStoreList(
                    mDatabind.loginTypeView.etPhone,
                    mDatabind.loginTypeView.etVerifyCode
                )
            }
        }

        // 初始化子View逻辑
        mDatabind.loginTypeView.run {
            smsTypeEleven = true
            setSmsOptBlock {
                exchangeAuthorizeType(false)
                mCurrentTab = 1

            }
            setAccountOptBlock {
                exchangeAuthorizeType(true)
                mCurrentTab = 0
            }
            // The sub-view reports whether the inputs are complete; the btnEnableData observer
            // copies that onto btnLogin.isEnabled.
            setBtnEnableBlock { enable -> mViewModel.btnEnableData.value = enable }
        }

        // 检查是否记住了手机号，决定是否默认短信登录
        var lastLoggedLoginInfo: LoginInfo? = Repository.getInstance().loginInfo
        // Switches to phone mode only when the last login had loginType 1 and the saved phone
        // passes the simple mobile check; otherwise the account tab stays.
        if (lastLoggedLoginInfo?.loginType == 1 && RegexUtils.isMobileSimple(lastLoggedLoginInfo.userPhone)) {
            mDatabind.loginTypeView.initSmsOpt(lastLoggedLoginInfo.userPhone)
        }

        // 忘记密码
        mDatabind.tvForgetPwd.clickNoRepeat {
            startActivity(Intent(this, VerifyCodeActivity::class.java))
        }

        // 多次点击可进入环境切换页面
        mDatabind.viewUserIcon.setOnClickListener { switchEnvCheck() }
        mDataSyncLoadingPopup.setListener(object : DataSyncLoadingPopup.ProgressListener {
            override fun onProgressFinished() {
                mDataSyncLoadingPopup.dismiss()
                // A localizeOrderMode of 0 opens MainActivity with 0, and any other value opens it
                // with 1.
                if (appViewModel.localizeOrderMode == 0) {
                    MainActivity.start(this@LoginActivity, 0)
                } else {
                    MainActivity.start(this@LoginActivity, 1)
                }
                appViewModel.resetLocalizeLoadingProgress()
            }
        })
    }

    /**
     * Recomputes the button state for the newly shown tab so the old tab's state does not carry
     * over; for example, switching to phone with an empty phone field disables login. The password
     * options are shown only for account login.
     */
    private fun exchangeAuthorizeType(accountToggle: Boolean) {
        mViewModel.btnEnableData.value = if (accountToggle) {
            mDatabind.loginTypeView.etUserName.length > 0 && mDatabind.loginTypeView.etPwd.length > 0
        } else {
            mDatabind.loginTypeView.etPhone.length > 0 && mDatabind.loginTypeView.etVerifyCode.length > 0
        }
        mDatabind.groupPwdOpt.visibility = if (accountToggle) View.VISIBLE else View.GONE
    }

    private fun switchEnvCheck() {
        if (AppEnvironment.isProductRelease) {
            // In release builds every 8th tap shows a warning and the 10th opens the environment
            // page and resets the count, so taps 8 and 10 act and the cycle repeats.
            if (++mAppEnvLongClickNum % 8 == 0) {
                Tip.toast("如果您不小心触发，请您立刻终止该操作")
            }
            if (mAppEnvLongClickNum % 10 == 0) {
                EnvironmentActivity.open(this)
                mAppEnvLongClickNum = 0
            }
        } else {
            // Outside release builds, taps 3, 6, 9 and so on each open the page, because the count
            // keeps growing.
            if (++mAppEnvLongClickNum % 3 == 0) {
                EnvironmentActivity.open(this)
            }
        }
    }

    override fun createObserver() {
        mViewModel.btnEnableData.observe(this) {
            mDatabind.btnLogin.isEnabled = it
        }
        mViewModel.loginInfoData.observe(this) {
        }

        mViewModel.offlineLoginInfoData.observe(this) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        mViewModel.modeRouter.observe(this) {
            if (it != null) {
                // Waits 100 ms before showing the sync popup and starting the fetch.
                Handler(Looper.getMainLooper()).postDelayed({
                    mDataSyncLoadingPopup.showPopupWindow()
                    appViewModel.localizationDataFetch()
                }, 100)
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
        appViewModel.localDataSyncProgress.observe(this) {
            // Only positive progress is forwarded; null and 0 are ignored.
            if (it != null && it > 0f) mDataSyncLoadingPopup.updateProgress(it)
        }
        appViewModel.isDataUpdateError.observe(this) {
            if (it) {
                val error = getString(R.string.update_failed)
                Tip.toast(error)
                mDataSyncLoadingPopup.dismiss()
                appViewModel.resetLocalizeLoadingProgress()
            }
        }
        mViewModel.storeListInfo.observe(this) { state ->
            if (state.isSuccess) {
                // 店铺列表为空，数据处理
                if (state.data?.userAccountList?.isEmpty() == true && state.data?.pageNo == 1) {
                    // An empty list on page 1 means no account matches this phone, so a notice is
                    // shown and nothing else happens.
                    CommonChoosePopUp(
                        context = this,
                        textTitle = "系统未检测到您的手机号码\n请联系门店管理员后添加登录",
                        cancelText = "取消",
                        confirmText = "确定"
                    ).showPopupWindow()
                    return@observe
                }
                // 首次请求展示弹框
                if (state.data?.userAccountList?.isNotEmpty() == true) {
                    if (mViewModel.pageNo == 1) {
                        // Phone and code are captured now, so later paging and loginBySms reuse
                        // these values even if the fields change.
                        val phone = mDatabind.loginTypeView.etPhone
                        val code = mDatabind.loginTypeView.etVerifyCode
                        mStoreChoosePopup = StoreChoosePopup(this, { page ->
                            mViewModel.pageNo = page
                            mViewModel.getLoginStoreList(phone, code)
                        }, { storeInfo ->
                            mViewModel.loginBySms(storeInfo, phone, code)
                        })
                        mStoreChoosePopup?.setOnDismissListener(object :
                            BasePopupWindow.OnDismissListener() {
                            override fun onDismiss() {
                                // Resetting to page 1 means the next search builds a fresh popup
                                // instead of appending.
                                mViewModel.pageNo = 1
                            }
                        })
                        mStoreChoosePopup?.loadInitData(
                            state.data?.total ?: 0,
                            state.data?.userAccountList ?: arrayListOf()
                        )
                        mStoreChoosePopup?.showPopupWindow()
                        // 加载更多
                    } else {
                        // Later pages are appended to the open popup.
                        mStoreChoosePopup?.addMoreData(state.data?.userAccountList ?: arrayListOf())
                    }
                } else {
                    // Reached when the list is empty or missing and the page-1 empty case did not
                    // apply, for example an empty later page, and it stops further loading.
                    mStoreChoosePopup?.enableLoadMore(false)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this activity from the app-wide progress and error streams.
        appViewModel.localDataSyncProgress.removeObservers(this)
        appViewModel.isDataUpdateError.removeObservers(this)
        // 取消注册广播接收器
        unregisterReceiver(networkReceiver)
    }

    override fun layoutId(): Int = R.layout.activity_login

    companion object {
        private const val IS_ADD = "IS_ADD"

        /**
         * 启动登录页
         *
         * @param isAdd 以 IS_ADD 传入登录页的标志
         */
        fun start(context: Context, isAdd: Boolean) {
            // Passes isAdd under the IS_ADD extra.
            context.startActivity(Intent(context, LoginActivity::class.java).apply {
                putExtra(IS_ADD, isAdd)
            })
        }
    }
}
