/*
 * After a table is cleared, sends a TABLE_EMPTY event for shopCarId through globalEventViewModel,
 * ignoring the response value.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.globalEventViewModel
import com.talvilia.cashpos.data.event.TableStateEvent

class ClearTableSuccessHandler(private val shopCarId: String?) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // A null shopCarId sends no event.
        shopCarId?.let {
            globalEventViewModel.sendTableStateEvent(
                TableStateEvent(
                    TableStateEvent.TABLE_EMPTY,
                    shopCarId
                )
            )
        }
    }
}
