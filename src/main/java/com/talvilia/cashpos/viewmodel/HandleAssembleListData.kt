/*
 * Assembles the region list shown for tables: an "all" region first, then settle-back and union
 * regions only when they hold tables, then the server's own regions. The bean is cached in the
 * Repository singleton when it differs from the cached one.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.LeposBaseRsp
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean
import com.talvilia.cashpos.data.model.bean.table.Region
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.base.appContext
import com.ixdevo.fushi.network.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleAssembleListData(
    data: AllTypeTableListBean,
    model: TableViewModel
): BaseResponse<AllTypeTableListBean> {
    val all = Region(appContext.getString(R.string.all), data.allTableList)
    val settleBack = Region(
        appContext.getString(R.string.table_settle_back),
        data.settleBackList
    )

    val union =
        Region(appContext.getString(R.string.table_union_area), data.unionTableList)
    val regionList = arrayListOf(all)
    if (settleBack.tableList.isNotEmpty()) {
        regionList.add(settleBack)
    }
    // When the union area is enabled but came back empty, updateHasUnionArea turns the flag off
    // on the main thread.
    if (model.hasUnionArea.value == true && union.tableList.isEmpty()) {
        withContext(Dispatchers.Main) {
            updateHasUnionArea(
                model,
                union
            )
        }
    }
    if (union.tableList.isNotEmpty()) {
        regionList.add(union)
    }

    regionList.addAll(data.regionList)
    // Replaces the list in place, so assembling the same bean twice would add the leading regions
    // again.
    data.regionList = regionList

    if (Repository.getInstance().allTableData != data) {
        val oldData = Repository.getInstance().allTableData
        // Resets model.tabLoaded only when nothing was cached or the region count changed; for
        // example, 5 cached regions against 6 new ones resets it, while equal counts keep it.
        if (oldData == null || (oldData != null && oldData.regionList.size != data.regionList.size)) {
            model.tabLoaded = false
        }
        Repository.getInstance().savaAllTableData(data)
    }
    return LeposBaseRsp(0, "", data)
}
