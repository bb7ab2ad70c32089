/*
 * Emits a new list holding the same Table objects as the region at the view model's
 * selectedtabIndex, so later changes to the list leave the bean's own list alone.
 */
package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.LiveDataScope
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean
import com.talvilia.cashpos.data.model.bean.table.Table

/**
 * Copies the selected region's tables into a new list; a null source list makes the ArrayList
 * constructor throw.
 */
suspend fun LiveDataScope<ArrayList<Table>>.emitTabTableListCopy(it: AllTypeTableListBean?, model: TableOperationViewModel) {
    // A null selectedtabIndex or an index past regionList also throws.
    val tableList: ArrayList<Table> = ArrayList(it?.regionList?.get(model.selectedtabIndex.value!!)?.tableList)
    emit(tableList)
}
