/*
 * Lists the calls a page can make on the object exposed as JS_OBJECT_NAME; each takes the page's
 * string argument, possibly null, or none.
 */
package com.ixdevo.fs.webview.javascript

/**
 * What a page may call on window.android (JS_OBJECT_NAME). invokeNativeByH5 carries the page's
 * JSON request ({"type": one of JsFuncName, "param": {...}}); the others drive the host screen.
 */
interface JavaScriptApi {

    companion object {
        const val JS_OBJECT_NAME = "android"
    }

    fun invokeNativeByH5(jsonStr: String?)

    fun showToast(text: String?)

    fun setTopTitle(title: String?)

    fun setTopRightButton(buttonTxt: String?)

    fun showLoadingDialog(message: String?)

    fun dismissLoadingDialog()

    fun finishWeb()
}
