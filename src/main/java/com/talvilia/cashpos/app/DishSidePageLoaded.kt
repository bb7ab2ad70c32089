/*
 * Runs once a page is stored and receives the total page count. It advances the page Ref, records
 * the new page number in localizeRequestPageNoMap under catering_dish_side, then calls
 * queryDishSide again. Pages therefore load one by one until the last.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.util.LogUtils
import com.talvilia.cashpos.data.constant.LocalizationRequestType
import kotlin.jvm.internal.Ref

internal class DishSidePageLoaded(
    private val currentPage: Ref.ObjectRef<Int?>,
    private val viewModel: AppViewModel,
    private val pageSize: Int,
) : (Int) -> Unit {
    override fun invoke(totalCount: Int) {
        LogUtils.debugInfo("LOCAL_DATA_TAG", "数据库插入成功212 页码 = ${currentPage.element}")
        // Each page adds 1/totalCount to the progress; for example, 4 pages add 0.25 each. A null
        // progress value stays null.
        if (appViewModel.isShowLocalizationLoading) {
            viewModel.currentLocalDataSyncProgress.value =
                viewModel.currentLocalDataSyncProgress.value?.plus(1f / totalCount)
        }
        // currentPage must be non-null here, because the !! throws otherwise.
        if (currentPage.element!! < totalCount) {
            val nextPage = currentPage.element!! + 1
            currentPage.element = nextPage
            viewModel.localizeRequestPageNoMap[LocalizationRequestType.catering_dish_side] = nextPage
            viewModel.queryDishSide(pageSize)
        } else {
            // After the last page, the loading state is reset with this handler's fixed argument.
            viewModel.resetLoadingProgressUiState(19)
        }
    }
}
