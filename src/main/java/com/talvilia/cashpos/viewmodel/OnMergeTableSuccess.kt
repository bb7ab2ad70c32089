/*
 * Handles a successful table merge by publishing the target table id to the view model, showing a
 * toast, then queueing the response's printer tasks.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.network.stateCallback.UpdateUiState
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.Tasks
import com.talvilia.cashpos.print.PrintTaskManager

fun onMergeTableSuccess(model: TableOperationViewModel, tableId: String?, it: Tasks) {

    // Observers of mergeTableReturnId see success with the id that was passed in, which may be
    // null.
    model.mergeTableReturnId.value = UpdateUiState(true, tableId)
    Tip.toast("并台成功")

    PrintTaskManager.getInstance(App.getInstance()).addTasks(
        it.printerTaskIds
    )

}
