/*
 * Copies each key of a device-info JSON object into a request body and posts it through
 * apiService.uploadDeviceInfo with isShowDialog false, only logging the response or the error
 * message.
 */
package com.talvilia.cashpos.viewmodel

import android.util.Log
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request
import org.json.JSONObject

class UploadDeviceInfoViewModel : BaseViewModel() {
    fun upload(deviceInfo: JSONObject) {
        val rb = RequestBodyBuilder().run {
            val keysItr = deviceInfo.keys()
            for (key in keysItr) {
                // Each value goes in as the object read from deviceInfo, with no conversion.
                put(key.toString(), deviceInfo[key])
            }
            build()
        }
        request({ apiService.uploadDeviceInfo(rb) }, { Log.d("UploadDeviceInfoViewModel", "$it") }, { Log.e("UploadDeviceInfoViewModel", "${it.message}") }, isShowDialog = false)
    }
}
