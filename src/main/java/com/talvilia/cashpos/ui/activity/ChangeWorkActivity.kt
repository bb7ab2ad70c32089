/*
 * Runs the shift handover screen, showing either the screen for an open shift or the one for a
 * closed shift, based on the view model's turn state. Turn details arrive through LiveData
 * observers that fill in the labels and then switch layouts with refreshState. Starting a handover
 * first looks for offline orders still to upload. If any are found, it uploads them behind a
 * progress popup and then repeats the check. After that it asks about unsettled orders and only
 * then opens the turn detail screen. Upload progress comes from the shared appViewModel, so this
 * screen both feeds it orders and observes its progress.
 */
package com.talvilia.cashpos.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.fsandroiddemo.flutter.bridge.MineMethodCallHandler
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.databinding.ActivityChangeWorkBinding
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.CateringOrderEntity
import com.talvilia.cashpos.flutter.base.FSFlutterManager
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.dialog.BeginTurnPopup
import com.talvilia.cashpos.ui.dialog.ConfirmNotSettledPopup
import com.talvilia.cashpos.ui.dialog.DataSyncLoadingPopup
import com.talvilia.cashpos.ui.dialog.OffsiteOrderUploadPopup
import com.talvilia.cashpos.util.DateUtil
import com.talvilia.cashpos.viewmodel.ChangeWorkViewModel
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import com.ixdevo.fushi.ext.view.visibleOrGone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles clicks from every button and from the log link through the one onClick method below, so
 * each new clickable view needs its id added to the when block there.
 */
