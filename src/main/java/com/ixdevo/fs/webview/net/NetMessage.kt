/*
 * Holds one mutable request and response record and renders it two ways: toString gives a one-line
 * debug dump, and getShowLog gives a readable block for display.
 */
package com.ixdevo.fs.webview.net

class NetMessage {
    var url: String? = null
    var method: String? = null
    var request: String? = null
    var response: String? = null
    var code = 0
    var isShowDetail = false

    fun printMsg() : String{
        return this.toString();
    }

    /**
     * String concatenation prints null fields as the text "null", so a message that was never
     * filled in still renders.
     */
    override fun toString(): String {
        return "NetMessage{" +
                "method='" + method + '\''.toString() +
                ", url='" + url + '\''.toString() +
                ", request='" + request + '\''.toString() +
                ", response='" + response + '\''.toString() +
                ", code=" + code + '\''.toString() +
                ", isShowDetail=" + isShowDetail +
                '\''.toString() +
                '}'.toString()
    }

    /**
     * Blank lines separate the parts. For example, method "GET", url "/a", request null and
     * response "ok" give "GET   Url: /a\n\nparams: null\n\nresponse: ok\n".
     */
    fun getShowLog() : String {
        var msg = "%s   Url: %s".format(method, url)
        msg= "$msg\n\n"+"params: %s".format(request)
        msg = "$msg\n\n"+"response: %s".format(response)
        msg= "$msg\n"
        return  msg
    }
}
