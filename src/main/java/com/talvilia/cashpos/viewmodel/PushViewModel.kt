/*
 * Registers the device for push delivery and fetches print tasks by id. Both methods pass a
 * suspend service call to the base view model's request helper, which routes the result to success
 * or error callbacks. Only a failed bind writes to loginInfoData. Fetched print tasks, and the ids
 * of failed fetches, go to the shared PrintTaskManager and are reported to TraceUtil.
 */
package com.talvilia.cashpos.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.network.APP_TYPE_ANDRIOD_LEPOS
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.pushService
import com.talvilia.cashpos.app.network.stateCallback.UpdateUiState
import com.talvilia.cashpos.data.model.bean.LoginInfo
import com.talvilia.cashpos.print.PrintTaskManager
import com.talvilia.cashpos.push.data.TpnsData
import com.talvilia.cashpos.util.DateUtil
import com.talvilia.cashpos.util.DeviceUtil
import com.talvilia.cashpos.util.GsonUtil
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.util.TraceUtil

class PushViewModel : BaseViewModel() {

    //状态视图数据
    var loginInfoData = MutableLiveData<UpdateUiState<LoginInfo>>()

    fun bindApp(tpnsData: TpnsData) {
        val requestBody = RequestBodyBuilder()
            .put("deviceId", Build.SERIAL)
            .put("ability", GsonUtil.toJson(tpnsData))
            .put("deviceType", 51)
            .put("osType", DeviceUtil.pushDeviceInfo)
            .put("appType", APP_TYPE_ANDRIOD_LEPOS)
            .build()

        request({ pushService.bindApp2(requestBody) }, success = {
            LogUtils.e("bindApp2=>$it")
        }, error = {
            val uiState = UpdateUiState(
                isSuccess = false, errorMsg = it.errorMsg, data = LoginInfo("", "", "", "", "", "", "", -1, null)
            )
            loginInfoData.value = uiState
        }, isShowDialog = true)
    }

    fun queryPrintTask(taskId: String) {
        // Logging both a readable timestamp and epoch millis lets query time be compared with the
        // success logs.
        LogUtils.e("printCostTime 查询打印内容" + DateUtil.getStringDate())
        LogUtils.e("printCostTime 查询打印内容" + System.currentTimeMillis())
        request({ pushService.getPrintTask(taskId) }, success = {
            LogUtils.e("printCostTime 查询成功" + DateUtil.getStringDate())
            LogUtils.e("printCostTime 查询成功" + System.currentTimeMillis())
            PrintTaskManager.getInstance(App.getInstance()).enqueue(it)
            TraceUtil.reportQueryPrintTaskSuccessEvent(taskId)
        }, error = {
            it.printStackTrace()
            PrintTaskManager.getInstance(App.getInstance()).enqueueFailTaskId(taskId)
            TraceUtil.reportQueryPrintTaskErrorEvent(taskId)
        })
    }
}
