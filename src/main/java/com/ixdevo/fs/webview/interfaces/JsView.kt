/*
 * Declares the callbacks a web page host implements: toasts, title and right-button text, the
 * loading dialog, page start, finish, failure and progress, closing, file choosing and raw JSON
 * calls from the page.
 */
package com.ixdevo.fs.webview.interfaces

import android.webkit.WebView

interface JsView {
    fun showToast(text: CharSequence?)

    fun onSetTopTitle(title: String?)

    fun setTopRightButton(buttonTxt: String?)

    fun showLoadingDialog(message: String?)

    fun dismissLoadingDialog()

    fun onPageLoadFail(webView: WebView)

    fun onFinishWeb()

    fun onProgressChanged(newProgress: Int)

    fun onChooseFile(
        mediaStore: String?,
        fileExtension: String?,
        requestCode: Int,
        accept: String?
    ): Boolean

    fun onPageStarted()

    fun onPageFinished()

    fun invokeNativeByH5(jsonStr: String?)

}
