/*
 * Reads every online order from AppDatabase and keeps those whose createTime, parsed by
 * DateUtil.strToTime, lies more than seven days before now. It logs the id of each kept order and
 * deletes that order and its payments through ShopCarService.
 */
package com.talvilia.cashpos.app

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.service.ShopCarService
import com.talvilia.cashpos.util.DateUtil
import java.util.concurrent.TimeUnit

object DeleteOver7DayOnlineOrderTask : () -> Unit {
    override operator fun invoke() {

        val onlineOrderList =
            AppDatabase.getInstance(App.instance).orderDao()
                .getOnlineOrderList()
        onlineOrderList.filter {
            // The comparison is strict, so an order exactly 604800000 ms (seven days) old is kept.
            System.currentTimeMillis() - DateUtil.strToTime(it.createTime) > TimeUnit.DAYS.toMillis(
                7
            )
        }.map { it.id }.forEach {
            LogUtils.d("Over7DayOnlineOrder", it)
            ShopCarService.getInstance().deleteOrderAndPayment(it)
        }
    }
}
