/*
 * Runs after each page of dishes is stored. It raises the sync progress and either queries the
 * next page or resets loading state when done. The shared currentPage reference carries the page
 * number between these calls.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.util.LogUtils
import com.talvilia.cashpos.data.constant.LocalizationRequestType
import kotlin.jvm.internal.Ref

internal class DishPageLoadedCallback(
    private val currentPage: Ref.ObjectRef<Int?>,
    private val viewModel: AppViewModel,
    private val pageSize: Int,
) : Function1<Int, Unit> {
    override fun invoke(pageCount: Int) {
        LogUtils.debugInfo("LOCAL_DATA_TAG", "数据库插入成功202 页码 = " + currentPage.element)
        if (appViewModel.isShowLocalizationLoading == true) {
            //本地化进度条增长
            viewModel.currentLocalDataSyncProgress.value =
                viewModel.currentLocalDataSyncProgress.value?.plus(1f / pageCount)
        }
        // currentPage must hold a value; with pageCount 5, pages 1 to 4 trigger another queryDish
        // and page 5 ends the loop.
        if (currentPage.element!! < pageCount) {
            val nextPage = currentPage.element!! + 1
            currentPage.element = nextPage
            viewModel.localizeRequestPageNoMap[LocalizationRequestType.catering_dish] = nextPage
            viewModel.queryDish(pageSize)
        } else {
            //菜品分页插入完成，重置加载进度状态
            viewModel.resetLoadingProgressUiState(9)
        }
    }
}
