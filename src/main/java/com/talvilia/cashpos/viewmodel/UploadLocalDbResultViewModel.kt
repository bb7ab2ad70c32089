/*
 * Packs a task's outcome (id, success flag, receive time, error text and a JSON array of results)
 * into one request body and posts it through apiService.uploadLocalDbResult; both callbacks are
 * empty, so nothing reacts to success or failure.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request
import org.json.JSONArray

class UploadLocalDbResultViewModel : BaseViewModel() {
    fun upload(taskId: String, isOk: Boolean, receiveTime: Long, errorInfo: String, result: JSONArray) {
        val reqBody = RequestBodyBuilder().apply {
            put("taskId", taskId)
            put("okFlag", isOk)
            // The time goes out as a decimal string, e.g. 1234 becomes "1234".
            put("receiveTime", receiveTime.toString())
            put("errorInfo", errorInfo)
            put("resultJsonArray", result)
        }.build()
        request({ apiService.uploadLocalDbResult(reqBody) }, {}, {}, isShowDialog = false)
    }
}
