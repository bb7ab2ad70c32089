/*
 * Runs after a page of sale-activity dish relations has been stored, and receives the total page
 * count from the page counter. It advances the shared sync progress, then either requests the next
 * page or ends the loading state.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.util.LogUtils

import com.talvilia.cashpos.data.constant.LocalizationRequestType
import kotlin.jvm.internal.Ref

class SaleActivityDishRelationPageCallback(
    private val currentPage: Ref.ObjectRef<Int?>,
    private val viewModel: AppViewModel,
    private val pageSize: Int,
):(Int) -> Unit  {
    override fun invoke(it: Int) {
        LogUtils.debugInfo("LOCAL_DATA_TAG","数据库插入成功301 页码 = "+ currentPage.element)
        if (appViewModel.isShowLocalizationLoading){
            // Each stored page adds 1/totalPages to the progress, so 4 pages add 0.25 each; a null
            // progress value stays null.
            viewModel.currentLocalDataSyncProgress.value = viewModel.currentLocalDataSyncProgress.value?.plus(1f/it)
        }
        // currentPage is the same Ref the page counter reads, so it must hold a page number before
        // this runs or !! throws.
        if(currentPage.element!! < it){
            // 需要进行数据的更新
            val nextPage = currentPage.element!! + 1
            currentPage.element = nextPage
            // The new page number is recorded under this request type before the next query is
            // issued.
            viewModel.localizeRequestPageNoMap.put(LocalizationRequestType.cashier_sale_activity_dish_relation, nextPage)
            viewModel.querySaleActivityDishRelation(pageSize)
        }else{

            // This was the last page, so the loading state is reset with this sync's fixed code.
            viewModel.resetLoadingProgressUiState(2)
        }

    }

}
