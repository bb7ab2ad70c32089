/*
 * Emits the table list of the region at the selected tab, taken from the view model's loaded data.
 */
package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.LiveDataScope
import com.talvilia.cashpos.data.model.bean.table.Table

suspend fun LiveDataScope<ArrayList<Table>>.emitTabTableList(model: TableOperationViewModel, tabPosition: Int?) {
    model.allData.value?.let {
        // Emits nothing when data or regionList is null; a null tabPosition or out-of-range index
        // throws.
        it.regionList?.get(tabPosition!!)?.let { region ->
            emit(region.tableList)
        }
    }
}
