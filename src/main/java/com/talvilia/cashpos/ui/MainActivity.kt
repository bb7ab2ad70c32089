/*
 * Runs the cashier home screen. On creation it can forward straight to the ordering or table
 * screen, depending on the meal-mode extra. It then shows a paged grid of module tiles, and each
 * tile click is routed by its display name through moduleClick to a native activity, a Flutter
 * page or an external app. initModuleData builds the tile list and hands it to MainViewModel.
 * Observers in createObserver react to that view model and to appViewModel: they create the pager
 * adapter once and re-page it when the list size changes. onResume refreshes server data and
 * starts a one-minute settings poller when online, onPause cancels it, and onDestroy unregisters
 * the network receiver and removes observers.
 */
package com.talvilia.cashpos.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.example.fsandroiddemo.flutter.bridge.MineMethodCallHandler
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.MainFragmentBean
import com.talvilia.cashpos.adapter.MainItemFragmentAdapter
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.network.Config
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.enum_.MealCateringType
import com.talvilia.cashpos.data.model.HomeWarnPopBean
import com.talvilia.cashpos.data.model.bean.AuthPassState
import com.talvilia.cashpos.data.model.bean.MainItem
import com.talvilia.cashpos.databinding.ActivityMain2Binding
import com.talvilia.cashpos.flutter.base.FSFlutterManager
import com.talvilia.cashpos.print.NetworkChangeReceiver
import com.talvilia.cashpos.push.PushRegister
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.activity.CallNumberActivity
import com.talvilia.cashpos.ui.activity.ChangeWorkActivity
import com.talvilia.cashpos.ui.activity.DepositActivity
import com.talvilia.cashpos.ui.activity.DepositBusinessActivity
import com.talvilia.cashpos.ui.activity.DinnerBookActivity
import com.talvilia.cashpos.ui.activity.LeshuaPayAuthGuideActivity
import com.talvilia.cashpos.ui.activity.OrderMealActivity
import com.talvilia.cashpos.ui.activity.PayOnAccountActivity
import com.talvilia.cashpos.ui.activity.PrintCenterActivity
import com.talvilia.cashpos.ui.activity.ReportActivity
import com.talvilia.cashpos.ui.activity.SellOutActivity
import com.talvilia.cashpos.ui.activity.TableActivity
import com.talvilia.cashpos.ui.dialog.CommonChoosePopUp
import com.talvilia.cashpos.ui.dialog.HelpCenterPopup
import com.talvilia.cashpos.ui.dialog.PayAuthPopup
import com.talvilia.cashpos.ui.views.TextVerticalBanner
import com.talvilia.cashpos.ui.views.TopBar
import com.talvilia.cashpos.util.AppVersionUtil
import com.talvilia.cashpos.util.PresentationManager
import com.talvilia.cashpos.viewmodel.MainViewModel
import com.ixdevo.fushi.ext.util.dp2px
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.util.LogUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * The home activity. MainViewModel supplies the module list, warning tips and page-size signals,
 * and ActivityMain2Binding gives access to the top bar, the module pager, the indicator row and
 * the warning banner views.
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMain2Binding>() {

    /**
     * Meal-mode values put in the launch intent by start and read once by handleIntent during
     * onCreate.
     */
    companion object {
        //默认模式
        const val MEAL_MODE = 0
        //全桌模式
        const val FULL_MEAL_MODE = 1

        /**
         * Package of the remote-assistance app. initModuleData uses it to check whether the app is
         * installed (a version code other than 0), and moduleClick uses it to launch the app.
         */
        private const val REMOTE_ASSIST_APP_PACKAGE = "com.gnway.javavncsrv"
        /**
         * Intent extra key for the meal mode. When the extra is missing, handleIntent reads -1,
         * which matches neither mode, so nothing is forwarded.
         */
        private const val KEY_MEAL_MODE = "KEY_MEAL_MODE"

        /**
         * Opens the home screen with a meal mode. MEAL_MODE goes on to OrderMealActivity and
         * FULL_MEAL_MODE goes on to TableActivity, both from handleIntent in onCreate.
         */
        fun start(activity: Activity, mode: Int) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(KEY_MEAL_MODE, mode)
            activity.startActivity(intent)
        }
    }

    /**
     * Null until initFragments builds the pages, and set back to null in onDestroy. The observers
     * test this for null to choose between building the pages for the first time and re-paging
     * them.
     */
    private var fragmentAdapter: MainItemFragmentAdapter? = null
    /**
     * One dot per pager page, stored in page order so that a dot's list index equals its page
     * position; initIndicator rebuilds the list.
     */
    private val bottomIndicators = arrayListOf<ImageView>()

    /**
     * Created in each online onResume and cancelled in onPause. A cancelled Timer cannot be
     * scheduled again, which is why onResume makes a new one.
     */
    private var mSettingPoller: Timer? = null
    /**
     * Receives connectivity broadcasts. It is registered in initView and must stay non-null until
     * the unregisterReceiver call in onDestroy.
     */
    var networkReceiver: NetworkChangeReceiver? = null
    /**
     * Declared as a property so that registration happens while the activity is being created, as
     * registerForActivityResult requires. The result code is ignored: the callback checks
     * canDrawOverlays again and starts the screen ads only if permission was granted.
     */
    val overlayPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { _ ->
            if (!Settings.canDrawOverlays(this)) {
                LogUtils.debugInfo("悬浮窗权限被拒绝")
            } else {
                showScreenAds()
            }
        }

    /**
     * Startup order: push token, connectivity receiver, full-screen and keep-screen-on flags, top
     * bar, popup listeners, server fetches, then a delayed overlay-permission check and the pager
     * page listener.
     */
    override fun initView(savedInstanceState: Bundle?) {
        PushRegister.createToken(App.instance.applicationContext)
        networkReceiver = NetworkChangeReceiver()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        //动态注册广播接收器
        registerReceiver(networkReceiver, filter)

        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Fills the title and the shop-number subtitle from the login info held by Repository.
        updateTopbarTitle()

        mDatabind.topBar.titleImgView.clickNoRepeat {

        }
        mDatabind.topBar.addOnTopbarEventListener(object : TopBar.OnTopBarEventListener {
            override fun onSearchChange(content: String) {
                super.onSearchChange(content)
            }

            override fun onTodoTaskBtnClick() {
                super.onTodoTaskBtnClick()
                val leshuaStatus = appViewModel.todoTask.value?.leshuaState == AuthPassState.PASS.value
                if (!leshuaStatus) {
                    startActivity(Intent(this@MainActivity, LeshuaPayAuthGuideActivity::class.java))
                } else {
                    if (!(appViewModel.todoTask.value?.alipayAuthState == AuthPassState.PASS.value && appViewModel.todoTask.value?.wxAuthState == AuthPassState.PASS.value)) {
                        mPayAuthPopup.showPopupWindow()
                    }
                }
            }
        })
        // The guide button opens the same help-center page for both payment types; isWechat is not
        // read.
        mPayAuthPopup.setPayAuthClickListener(object : PayAuthPopup.PayAuthClickListener {
            override fun onGuideBtnClick(isWechat: Boolean) {
                HelpCenterPopup(
                    context = this@MainActivity,
                    expandParam = "tabName=交易&title=怎么做微信/支付宝的认证？",
                ).showPopupWindow()
            }
        })
        appViewModel.getPushSetting()
        appViewModel.getTicketTemplateList()
        // After 2000 ms, and only on API 26 or higher, this asks for overlay permission through
        // the popup, or shows the screen ads directly if permission is already granted. Below API
        // 26 nothing happens here.
        Handler(Looper.getMainLooper()).postDelayed({
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!Settings.canDrawOverlays(this)) {
                    mConfirmDeletePopup.showPopupWindow()
                } else {
                    showScreenAds()
                }
            }
        }, 2000)
        appViewModel.loadWaimaiNotificationData()
        appViewModel.loadPrintNotificationData()
        // Recolours the indicator dots whenever the selected page changes, whether by swipe or by
        // code.
        mDatabind.vpModules.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                refreshAllIndicators()
            }
        })
        appViewModel.bindBuiltInPrinter()
    }

    /**
     * 更新topbar标题
     */
    private fun updateTopbarTitle() {
        mDatabind.topBar.setTitle(Repository.getInstance().loginInfo.shopName)
        mDatabind.topBar.setTitleImg(R.drawable.ic_main_title_top)
        mDatabind.topBar.setSubTitle(String.format("门店编号：%s", Repository.getInstance().loginInfo.shopId))
    }

    // 返回键回到桌面
    override fun onBackPressed() {
        // Instead of finishing, this opens the launcher home screen, so the activity stays in its
        // task. super is not called, so the default back handling does not run.
        val homeIntent = Intent(Intent.ACTION_MAIN)
        homeIntent.addCategory(Intent.CATEGORY_HOME)
        homeIntent.addCategory(Intent.CATEGORY_DEFAULT)
        homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(homeIntent)
    }

    /**
     * Built lazily on first use. Its confirm button sends the user to the system
     * overlay-permission page for this package, and the result comes back through
     * overlayPermissionLauncher.
     */
    private val mConfirmDeletePopup: CommonChoosePopUp by lazy {
        CommonChoosePopUp(
            this,
            getString(R.string.screen_setting_title),
            getString(R.string.screen_setting_content),
            getString(R.string.cancel),
            getString(R.string.goto_setting),
            listener = object : CommonChoosePopUp.CommonChooseListener {
                override fun onCancelClick() {
                    super.onCancelClick()
                }

                override fun onConfirmClick() {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + this@MainActivity.packageName)
                    )
                    // The settings intent is still launched through overlayPermissionLauncher,
                    // whose callback re-checks the permission whatever result code is returned.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    overlayPermissionLauncher.launch(intent)
                }

            })
    }
    /**
     * Prepares the presentation with the application context and then shows the image. It is
     * reached from the delayed check in initView and from the permission callback.
     */
    private fun showScreenAds() {
        PresentationManager.instance.initPresentation(applicationContext);
        PresentationManager.instance.doShowImage();
    }

    /**
     * Built lazily. Setting its listener in initView is what creates it.
     */
    private val mPayAuthPopup: PayAuthPopup by lazy {
        PayAuthPopup(this)
    }

    /**
     * Tear-down: dismisses the presentation image, unregisters the receiver that initView
     * registered, and detaches this owner from the appViewModel LiveData it observed. It also
     * stops and clears the text banner and drops the pager adapter.
     */
    override fun onDestroy() {
        super.onDestroy()
        PresentationManager.instance.doDismissImage()
        // The poller was already cancelled in onPause, which always runs before onDestroy; only
        // the reference is dropped here.
        mSettingPoller = null

        unregisterReceiver(networkReceiver)
        appViewModel.callNumModuleSetting.removeObservers(this)
        appViewModel.todoTask.removeObservers(this)
        appViewModel.syjSettings.removeObservers(this)
        appViewModel.marketingActivateState.removeObservers(this)

        textBanner?.stop()
        textBanner = null
        // The homeWarnTipList observer ignores null, so clearing the list here does not rebuild
        // the banner.
        mViewModel.homeWarnTipList.value = null
        fragmentAdapter = null

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The meal-mode extra is handled once per created instance, after the base class has
        // finished its own onCreate work.
        handleIntent()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Cancelling the poller here means refreshSettingData never runs from the timer while the
     * screen is paused.
     */
    override fun onPause() {
        super.onPause()
        dismissLoading()
        mSettingPoller?.cancel()
    }

    private fun handleIntent(){
        com.blankj.utilcode.util.LogUtils.d("handleIntent")
        // startActivity returns without waiting for the target screen, so the loading indicator is
        // shown only briefly around the forward.
        showLoading()
        when (intent.getIntExtra(KEY_MEAL_MODE, -1)){
            MEAL_MODE -> {OrderMealActivity.start(this, "", false)}
            FULL_MEAL_MODE -> {TableActivity.start(this,Repository.getInstance().allTableData)}
        }
        dismissLoading()
    }

    /**
     * Re-reads network state before deciding. When online, it fetches server data and schedules
     * refreshSettingData every 60 000 ms, with the first run also 60 000 ms later; TimerTask.run
     * executes on the Timer's own thread. When offline, the tiles are built locally at once. When
     * online, the tiles come later from the syjSettings observer.
     */
    override fun onResume() {
        super.onResume()
        appViewModel.refreshNetworkAvailable()
        if (appViewModel.netWorkAvailable) {
            refreshSettingData()
            appViewModel.getPayAuthState()
            appViewModel.refreshStallPrintConfig()
            appViewModel.uploadAllLocalOrder()
            mViewModel.getWarnPopList()
            mSettingPoller = Timer()
            mSettingPoller!!.schedule(object : TimerTask() {
                override fun run() {
                    refreshSettingData()
                }
            }, 1000 * 60, 1000 * 60)
        } else {
            initModuleData()
        }
    }

    /**
     * 页面刷新时去刷新设置类数据
     */
    private fun refreshSettingData() {
        mViewModel.isCurrentUserTurn()
        appViewModel.getSyjSettings()
        appViewModel.getCallNumberSetting()
        appViewModel.getQuickPayMethodList()
        mViewModel.getWholeRemarkList()
        mViewModel.getGiveRemarkList()
        mViewModel.getRefundRemarkList()
        mViewModel.getBookPayList()
        mViewModel.getTempDishBasicInfo()
    }

    override fun createObserver() {
        super.createObserver()
        // Null settings are ignored. While isFirstLoaded is true, the order mode is switched if a
        // module list already exists; otherwise the tiles are built. Once initFragments has
        // cleared isFirstLoaded, every settings update only switches the mode. Ticket templates
        // are fetched again in every non-null case.
        appViewModel.syjSettings.observe(this) {
            it?.let {
                if (mViewModel.isFirstLoaded) {
                    if (mViewModel.originalModuleItemList.value != null && mViewModel.originalModuleItemList.value?.isNotEmpty() == true) {
                        mViewModel.switchOrderMode(it.cateringType)
                    } else {
                        initModuleData()
                    }
                } else {
                    mViewModel.switchOrderMode(it.cateringType)
                }
                appViewModel.getTicketTemplateList()
            }
        }
        appViewModel.callNumModuleSetting.observe(this) {
            mViewModel.showOrHideCallNum(it.callNumberSwitch)
        }
        // Builds the pager only the first time the list arrives; later size changes go through
        // needUpdatePageSize.
        mViewModel.originalModuleItemList.observe(this) {
            if (fragmentAdapter == null) {
                initFragments(it)
            }
        }
        // Ignored until the adapter exists. A true value re-pages the pager only when the adapter
        // already has at least one page.
        mViewModel.needUpdatePageSize.observe(this) {
            if (fragmentAdapter == null) return@observe
            if (it) {
                if (fragmentAdapter!!.itemCount > 0) {
                    onFragmentSizeChange()
                }
            }
        }
        appViewModel.todoTask.observe(this) {
            it?.let { payAuthState -> mDatabind.topBar.refreshTodoTask(payAuthState) }
        }
        // Null and empty lists are skipped, so initTextBanner's own empty branch is never reached
        // from this observer.
        mViewModel.homeWarnTipList.observe(this) {
            if (it != null && it.isNotEmpty()) {
                initTextBanner(it)
            }
        }
        appViewModel.marketingActivateState.observe(this) {
            // The second flag passed to setMarketingLogoVisible is true when 30 or fewer days
            // remain: for example, remainDays 30 gives true and 31 gives false. Both the renewal
            // button and the version logo open the same Flutter page.
            if (it.isActivated) {
                topBar?.setMarketingLogoVisible(true, it.remainDays <= 30)
                updateTopbarTitle()
                topBar?.marketingValidity?.text =
                    String.format(getString(R.string.marketing_validity_format), it.remainDays.toString())
                topBar?.btnRenewal?.setOnClickListener {
                    FSFlutterManager.instance().openFlutter(this, "activityMain", MineMethodCallHandler())
                }
                topBar?.marketingVersionLogo?.setOnClickListener {
                    FSFlutterManager.instance().openFlutter(this, "activityMain", MineMethodCallHandler())
                }
            } else {
                // When not activated, the logo is hidden and the click listeners and validity text
                // are cleared, so stale handlers from an earlier activated state are removed.
                topBar?.setMarketingLogoVisible(false, false)
                topBar?.btnRenewal?.setOnClickListener(null)
                topBar?.marketingValidity?.text = ""
                topBar?.marketingVersionLogo?.setOnClickListener(null)
            }

        }
    }

    /**
     * Dispatches on the tile name by comparing it with the localized string resources; a name
     * matching none of them does nothing. The tiles pass the same getString values, so the
     * comparisons match whatever the locale.
     */
    private fun moduleClick(moduleName: String) {
        if (moduleName == getString(R.string.main_table)) {
            // The table screen opens whenever cateringType is not 0, including when no settings
            // have been loaded, because null is not equal to 0.
            if (appViewModel.syjSettings.value?.cateringType != 0) {
                TableActivity.start(this, Repository.getInstance().allTableData)
            }
        } else if (moduleName == getString(R.string.main_take_order)) {
            FSFlutterManager.instance().openFlutter(
                this,
                "paltformMain",
                MineMethodCallHandler()
            )
            // 延迟后唤起平台取单页面
            Handler(Looper.getMainLooper()).postDelayed({
                val params: HashMap<String, Any> = HashMap()
                params["shopId"] = Repository.getInstance().loginInfo.shopId
                val methodChannel = FSFlutterManager.instance().methodChannel
                methodChannel.invokeMethod("openPlatFormTakeOut", params)
            }, 300)
        } else if (moduleName == getString(R.string.main_order)) {
            FSFlutterManager.instance().openFlutter(this, "orderMain", MineMethodCallHandler())
        } else if (moduleName == getString(R.string.main_meal)) {
            OrderMealActivity.start(this, "", false)
        } else if (moduleName == getString(R.string.main_sell_out)) {
            startActivity(Intent(this, SellOutActivity::class.java))
        } else if (moduleName == getString(R.string.main_member)) {
            FSFlutterManager.instance().openFlutter(this, "memberMain", MineMethodCallHandler())
        } else if (moduleName == getString(R.string.main_turn)) {
            startActivity(Intent(this, ChangeWorkActivity::class.java))
        } else if (moduleName == getString(R.string.main_setting)) {
            FSFlutterManager.instance().openFlutter(this, "settingMain", MineMethodCallHandler())
        } else if (moduleName == getString(R.string.main_report)) {
            startActivity(Intent(this, ReportActivity::class.java))
        } else if (moduleName == getString(R.string.main_call_number)) {
            startActivity(Intent(this, CallNumberActivity::class.java))
        } else if (moduleName == getString(R.string.main_deposit_business)) {
            // The deposit, on-deposit and on-account modules all use != true, so they are blocked
            // with a toast both when the switch is off and when settings are not yet loaded.
            if (appViewModel.syjSettings.value?.checkDishDeposit != true) {
                Tip.toast(R.string.on_deposit_open_tips)
                return
            }
            startActivity(Intent(this, DepositBusinessActivity::class.java))
        } else if (moduleName == getString(R.string.main_print)) {
            startActivity(Intent(this, PrintCenterActivity::class.java))
        } else if (moduleName == getString(R.string.main_remote_help)) {
            // Launching the external app can throw, for example when it is not installed; the
            // exception is caught and reported with a short toast.
            try {
                AppVersionUtil.startActivity(this, REMOTE_ASSIST_APP_PACKAGE)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("打开APP出错")
            }
        } else if (moduleName == getString(R.string.main_deposit)) {
            if (appViewModel.syjSettings.value?.checkDeposit != true) {
                Tip.toast(R.string.deposit_open_tips)
                return
            }
            startActivity(Intent(this, DepositActivity::class.java))
        } else if (moduleName == getString(R.string.main_on_account)) {
            if (appViewModel.syjSettings.value?.checkBookAccount != true) {
                Tip.toast(R.string.on_credit_open_tips)
                return
            }
            startActivity(Intent(this, PayOnAccountActivity::class.java))
        } else if (moduleName == getString(R.string.main_dinner_book)) {
            startActivity(Intent(this, DinnerBookActivity::class.java))
        } else if (moduleName == getString(R.string.main_merchant_server)) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            // Opens the merchant stock page in an external viewer, passing the current session id
            // as the token query parameter.
            intent.data =
                Uri.parse(Config.URL_ZZG_MERCHANT_SERVER + "zzg-merchant-system/#/stock-manager/dish-stock/dish-stock?token=" + Repository.getInstance().sessionId + "&appVersion=2007001")
            startActivity(intent)
        } else if (moduleName == getString(R.string.main_marketing_center)) {
            FSFlutterManager.instance().openFlutter(this, "activityMain", MineMethodCallHandler())
        }
    }

    /**
     * Nothing is written to outState and super is not called, so this activity keeps no saved
     * instance state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * An empty list returns early, leaving the adapter null and isFirstLoaded unchanged. The first
     * page takes at most 12 tiles: with 15 tiles it takes slice 0..11 (12 tiles) and the second
     * page gets 12..14 (3 tiles); with 5 tiles there is a single page, 0..4.
     */
    private fun initFragments(moduleList: ArrayList<MainItem>) {
        if (moduleList.isEmpty()) {
            return
        }
        val viewPages: ArrayList<MainFragmentBean> = arrayListOf()
        viewPages.add(
            MainFragmentBean(
                0, moduleList.slice(0..if (moduleList.size > 12) 11 else moduleList.size - 1)
            )
        )
        if (moduleList.size > 12) { //大于12个滑动显示
            viewPages.add(MainFragmentBean(0, moduleList.slice(12..moduleList.size - 1)))
        }
        fragmentAdapter = MainItemFragmentAdapter(this, viewPages)
        mDatabind.vpModules.setAdapter(fragmentAdapter)
        // Clearing this flag moves the syjSettings observer from building tiles to switching
        // modes.
        mViewModel.isFirstLoaded = false
        initIndicator()
    }

    /**
     * Needs a non-null module list and an existing adapter. A list over 12 tiles is split into
     * beans 0 and 1 at index 12. A list of 12 or fewer is put back on one page only when the
     * adapter currently has more than one page. The indicators are rebuilt afterwards to match the
     * new page count.
     */
    private fun onFragmentSizeChange() {
        val moduleList = mViewModel.originalModuleItemList.value!!
        val viewPages: ArrayList<MainFragmentBean> = arrayListOf()
        if (moduleList.size > 12) { //大于12个滑动显示
            viewPages.add(MainFragmentBean(0, moduleList.slice(0..11)))
            viewPages.add(MainFragmentBean(1, moduleList.slice(12..moduleList.size - 1)))
        } else {
            if (fragmentAdapter!!.itemCount > 1) {
                viewPages.add(
                    MainFragmentBean(
                        0,
                        moduleList.slice(0..moduleList.size - 1)
                    )
                )
            }
        }
        fragmentAdapter?.updatePage(viewPages)
        initIndicator()
    }

    /**
     * Builds the tile list in a fixed order: four large tiles (table, order, take order, meal),
     * then the small ones. As built here, there are 17 tiles, or 18 when the remote-help app is
     * installed, so the list spans two pages of at most 12.
     */
    private fun initModuleData() {
        val moduleList = arrayListOf<MainItem>()
        val tableName = getString(R.string.main_table)
        // The table tile's third argument is true unless cateringType equals ORDER_MEAL_MODE's
        // typeInt; the meal tile below does the same check against FULL_MEAL_MODE.
        moduleList.add(MainItem(
            tableName,
            R.mipmap.ic_main_table,
            appViewModel.syjSettings.value?.cateringType != MealCateringType.ORDER_MEAL_MODE.typeInt,
            isBig = true
        ) {
            moduleClick(getString(R.string.main_table))
        })
        val orderName = getString(R.string.main_order)
        moduleList.add(MainItem(orderName, R.mipmap.ic_main_order, isBig = true) {
            moduleClick(getString(R.string.main_order))
        })
        val takeOrderName = getString(R.string.main_take_order)
        moduleList.add(
            MainItem(
                takeOrderName,
                R.mipmap.ic_main_taking_order,
                isBig = true
            ) { moduleClick(getString(R.string.main_take_order)) })
        val mealName = getString(R.string.main_meal)
        moduleList.add(MainItem(
            mealName,
            R.mipmap.ic_main_order_meal,
            appViewModel.syjSettings.value?.cateringType != MealCateringType.FULL_MEAL_MODE.typeInt,
            isBig = true
        ) {
            moduleClick(getString(R.string.main_meal))
        })
        val reportName = getString(R.string.main_report)
        moduleList.add(MainItem(reportName, R.mipmap.ic_main_report, isBig = false) {
            moduleClick(
                getString(R.string.main_report)
            )
        })
        val memberName = getString(R.string.main_member)
        moduleList.add(MainItem(memberName, R.mipmap.ic_main_member, isBig = false) {
            moduleClick(
                getString(R.string.main_member)
            )
        })
        val sellOutName = getString(R.string.main_sell_out)
        moduleList.add(
            MainItem(
                sellOutName,
                R.mipmap.ic_main_sell_out,
                isBig = false
            ) { moduleClick(getString(R.string.main_sell_out)) })
        val turnName = getString(R.string.main_turn)
        moduleList.add(MainItem(turnName, R.mipmap.ic_main_handing_off, isBig = false) {
            moduleClick(
                getString(R.string.main_turn)
            )
        })
        val callNumName = getString(R.string.main_call_number)
        moduleList.add(MainItem(callNumName, R.mipmap.ic_main_call_number, isBig = false) {
            moduleClick(
                getString(R.string.main_call_number)
            )
        })
        val depositName = getString(R.string.main_deposit)
        moduleList.add(MainItem(depositName, R.mipmap.ic_main_deposit, isBig = false) {
            moduleClick(
                getString(R.string.main_deposit)
            )
        })
        val dinnerName = getString(R.string.main_dinner_book)
        moduleList.add(
            MainItem(
                dinnerName,
                R.mipmap.ic_main_dinner_book, isBig = false
            ) { moduleClick(getString(R.string.main_dinner_book)) })
        val accountName = getString(R.string.main_on_account)
        moduleList.add(MainItem(accountName, R.mipmap.ic_main_credit, isBig = false) {
            moduleClick(
                getString(R.string.main_on_account)
            )
        })
        val depositBusinessName = getString(R.string.main_deposit_business)
        moduleList.add(
            MainItem(
                depositBusinessName,
                R.mipmap.ic_main_deposit_bussiness, isBig = false
            ) { moduleClick(getString(R.string.main_deposit_business)) })
        val printName = getString(R.string.main_print)
        moduleList.add(MainItem(printName, R.mipmap.ic_main_print, isBig = false) {
            moduleClick(
                getString(R.string.main_print)
            )
        })
        val settingName = getString(R.string.main_setting)
        moduleList.add(
            MainItem(
                settingName,
                R.mipmap.ic_main_setting,
                isBig = false
            ) { moduleClick(getString(R.string.main_setting)) })
        // 仅在已安装远程协助应用时显示入口
        if (AppVersionUtil.getVersionCode(this, REMOTE_ASSIST_APP_PACKAGE) != 0) {
            // Added only when the version-code check above finds the app installed, so
            // moduleClick's launch path normally has an app to open.
            val helpName = getString(R.string.main_remote_help)
            moduleList.add(
                MainItem(
                    helpName,
                    R.mipmap.ic_main_remote_assist,
                    isBig = false
                ) { moduleClick(getString(R.string.main_remote_help)) })
        }
        val merchantName = getString(R.string.main_merchant_server)
        moduleList.add(MainItem(
            merchantName,
            R.mipmap.ic_main_merchant_server,
            isBig = false
        ) { moduleClick(getString(R.string.main_merchant_server)) })
        val marketingName = getString(R.string.main_marketing_center)
        moduleList.add(MainItem(
            marketingName,
            R.mipmap.ic_main_marketing_center,
            isBig = false
        ) { moduleClick(getString(R.string.main_marketing_center)) })
        // The view model publishes the list, which the originalModuleItemList observer uses to
        // build the pager the first time.
        mViewModel.initModuleList(moduleList)
    }

    /**
     * Rebuilds one dot per adapter page, with 5 dp side margins. With no adapter the count is 0
     * and the row stays empty.
     */
    private fun initIndicator() {
        mDatabind.layoutIndicator.removeAllViews()
        bottomIndicators.clear()
        val count = fragmentAdapter?.itemCount ?: 0
        (0 until count).forEach { i ->
            bottomIndicators.add(ImageView(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).also { it.setMargins(dp2px(5), 0, dp2px(5), 0) }

                // The first dot starts selected whatever page is current; refreshAllIndicators
                // corrects this on the next page change.
                changeIndicatorState(this, i == 0)
            })
            mDatabind.layoutIndicator.addView(bottomIndicators[i])
        }
    }

    private fun changeIndicatorState(iv: ImageView?, selected: Boolean) {
        if (null == iv) return
        if (selected) {
            iv.setImageResource(R.drawable.shape_circle_indicator_selected)
        } else {
            iv.setImageResource(R.drawable.shape_circle_indicator_unselect)
        }
    }

    /**
     * A dot is marked selected when its index in bottomIndicators equals the pager's current item.
     * indexOf finds each dot by the ImageView's own equality, so each distinct view gets its own
     * index.
     */
    private fun refreshAllIndicators() {
        bottomIndicators.forEach {
            if (bottomIndicators.indexOf(it) == mDatabind.vpModules.currentItem) {
                changeIndicatorState(it, true)
            } else {
                changeIndicatorState(it, false)
            }
        }
    }

    /**
     * Created on the first non-empty tip list and released by the close button or by onDestroy;
     * the next tip list then creates a fresh banner.
     */
    private var textBanner: TextVerticalBanner? = null
    /**
     * Shows each tip's warnContent in a vertical text banner. The banner starts with an empty list
     * and is filled by update.
     */
    private fun initTextBanner(chargeTipList: ArrayList<HomeWarnPopBean>) {
        if (chargeTipList.isEmpty()) {
            mDatabind.layoutChargeWarn.visibility = View.GONE
            return
        }
        mDatabind.layoutChargeWarn.visibility = View.VISIBLE
        val bannerTitleList: ArrayList<String> = ArrayList()
        for (chargeTip in chargeTipList) {
            bannerTitleList.add(chargeTip.warnContent)
        }
        if (textBanner == null) {
            textBanner = TextVerticalBanner(
                this,
                arrayListOf(),
                mDatabind.tvWarnBanner,
                Handler(Looper.getMainLooper())
            )
            textBanner?.setOnItemClickListener(object : TextVerticalBanner.OnItemClickListener {
                override fun onClick(banners: ArrayList<String>, position: Int) {
                    // The position is checked against the view model's current tip list, not the
                    // list passed in here, because that list can change after the banner was
                    // built.
                    val currentTipList = mViewModel.homeWarnTipList.value ?: return
                    // Clicks are ignored when the position is past the end of the current tip list.
                    if (currentTipList.size - 1 >= position) {
                        // Tips containing the marketing-center activation-code phrase open the
                        // marketing Flutter page; all other tips open warnPopUrl on the merchant
                        // server in an external viewer.
                        if (banners[position].contains("营销中心激活码")) {
                            FSFlutterManager.instance().openFlutter(
                                this@MainActivity,
                                "activityMain",
                                MineMethodCallHandler()
                            )
                        } else {
                            val uriStr = StringBuilder(Config.URL_ZZG_MERCHANT_SERVER + currentTipList[position].warnPopUrl)
                            // token, shopId, merchantId and shopName are appended from the login
                            // info as query parameters, in that order.
                            uriStr.append("?token=").append(Repository.getInstance().loginInfo.token)
                            uriStr.append("&shopId=").append(Repository.getInstance().loginInfo.shopId)
                            uriStr.append("&merchantId=")
                                .append(Repository.getInstance().loginInfo.merchantId)
                            uriStr.append("&shopName=")
                                .append(Repository.getInstance().loginInfo.shopName)
                            val it = Intent()
                            it.action = "android.intent.action.VIEW"
                            it.data = Uri.parse(uriStr.toString())
                            startActivity(it)
                        }
                    }
                }
            })
        }
        textBanner?.update(bannerTitleList)
        // Closing records the state through updateWarnState, hides the banner and releases it.
        // Setting the list to null keeps the observer from showing it again until a new non-empty
        // list arrives.
        mDatabind.ivCloseBookTip.setOnClickListener {
            mViewModel.updateWarnState()
            mDatabind.layoutChargeWarn.visibility = View.GONE
            textBanner?.stop()
            textBanner = null
            mViewModel.homeWarnTipList.value = null
        }
    }

    /**
     * Supplies the layout that BaseActivity binds into mDatabind.
     */
    override fun layoutId(): Int {
        return R.layout.activity_main2
    }

}
