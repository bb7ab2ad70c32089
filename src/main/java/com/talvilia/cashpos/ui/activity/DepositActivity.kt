/*
 * Hosts two web pages, a deposit page and a deposit order list, each in its own WebViewFragment
 * inside fl_web, and switches between them from a tab strip in the top bar. Both fragments are
 * built once in initView and afterwards only hidden or shown, so each keeps its page state while
 * the other tab is active. A "scanCodeForPay" web event carries an amount string into
 * ScanPayPopup. The popup's confirm or close result goes back as a YueHuiParams call to whichever
 * fragment tabIndex names at that moment.
 */
package com.talvilia.cashpos.ui.activity

import android.os.Bundle
import android.view.WindowManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.network.Config
import com.talvilia.cashpos.databinding.ActivityDepositBinding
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
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 储值
 */
class DepositActivity : BaseActivity<PrintCenterViewModel, ActivityDepositBinding>(),
    CommonWebTabTitleView.TabChangeListener {

    private var topTabView: CommonWebTabTitleView? = null
    private lateinit var depositFragment: WebViewFragment
    private lateinit var depositDetailFragment: WebViewFragment

    /**
     * 处理 Webview 内的注册扫码支付事件
     */
    protected val mScanPayPopup: ScanPayPopup by lazy { ScanPayPopup(this) }

    enum class DepositTab {
        DEPOSIT,  // 储值
        DEPOSIT_DETAIL, // 储值记录
    }

    /**
     * Current tab, changed only by showFragment; it picks which fragment receives the popup result
     * and which one handles the back press.
     */
    private var tabIndex = DepositTab.DEPOSIT

    override fun layoutId() = R.layout.activity_deposit

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mDatabind.topBar.setSubTitleGone()
        // The order of this list fixes the indices onTabChange maps: position 0 is the deposit
        // page, 1 the order list.
        val tabTitles = arrayListOf(getString(R.string.deposit_receive), getString(R.string.deposit_detail))
        topTabView = CommonWebTabTitleView(this, tabTitles)
        topTabView?.let {
            it.setListener(this@DepositActivity)
            mDatabind.topBar.addExtraView(it)
        }

        // The session id is read once here and built into the URL string as the token; the two
        // URLs differ only in the route after "#/".
        val depositUrl = Config.URL_H5_BASE+"zzg-yard-restaurant-syj/#/deposit?token=${Repository.getInstance().getSessionId()}&appVersion=2007001"
        val depositParams = WebParam(depositUrl, LoadType.URL, BarStyle.GONE, "", "", true)

        val depositOrderUrl = Config.URL_H5_BASE+"zzg-yard-restaurant-syj/#/depositOrder?token=${Repository.getInstance().getSessionId()}&appVersion=2007001"
        val depositOrderParams = WebParam(depositOrderUrl, LoadType.URL, BarStyle.GONE, "", "", true)

        depositFragment = WebViewLib.INSTANCE.startWebFragment(depositParams)
        depositDetailFragment = WebViewLib.INSTANCE.startWebFragment(depositOrderParams)

        // The first call adds only depositFragment; depositDetailFragment is added when its tab is
        // first chosen.
        showFragment(tabIndex)

        mDatabind.topBar.setClickLeftIconListener {
            clickBack()
        }

        mScanPayPopup.disablePriceEdit()
        mScanPayPopup.setOnScanPayListener(object : ScanPayPopup.OnScanPayListener {
            override fun onBookPayConfirm(amount: Long, authCode: String, isQuickPay: Boolean) {
                val bean = YueHuiParams.ParamBean()
                val params = YueHuiParams("scanCodeForPay", bean, 1)

                // With an empty authCode the params go out as constructed, with an empty bean and
                // code not set to 0.
                if (authCode.isNotEmpty()) {
                    params.code = 0
                    bean.authCode = authCode
                    // The Long amount is narrowed to Int, so it passes through unchanged only
                    // within the Int range.
                    bean.amount = amount.toInt()
                    params.param = bean
                }

                // The reply goes to the fragment of whichever tab is active when the user
                // confirms.
                if (tabIndex == DepositTab.DEPOSIT)
                    depositFragment.invokeH5ByNative(params)
                else
                    depositDetailFragment.invokeH5ByNative(params)
            }

            override fun onCloseClick(userClose: Boolean) {
                // Only a close made by the user notifies the page; any other close sends nothing.
                if (userClose) {
                    val bean = YueHuiParams.ParamBean()
                    val params = YueHuiParams("scanCodeForPay", bean, 1)
                    params.code = 0
                    bean.close = true
                    params.param = bean

                    if (tabIndex == DepositTab.DEPOSIT)
                        depositFragment.invokeH5ByNative(params)
                    else
                        depositDetailFragment.invokeH5ByNative(params)
                }
            }

        })

        // Pairs with unregister in onDestroy; onEvent receives events only between the two calls.
        EventEngineUtil.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventEngineUtil.unregister(this)
    }

    /**
     * 处理 平台 扫码支付
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WebEvent<Any>) {
        // Other function names and non-String payloads are ignored. The string must be a whole
        // number for toLong, e.g. "1500" becomes 1500L and is set as the popup's remaining amount.
        if (event.funcName == "scanCodeForPay" && event.data is String) {
            val price = event.data as String

            val priceValue = price.toLong()
            mScanPayPopup.setRemainAmount(priceValue)
            mScanPayPopup.showPopupWindow()

        }
    }

    private fun showFragment(tab: DepositTab) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            // Hides any visible fragment that is not the target. Example: going from DEPOSIT to
            // DEPOSIT_DETAIL hides depositFragment, then adds depositDetailFragment on its first
            // visit, or shows it again on later visits.
            if (!depositFragment.isHidden && tab != DepositTab.DEPOSIT)
                transaction.hide(depositFragment)
            if (!depositDetailFragment.isHidden && tab != DepositTab.DEPOSIT_DETAIL)
                transaction.hide(depositDetailFragment)

            tabIndex = tab
            when (tab) {
                DepositTab.DEPOSIT -> {
                    if (!depositFragment.isAdded)
                        transaction.add(R.id.fl_web, depositFragment, "deposit")
                    else if (depositFragment.isHidden)
                        transaction.show(depositFragment)
                }
                DepositTab.DEPOSIT_DETAIL -> {
                    if (!depositDetailFragment.isAdded) {
                        transaction.add(R.id.fl_web, depositDetailFragment, "depositDetail")
                        transaction.show(depositDetailFragment)
                    } else if (depositDetailFragment.isHidden)
                        transaction.show(depositDetailFragment)
                }
            }
            // Any exception in this block is caught and printed; by then tabIndex already holds
            // the new tab.
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabChange(tabName: String?, tabIndex: Int) {
        // Indices other than 0 and 1 are ignored.
        when (tabIndex) {
            0 -> showFragment(DepositTab.DEPOSIT)
            1 -> showFragment(DepositTab.DEPOSIT_DETAIL)
        }
    }

    private fun clickBack() {
        // The current tab's fragment gets the back press first; when onWebBackPress returns false
        // the activity finishes, otherwise it stays open.
        if (tabIndex == DepositTab.DEPOSIT) {
            if (!depositFragment.onWebBackPress())
                finish()
            return
        }

        if (tabIndex == DepositTab.DEPOSIT_DETAIL) {
            if (!depositDetailFragment.onWebBackPress())
                finish()
            return
        }
    }
}
