/*
 * Clears the offline flag on one stored order, found by order id within the logged-in shop, and
 * saves it.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.base.appContext

internal class MarkLocalOrderSynced(
    private val orderId: Long,
) : () -> Unit {
    override fun invoke() {
        val shopId = Repository.getInstance().loginInfo.shopId.toInt()
        val appDatabase = AppDatabase.getInstance(appContext)
        val orderEntity = appDatabase.orderDao().selectById(orderId, shopId)
        // The flag change stays in memory until updateOrder writes the entity back.
        orderEntity.offlineFlag = false
        appDatabase.orderDao().updateOrder(orderEntity)
    }
}
