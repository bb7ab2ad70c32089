/*
 * Forwards each page call to the matching JsView method through safely, which reports any
 * Exception to LeExceptions rather than letting it leave the bridge. Only methods carrying
 * @JavascriptInterface are visible to the page.
 */
package com.ixdevo.fs.webview.javascript

import android.webkit.JavascriptInterface
import com.ixdevo.fs.webview.interfaces.JsView
import com.ixdevo.fs.webview.util.LeExceptions

/**
 * The object a page sees as window.android: each call is handed to the hosting screen (JsView).
 * A call that fails in the host (bad JSON, a missing parameter) is logged and dropped, so a
 * faulty page cannot bring the app down.
 */
class JavaScriptImpl(private val jsView: JsView) : JavaScriptApi {

    /**
     * The WebView runs these on its own bridge thread, not the main thread.
     */
    @JavascriptInterface
    override fun invokeNativeByH5(jsonStr: String?) {
        safely { jsView.invokeNativeByH5(jsonStr) }
    }

    @JavascriptInterface
    override fun showToast(text: String?) {
        safely { jsView.showToast(text) }
    }

    @JavascriptInterface
    override fun setTopTitle(title: String?) {
        safely { jsView.onSetTopTitle(title) }
    }

    @JavascriptInterface
    override fun setTopRightButton(buttonTxt: String?) {
        safely { jsView.setTopRightButton(buttonTxt) }
    }

    @JavascriptInterface
    override fun showLoadingDialog(message: String?) {
        safely { jsView.showLoadingDialog(message) }
    }

    @JavascriptInterface
    override fun dismissLoadingDialog() {
        safely { jsView.dismissLoadingDialog() }
    }

    @JavascriptInterface
    override fun finishWeb() {
        safely { jsView.onFinishWeb() }
    }

    /**
     * Inline, so the lambdas cost no allocation; Errors are not caught and still propagate.
     */
    private inline fun safely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            LeExceptions.onException(e)
        }
    }
}
