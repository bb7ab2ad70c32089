/*
 * Holds the filters, paging and results for the shift-handover log screen, and loads them from
 * apiService as a list of completed handovers, a list of pending ones, and the cashiers for a
 * filter picker. The date range, page number, page size and account filter live in LiveData
 * fields. Every loader reads these fields when it builds its request body, so callers set the
 * filters first and then call a loader. Each response is wrapped in a ListDataUiState that the
 * view observes, and failures post an empty list together with the error message. Two
 * authorization calls, by password or SMS code, run a callback only on success.
 */
package com.talvilia.cashpos.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.EncryptUtils
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.network.stateCallback.ListDataUiState
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.changeWork.Cashier
import com.talvilia.cashpos.data.model.bean.changeWork.TurnLogItem
import com.talvilia.cashpos.data.model.bean.changeWork.UnTurnLogItem
import com.talvilia.cashpos.ui.views.TurnPeriodLabelView
import com.talvilia.cashpos.util.DateUtil
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.util.LogUtils
import java.util.Date

class TurnLogViewModel : BaseViewModel() {
     /**
      * Shared by getTurnLogList and getUnTurnLogList, so changing it for one list also affects the
      * next request of the other.
      */
     var pageNo:MutableLiveData<Int> = MutableLiveData(1)
     var pageSize:MutableLiveData<Int> = MutableLiveData(10)
     var userName:MutableLiveData<String> = MutableLiveData("全部")
     /**
      * When this is anything but an explicit false, including null, both list requests send an
      * empty userAccount instead of the account field.
      */
     var showAllData:MutableLiveData<Boolean> = MutableLiveData(true)
     /**
      * Both list loaders write here, so it holds the count from whichever response arrived last.
      */
     var totalCount:MutableLiveData<Int> = MutableLiveData()
     /**
      * Stored as "yyyy-MM-dd HH:mm:ss" strings, because getStartTimeFormat and getEndTimeFormat
      * parse them with that pattern.
      */
     var startTime:MutableLiveData<String> = MutableLiveData(DateUtil.getTodayStartTime())
     var endTime:MutableLiveData<String> = MutableLiveData(DateUtil.getTodayEndTime())
     var turnLogListData: MutableLiveData<ListDataUiState<TurnLogItem>> =
          MutableLiveData<ListDataUiState<TurnLogItem>>()
     val cashiers: MutableLiveData<ListDataUiState<Cashier>> = MutableLiveData()
     val account: MutableLiveData<String> = MutableLiveData("") //收银账号
     var unTurnLogListData: MutableLiveData<ListDataUiState<UnTurnLogItem>> =
          MutableLiveData()

     /**
      * Sends the date range and current page, filtered by account only when showAllData is false,
      * and posts the page together with its emptiness flag.
      */
     fun getTurnLogList() {
          request(
               {
                    val params = RequestBodyBuilder()
                         .put("userAccount", if (showAllData.value == false) account.value.toString() else "")
                         .put("startTime", startTime.value.toString())
                         .put("endTime", endTime.value.toString())
                         .put("pageNo", pageNo.value.toString())
                         .put("pageSize", pageSize.value.toString())
                         .build()
                    apiService.getTurnLogList(params)
               }, {
                    turnLogListData.value = ListDataUiState(
                         true,
                         "",
                         true,
                         it.list.isEmpty(),
                         listData = ArrayList(it.list),
                    )
                    // Updated only on success, so after a failure totalCount keeps its previous
                    // value.
                    totalCount.value = it.totalCount
               }, {
                    turnLogListData.value = ListDataUiState(
                         false,
                         errMessage = it.errorMsg,
                         isEmpty = true,
                         listData = arrayListOf()
                    )
               }, true
          )
     }

     /**
      * Same paging and account rule as getTurnLogList but with no date range.
      */
     fun getUnTurnLogList() {
          request(
               {
                    val params = RequestBodyBuilder()
                         .put("userAccount", if (showAllData.value == false) account.value.toString() else "")
                         .put("pageNo", pageNo.value.toString())
                         .put("pageSize", pageSize.value.toString())
                         .build()
                    apiService.getUnTurnLogList(params)
               }, {
                    unTurnLogListData.value = ListDataUiState(
                         true,
                         "",
                         true,
                         it.list.isEmpty(),
                         listData = ArrayList(it.list),
                    )
                    totalCount.value = it.totalCount
               }, {
                    unTurnLogListData.value = ListDataUiState(
                         false,
                         errMessage = it.errorMsg,
                         isEmpty = true,
                         listData = arrayListOf()
                    )
               }, true
          )
     }

