/*
 * A centered popup that shows a help-center web page inside a WebView, sending the session id and
 * a fixed app-version number in the query string. onViewCreated binds the layout, wires the close
 * button and then calls initWeb, which applies the settings, creates the JavaScript bridge and
 * loads the built URL. The popup passes itself to that bridge as the JsView, and onChooseFile
 * returns false.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.network.Config
import com.talvilia.cashpos.databinding.PopupHelpCenterBinding
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fs.webview.interfaces.JsView
import com.ixdevo.fs.webview.javascript.JavaScriptApi
import com.ixdevo.fs.webview.javascript.JavaScriptImpl
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

class HelpCenterPopup(
    context: Context,
    private var expandParam: String = "",
) : BasePopupWindow(context), JsView {

    private lateinit var mBinding: PopupHelpCenterBinding

    /**
     * Ends in "?" so that expandParam or the token parameters follow it directly.
     */
    private val mUrl = Config.URL_H5_BASE + "zzg-yard-restaurant-syj/#/helpCenter?"

    private var mJavaScriptApi: JavaScriptApi? = null
    /**
     * Applied to the web view's settings in initWeb before the page is loaded.
     */
    private var mCacheMode = WebSettings.LOAD_DEFAULT

    init {
        setContentView(R.layout.popup_help_center)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        // Binding comes before initWeb because initWeb reads mBinding.
        mBinding = PopupHelpCenterBinding.bind(contentView)

        mBinding.ivClose.clickNoRepeat {
            dismiss()
        }
        initWeb()
    }

    private fun initWeb() {
        mBinding.apply {
            webView.initWebSetting()
            webView.settings.cacheMode = mCacheMode
            // The bridge is created only once and reused if initWeb runs again.
            if (mJavaScriptApi == null) {
                mJavaScriptApi = JavaScriptImpl(this@HelpCenterPopup)
            }
            // Without an expand param the token starts the query string, otherwise it is appended
            val extParam = if (TextUtils.isEmpty(expandParam)) {
                "token=${Repository.getInstance().sessionId}&appVersion=2007001"
            } else {
                "&token=${Repository.getInstance().sessionId}&appVersion=2007001"
            }
            webView.loadWebByUrl(mUrl + expandParam + extParam, mJavaScriptApi)
        }
    }

    override fun invokeNativeByH5(jsonStr: String?) {
    }

    override fun setTopRightButton(buttonTxt: String?) {
    }

    override fun onChooseFile(mediaStore: String?, fileExtension: String?, requestCode: Int, accept: String?): Boolean {
        return false
    }

    override fun onPageStarted() {
    }

    override fun onPageFinished() {
    }

    override fun onSetTopTitle(title: String?) {
    }

    override fun onPageLoadFail(webView: WebView) {
    }

    override fun onProgressChanged(newProgress: Int) {
    }

    override fun onFinishWeb() {
    }

    override fun showToast(text: CharSequence?) {
    }

    override fun showLoadingDialog(message: String?) {
    }

    override fun dismissLoadingDialog() {
    }
}
