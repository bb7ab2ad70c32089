/*
 * Shows the H5 report page in a full-screen web view fragment. Back navigation first goes through
 * that page's own history and only then closes the activity.
 */
package com.talvilia.cashpos.ui.activity

import android.os.Bundle
import android.view.WindowManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.network.Config
import com.talvilia.cashpos.databinding.ActivityReportBinding
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.viewmodel.ReportViewModel
import com.ixdevo.fs.webview.bean.WebParam
import com.ixdevo.fs.webview.enums.BarStyle
import com.ixdevo.fs.webview.enums.LoadType
import com.ixdevo.fs.webview.view.WebViewFragment
import com.ixdevo.fs.webview.view.WebViewLib

class ReportActivity : BaseActivity<ReportViewModel, ActivityReportBinding>() {
    private lateinit var webViewFragment: WebViewFragment


    override fun layoutId(): Int = R.layout.activity_report

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The URL carries the current session id as token, a fixed appVersion and the logged-in
        // shop's id, so Repository must hold a session and login info before this screen opens.
        val webParam = WebParam(
            Config.URL_H5_BASE + "zzg-yard-restaurant-syj/#/syjReportForm" +
                    "?token=${Repository.getInstance().getSessionId()}" +
                    "&appVersion=2007001" +
                    "&shopId=${Repository.getInstance().getLoginInfo().shopId}",
            LoadType.URL, BarStyle.GONE, "", "", true
        )
        webViewFragment = WebViewLib.INSTANCE.startWebFragment(webParam)
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of losing it on restore.
        supportFragmentManager.beginTransaction().add(R.id.web_view_layout, webViewFragment).commitAllowingStateLoss()
        mDatabind.topBar.setClickLeftIconListener {
            clickBack()
        }
    }

    override fun onBackPressed() {
        clickBack()
    }

    /**
     * The top bar's left icon and the system back key both use this method. When onWebBackPress
     * returns false the activity finishes; otherwise it stays open.
     */
    fun clickBack() {
        if (!webViewFragment.onWebBackPress()) {
            finish()
        }
    }
}