class ChangeWorkActivity : BaseActivity<ChangeWorkViewModel, ActivityChangeWorkBinding>(),
    View.OnClickListener {


    override fun layoutId(): Int = R.layout.activity_change_work


    //开始交接班弹框
    private val mBeginTurnPopup: BeginTurnPopup by lazy { BeginTurnPopup(this) }

    //未结账订单弹框
    private val mConfirmNotSettledPopup: ConfirmNotSettledPopup by lazy { ConfirmNotSettledPopup(this) }

    //线下订单上传弹框
    private val mOffsiteOrderPopup: OffsiteOrderUploadPopup by lazy { OffsiteOrderUploadPopup(this) }

    //数据同步进度弹框
    private val mDataSyncLoadingPopup: DataSyncLoadingPopup by lazy {
        DataSyncLoadingPopup(this, "订单上传中...")
    }

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        //设置当前Activity为全屏显示，隐藏状态栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        mDatabind.btnStartWork.setOnClickListener(this)
        mDatabind.btnWatchRecord.setOnClickListener(this)
        mDatabind.btnStartWorkStateStart.setOnClickListener(this)
        //初始化数据同步popup
        mDataSyncLoadingPopup.setListener(object : DataSyncLoadingPopup.ProgressListener {
            // Clicking the start button again reruns startWorkState once the upload finishes, so
            // uploaded orders drop out of the check and the flow moves on to the unsettled-order
            // step or the detail screen; the shared progress is reset afterwards.
            override fun onProgressFinished() {
                mDataSyncLoadingPopup.dismiss()
                mDatabind.btnStartWorkStateStart.performClick()
                appViewModel.resetOffsiteOrderLoadingProgress()
            }
        })
        mDataSyncLoadingPopup.setOutSideDismiss(true)
        mDataSyncLoadingPopup.setBackPressEnable(true)
        mDatabind.btnWatchRecordStateStart.setOnClickListener(this)
        mDatabind.tvUnTurnLog.setOnClickListener(this)

        //交接班弹框点击开始交班
        mBeginTurnPopup.setBeginTurnClickListener(object : BeginTurnPopup.BeginTurnClickListener {
            override fun onBeginTurnClick(backupAmount: Long) {
                // The popup passes the entered backup amount on as a Long, unchanged.
                mViewModel.beginTurn(backupAmount)
            }
        })

        //存在未结账订单，点击继续交班或前往订单结账
        mConfirmNotSettledPopup.setEndTurnClickListener(object :
            ConfirmNotSettledPopup.ContinueEndTurnClickListener {
            override fun onContinue() {
                startTurnDetailActivity()
            }

            override fun goOrder() {
                //前往订单页面进行结账
                FSFlutterManager.instance().openFlutter(
                    this@ChangeWorkActivity, "orderMain",
                    MineMethodCallHandler()
                )
                // The method channel call is posted 300 ms later on the main thread rather than
                // right after openFlutter, which gives the opened Flutter page time before
                // getUnSettledOrder arrives.
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    FSFlutterManager.instance().methodChannel.invokeMethod(
                        "getUnSettledOrder", "未结账"
                    )
                }, 300)
            }
        })

        //获取当前用户是否已交班
        mViewModel.isCurrentUserTurn()
    }

    override fun onClick(v: View?) {
        // A null view has no id and matches no branch, so nothing happens.
        when (v?.id) {
            R.id.btnStartWork -> {
                //开始交班按钮
                mBeginTurnPopup.showPopupWindow()
            }
            R.id.btnStartWorkStateStart -> {
                //检查待上传订单和未结账订单后进入交班
                startWorkState()
            }
            R.id.tvUnTurnLog -> {
                val intent = Intent(this, TurnLogActivity::class.java)
                startActivity(intent)
            }
            // These two buttons and tvUnTurnLog all open the same TurnLogActivity, with no extras.
            R.id.btnWatchRecord, R.id.btnWatchRecordStateStart -> {
                //查看记录跳转交接班记录
                val intent = Intent(this, TurnLogActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * A null or false isTurnStarted counts as not started and shows the closed-state layout.
     */
    private fun refreshState() {
        //刷新页面
        if (mViewModel.isTurnStarted.value == true) {
            mDatabind.cslStateOpen.visible()
            mDatabind.cslStateClose.gone()
        } else {
            mDatabind.cslStateOpen.gone()
            mDatabind.cslStateClose.visible()
        }
    }

    override fun createObserver() {
        super.createObserver()
        //获取交接班详情
        mViewModel.currentTurnDetail.observe(this, Observer { it ->
            if (it.isSuccess) {
                // When data is null or isTurn is false, the labels keep their old text, but
                // refreshState below still runs for any successful result.
                if (it.data != null && it.data!!.isTurn) {
                    //开始交班
                    if (it.data!!.crossSettlementDateFlag > 0) {
                        mDatabind.llOverDayTurn.visibleOrGone(true)
                    } else {
                        mDatabind.llOverDayTurn.visibleOrGone(false)
                    }
                    //收银员账号显示登录用户名，否则显示交班数据中的用户名，为空时显示管理员
                    val isCashier = TextUtils.equals(
                        Repository.getInstance().loginInfo.getRoleString(),
                        resources.getString(R.string.cashier)
                    )
                    // A cashier login always shows its own user name, while other roles show the
                    // turn's userName and fall back to the admin string when it is null. The role
                    // label is set to cashier in every case.
                    mDatabind.tvChangeMan.text = if (isCashier) {
                        Repository.getInstance().loginInfo.userName
                    } else {
                        if (it.data!!.userName == null) {
                            resources.getString(R.string.admin)
                        } else {
                            it.data!!.userName
                        }
                    }
                    mDatabind.tvChangeRole.text = resources.getString(R.string.cashier)
                    //设置日期
                    val startTimeSplit = it.data!!.startTime.split(" ")
                    // Both times must hold a date and a time separated by one space: index 0 is
                    // reformatted from yyyy-MM-dd, and index 1 of the start time is shown as is.
                    val endTimeSplit = it.data!!.endTime.split(" ")
                    mDatabind.tvStartTimeDate.text = DateUtil.convertOtherFormat(
                        startTimeSplit[0],
                        "yyyy-MM-dd",
                        "yyyy年MM月dd日"
                    )
                    mDatabind.tvStartTimeHour.text = startTimeSplit[1]
                    val endTimeDate = DateUtil.convertOtherFormat(
                        endTimeSplit[0],
                        "yyyy-MM-dd",
                        "yyyy年MM月dd日"
                    )
                    // The today marker goes on the end date only when its raw date text equals the
                    // start date's, meaning the shift started and is being handed over on the same
                    // day.
                    mDatabind.tvChangeTimeDate.text = if (startTimeSplit[0] == endTimeSplit[0]) {
                        "$endTimeDate（今天）"
                    } else {
                        endTimeDate
                    }
                    // Only the settled order count is shown, with the order-unit character
                    // appended.
                    mDatabind.tvOrderNumber.text = it.data!!.settledOrderCount.toString() + "单"

                    //设置交班未结
                    mDatabind.tvUnTurnTip.text =
                        "${it.data!!.unTurnCount}个班次未交班  请登录对应收款人账号，仔细核对并完成交班！"
                }
                refreshState()
            } else {
                ToastUtils.showLong("获取失败")
            }
        })
        // True triggers a fresh detail load, whose result reaches the currentTurnDetail observer
        // above. False only redraws the layouts from isTurnStarted.
        mViewModel.isRequestDetail.observe(this, Observer {
            if (it == true) {
                mViewModel.loadCurrentTurnDetail()
            } else {
                refreshState()
            }
        })
        // Null and zero are ignored, so a reset of the shared progress never moves the popup back.
        appViewModel.offsiteOrderSyncProgress.observe(this, Observer {
            if (it != null && it > 0) {
                LogUtils.e("更新进度-->$it")
                mDataSyncLoadingPopup.updateProgress(it)
            }
        })
    }

    /**
     * 用户检查通过跳转到交班详情
     */
    fun startTurnDetailActivity() {
        val intent = Intent(this, TurnDetailActivity::class.java)
        val bundle = Bundle()
        // The id is turned into a string, so a missing turn detail produces the text null rather
        // than an empty extra.
        bundle.putString("TURN_ID", mViewModel.currentTurnDetail.value?.data?.id.toString())
        // OVER_DAYS is true only when the flag is exactly 1, while the over-day row in the
        // observer shows for any flag above 0.
        bundle.putBoolean(
            "OVER_DAYS",
            mViewModel.currentTurnDetail.value?.data?.crossSettlementDateFlag == 1
        )
        bundle.putBoolean("TURN_FINISHED", false)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * 重新进入交班检查
     */
    private fun startWorkState() {
        // Filled on the IO dispatcher and read later inside runOnUiThread; the read happens only
        // after the loop has finished adding orders.
        val uploadOrderList = ArrayList<CateringOrderEntity>()
        val loginShopId = Repository.getInstance().loginInfo.shopId
        // Runs in the view model's scope, so the database work belongs to the view model's
        // lifetime rather than the activity's.
        mViewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Fetches orders for the logged-in shop that still need uploading, then loads each
                // order's payments by shop id and order id.
                val notUploadOrderList = AppDatabase.getInstance(App.getInstance()).orderDao()
                    .getNeedUploadOrderList(loginShopId.toInt())
                LogUtils.d("数据库未上传" + notUploadOrderList.size + "个订单数据")
                for (order in notUploadOrderList) {
                    val payments = AppDatabase.getInstance(App.getInstance())
                        .paymentDao()
                        .selectOrderPaymentByOrdId(order.shopId, order.id)
                    //未完成上传
                    if (appViewModel.checkOfflineOrder(order, payments)) {
                        // An order is kept only when checkOfflineOrder returns true for it
                        // together with its payments. For example, if 5 orders are pending and 2
                        // pass, the popup title gets 2.
                        uploadOrderList.add(order)
                    }
                }
                LogUtils.d("数据库需上传" + uploadOrderList.size + "个订单数据")
                // Popups must be shown on the main thread, so the outcome of the database check is
                // handed back here.
                runOnUiThread {
                    val temp = uploadOrderList
                    if (temp.isNotEmpty()) {
                        mOffsiteOrderPopup.setTitle(uploadOrderList.size)
                        mOffsiteOrderPopup.setUploadListener(object :
                            OffsiteOrderUploadPopup.UploadOrderListener {
                            override fun upload() {
                                // The total is stored before any sync starts and before the
                                // progress popup opens. Each order is then synced with the flag
                                // set to true.
                                appViewModel.allOffsiteOrderCount = temp.size
                                //开启上传弹框
                                mDataSyncLoadingPopup.showPopupWindow()
                                for (entity in temp) {
                                    appViewModel.syncOffsiteOrder(entity, true)
                                }
                            }
                        })
                        mOffsiteOrderPopup.showPopupWindow()
                    } else {
                        // Pending uploads always take priority over unsettled orders: this count
                        // is checked only when nothing waits to upload, and the detail screen
                        // opens directly only when both are zero.
                        if (mViewModel.getTotalNotSettledOrderCount() > 0) {
                            mConfirmNotSettledPopup.setTitle(mViewModel.getTotalNotSettledOrderCount())
                            mConfirmNotSettledPopup.showPopupWindow()
                        } else {
                            startTurnDetailActivity()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops this activity's observers from the shared progress LiveData when the screen is
        // destroyed.
        appViewModel.offsiteOrderSyncProgress.removeObservers(this)
    }

}
