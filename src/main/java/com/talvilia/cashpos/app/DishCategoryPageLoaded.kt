/*
 * Called with the total page count after a dish-category page is stored. It moves the sync
 * progress forward, then requests the next page or ends loading after the last one.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.util.LogUtils
import com.talvilia.cashpos.data.constant.LocalizationRequestType
import kotlin.jvm.internal.Ref

class DishCategoryPageLoaded(
    private val currentPage: Ref.ObjectRef<Int?>,
    private val viewModel: AppViewModel,
    private val pageSize: Int
) : (Int) -> Unit {

    override fun invoke(totalPageNo: Int) {
        LogUtils.debugInfo("LOCAL_DATA_TAG", "数据库插入成功210 页码 = ${currentPage.element}")
        // Each page adds 1/totalPageNo, so 4 pages add 0.25 apiece; a null progress value stays
        // null.
        if (appViewModel.isShowLocalizationLoading) {
            viewModel.currentLocalDataSyncProgress.value =
                viewModel.currentLocalDataSyncProgress.value?.plus(1f / totalPageNo)
        }
        // currentPage must be non-null. It is incremented and recorded in localizeRequestPageNoMap
        // before the next page is queried.
        if (currentPage.element!! < totalPageNo) {
            currentPage.element = currentPage.element!! + 1
            viewModel.localizeRequestPageNoMap[LocalizationRequestType.catering_dish_category] = currentPage.element!!
            viewModel.queryDishCategory(pageSize)
        } else {
            viewModel.resetLoadingProgressUiState(17)
        }
    }
}
