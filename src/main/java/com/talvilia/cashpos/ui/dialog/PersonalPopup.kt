/*
 * Shows a side panel anchored to the end edge with the logged-in shop and user details, and routes
 * each row to an action: change work, open the cash box, check the version, sync data, download
 * the app, online support, the Flutter member and marketing pages, and logout. It acts as its own
 * LifecycleOwner by borrowing the lifecycle of whichever activity is current, so the LiveData
 * observers added in onViewCreated follow that activity and are removed in onDestroy. Data sync is
 * driven by three lazily built popups for error, progress and finish. Logout passes through one or
 * two confirmation dialogs and ends at the splash screen with the task cleared.
 */
package com.talvilia.cashpos.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.example.fsandroiddemo.flutter.bridge.MineMethodCallHandler
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.ext.dismissLoadingExt
import com.talvilia.cashpos.app.ext.showLoadingExt
import com.talvilia.cashpos.app.network.Config
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.ActivityManager
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.PopupPersonalBinding
import com.talvilia.cashpos.flutter.base.FSFlutterManager
import com.talvilia.cashpos.push.PushRegister
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.activity.ChangeWorkActivity
import com.talvilia.cashpos.ui.activity.SplashActivity
import com.talvilia.cashpos.util.AppVersionUtil
import com.talvilia.cashpos.util.DeviceUtil
import com.talvilia.cashpos.widget.dialog.BaseDialog
import com.ixdevo.fushi.ext.view.clickNoRepeat
import io.flutter.embedding.android.FlutterActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow

/**
 * The casts in logout and getLifecycle need the given context and the current activity to be
 * either a BaseActivity or AppCompatActivity, or a FlutterActivity; any other type throws
 * ClassCastException.
 */
class PersonalPopup(context: Context) : BasePopupWindow(context), LifecycleOwner {
    private lateinit var mBinding: PopupPersonalBinding
    private val repo = Repository.getInstance()

    /**
     * Starts true, and only setMemberEntranceDisable sets it false. While it is false and the
     * current activity is a Flutter page, both member entries just dismiss the panel.
     */
    private var memberEntrance = true

    private val mUpdateDataErrorPopUp by lazy {
        CommonChoosePopUp(
            context,
            context.getString(R.string.get_config_failed),
            cancelText = context.getString(R.string.cancel),
            confirmText = context.getString(R.string.retry),
            listener = object :
                CommonChoosePopUp.CommonChooseListener {
                override fun onConfirmClick() {
                    // Retry checks connectivity again before starting a sync; if the device is
                    // still offline, only a toast is shown and no fetch starts.
                    if (App.appViewModelInstance.netWorkAvailable) {
                        mDataSyncLoadingPopup.showPopupWindow()
                        appViewModel.localizationDataFetch()
                    } else {
                        Tip.toast("网络连接错误，请稍后重试")
                    }
                }
            }
        )
    }

    /**
     * Shown only from the sync popup's finish callback; its confirm dismisses the sync popup.
     */
    internal val mUpdateFinishedPopUp by lazy {
        CommonConfirmPopUp(
            context,
            context.getString(R.string.update_finished),
            btnConfirmText = context.getString(R.string.known),
            listener = object : CommonConfirmPopUp.CommonConfirmListener {
                override fun onConfirmClick() {
                    mDataSyncLoadingPopup.dismiss()
                }
            })

    }

    internal val mDataSyncLoadingPopup: DataSyncLoadingPopup by lazy {
        val dataSyncLoadingPopup =
            DataSyncLoadingPopup(context, context.getString(R.string.updating))
        dataSyncLoadingPopup.setListener(object : DataSyncLoadingPopup.ProgressListener {
            // Dismisses the popup, shows the finished notice when isShowing still reports true,
            // and then resets the shared progress in the view model.
            override fun onProgressFinished() {
                dataSyncLoadingPopup.dismiss()
                if (dataSyncLoadingPopup.isShowing) {
                    mUpdateFinishedPopUp.showPopupWindow()
                }
                appViewModel.resetLocalizeLoadingProgress()
            }
        })
        return@lazy dataSyncLoadingPopup
    }

    private val mAppDownloadPopup by lazy { AppDownloadPopup(context) }

    private val mOnlineCustomerPopup by lazy { OnlineCustomerPopup(context) }

