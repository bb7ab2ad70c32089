/*
 * Configures a WebView for the app's pages and relays its loading, title, error and file-chooser
 * callbacks to one JsView listener. A host calls setJsListener and initWebSetting, then
 * loadWebByUrl or loadWebByHtml, which attach the bridge object before loading. Between
 * onShowFileChooser and the host's answer, valueCallback5 holds the page's callback, and
 * valueCallbackReset is how every path closes it.
 */
package com.ixdevo.fs.webview.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixdevo.fs.webview.interfaces.JsView
import com.ixdevo.fs.webview.javascript.JavaScriptApi

/**
 * The library's WebView: JavaScript and DOM storage on, page events and file-chooser requests
 * passed to the hosting screen (JsView), the JavaScript bridge registered as
 * JavaScriptApi.JS_OBJECT_NAME. valueCallback4/5 hold a pending file-chooser answer until the
 * host delivers it (valueCallback5 for Android 5+, valueCallback4 for the older single-file form).
 */
class YkBaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    var valueCallback4: ValueCallback<Uri>? = null
    var valueCallback5: ValueCallback<Array<Uri>>? = null
    /**
     * Null until setJsListener is called; while it is null, every page event below is dropped.
     */
    private var jsListener: JsView? = null

    fun setJsListener(listener: JsView?) {
        jsListener = listener
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebSetting() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        // A wide viewport with overview mode honours the page's viewport tag and scales wider
        // pages down to the view's width.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // Fixed at 100 so the system font-size setting does not rescale page text.
        settings.textZoom = 100
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Compatibility mode lets an https page load some http content instead of blocking all of
        // it.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                jsListener?.onPageStarted()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                jsListener?.onPageFinished()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures count; a failed image or script inside a loaded page
                // does not put the host into its failure state.
                if (request.isForMainFrame) {
                    jsListener?.onPageLoadFail(view)
                }
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                jsListener?.onProgressChanged(newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                jsListener?.onSetTopTitle(title)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // A callback still pending from an earlier chooser is answered with null first,
                // since WebView waits for every callback it hands out to be answered.
                valueCallbackReset()
                valueCallback5 = filePathCallback
                val accept = fileChooserParams?.acceptTypes?.firstOrNull { it.isNotEmpty() } ?: "*/*"
                // 6003: take a photo into the host's capture file
                val taken = jsListener?.onChooseFile(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", 6003, accept) ?: false
                // When the host declines or there is no listener, the stored callback is cleared
                // through valueCallbackReset and false is returned.
                if (!taken) {
                    valueCallbackReset()
                }
                return taken
            }
        }
    }

    fun loadWebByUrl(url: String?, javaScriptApi: JavaScriptApi?) {
        // The bridge is attached before loading because an object added with
        // addJavascriptInterface only becomes visible to pages loaded after the call.
        addBridge(javaScriptApi)
        loadUrl(url ?: "")
    }

    fun loadWebByHtml(html: String?, javaScriptApi: JavaScriptApi?) {
        addBridge(javaScriptApi)
        // With a null base URL the HTML loads under about:blank; a null html loads an empty page.
        loadDataWithBaseURL(null, html ?: "", "text/html", "utf-8", null)
    }

    @SuppressLint("JavascriptInterface")
    private fun addBridge(javaScriptApi: JavaScriptApi?) {
        // A null api loads the page without a bridge; nothing attached by an earlier load is
        // removed.
        if (javaScriptApi != null) {
            addJavascriptInterface(javaScriptApi, JavaScriptApi.JS_OBJECT_NAME)
        }
    }

    /**
     * Answers a pending file chooser with nothing, so the page can open it again.
     */
    fun valueCallbackReset() {
        // Each callback is answered at most once: it is cleared right after being answered, so a
        // second reset does nothing.
        valueCallback4?.onReceiveValue(null)
        valueCallback4 = null
        valueCallback5?.onReceiveValue(null)
        valueCallback5 = null
    }
}
