/*
 * Removes an order and its payments from local storage by order id.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.db.service.ShopCarService

internal suspend fun localOrderMealDataStrategySyncOfflineOrderDeleteLocal(ordId: Long) {
    ShopCarService.getInstance().deleteOrderAndPayment(ordId)
}