    /**
     * onViewCreated binds mBinding to this layout, and everything that reads mBinding depends on
     * that step.
     */
    init {
        setContentView(R.layout.popup_personal)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.END)
        // mBinding is lateinit and is assigned only here, so setMemberEntranceDisable and
        // showUpdateBadge throw if they are called before this runs.
        mBinding = PopupPersonalBinding.bind(contentView)
        mBinding.btnChangeWork.clickNoRepeat {
            context.startActivity(Intent(context, ChangeWorkActivity::class.java))
        }
        mBinding.tvLoginOff.clickNoRepeat {
            showTipDialog()
        }

        mBinding.btnOpenCashBox.clickNoRepeat {
            DeviceUtil.openCashBox(context)
        }

        // Header values are read from repo.loginInfo once, at creation; later changes to the login
        // are not reflected while this instance lives.
        mBinding.tvShopName.text = repo.loginInfo.shopName
        mBinding.tvMerchantId.text = String.format("门店编号：%s", repo.loginInfo.shopId)
        mBinding.tvUserName.text = repo.loginInfo.phone
        mBinding.tvUserRole.text = repo.loginInfo.getRoleString()
        mBinding.tvVersionCode.text = ("V" + Config.VERSION_CODE)
        mBinding.tvPosInfo.text = "IP地址:" + DeviceUtil.getLocalIpAddress()
        mBinding.csl1.clickNoRepeat {
            checkVersion()
        }
        mBinding.cslDataUpdate.clickNoRepeat {
            dataUpdate()
        }

        //下载app
        mBinding.csl4.clickNoRepeat {
            mAppDownloadPopup.showPopupWindow()
        }

        //在线客服
        mBinding.csl5.clickNoRepeat {
            mOnlineCustomerPopup.showPopupWindow()
        }

        // When the gate lets the click through, this opens the Flutter route "paltformMain" with a
        // new MineMethodCallHandler and dismisses the panel.
        mBinding.viewUserInfo.clickNoRepeat {
            //无权限
            if (!memberEntrance) {
                if (isFlutterPage()) {
                    dismiss()
                    return@clickNoRepeat
                }
            }
            val instance = FSFlutterManager.instance()
            instance.openFlutter(
                context,
                "paltformMain",
                MineMethodCallHandler()
            )
            // The member call goes out on the shared method channel 300 ms after openFlutter
            // returns, on the main looper. The shopId is read when the call fires, and the panel
            // has already been dismissed by then.
            Handler(Looper.getMainLooper()).postDelayed({
                val params = hashMapOf<String, Any>(
                    "shopId" to Repository.getInstance().loginInfo.shopId
                )
                FSFlutterManager.instance().methodChannel.invokeMethod("openPlatFormMember", params)
            }, 300)
            dismiss()

        }
        // Uses the same gate as the user info row, but opens "activityMain" with no follow-up
        // channel call.
        mBinding.ivMarketMember.clickNoRepeat {
            //无权限
            if (!memberEntrance) {
                if (isFlutterPage()) {
                    dismiss()
                    return@clickNoRepeat
                }
            }
            val instance = FSFlutterManager.instance()
            instance.openFlutter(
                context,
                "activityMain",
                MineMethodCallHandler()
            )
            dismiss()
        }

        // Each observer here is bound to getLifecycle(), meaning the activity that is current at
        // this moment. Null settings or marketing states are ignored, so the icons keep their
        // layout defaults.
        appViewModel.syjSettings.observe(this) {
            if (it != null) {
                val waimaiOpen = it.isWaimaiOpen()
                layoutWaimaiOpen(waimaiOpen)
            }
        }

        appViewModel.marketingActivateState.observe(this) {
            it?.let {
                val marketOpen = it.isActivated
                layoutMarketOpen(marketOpen)
            }
        }

        // Only positive progress is forwarded; zero, negative and null values leave the bar
        // unchanged.
        appViewModel.localDataSyncProgress.observe(this) {
            it?.run {
                if (this > 0) {
                    mDataSyncLoadingPopup.updateProgress(this)
                }
            }
        }

        appViewModel.lastDataUpdateTime.observe(this) {
            mBinding.tvDataUpdateTime.text = it
        }

        // An error closes the sync popup without showing the finished notice and resets the
        // progress.
        appViewModel.isDataUpdateError.observe(this) {
            if (it) {
                mDataSyncLoadingPopup.dismiss()
                appViewModel.resetLocalizeLoadingProgress()
            }
        }

