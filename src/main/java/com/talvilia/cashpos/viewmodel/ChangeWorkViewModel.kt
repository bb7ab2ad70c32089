/*
 * Holds the cashier shift-handover state: whether a turn is started, whether its detail should be
 * requested, and the latest turn detail. isCurrentUserTurn copies the app-wide appViewModel turn
 * flag into the two local flags. beginTurn sets both local flags from the server reply and writes
 * the app-wide flag that isCurrentUserTurn later reads.
 */
package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.network.stateCallback.UpdateUiState
import com.talvilia.cashpos.data.model.bean.changeWork.CurrentTurnDetail
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request

class ChangeWorkViewModel : BaseViewModel() {

    var isTurnStarted = MutableLiveData(false)
    var isRequestDetail = MutableLiveData<Boolean>()
    var currentTurnDetail: MutableLiveData<UpdateUiState<CurrentTurnDetail>> = MutableLiveData()

    /**
     * 当前收银员是否开启交接班
     */
    fun isCurrentUserTurn() {
        // The app-wide value may be null if it was never set, and both local flags receive the
        // same value.
        val turnStarted = appViewModel.isTurnStarted.value
        isTurnStarted.value = turnStarted
        isRequestDetail.value = turnStarted
    }

    /**
     * 开始交班/或交接班
     */
    fun beginTurn(backupAmount: Long) {
        request(
            {
                apiService.beginTurn(Repository.getInstance().userAccount, backupAmount)
            },
            {
                isTurnStarted.value = it
                // Detail is flagged for loading after any successful reply, even one that carries
                // false.
                isRequestDetail.value = true
                appViewModel.isTurnStarted.value = it
            },
            {
                // On failure the app-wide flag keeps its previous value; only the local flags drop
                // to false.
                isTurnStarted.value = false
                isRequestDetail.value = false
            },
            true
        )
    }

    /**
     * 查询 用户当前交接班详情
     */
    fun loadCurrentTurnDetail() {
        request(
            {
                apiService.currentTurnDetail(Repository.getInstance().userAccount)
            },
            {
                currentTurnDetail.value = UpdateUiState(true, data = it)
            },
            {
                currentTurnDetail.value = UpdateUiState(false, null, it.errorMsg)
            },
            true
        )
    }

    /**
     * 未结算订单与未结算退单的总数
     */
    fun getTotalNotSettledOrderCount(): Int {
        // This is null when nothing has loaded yet or the last load failed, because the error
        // branch stores no data, and then 0 is returned. For example, 3 unsettled orders and 2
        // unsettled back orders give 5.
        val data = currentTurnDetail.value?.data
        return if (data != null) {
            data.notSettledOrderCount + data.notSettledBackOrderCount
        } else {
            0
        }
    }
}
