/*
 * Lets the user switch the app's environment with a set of radio buttons. When the screen opens,
 * initView checks the button for the stored AppEnvironment.env and then gives each button a fixed
 * environment code. Checking a different button opens a confirmation dialog. Cancelling it puts
 * the selection back. Confirming stores the new code, clears the login and user caches, and
 * relaunches the app after one second.
 */
package com.talvilia.cashpos.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.CompoundButton
import com.blankj.utilcode.util.ActivityUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.util.AppEnvironment
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.ActivityEnvironmentBinding
import com.talvilia.cashpos.repository.LoginAccountManager
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.widget.dialog.BaseDialog
import com.ixdevo.fushi.base.viewmodel.BaseViewModel

/**
 * 环境切换
 * 1.正式
 * 2.预发布
 * 3.测试
 * 4.开发
 */
class EnvironmentActivity : BaseActivity<BaseViewModel, ActivityEnvironmentBinding>() {


    /**
     * Each check change calls this twice: once for the button being unchecked and once for the
     * button being checked. Only the checked call goes on. For example, moving from code 1 to 3
     * gives (false, 1), which returns, then (true, 3), which opens the dialog.
     */
    private fun changeEnv(checked: Boolean, env: Int) {
        if (!checked) {
            return
        }

        // setAppEnvUI re-checks the current environment's button, which calls back into this
        // method. This guard stops that from opening the dialog again.
        if (env == AppEnvironment.env) {
            return
        }

        BaseDialog.Builder(this)
                .title("环境切换")
                .content(
                        """
            确定要切换至【${AppEnvironment.getEnvStr(env)}】么？
            确定后，应用将在 1 秒后自动重启
            """.trimIndent()
                )
                .cancelText("暂不切换")
                .confirmText("确定切换")
                .onActionListener(
                        object : BaseDialog.OnActionListener {
                            // Re-checks the button for the environment that is still active. That
                            // button's listener ends at the same-environment guard.
                            override fun onCancel(msg: String): Boolean {
                                setAppEnvUI()
                                return false
                            }

                            override fun onConfirm(msg: String): Boolean {
                                setAppEnv(env)
                                return false
                            }
                        }
                )
                .build()
                .show()
    }

    /**
     * The code is stored first, so the toast's envStr already names the new environment. The
     * account and user caches are cleared so data from the old environment is not kept.
     */
    private fun setAppEnv(env: Int) {
        // 修改环境
        AppEnvironment.env = env
        // 清除账号信息
        LoginAccountManager.getInstance().clearAccountInfo()
        // 清空用户缓存
        Repository.getInstance().clearUserInfo()
        Tip.toast(
                """
            您已切换至【${AppEnvironment.envStr}】，
            应用即将重启...
            """.trimIndent()
        )
        // After 1000 ms the package's launch intent is started, all activities are finished and
        // the process exits. The app then starts fresh under the new environment.
        Handler().postDelayed(Runnable {
            try {
                val intent = packageManager.getLaunchIntentForPackage(packageName)
                // If no launch intent is returned, the !! throws and the catch below prints the
                // exception. The environment stays changed, but the app does not restart.
                intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                // 重启启动
                startActivity(intent)
                // 杀死该应用进程
                ActivityUtils.finishAllActivities()
                System.exit(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 1000)
    }

    /**
     * Maps each stored code to its button: 1 pro, 2 pre, 3 tst, 5 tst2, 6 tst3, 4 dev. Any other
     * value checks nothing.
     */
    private fun setAppEnvUI() {
        when (AppEnvironment.env) {
            1 -> {
                mDatabind.rbAppEnvPro.isChecked = true
            }
            2 -> {
                mDatabind.rbAppEnvPre.isChecked = true
            }
            3 -> {
                mDatabind.rbAppEnvTst.isChecked = true
            }
            5 -> {
                mDatabind.rbAppEnvTst2.isChecked = true
            }
            6 -> {
                mDatabind.rbAppEnvTst3.isChecked = true
            }
            4 -> mDatabind.rbAppEnvDev.isChecked = true
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_environment
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs before the listeners are attached, so the initial check does not trigger changeEnv.
        setAppEnvUI()
        mDatabind.rbAppEnvPro.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean -> changeEnv(isChecked, 1) }
        mDatabind.rbAppEnvPre.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean -> changeEnv(isChecked, 2) }
        mDatabind.rbAppEnvTst.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean -> changeEnv(isChecked, 3) }
        mDatabind.rbAppEnvTst2.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean -> changeEnv(isChecked, 5) }
        mDatabind.rbAppEnvTst3.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean -> changeEnv(isChecked, 6) }
        mDatabind.rbAppEnvDev.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean -> changeEnv(isChecked, 4) }
    }

    companion object {

        fun open(activity: Activity) {
            // Started for a result with request code 0.
            activity.startActivityForResult(Intent(activity, EnvironmentActivity::class.java), 0)
        }
    }
}