        // Only true refreshes the badge; false or null leaves the badge as it is.
        appViewModel.versionUpdated.observe(this) {
            if (it == true) {
                showUpdateBadge()
            }
        }
    }


    /**
     * Each show asks the view model to check the version and sets the badge at once from the
     * cached bean; the versionUpdated observer updates it again when true arrives.
     */
    override fun onShowing() {
        super.onShowing()
        appViewModel.checkVersion()
        showUpdateBadge()
    }

    /**
     * Visibility changes only when the cached bean has isUpdate set to true. 0 and 8 are
     * View.VISIBLE and View.GONE, so with VERSION_CODE 10, maxVer 12 shows the badge and maxVer 10
     * hides it. With no bean, or with isUpdate false, the badge keeps its earlier state.
     */
    private fun showUpdateBadge() {
        val versionInfo = Repository.getInstance().getVersionBean()
        if (versionInfo?.isUpdate == true) {
            mBinding.updateBadge.visibility =
                (if (Config.VERSION_CODE < versionInfo.maxVer) 0 else 8)
        }
    }

    /**
     * Nothing is shown when no bean is cached or isUpdate is false. Otherwise the badge's
     * VERSION_CODE < maxVer test chooses between an install dialog, whose confirm downloads
     * packagePath through AppVersionUtil, and a latest-version notice.
     */
    private fun checkVersion() {
        val versionInfo = Repository.getInstance().getVersionBean() ?: return
        val update = AppVersionUtil(context)
        LogUtils.e("observe :" + versionInfo?.maxVer + "current:" + Config.VERSION_CODE)
        if (!versionInfo.isUpdate) {
            return
        }
        if (Config.VERSION_CODE < versionInfo.maxVer) {
            val title = String.format("安装新版本（%s）", versionInfo.appVersion)
            BaseDialog.Builder(context)
                .title(title)
                .content(versionInfo.appVerionDesc)
                .confirmText("升级")
                .cancelText("退出")
                .onActionListener(object : BaseDialog.OnActionListener {
                    override fun onConfirm(msg: String): Boolean {
                        update.downLoadApk(versionInfo.packagePath)
                        return false
                    }

                    override fun onCancel(msg: String): Boolean {
                        return false
                    }
                })
                .build()
                .show()
        } else {
            BaseDialog.Builder(context)
                .content("当前版本为最新版本")
                .confirmText("知道了")
                .onActionListener(object : BaseDialog.OnActionListener {
                    override fun onConfirm(msg: String): Boolean {
                        return false
                    }

                    override fun onCancel(msg: String): Boolean {
                        return false
                    }

                })
                .build()
                .show()
        }
    }

    /**
     * Must run after onViewCreated because it touches mBinding, and nothing sets memberEntrance
     * back to true.
     */
    fun setMemberEntranceDisable() {
        memberEntrance = false
        mBinding.ivWaimaiMemberArrow.visibility = (View.INVISIBLE)
    }

    private fun showTipDialog() {
        val builder = BaseDialog.Builder(context)
            .cancelText(null)
            .content("确定退出登录？")
            .cancelText("取消")
            .confirmText("确定")
            .onActionListener(object : BaseDialog.OnActionListener {
                // Branches on isTurnStarted: a started turn goes to the auto-turn dialog, and
                // otherwise logout(true) runs at once.
                override fun onConfirm(msg: String): Boolean {
                    val value = appViewModel.isTurnStarted.value!!
                    if (value) {
                        showAutoTurnDialog()
                    } else {
                        logout(true)
                    }
                    return false
                }

                override fun onCancel(msg: String): Boolean {
                    return false
                }
            })
        builder.build().show()
    }

    /**
     * Both buttons log out. Only confirm passes false to the server call, and it then marks the
     * turn as not started in the view model.
     */
    private fun showAutoTurnDialog() {
        val builder = BaseDialog.Builder(context)
            .cancelText(null)
            .content("本班次没有需要交班的数据，是否在退出时帮您自动交班？")
            .cancelText("仅退出")
            .confirmText("自动交班并退出")
            .onActionListener(object : BaseDialog.OnActionListener {
                override fun onCancel(msg: String): Boolean {
                    logout(true)
                    return false
                }

                override fun onConfirm(msg: String): Boolean {
                    logout(false)
                    // 交班后改为未开班
                    appViewModel.isTurnStarted.value = false
                    return false
                }
            })
        builder.build().show()
    }


    /**
     * 退出登录
     */
    private fun logout(onlyLogout: Boolean) {
        // Which loading overlay is shown depends on the current activity, while the dismissals
        // below test the context; every branch casts context.
        if (ActivityManager.instance.currentActivity is BaseActivity<*,*>)
            (context as AppCompatActivity).showLoadingExt() else
            (context as FlutterActivity).showLoadingExt()

        // When offline, logout skips the push unbind and the server call and goes straight to the
        // splash screen, so the server session is not ended on this path.
        if(!App.appViewModelInstance.netWorkAvailable){
            if (context is BaseActivity<*, *>) (context as AppCompatActivity).dismissLoadingExt() else (context as FlutterActivity).dismissLoadingExt()
            startSplashActivity()
            return
        }
        // the device is unbound from push while the session still holds
        PushRegister.pushLogout()
        // The IO block finishes, with either the request or a logged failure, before the Main
        // block runs, so splash opens only after the attempt. isShowLocalizationLoading is set to
        // true before leaving.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                // If syjLogOut throws, the error is logged and the splash screen still opens.
                try {
                    logoutNet(onlyLogout)
                } catch (e: Exception) {
                    LogUtils.e("logout request failed: " + e.message)
                }
                appViewModel.isShowLocalizationLoading = true
            }
            withContext(Dispatchers.Main) {
                if (context is BaseActivity<*, *>) (context as AppCompatActivity).dismissLoadingExt() else (context as FlutterActivity).dismissLoadingExt()
                //清空开班弹窗状态
                Repository.getInstance().savaOpenTurnDialogState(false)
                startSplashActivity()
            }
        }
    }

    /**
     * Returns the data field of the syjLogOut response; onlyLogout is passed to the server
     * unchanged.
     */
    internal suspend fun logoutNet(onlyLogout: Boolean) = apiService.syjLogOut(onlyLogout).data

    /**
     * NEW_TASK combined with CLEAR_TASK removes every activity in the task, including the one
     * hosting this panel, and starts splash as the new root.
     */
    internal fun startSplashActivity() {
        val intent = Intent(context, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    /**
     * Resolved from ActivityManager's current activity on every call rather than stored. It casts
     * to BaseActivity unless isFlutterPage is true, and to FlutterActivity otherwise.
     */
    override fun getLifecycle(): Lifecycle {
        return if (!isFlutterPage()) {
            (ActivityManager.instance.currentActivity as BaseActivity<*,*>).lifecycle
        } else {
            (ActivityManager.instance.currentActivity as FlutterActivity).lifecycle
        }
    }

    /**
     * Any current activity that is not a BaseActivity, null included, counts as a Flutter page.
     */
    private fun isFlutterPage(): Boolean {
        return ActivityManager.instance.currentActivity !is BaseActivity<*,*>
    }

    //刷新外卖图标为已开通或未开通
    @SuppressLint("SetTextI18n")
    private fun layoutWaimaiOpen(waimaiOpen: Boolean) {
        // true shows ic_waimai_member, and false shows ic_waimai_member_open.
        mBinding.ivWaimaiMember.setImageResource(
            if (waimaiOpen) R.drawable.ic_waimai_member else R.drawable.ic_waimai_member_open
        )
    }

    //刷新营销图标为已开通或未开通
    @SuppressLint("SetTextI18n")
    private fun layoutMarketOpen(marketOpen: Boolean) {
        mBinding.ivMarketMember.setImageResource(
            if (marketOpen) R.drawable.ic_market_member_renewal else R.drawable.ic_market_member_open
        )
    }

    /**
     * A sync starts only when the device is online and this panel is showing. When offline, the
     * retry popup appears instead, and its confirm repeats the network check.
     */
    private fun dataUpdate() {
        if (App.appViewModelInstance.netWorkAvailable) {
            if (isShowing) {
                mDataSyncLoadingPopup.showPopupWindow()
                appViewModel.localizationDataFetch()
            }
        } else {
            mUpdateDataErrorPopUp.showPopupWindow()
        }
    }

    /**
     * Each lazy popup is destroyed, and then all six observers registered in onViewCreated are
     * removed from this owner.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAppDownloadPopup.onDestroy()
        mOnlineCustomerPopup.onDestroy()
        mDataSyncLoadingPopup.onDestroy()
        mUpdateDataErrorPopUp.onDestroy()
        mUpdateFinishedPopUp.onDestroy()
        appViewModel.syjSettings.removeObservers(this)
        appViewModel.marketingActivateState.removeObservers(this)
        appViewModel.localDataSyncProgress.removeObservers(this)
        appViewModel.lastDataUpdateTime.removeObservers(this)
        appViewModel.isDataUpdateError.removeObservers(this)
        appViewModel.versionUpdated.removeObservers(this)
    }
}
