/*
 * Shows the sign-in screen for the stored user, with a second panel that lists saved accounts for
 * switching or deleting. initView reads the stored login data from Repository, fills the views and
 * attaches the click listeners. createObserver then reacts to LoginViewModel results and to the
 * shared appViewModel sync state. A login either opens MainActivity at once or first shows a
 * data-sync popup, whose finish listener opens MainActivity. accountList is shared by
 * initAccountList, refreshDeleteState and the item clicks, and the connectivity receiver
 * registered in initView is unregistered in onDestroy.
 */
package com.talvilia.cashpos.ui.activity.login

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.LoggedAccountAdapter
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.LoginAccountInfoBean
import com.talvilia.cashpos.databinding.ActivityLoggedInBinding
import com.talvilia.cashpos.print.NetworkChangeReceiver
import com.talvilia.cashpos.repository.LoginAccountManager
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.MainActivity
import com.talvilia.cashpos.ui.dialog.DataSyncLoadingPopup
import com.talvilia.cashpos.viewmodel.LoginViewModel
import com.ixdevo.fushi.ext.view.afterTextChange
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible

/**
 * 登录界面
 * @property mDataSyncLoadingPopup DataSyncLoadingPopup
 * @property accountList MutableList<AccountBean>
 * @property repo Repository
 * @property itemAdapter LoggedAccountAdapter
 * @property showDelete Boolean
 * @property userName String
 * @property pwd String
 */
class LoggedInActivity : BaseActivity<LoginViewModel, ActivityLoggedInBinding>() {
    /**
     * Created and registered in initView and unregistered in onDestroy, so it is non-null for the
     * activity's whole lifetime.
     */
    var networkReceiver: NetworkChangeReceiver? = null

    /**
     * Backing list handed to itemAdapter. After initAccountList its last element is a placeholder
     * AccountBean with a null loginBean, which the item click treats as the "add account" entry.
     */
    var accountList: MutableList<LoginAccountInfoBean.AccountBean> = ArrayList()

    private val repo = Repository.getInstance()

    /**
     * 同步数据进度条界面
     */
    private val mDataSyncLoadingPopup: DataSyncLoadingPopup by lazy { DataSyncLoadingPopup(this@LoggedInActivity) }

    override fun layoutId(): Int = R.layout.activity_logged_in

    /**
     * While true, tapping a saved account deletes it instead of switching to it.
     */
    private var showDelete = false

    lateinit var itemAdapter: LoggedAccountAdapter
    /**
     * Assigned only when remember-password is checked. Otherwise it stays uninitialized.
     */
    private lateinit var pwd:String
    private lateinit var userName:String

    /**
     * itemAdapter must be created before refreshDeleteState runs, because that method calls
     * notifyDataSetChanged on it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        networkReceiver = NetworkChangeReceiver()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkReceiver, filter)
        val actionBar = supportActionBar
        actionBar?.hide() // Hide the action bar
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        //判断视图切换
        mDatabind.cslLogged.visible()
        mDatabind.cslSwitchAccount.gone()
        //判断是否记住密码显示
        mDatabind.cbRememberPwd.isChecked = repo.isRememberPwd
        userName = repo.getUserName()
        // The password field is pre-filled only when the remember flag is stored as set.
        if (mDatabind.cbRememberPwd.isChecked) {
            pwd = repo.getLoginPwd()
            mDatabind.etPassword.setText(pwd)
        }
        mDatabind.etPassword.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        //按钮是否可点击
        mDatabind.etPassword.afterTextChange {
            // The login button is enabled exactly when the password text is non-empty, through
            // btnEnableData observed in createObserver.
            mViewModel.btnEnableData.value = it.isNotEmpty()
        }
        // Seeds the enabled state for a pre-filled password, because the setText above ran before
        // the afterTextChange listener was attached.
        mViewModel.btnEnableData.value = mDatabind.etPassword.text.toString().isNotEmpty()

        // 显示用户信息
        mDatabind.tvShopName.text = repo.getLoginInfo().shopName
        mDatabind.tvMerchantId.text = String.format("门店编号：%s", repo.getLoginInfo().shopId)
        mDatabind.tvUserName.text = repo.getLoginInfo().phone

        mDatabind.tvUserRole.text = repo.getLoginInfo().getRoleString()
        // 点击登录
        mDatabind.btnLogin.clickNoRepeat {
            val passWord = mDatabind.etPassword.text.toString()
            // The user name always comes from Repository. Only the password is taken from input.
            mViewModel.login(userName, passWord, mDatabind.cbRememberPwd.isChecked)
        }
        // 点击密码可视
        mDatabind.viewPwdState.clickNoRepeat {
            // Each tap toggles between visible and masked password input.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                mDatabind.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            } else {
                mDatabind.etPassword.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
        }

    mDatabind.tvForgetPwd.clickNoRepeat {
        startActivity(Intent(this,VerifyCodeActivity::class.java))
    }
        //切换账户界面
    mDatabind.tvSwitchAccount.clickNoRepeat {
            mDatabind.cslLogged.gone()
            mDatabind.cslSwitchAccount.visible()
            initAccountList()
        }

    // Leaving the panel turns off delete mode so the next item tap switches accounts again.
    mDatabind.viewLoggedCloseExpand.clickNoRepeat {
            showDelete = false
            mDatabind.cslLogged.visible()
            mDatabind.cslSwitchAccount.gone()
        }
        itemAdapter = LoggedAccountAdapter()
        refreshDeleteState()

        // When sync finishes, MainActivity is started with 0 if localizeOrderMode is 0 and with 1
        // for any other value. The shared progress is then reset for the next sync.
        mDataSyncLoadingPopup.setListener(object : DataSyncLoadingPopup.ProgressListener {
            override fun onProgressFinished() {
                mDataSyncLoadingPopup.dismiss()
                if (appViewModel.localizeOrderMode == 0) {
                    MainActivity.start(this@LoggedInActivity, 0)
                } else {
                    MainActivity.start(this@LoggedInActivity, 1)
                }
                appViewModel.resetLocalizeLoadingProgress()
            }
        })
    }

    /**
     * Sets the button label and every bean's isDeleteShow to match showDelete. It then rebinds
     * tvDelete so the next tap flips the mode and calls this method again, so each tap toggles.
     * From initView the list is still empty, so only the label and the click handler change.
     */
    private fun refreshDeleteState() {
        if (showDelete) {
            mDatabind.tvDelete.text = "完成"
            for (bean in accountList) {
                bean.isDeleteShow = true
            }
            mDatabind.tvDelete.clickNoRepeat {
                showDelete = false
                refreshDeleteState()
            }
        } else {
            mDatabind.tvDelete.text = "删除记录"
            for (bean in accountList) {
                bean.isDeleteShow = false
            }
            mDatabind.tvDelete.clickNoRepeat {
                showDelete = true
                refreshDeleteState()
            }
        }

        itemAdapter.notifyDataSetChanged()
    }

