/*
 * Runs after a page of service fee ignore-dish rows has been stored, and receives the total page
 * count. It advances the shared progress and logs the current page. It then either requests the
 * next page or closes the loading state.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.util.LogUtils

import com.talvilia.cashpos.data.constant.LocalizationRequestType
import kotlin.jvm.internal.Ref

class ServiceFeeIgnoreDishPageCallback(
    private val currentPage: Ref.ObjectRef<Int?>,
    private val viewModel: AppViewModel,
    private val pageSize: Int,
):(Int) -> Unit  {
    override fun invoke(it: Int) {
        LogUtils.debugInfo("LOCAL_DATA_TAG","数据库插入成功502 页码 = "+ currentPage.element)
        if (appViewModel.isShowLocalizationLoading){
            // Adds 1/totalPages per page, so 2 pages add 0.5 each; a null progress value stays
            // null.
            viewModel.currentLocalDataSyncProgress.value = viewModel.currentLocalDataSyncProgress.value?.plus(1f/it)
        }
        LogUtils.debugInfo("LOCAL_DATA_TAG","currentPage = "+ currentPage.element)
        // currentPage is the Ref shared with ServiceFeeIgnoreDishPageCount, so it must be set or
        // !! throws.
        if(currentPage.element!! < it){
            // 需要进行数据的更新
            val nextPage = currentPage.element!! + 1
            currentPage.element = nextPage
            // The next page number is stored for this request type before
            // queryServiceFeeIgnoreDish is called.
            viewModel.localizeRequestPageNoMap.put(LocalizationRequestType.catering_service_fee_ignore_dish, nextPage)
            viewModel.queryServiceFeeIgnoreDish(pageSize)
        }else{
            // This was the last page, so the loading state is reset with this sync's fixed code.
            viewModel.resetLoadingProgressUiState(7)
        }
    }
}
