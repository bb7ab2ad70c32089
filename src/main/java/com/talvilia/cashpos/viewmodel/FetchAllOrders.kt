/*
 * Loads one shop's orders from the app's database through the DAO's need-upload query.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.CateringOrderEntity

suspend fun fetchAllOrders(loginShopId: String): List<CateringOrderEntity> {
    val database = AppDatabase.getInstance(App.getInstance())
    val orderDao = database.orderDao()
    // toInt throws NumberFormatException when the shop id is not a decimal integer.
    return orderDao.getNeedUploadOrderList(loginShopId.toInt())
}
