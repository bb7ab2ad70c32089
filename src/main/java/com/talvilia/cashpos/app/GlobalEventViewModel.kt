/*
 * Shares table-selection state through LiveData, and sendTableStateEvent uses setValue, so it must
 * run on the main thread.
 */
package com.talvilia.cashpos.app

import androidx.lifecycle.MutableLiveData
import com.talvilia.cashpos.data.event.TableStateEvent
import com.ixdevo.fushi.base.viewmodel.BaseViewModel

/**
 * Description : 桌台选择通知
 */
class GlobalEventViewModel : BaseViewModel() {
    var tableStateEvent = MutableLiveData<TableStateEvent>()

    fun sendTableStateEvent(tableState: TableStateEvent) {
        tableStateEvent.value = tableState
    }
}
