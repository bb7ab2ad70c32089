/*
 * Handles a stored page of sale activities by adding sync progress, then fetches the next page or
 * resets loading with state 3.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.util.LogUtils
import com.talvilia.cashpos.data.constant.LocalizationRequestType
import kotlin.jvm.internal.Ref

internal class SaleActivityInsertSuccess(
    private val currentPage: Ref.ObjectRef<Int?>,
    private val viewModel: AppViewModel,
    private val pageSize: Int
    ) : (Int) -> Unit {

    override fun invoke(pageCount: Int) {
        LogUtils.debugInfo("LOCAL_DATA_TAG", "数据库插入成功302 页码 = ${currentPage.element}")
        if (appViewModel.isShowLocalizationLoading) {
            // Adds 1/pageCount per page, e.g. 0.5 for 2 pages; this is skipped when the loading
            // flag is off.
            viewModel.currentLocalDataSyncProgress.value = viewModel.currentLocalDataSyncProgress.value?.plus(1.0f / pageCount)
        }
        // The !! requires currentPage to be set; the next page number is recorded under
        // cashier_sale_activity before querying.
        if (currentPage.element!! < pageCount) {
            currentPage.element = currentPage.element!! + 1
            viewModel.localizeRequestPageNoMap[LocalizationRequestType.cashier_sale_activity] = currentPage.element!!
            viewModel.querySaleActivity(pageSize)
        } else {
            viewModel.resetLoadingProgressUiState(3)
        }
    }

}
