/*
 * Startup screen that hides the action bar, goes full-screen and asks the view model for version
 * info, then either shows an update dialog or routes onward. doNext is the shared exit: it opens
 * LoggedInActivity or LoginActivity and finishes the splash in both cases. An initLoadData
 * emission also calls doNext, separately from the version path.
 */
package com.talvilia.cashpos.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.network.Config
import com.talvilia.cashpos.databinding.ActivitySplashBinding
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.activity.login.LoggedInActivity
import com.talvilia.cashpos.ui.activity.login.LoginActivity
import com.talvilia.cashpos.util.AppVersionUtil
import com.talvilia.cashpos.viewmodel.LoginViewModel
import com.talvilia.cashpos.widget.dialog.BaseDialog

class SplashActivity : BaseActivity<LoginViewModel, ActivitySplashBinding>() {

    override fun layoutId(): Int = R.layout.activity_splash

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mViewModel.checkVersion()
    }

    fun doNext() {
        val loginInfo = Repository.getInstance().getLoginInfo()
        // A null login or a loginType of 1 both go to LoginActivity; for example, loginType 2 goes
        // to LoggedInActivity.
        if (loginInfo != null && loginInfo.loginType != 1) {
            startActivity(Intent(this, LoggedInActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    override fun createObserver() {

        mViewModel.versionData.observe(this) { bean ->
            LogUtils.e("versionData.observe=>${Config.VERSION_CODE}")
            val appVersionUtil = AppVersionUtil(this)
            // Builder shared by both dialog variants: the title embeds the new appVersion, and the
            // content is its description.
            val name = BaseDialog.Builder(this)
                .title(String.format("安装新版本（%s）", bean.appVersion))
                .content(bean.appVerionDesc)
            LogUtils.e("versionData=>current${Config.VERSION_CODE}")
            LogUtils.e("versionData=>min${bean.minVer}")
            // The dialog appears only when isUpdate and isShowPop are both true; otherwise routing
            // continues at once.
            if (bean.isUpdate && bean.isShowPop) {
                // Below minVer the update is forced, and cancel exits the app instead of
                // continuing; for example, current 10 with minVer 12 lands here.
                if (Config.VERSION_CODE < bean.minVer) {
                    name.confirmText("立即下载")
                        .cancelText("退出程序")
                        .onActionListener(object : BaseDialog.OnActionListener {
                            override fun onCancel(msg: String): Boolean {
                                AppUtils.exitApp()
                                return false
                            }

                            override fun onConfirm(msg: String): Boolean {
                                appVersionUtil.downLoadApk(bean.packagePath)
                                return false
                            }

                        }).build()
                        .show()
                } else if (Config.VERSION_CODE < bean.maxVer) {
                    // Reached when the current version is at least minVer but below maxVer, for
                    // example current 12, minVer 10, maxVer 15; cancelling continues through
                    // doNext.
                    name.confirmText("立即更新")
                        .cancelText("下次再说")
                        .onActionListener(object : BaseDialog.OnActionListener {
                            override fun onCancel(msg: String): Boolean {
                                doNext()
                                return false
                            }

                            override fun onConfirm(msg: String): Boolean {
                                appVersionUtil.downLoadApk(bean.packagePath)
                                return false
                            }

                        }).build()
                        .show()
                } else {
                    // At or above maxVer no prompt is shown, even though an update was flagged.
                    doNext()
                }
            } else {
                doNext()

            }


        }

        // A second route into doNext that does not depend on the version result.
        mViewModel.initLoadData.observe(this) {
            doNext()
        }


    }
}
