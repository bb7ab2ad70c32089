/*
 * A Serializable holder for the optional token string a page sends.
 */
package com.ixdevo.fs.webview.bean

import java.io.Serializable

/**
 * The app information a page sends with updateAppInfo; the new session token is the part the app uses.
 */
class AppUpdateInfo : Serializable {
    var token: String? = null
}
