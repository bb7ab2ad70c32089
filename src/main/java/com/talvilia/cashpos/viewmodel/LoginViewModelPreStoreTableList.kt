/*
 * Builds the list of table region tabs by putting synthetic regions in front of the server's
 * regions, then stores the whole bean.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean
import com.talvilia.cashpos.data.model.bean.table.Region
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.base.appContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginViewModel.preStoreTableList(data: AllTypeTableListBean) {
    withContext(Dispatchers.IO) {
        // The "all" region always comes first, whether or not it has tables.
        val region = Region(appContext.getString(R.string.all), data.allTableList)
        val settleBackRegion =
            Region(appContext.getString(R.string.table_settle_back), data.settleBackList)
        val unionTable = Region(
            appContext.getString(R.string.table_union_area),
            data.unionTableList
        )
        val list = arrayListOf<Region>(region)
        // The settle-back and union regions are added only when they have tables; for example, an
        // empty settle-back list, a non-empty union list and two server regions R1 and R2 give
        // [all, union, R1, R2].
        if (settleBackRegion.tableList.isNotEmpty()) {
            list.add(settleBackRegion)
        }
        if (unionTable.tableList.isNotEmpty()) {
            list.add(unionTable)
        }
        list.addAll(data.regionList)

        // The passed bean is changed in place, so running this twice on it adds the synthetic
        // regions again.
        data.regionList = list
        Repository.getInstance().savaAllTableData(data)
    }
}
