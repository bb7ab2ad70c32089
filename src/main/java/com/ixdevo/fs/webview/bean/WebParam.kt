/*
 * Serializable set of web page launch options. Only loadData is required; by default it loads a
 * URL, with a normal bar, empty titles and isOwnWeb true.
 */
package com.ixdevo.fs.webview.bean

import com.ixdevo.fs.webview.enums.BarStyle
import com.ixdevo.fs.webview.enums.LoadType

import java.io.Serializable

class WebParam constructor(var loadData: String, var loadType:LoadType = LoadType.URL, var barStyle: BarStyle = BarStyle.NORMAL, var title: String="", var rightTxt: String="", var isOwnWeb: Boolean = true) :
    Serializable {
}
