/*
 * Hosts two web pages, a personal and a business on-account view, in one full-screen activity, and
 * switches between them from a tab strip in the top bar. Both web fragments share one title
 * listener, which puts the tab strip back in the top bar on either home page and shows a child
 * title on deeper pages. Web events arrive over the event bus while the activity is registered:
 * one opens a scan-to-pay popup, whose result is sent back to whichever fragment `tabIndex` marks
 * as current; the other opens a Flutter order detail page. `tabIndex` is the shared state read by
 * back handling, payment routing and fragment switching.
 */
package com.talvilia.cashpos.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.example.fsandroiddemo.flutter.bridge.MineMethodCallHandler
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.network.Config
import com.talvilia.cashpos.databinding.ActivityPayOnAccountBinding
import com.talvilia.cashpos.flutter.base.FSFlutterManager
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.dialog.ScanPayPopup
import com.talvilia.cashpos.ui.views.CommonWebTabTitleView
import com.talvilia.cashpos.viewmodel.PrintCenterViewModel
import com.ixdevo.fs.webview.bean.WebEvent
import com.ixdevo.fs.webview.bean.WebParam
import com.ixdevo.fs.webview.bean.YueHuiParams
import com.ixdevo.fs.webview.enums.BarStyle
import com.ixdevo.fs.webview.enums.LoadType
import com.ixdevo.fs.webview.util.EventEngineUtil
import com.ixdevo.fs.webview.view.WebViewFragment
import com.ixdevo.fs.webview.view.WebViewLib
import com.ixdevo.fushi.ext.util.dp2px
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayOnAccountActivity : BaseActivity<PrintCenterViewModel, ActivityPayOnAccountBinding>(),
    CommonWebTabTitleView.TabChangeListener {

    private var topTabView: CommonWebTabTitleView? = null

    private lateinit var businessFragment: WebViewFragment
    private lateinit var personalFragment: WebViewFragment

    private var childTitleView: TextView? = null

    /**
     * Starts on the personal tab, which is index 0 in `titleList` and in `onTabChange`.
     */
    private var tabIndex = PayAccountTab.PERSONAL

    protected val mScanPayPopup by lazy {
        ScanPayPopup(this)
    }

    /**
     * A title equal to either home-page string counts as a top-level page; any other title is
     * treated as a child page. Until `initChildTitleView` has run, `childTitleView` is null, so
     * child titles are skipped.
     */
    private val onWebTitleChangeListener = object : WebViewFragment.OnWebTitleChangeListener {
        override fun onWebTitleChange(title: String) {
            //title控制
            if (TextUtils.equals(
                    getString(R.string.business_on_account),
                    title
                ) || TextUtils.equals(getString(R.string.personal_on_account), title)
            ) {
                //主页 添加主tab
                topTabView?.let {
                    mDatabind.topBar.addExtraView(it)
                }
            } else {
                //子页面  添加子tab
                childTitleView?.let {
                    it.text = title
                    mDatabind.topBar.addExtraView(it)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        //隐藏 自身的标题
        mDatabind.topBar.setSubTitleGone()
        // The order here fixes the tab indices that `onTabChange` maps: 0 is personal and 1 is
        // business.
        val titleList = ArrayList<String>().apply {
            add(getString(R.string.personal_on_account))
            add(getString(R.string.business_on_account))
        }
        //添加主tab
        topTabView = CommonWebTabTitleView(this, titleList).also {
            it.setListener(this)
            mDatabind.topBar.addExtraView(it)
        }

        // Each URL is the H5 base, a hash route, the current session id as `token`, and a fixed
        // `appVersion` query value.
        val businessUrl = Config.URL_H5_BASE + "zzg-yard-restaurant-syj/#/business-account" +
                "?token=${Repository.getInstance().sessionId}" +
                "&appVersion=2007001"

        val businessWebParam = WebParam(businessUrl, LoadType.URL, BarStyle.GONE, "", "", true)
        val url = Config.URL_H5_BASE + "zzg-yard-restaurant-syj/#/account-personal" +
                "?token=${Repository.getInstance().sessionId}" +
                "&appVersion=2007001"
        val webParam = WebParam(url, LoadType.URL, BarStyle.GONE, "", "", true)

        //进入 指定web容器
        businessFragment = WebViewLib.INSTANCE.startWebFragment(businessWebParam)
        // Both fragments are built here, but `showFragment` adds each one to the fragment manager
        // only the first time its tab is shown.
        personalFragment = WebViewLib.INSTANCE.startWebFragment(webParam)

        businessFragment.addOnWebTitleChangeListener(onWebTitleChangeListener)
        personalFragment.addOnWebTitleChangeListener(onWebTitleChangeListener)

        //显示
        showFragment(tabIndex)

        mDatabind.topBar.setClickLeftIconListener {
            clickBack()
        }

        //禁用 去掉输入金额项
        mScanPayPopup.disablePriceEdit()
        // The request defaults to code 1 with an empty param bean. Only a non-empty auth code
        // switches it to code 0 and fills in the auth code and amount.
        mScanPayPopup.setOnScanPayListener(object : ScanPayPopup.OnScanPayListener {
            override fun onBookPayConfirm(amount: Long, authCode: String, isQuickPay: Boolean) {
                val yueHuiParams = YueHuiParams.ParamBean()
                val params = YueHuiParams("scanCodeForPay", yueHuiParams, 1)
                if (authCode.isNotEmpty()) {
                    params.code = 0
                    yueHuiParams.authCode = authCode
                    yueHuiParams.amount = amount.toInt()
                    params.param = yueHuiParams
                }

                // The reply goes to the fragment of the current tab. The tab could have changed
                // since the popup opened.
                if (tabIndex == PayAccountTab.BUSINESS) {
                    businessFragment.invokeH5ByNative(params)
                } else {
                    personalFragment.invokeH5ByNative(params)
                }
            }
        })

        // Paired with the unregister in `onDestroy`, so `onEvent` receives events only while the
        // activity exists.
        EventEngineUtil.register(this)

        //初始化 子标题
        initChildTitleView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventEngineUtil.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WebEvent<Any>) {
        // The data is read as a list of [orderId, type], and only type "1" is handled. For
        // example, ["A12", "1"] opens the order detail with orderId "A12" and type "TakeMoney".
        if (event.funcName == "toOrderDetailByType") {
            if (event.data is ArrayList<*>) {
                val list = event.data as ArrayList<*>
                val type = list[1] as String
                if (type == "1") {
                    //启动 flutter  订单详情页面
                    FSFlutterManager
                        .instance()
                        .openFlutter(this, "callMain", MineMethodCallHandler())
                    // The `openOrderDetail` call is posted 300 ms after `openFlutter` rather than
                    // made straight away. It reads the order id again from the event data.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val extras = HashMap<String, String>()
                        val listData = event.data as ArrayList<*>
                        extras["orderId"] = listData[0] as String
                        extras["type"] = "TakeMoney"

                        FSFlutterManager.instance().methodChannel.invokeMethod(
                            "openOrderDetail",
                            extras
                        )
                    }, 300)
                }
            }
        } else if (event.funcName == "scanCodeForPay") {
            if (event.data is String) {
                // The web page sends the amount as a numeric string, such as "1250", which becomes
                // 1250L. This becomes the popup's remaining amount before the popup is shown.
                val amount = (event.data as String).toLong()
                mScanPayPopup.setRemainAmount(amount)
                mScanPayPopup.showPopupWindow()
            }
        }
    }

    override fun layoutId() = R.layout.activity_pay_on_account

    /**
     * 显示/切换 mine  webTab
     */
    private fun showFragment(index: PayAccountTab) {
        // Hides any visible fragment that is not the target. It then adds the target to `fl_web`
        // on its first show, or shows it if it is hidden, and commits everything in one
        // transaction. For example, going from personal to business the first time hides personal
        // and adds business. Exceptions are printed and swallowed.
        try {
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            //隐藏
            if (!this.businessFragment.isHidden && index != PayAccountTab.BUSINESS) {
                fragmentTransaction.hide(this.businessFragment)
            }
            if (!this.personalFragment.isHidden && index != PayAccountTab.PERSONAL) {
                fragmentTransaction.hide(this.personalFragment)
            }

            // Set before `commit`, so `clickBack` and payment routing follow the new tab even if
            // the commit throws.
            tabIndex = index
            when (index) {
                PayAccountTab.BUSINESS -> {
                    if (!businessFragment.isAdded) {
                        fragmentTransaction.add(R.id.fl_web, businessFragment, "accountBusiness")
                        fragmentTransaction.show(businessFragment)
                    } else if (businessFragment.isHidden) {
                        fragmentTransaction.show(businessFragment)
                    }
                }
                PayAccountTab.PERSONAL -> {
                    if (!personalFragment.isAdded) {
                        fragmentTransaction.add(R.id.fl_web, personalFragment, "personalBusiness")
                        fragmentTransaction.show(personalFragment)
                    } else if (personalFragment.isHidden) {
                        fragmentTransaction.show(personalFragment)
                    }
                }
            }
            fragmentTransaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *  tab切换监听回调
     */
    override fun onTabChange(tabName: String?, tabIndex: Int) {
        // Any index other than 0 or 1 is ignored.
        when (tabIndex) {
            0 -> showFragment(PayAccountTab.PERSONAL)
            1 -> showFragment(PayAccountTab.BUSINESS)
        }
    }


    /**
     * 点击/返回事件处理
     */
    private fun clickBack() {
        //按照 当前 tab 做区分
        if (tabIndex == PayAccountTab.BUSINESS) {
            val onWebBackPress = businessFragment.onWebBackPress()
            if (!onWebBackPress) {
                finish()
                return
            }
        }
        if (tabIndex != PayAccountTab.PERSONAL) return

        val onWebBackPress = personalFragment.onWebBackPress()
        if (onWebBackPress) {
            return
        }
        finish()
    }

    /**
     * 初始化 子标题
     */
    private fun initChildTitleView() {
        // Built only once. The same view is reused for every child-page title the listener shows.
        if (childTitleView == null) {
            childTitleView = TextView(this).apply {
                setTextColor(getColor(R.color.white))
                textSize = 20.0f
                setPadding(0, dp2px(this@PayOnAccountActivity, 5), 0, dp2px(this@PayOnAccountActivity, 5))
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER_VERTICAL
            }
        }
    }

    enum class PayAccountTab { BUSINESS, PERSONAL }
}
