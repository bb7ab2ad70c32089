/*
 * Handles a stored page of period–dish rows by advancing the sync progress, then either queries
 * the next page or resets the loading UI state.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.util.LogUtils
import com.talvilia.cashpos.data.constant.LocalizationRequestType
import kotlin.jvm.internal.Ref

internal class PeriodRelDishInsertSuccess(
    private val currentPage: Ref.ObjectRef<Int?>,
    private val viewModel: AppViewModel,
    private val pageSize: Int
) : (Int) -> Unit {

    override fun invoke(pageCount: Int) {
        LogUtils.debugInfo("LOCAL_DATA_TAG", "数据库插入成功214 页码 = ${currentPage.element}")
        if (appViewModel.isShowLocalizationLoading) {
            // Each page adds 1/pageCount, so 4 pages add 0.25 each; a null progress value stays
            // null.
            viewModel.currentLocalDataSyncProgress.value = viewModel.currentLocalDataSyncProgress.value?.plus(1.0f / pageCount)
        }
        // currentPage must hold a value here or !! throws; the incremented number is also stored
        // in localizeRequestPageNoMap before the next query.
        if (currentPage.element!! < pageCount) {
            currentPage.element = currentPage.element!! + 1
            viewModel.localizeRequestPageNoMap[LocalizationRequestType.catering_period_rel_dish] = currentPage.element!!
            viewModel.queryPeriodRelDish(pageSize)
        } else {
            viewModel.resetLoadingProgressUiState(21)
        }
    }

}
