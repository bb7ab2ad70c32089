package com.ixdevo.fs.webview.viewmodel

import com.ixdevo.fushi.base.viewmodel.BaseViewModel

/**
 * WebView ViewModel
 */
class WebViewViewModel : BaseViewModel() {

}
