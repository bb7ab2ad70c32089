/*
 * Loads, ends, reprints and edits one shift handover record on the server, and publishes the
 * results through LiveData for the screen to observe. The setters fill id, day and account first,
 * and each request reads them when it builds its body. When account is empty, the stored user
 * account from Repository is sent instead. Ending a shift also updates the app-wide turn state in
 * appViewModel.
 */
package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.stateCallback.UpdateUiState
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.changeWork.EndTurnDetail
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.network.AppException
import com.ixdevo.fushi.util.LogUtils

class TurnDetailViewModel : BaseViewModel() {

    /**
     * Every request sends this id, so setTurnId should be called before any of them run.
     */
    var id = MutableLiveData<String?>()
    var day = MutableLiveData("")
    var account = MutableLiveData("")

    var detailData = MutableLiveData<UpdateUiState<EndTurnDetail>>()
    var isEndTurnSuccess = MutableLiveData<UpdateUiState<Boolean>>()
    var isPrint = MutableLiveData(false)
    var isOverDay = MutableLiveData(false)
    var isTurnFinished = MutableLiveData(false) // 前端本地的交班完成的标记，true:前端认为当前班次已交班.false:前端认为本地班次未交班

    /**
     * Fetches the shift summary for the current account, day and id and posts it to detailData. On
     * failure it posts a false state carrying the server's error message.
     */
    fun getEndTurnDetail() {
        request({
            // An empty or unset account falls back to the logged-in user account, so the same
            // screen works for the own shift and for another account's.
            val params = RequestBodyBuilder()
                    .put(
                            "userAccount",
                            if (account.value.isNullOrEmpty()) Repository.getInstance()
                                    .getUserAccount() else account.value.toString()
                    )
                    .put("statisticsDate", day.value.toString())
                    .put("id", id.value.toString()).build()
            apiService.endTurnDetail(params)
        }, {
            // 数组为空补 undefined
            if (it.preferentialStatisticsList.isEmpty()) {
                (it.preferentialStatisticsList as MutableList).add(
                        EndTurnDetail.PreferentialStatistics(
                                0,
                                0.00,
                                "-"
                        )
                )
            }
            // The totals list gets the same padding as the preferential list, so observers always
            // receive at least one row in each list.
            if (it.currentTurnTotalList.isEmpty()) {
                (it.currentTurnTotalList as MutableList).add(
                        EndTurnDetail.CurrentTurnTotal(
                                0.00,
                                0.00,
                                0,
                                "-",
                                "",
                                0.00
                        )
                )
            }
            // Publishing happens only after both lists are padded.
            detailData.value = UpdateUiState(true, it)
        }, {
            detailData.value = UpdateUiState(false, null, it.errorMsg)
        }, true)
    }

    /**
     * Closes the shift, sending the print and logout choices with the shift id. The server's
     * boolean result is posted as a success state.
     */
    fun endTurn(printFlag: Boolean = false, logoutFlag: Boolean = false) {
        request({
            val params = RequestBodyBuilder()
                    .put(
                            "userAccount",
                            if (account.value.isNullOrEmpty()) Repository.getInstance()
                                    .getUserAccount() else account.value.toString()
                    )
                    .put("printerFlag", printFlag)
                    .put("logoutFlag", logoutFlag)
                    .put("id", id.value.toString()).build()
            apiService.loginOutTurn(params)
        }, { isLogOut ->
            val state = UpdateUiState(true, isLogOut)
            // Clears the saved open-turn dialog flag before observers are notified, so the flag is
            // already false when they react to the result.
            Repository.getInstance().savaOpenTurnDialogState(false)
            isEndTurnSuccess.value = state
            // A true result marks the turn as not started; for example, isLogOut = true sets
            // isTurnStarted to false.
            appViewModel.isTurnStarted.value = !isLogOut
            appViewModel.isShowLocalizationLoading = true
        }, {
            // The failure state stores the numeric error code as its message text, with false as
            // its value.
            isEndTurnSuccess.value = UpdateUiState(false, false, errorMsg = it.errCode.toString())
        }, true)
    }

    /**
     * Asks the server to reprint the handover slip for this id; the outcome is only logged.
     */
    fun printerTurnDetail() {
        request({
            val params = RequestBodyBuilder()
                    .put(
                            "userAccount", ""

                    )
                    .put("id", id.value.toString()).build()
            apiService.getReportTurnLogList(params)
        }, {
            LogUtils.debugInfo("补打交班单成功 $it")
        }, {
            LogUtils.debugInfo("补打交班单失败 ${it.errorMsg}")
        }, true)
    }

    // 修改备用金
    fun modifyBackupAmount(backupAmount: Long) {
        // Sends the new backup amount for the current shift.
        request({
            val params = RequestBodyBuilder()
                    .put("userAccount", if (account.value.isNullOrEmpty()) Repository.getInstance().getUserAccount() else account.value.toString())
                    .put("id", id.value.toString())
                    .put("backupAmount", backupAmount)
                    .build()
            apiService.modifyBackupAmount(params)
        }, {
            Tip.toast("修改成功")
            // Reloads the detail so detailData shows the changed amount.
            getEndTurnDetail()
        }, {
            LogUtils.debugInfo("修改失败 ${it.errorMsg}")
        }, true)
    }

    fun setTurnId(id: String) {
        this.id.value = id
    }

    fun setOverDays(overDays: Boolean) {
        isOverDay.value = overDays
    }

    fun setTurnFinished(isTurnFinished: Boolean) {
        this.isTurnFinished.value = isTurnFinished
    }

    fun setDay(day: String) {
        this.day.value = day
    }

    fun setAccount(account: String) {
        this.account.value = account
    }

    fun setShouldPrint(print: Boolean) {
        this.isPrint.value = print
    }

    /**
     * Returns null only if the value was explicitly set to null, because the field starts at
     * false.
     */
    fun getTurnFinished(): Boolean? {
        return isTurnFinished.value
    }
}
