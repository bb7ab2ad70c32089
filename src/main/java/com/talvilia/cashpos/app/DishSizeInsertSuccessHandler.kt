/*
 * Moves paged dish size syncing on after a page is stored. It adds to the sync progress, then
 * either requests the next page or resets the loading UI state after the last page.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.util.LogUtils
import com.talvilia.cashpos.data.constant.LocalizationRequestType
import kotlin.jvm.internal.Ref

class DishSizeInsertSuccessHandler(
    private val currentPage: Ref.ObjectRef<Int?>,
    private val viewModel: AppViewModel,
    private val pageSize: Int,
) : ((Int) -> Unit) {
    override fun invoke(pageCount: Int) {
        LogUtils.debugInfo("LOCAL_DATA_TAG", "数据库插入成功204 页码 = ${currentPage.element}")
        // Each page adds 1/pageCount; with four pages that is 0.25 each. A null progress stays
        // null.
        if (appViewModel.isShowLocalizationLoading) {
            viewModel.currentLocalDataSyncProgress.value =
                viewModel.currentLocalDataSyncProgress.value?.plus(1f / pageCount)
        }
        // currentPage must already be set, or !! throws.
        if (currentPage.element!! < pageCount) {
            // Stores page+1 in both the shared Ref and the request page map before querying.
            viewModel.localizeRequestPageNoMap[LocalizationRequestType.catering_dish_size] = (currentPage.element!! + 1).also { currentPage.element = it }
            viewModel.queryDishSize(pageSize)
        } else {
            viewModel.resetLoadingProgressUiState(11)
        }
    }
}
