/*
 * Three load modes, each tagged with a fixed integer code.
 */
package com.ixdevo.fs.webview.enums

enum class LoadType(val loadType: Int) {
    URL(0),
    HTML(1),
    URL_NO_PARAM(2)
}
