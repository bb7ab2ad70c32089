/*
 * Runs after a page of service fee configs has been stored, and receives the total page count. It
 * adds that page's share to the sync progress, then either queues the next page or finishes the
 * loading state.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.util.LogUtils

import com.talvilia.cashpos.data.constant.LocalizationRequestType
import kotlin.jvm.internal.Ref

class ServiceFeeConfigPageCallback(
    private val currentPage: Ref.ObjectRef<Int?>,
    private val viewModel: AppViewModel,
    private val pageSize: Int,
):(Int) -> Unit {
    override fun invoke(it: Int) {
        LogUtils.debugInfo("LOCAL_DATA_TAG","数据库插入成功501 页码 = "+ currentPage.element)
        if (appViewModel.isShowLocalizationLoading){
            // The share is 1/totalPages per page, so 5 pages add 0.2 each; a null progress value
            // stays null.
            viewModel.currentLocalDataSyncProgress.value = viewModel.currentLocalDataSyncProgress.value?.plus(1f/it)
        }
        // currentPage is shared with ServiceFeeConfigPageCount and must be non-null here, or !!
        // throws.
        if(currentPage.element!! < it){
            // 需要进行数据的更新
            val nextPage = currentPage.element!! + 1
            currentPage.element = nextPage
            // The advanced page number is stored under the service fee config type before
            // queryServiceFeeConfig runs.
            viewModel.localizeRequestPageNoMap.put(LocalizationRequestType.catering_service_fee_config, nextPage)
            viewModel.queryServiceFeeConfig(pageSize)
        }else{
            // No pages remain, so the loading state is reset with this sync's fixed code.
            viewModel.resetLoadingProgressUiState(6)
        }

    }
}
