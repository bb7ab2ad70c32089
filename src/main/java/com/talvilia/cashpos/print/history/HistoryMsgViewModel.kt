/*
 * Fetches printers, business types and paged print-task history, and starts redo requests, all
 * through printTaskService and the base request helper. Each call passes a success callback and a
 * failure callback that toasts errorMsg. The printer and type lists are re-parsed into typed
 * ArrayLists and published to lazily created LiveData. History pages go straight to a
 * caller-supplied callback instead.
 */
package com.talvilia.cashpos.print.history

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.printTaskService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.print.history.bean.HistoryMsgBean
import com.talvilia.cashpos.print.history.bean.HistoryPrinterBean
import com.talvilia.cashpos.print.history.bean.PrintTaskDataPageBean
import com.talvilia.cashpos.print.history.bean.PrintTaskTypeBean
import com.google.gson.reflect.TypeToken
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request

class HistoryMsgViewModel : BaseViewModel() {

    val printersLiveData: MutableLiveData<ArrayList<HistoryPrinterBean>> by lazy {
        MutableLiveData<ArrayList<HistoryPrinterBean>>()
    }

    val printTaskTypeLiveData: MutableLiveData<ArrayList<PrintTaskTypeBean>> by lazy {
        MutableLiveData<ArrayList<PrintTaskTypeBean>>()
    }

    /**
     * 查询全部打印机
     */
    fun requestAllPrinters() {
        request({
            printTaskService.getAllPrinters()
        }, { bean ->
            val type = object : TypeToken<ArrayList<HistoryPrinterBean>>() {}.type
            // The response is serialized and parsed back with the TypeToken so the list holds
            // HistoryPrinterBean elements rather than generic maps. The cast only holds when the
            // response is a JSON array.
            val list = GsonUtils.fromJson(GsonUtils.toJson(bean), type) as ArrayList<HistoryPrinterBean>
            // Assigning value replaces the whole list each time, so observers always receive the
            // latest full set.
            printersLiveData.value = list
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    /**
     * 查询全部业务
     */
    fun requestAllTicketType() {
        request({
            printTaskService.getAllTicketType()
        }, { bean ->
            val type = object : TypeToken<ArrayList<PrintTaskTypeBean>>() {}.type
            val list = GsonUtils.fromJson(GsonUtils.toJson(bean), type) as ArrayList<PrintTaskTypeBean>
            printTaskTypeLiveData.value = list
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

    /**
     * 补打等
     */
    fun requestRedoTask(printerTaskId: String, type: Int) {
        val body = RequestBodyBuilder()
                .put("printerTaskId", printerTaskId)
                .put("type", type)
                .build()

        request({
            printTaskService.printTaskRedo(body)
        }, {
            LogUtils.e("DevTag", GsonUtils.toJson(it))
            // Type 0 labels the toast as a retry and any other value as a reprint. For example,
            // type 1 gives "发起补打成功".
            val s = if (type == 0) {
                "重试"
            } else {
                "补打"
            }
            Tip.toast("发起${s}成功")
        }, {
            Tip.toast(it.errorMsg)
        }, true)

    }

    /**
     * 请求历史列表
     * @param onFailure runs after a failed request is shown, so the caller can end its refresh
     */
    fun requestPrintTaskList(syjPrinterId: Int?,
                             ticketTypeStr: String?,
                             orderNoKeyword: String?,
                             pageNo: Int,
                             pageSize: Int,
                             onFailure: () -> Unit = {},
                             onSuccess: (PrintTaskDataPageBean<HistoryMsgBean>) -> Unit) {
        val builder = RequestBodyBuilder()
                .put("pageNo", pageNo)
                .put("pageSize", pageSize)
        // A null filter leaves its key out of the body, so the request applies no filter on that
        // field.
        syjPrinterId?.let {
            builder.put("syjPrinterId", syjPrinterId)
        }
        ticketTypeStr?.let {
            builder.put("ticketTypeStr", ticketTypeStr)
        }
        orderNoKeyword?.let {
            // An empty keyword is also left out, while an empty ticketTypeStr is still sent.
            if (it != "") {
                builder.put("orderNoKeyword", orderNoKeyword)
            }
        }

        request({
            printTaskService.printTaskList(builder.build())
        }, {
            // The page bean goes to the caller unchanged and no LiveData is updated.
            onSuccess(it)
        }, {
            Tip.toast(it.errorMsg)
            onFailure()
        }, true)
    }
}
