/*
 * Sets hasUnionArea to true when the region has any tables, and to false when its table list is
 * empty.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.table.Region
import kotlinx.coroutines.CoroutineScope

/**
 * 更新桌台是否存在可并的区域
 */
suspend fun CoroutineScope.updateHasUnionArea(model: TableViewModel,unionData: Region){
    model.hasUnionArea.setValue(unionData.tableList.isNotEmpty())
}
