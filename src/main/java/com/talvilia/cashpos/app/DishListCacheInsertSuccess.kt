/*
 * Takes the total page count, logs the current page and adds that page's share to the sync
 * progress, then either queries the next page or ends loading.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.util.LogUtils
import com.talvilia.cashpos.data.constant.LocalizationRequestType
import kotlin.jvm.internal.Ref

class DishListCacheInsertSuccess(
    private val currentPage: Ref.ObjectRef<Int?>,
    private val viewModel: AppViewModel,
    private val pageSize: Int
) : (Int) -> Unit {

    override fun invoke(pageCount: Int) {
        LogUtils.debugInfo(
            "LOCAL_DATA_TAG",
            "\u6570\u636e\u5e93\u63d2\u5165\u6210\u529f201 \u9875\u7801 = ${currentPage.element}"
        )
        // Each page adds 1/pageCount, so 4 pages add 0.25 each; a null progress value stays null.
        if (appViewModel.isShowLocalizationLoading) {
            viewModel.currentLocalDataSyncProgress.value =
                viewModel.currentLocalDataSyncProgress.value
                    ?.plus(1 / pageCount.toFloat())
        }
        // currentPage must be non-null here or !! throws; on page 4 of 4, loading ends.
        if (currentPage.element!! < pageCount) {
            viewModel.localizeRequestPageNoMap[LocalizationRequestType.catering_dish_list_cache] =
                (currentPage.element!! + 1).also { currentPage.element = it }
            viewModel.queryDishListCache(pageSize)
        } else {
            viewModel.resetLoadingProgressUiState(8)
        }
    }
}
