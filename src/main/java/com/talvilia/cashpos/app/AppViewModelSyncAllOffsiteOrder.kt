/*
 * Loads the shop's stored offline orders in a separate coroutine, logs how many there are, then
 * passes each one in turn to syncOffsiteOrder with its flag false.
 */
package com.talvilia.cashpos.app

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

internal suspend fun AppViewModel.syncAllOffsiteOrderCoroutine(loginShopId: String) {
    val dbDataList = GlobalScope.async { //获取到离线订单
        allOrder(loginShopId)
    }.await()

    LogUtils.e("数据库待上传" + dbDataList.size + "个订单数据")

    if (dbDataList.isNotEmpty()) {
        for (dbBean in dbDataList) {
            syncOffsiteOrder(dbBean, false)
        }
    }
}
