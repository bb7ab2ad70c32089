/*
 * Handles a stored page of regional–category rows by bumping the sync progress, then queries the
 * next page or ends loading with state 23.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.util.LogUtils
import com.talvilia.cashpos.data.constant.LocalizationRequestType
import kotlin.jvm.internal.Ref

internal class RegionalRelCategoryInsertSuccess(
    private val currentPage: Ref.ObjectRef<Int?>,
    private val viewModel: AppViewModel,
    private val pageSize: Int
    ) : (Int) -> Unit {

    override fun invoke(pageCount: Int) {
        LogUtils.debugInfo("LOCAL_DATA_TAG", "数据库插入成功216 页码 = ${currentPage.element}")
        // Progress grows by 1/pageCount per page, e.g. 0.2 for 5 pages, and only while the
        // localization loading flag is on.
        if (appViewModel.isShowLocalizationLoading) {
            viewModel.currentLocalDataSyncProgress.value = viewModel.currentLocalDataSyncProgress.value?.plus(1.0f / pageCount)
        }
        // currentPage must be non-null here; the incremented number is saved under
        // regional_rel_category before the next page is requested.
        if (currentPage.element!! < pageCount) {
            currentPage.element = currentPage.element!! + 1
            viewModel.localizeRequestPageNoMap[LocalizationRequestType.regional_rel_category] = currentPage.element!!
            viewModel.queryRegionalRelCategory(pageSize)
        } else {
            viewModel.resetLoadingProgressUiState(23)
        }
    }

}