    private fun initAccountList() {
        accountList.clear()

        var savedAccounts = LoginAccountManager.getInstance().accounts
        // A null or empty result becomes a fresh list. Example: 3 saved accounts show "员工账号3个",
        // and with the placeholder the grid holds 4 items. With none saved, it shows 0 and only
        // the placeholder.
        if (savedAccounts.isNullOrEmpty()) {
            savedAccounts = ArrayList()
        }
        mDatabind.tvAccountNumber.text = String.format("员工账号%s个", savedAccounts.size)
        // 末尾的空账号作为"添加账号"入口
        savedAccounts.add(
            LoginAccountInfoBean.AccountBean(
                null, "", ""
            )
        )

        accountList.addAll(savedAccounts)
        itemAdapter.setList(accountList)

        // position indexes accountList. The placeholder opens LoginActivity to add an account. In
        // delete mode the bean is removed through LoginAccountManager. Otherwise the view model
        // switches to that account.
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = accountList[position]
            if (bean.loginBean == null) {//添加
                LoginActivity.start(this@LoggedInActivity, true)
            } else {
                if (showDelete) {

                    LoginAccountManager.getInstance().deleteAccount(bean,
                        object : LoginAccountManager.DeleteSuccessListener {
                            override fun onDeleteSuc() {
                                LogUtils.e("onDeleteSuc")
                                // The list changes only after the manager reports success. It
                                // removes the position captured at click time.
                                accountList.removeAt(position)
                                LogUtils.e(accountList)
                                itemAdapter.setList(accountList)
                                // The list still ends with the "add account" entry, which is not counted.
                                mDatabind.tvAccountNumber.text = String.format("员工账号%s个", accountList.size - 1)

                            }

                        })

                } else {


                    mViewModel.switchAccount(bean)
                }
            }
        }

        // The accounts appear in a vertical grid of 4 columns.
        val manager = GridLayoutManager(this, 4)
        manager.orientation = GridLayoutManager.VERTICAL
        mDatabind.recyclerView.init(manager, itemAdapter)
    }

    override fun createObserver() {
        mViewModel.btnEnableData.observe(this) { btnEnable ->
            mDatabind.btnLogin.isEnabled = btnEnable
        }
        // 登录结果在此不做处理
        mViewModel.loginInfoData.observe(this) {
        }
        // 离线模式登上后进入MainActivity
        mViewModel.offlineLoginInfoData.observe(this) {
            val i = Intent(this, MainActivity::class.java)
            startActivity(i)
        }
        // 判断当前调用的是 登录 还是 核心数据获取  路由
        mViewModel.modeRouter.observe(this) { mRouter ->
            if (mRouter != null) {
                // A non-null router means core data must be synced. After a 100 ms delay the popup
                // opens and appViewModel starts fetching, and navigation waits for the popup's
                // finish listener. A null router goes straight to MainActivity.
                val h = Handler(Looper.getMainLooper())
                h.postDelayed({
                    mDataSyncLoadingPopup.showPopupWindow()
                    appViewModel.localizationDataFetch()
                }, 100)
            } else {
                val i = Intent(this, MainActivity::class.java)
                startActivity(i)
            }
        }

        // A successful switch opens MainActivity and closes this screen. On failure the screen
        // stays and shows the error.
        mViewModel.switchData.observe(this) { state ->
            if (state.isSuccess) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                Tip.toast(state.errorMsg)
            }
        }

        appViewModel.localDataSyncProgress.observe(this) { progress ->
            if (progress != null && progress > 0) {
                // Only positive progress reaches the popup, so a null or 0 value, such as the one
                // left after a reset, is ignored.
                mDataSyncLoadingPopup.updateProgress(progress)
            }
        }
        appViewModel.isDataUpdateError.observe(this) { error ->
            if (error) {
                // A failed sync closes the popup and resets progress, so the user can try logging
                // in again.
                Tip.toast(this.getString(R.string.update_failed))
                mDataSyncLoadingPopup.dismiss()
                //关闭等待
                appViewModel.resetLocalizeLoadingProgress()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        appViewModel.localDataSyncProgress.removeObservers(this)
        appViewModel.isDataUpdateError.removeObservers(this)
        // Balances the registerReceiver call in initView.
        unregisterReceiver(networkReceiver)
    }

}
