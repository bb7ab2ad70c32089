/*
 * Runs after a necessity config page is stored. It logs the page number and, while the loading
 * display is shown, adds one page's share to the sync progress. It then either asks for the next
 * page or ends the loading state.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.util.LogUtils
import com.talvilia.cashpos.data.constant.LocalizationRequestType
import kotlin.jvm.internal.Ref

internal class NecessityConfigPageSuccess(
    private val currentPage: Ref.ObjectRef<Int?>,
    private val viewModel: AppViewModel,
    private val pageSize: Int
) : (Int) -> Unit {
    override fun invoke(pageCount: Int) {
        LogUtils.debugInfo("LOCAL_DATA_TAG",
            "数据库插入成功401 页码 = ${currentPage.element}"
        )
        if (appViewModel.isShowLocalizationLoading) {
            viewModel.currentLocalDataSyncProgress.value =
                viewModel.currentLocalDataSyncProgress.value?.plus(1f / pageCount)
        }
        // The page reference shared with the page count step is advanced and stored in the page
        // map before querying again. With 2 pages, page 1 moves to 2 and page 2 stops.
        if (currentPage.element!! < pageCount) {
            val nextPage = currentPage.element!! + 1
            currentPage.element = nextPage
            viewModel.localizeRequestPageNoMap[LocalizationRequestType.catering_necessity_config] = nextPage
            viewModel.queryNecessityConfig(pageSize)
        } else {
            viewModel.resetLoadingProgressUiState(4)
        }
    }
}
