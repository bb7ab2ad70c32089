/*
 * Builds the request bodies that register and unregister this device for push messages, and sends
 * them through pushService. Both requests identify the device by Build.SERIAL,
 * DeviceUtil.pushDeviceInfo and the app type. Each returned Observable is passed through
 * CommonSchedulers.io2main().
 */
package com.talvilia.cashpos.push

import android.os.Build

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.network.APP_TYPE_ANDRIOD_LEPOS
import com.talvilia.cashpos.app.network.pushService
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.data.model.bean.LeposBaseRsp
import com.talvilia.cashpos.push.data.TpnsData
import com.talvilia.cashpos.util.CommonSchedulers
import com.talvilia.cashpos.util.DeviceUtil
import com.talvilia.cashpos.util.GsonUtil

import io.reactivex.Observable

object PushModel {
    /**
     * 绑定推送信息
     */
    fun bindApp(tpnsData: TpnsData): Observable<LeposBaseRsp<Any>> {
        // The push data is serialised with Gson into one string field, so ability holds JSON text,
        // not a nested object.
        val body = RequestBodyBuilder()
                .put("deviceId", Build.SERIAL)
                .put("ability", GsonUtil.toJson(tpnsData))
                .put("deviceType", 51)
                .put("osType", DeviceUtil.pushDeviceInfo)
                .put("appType", APP_TYPE_ANDRIOD_LEPOS)
                .build()
        // The whole body, including the serialised push data, is written to the log at error
        // level.
        LogUtils.e("bindApp =>requestBody$body")
        return pushService.bindApp(body)
                .compose(CommonSchedulers.io2main())
    }

    /**
     * 解绑定推送信息
     */
    fun unbindApp(): Observable<LeposBaseRsp<Any>> {
        // Only the identifying fields are sent here; ability and deviceType belong to binding
        // alone.
        val body = RequestBodyBuilder()
                .put("deviceId", Build.SERIAL)
                .put("osType", DeviceUtil.pushDeviceInfo)
                .put("appType", APP_TYPE_ANDRIOD_LEPOS)
                .build()
        return pushService.unBindApp(body)
                .compose(CommonSchedulers.io2main())
    }
}