     /**
      * Posts the cashier list with a placeholder entry in front, so the picker always offers an
      * unfiltered choice.
      */
     fun getCashierList() {
          request(
               { apiService.getCashiers() }, {
                    // Inserted before the emptiness check, so isEmpty is always false on success
                    // even when the server returns no cashiers.
                    it.add(0, Cashier("全部", "" ,0))
                    cashiers.value = ListDataUiState(
                         true,
                         "",
                         true,
                         it.isEmpty(),
                         listData = ArrayList(it),
                    )
               }, {
                    // Unlike the list loaders, isEmpty is left at the default of ListDataUiState
                    // here.
                    cashiers.value = ListDataUiState(
                         false,
                         errMessage = it.errorMsg,
                         listData = arrayListOf()
                    )
               }, true
          )
     }

     /**
      * Sends the account field whatever showAllData is. The result is only logged, and no LiveData
      * changes.
      */
     fun printerTurnDetail(id:String) {
          request(
               {
                    val params = RequestBodyBuilder()
                         .put("userAccount", account.value.toString())
                         .put("id", id)
                         .build()
                    apiService.getReportTurnLogList(params)
               },{
                    LogUtils.debugInfo("补打交班单成功 $it")
               },{
                    LogUtils.debugInfo("补打交班单失败 ${it.errorMsg}")
               }, true
          )
     }

     /**
      * Converts the stored full timestamp to its date part, for example "yyyy-MM-dd 00:00:00"
      * becomes "yyyy-MM-dd", to show in the view.
      */
     fun getStartTimeFormat(): String {
          return DateUtil.convertOtherFormat(startTime.value, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
     }

     fun getEndTimeFormat(): String {
          return DateUtil.convertOtherFormat(endTime.value, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
     }

     /**
      * Each period sets both ends of the range, resets to page 1 so the new range is not read from
      * a stale page, and reloads.
      */
     fun resetTime(period: TurnPeriodLabelView.Period) {
          when (period) {
               TurnPeriodLabelView.Period.Today -> {
                    startTime.value = (DateUtil.getTodayStartTime())
                    endTime.value  = (DateUtil.getTodayEndTime())
               }
               TurnPeriodLabelView.Period.Yesterday -> {
                    startTime.value = (DateUtil.getPastDayStartTime(1))
                    endTime.value  = (DateUtil.getPastDayEndTime(1))
               }
               // Starts seven days back and ends at the end of today, so the range covers the past
               // days plus today; LastMonth uses 30 days the same way.
               TurnPeriodLabelView.Period.LastSevenDays -> {
                    startTime.value = (DateUtil.getPastDayStartTime(7))
                    endTime.value  = (DateUtil.getTodayEndTime())
               }
               TurnPeriodLabelView.Period.LastMonth      -> {
                    startTime.value = (DateUtil.getPastDayStartTime(30))
                    endTime.value  = (DateUtil.getTodayEndTime())
               }
          }
          pageNo.value = 1
          getTurnLogList()
     }

     /**
      * Turns the picked day into a "yyyy-MM-dd" string, widens it to the full timestamp pattern
      * that getDailyStartTime is given, stores the start of that day and reloads. The end date is
      * kept as it is.
      */
     fun resetStartTime(date: Date) {
          val dateStr = DateUtil.dateToStr(date)//"yyyy-MM-dd"
          val formatTime = DateUtil.convertOtherFormat(dateStr, "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss")
          startTime.value = (DateUtil.getDailyStartTime(formatTime))
          getTurnLogList()
     }

     /**
      * Mirrors resetStartTime for the end of the range and leaves startTime as it is.
      */
     fun resetEndTime(date: Date) {
          val dateStr = DateUtil.dateToStr(date) //yyyy-MM-dd
          val formatTime = DateUtil.convertOtherFormat(dateStr, "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss")
          endTime.value = (DateUtil.getDailyEndTime(formatTime))
          getTurnLogList()
     }

     /**
      * The account parameter hides the account field, so this method never reads the stored filter
      * account. block runs only after a successful response, and a failure shows the error message
      * as a toast.
      */
     fun loginAuthorize(tabType: Int, account: String, code: String, id: String, block: () -> Unit) {
          when (tabType) {
               // A tabType of 0 means account and password; every other value goes to the SMS
               // branch.
               0 -> {
                    request(
                         {
                              // The password is sent as an MD5 hex string of code, never in plain
                              // form, along with the device serial.
                              val params = RequestBodyBuilder()
                                   .put("userAccount", account)
                                   .put("passWord", EncryptUtils.encryptMD5ToString(code))
                                   .put("device", Build.SERIAL)
                                   .put("id", id)
                                   .build()
                              apiService.accountPwdTurnAuthorize(params)
                         }, {
                              block.invoke()
                         }, { e ->
                              Tip.toast(e.errorMsg)
                         }, true
                    )
               }
               else -> {
                    request(
                         {
                              // Here account is treated as a mobile number and code is sent
                              // unchanged as the SMS code.
                              val params = RequestBodyBuilder()
                                   .put("mobile", account)
                                   .put("code", code)
                                   .put("id", id)
                                   .build()
                              apiService.smsCodeTurnAuthorize(params)
                         }, {
                              block.invoke()
                         }, { e ->
                              Tip.toast(e.errorMsg)
                         }, true
                    )
               }
          }
     }
}
