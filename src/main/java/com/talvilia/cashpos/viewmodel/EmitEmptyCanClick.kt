/*
 * Emits whether the empty-table action can be clicked: always true unless the view model's
 * operation type is TURN.
 */
package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.LiveDataScope
import com.talvilia.cashpos.data.model.bean.table.TableOperationType

suspend fun LiveDataScope<Boolean>.emitEmptyCanClick(model: TableOperationViewModel, list: ArrayList<Boolean>) {
    // Only TURN reads the list, and an empty list then throws IndexOutOfBoundsException.
    if (model.operationType.value == TableOperationType.TURN) {
        // When turning a table, only the first flag decides
        val canClickTurn = list[0]
        if (canClickTurn) {
            emit(true)
        } else {
            emit(false)
        }
    } else {
        emit(true)
    }
}
