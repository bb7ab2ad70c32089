/*
 * Finishes one page of suggested dish-size data. The shared currentPage counter and the page count
 * passed in decide whether the next page is fetched through the view model. The page number is
 * also stored under its localization request type. Once the last page arrives, loading-progress
 * state is reset.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.util.LogUtils
import com.talvilia.cashpos.data.constant.LocalizationRequestType
import kotlin.jvm.internal.Ref

internal class AdviceDishSizeLoadedCallback(
    private val currentPage: Ref.ObjectRef<Int?>,
    private val viewModel: AppViewModel,
    private val pageSize: Int,
) : Function1<Int, Unit> {
    override fun invoke(pageCount: Int) {
        LogUtils.debugInfo("LOCAL_DATA_TAG", "数据库插入成功205 页码 = " + currentPage.element)
        // Each finished page adds 1/pageCount to the progress, so with 4 pages every callback adds
        // 0.25.
        if (appViewModel.isShowLocalizationLoading == true) {
            //本地化进度条增长
            viewModel.currentLocalDataSyncProgress.value =
                viewModel.currentLocalDataSyncProgress.value?.plus(1f / pageCount)
        }
        // currentPage must be non-null here: page 2 of 3 moves to 3 and queries again, while page
        // 3 of 3 resets progress.
        if (currentPage.element!! < pageCount) {
            val nextPage = currentPage.element!! + 1
            currentPage.element = nextPage
            viewModel.localizeRequestPageNoMap[LocalizationRequestType.catering_dish_size_advice] = nextPage
            viewModel.queryAdviceDishSize(pageSize)
        } else {
            //建议口味分页插入完成，重置加载进度状态
            viewModel.resetLoadingProgressUiState(12)
        }
    }
}
