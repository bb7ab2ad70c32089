/*
 * Emits Loading and then the local table search result, or an Error holding any thrown exception,
 * into a LiveData builder scope.
 */
package com.talvilia.cashpos.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveDataScope
import com.talvilia.cashpos.data.model.bean.table.Table

suspend fun LiveDataScope<TableViewModel.SearchResult<ArrayList<Table>>>.searchResult(
    keyWord: String,
    model: TableViewModel
) {
    // An empty keyword emits nothing.
    if (TextUtils.isEmpty(keyWord)) {
        return
    }
    emit(TableViewModel.SearchResult.Loading)
    val tmpData = try {
        TableViewModel.SearchResult.Success(model.searchLocalTable(keyWord))
    } catch (exception: Exception) {
        TableViewModel.SearchResult.Error(exception)
    }

    emit(tmpData)
}
