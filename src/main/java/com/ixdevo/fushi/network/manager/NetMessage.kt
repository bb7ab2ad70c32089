/*
 * Holds one network call's method, URL, request, response, token, status code and timing, and
 * renders them as text for logs or display.
 */
package com.ixdevo.fushi.network.manager

class NetMessage {
    var method: String? = null
    var url: String? = null
    var request: String? = null
    var response: String? = null
    var token: String? = null
    var code = 0
    var requestTime: Long? = null
    var isShowDetail = false

    fun printMsg(): String {
        return toString()
    }

    override fun toString(): String {
        return "NetMessage{" +
                "method='" + method + '\'' +
                ", url='" + url + '\'' +
                ", request='" + request + '\'' +
                ", response='" + response + '\'' +
                ", code=" + code + '\'' +
                ", isShowDetail=" + isShowDetail + '\'' +
                '}'
    }


    fun getShowLog(): String {
        // Null fields print as the text null, so a message with no requestTime shows (nullms).
        var log = String.format("%s   Url: %s   (%sms)", method, url, requestTime)
        log += "\n" + String.format("token:%s", token)
        // Blank lines separate the header, params and response blocks in the shown log.
        log += "\n\n" + String.format("params: %s", request)
        log += "\n\n" + String.format("response: %s", response)
        log += "\n"
        return log
    }

}
