/*
 * Loads the orders that the order DAO reports as needing upload for one shop, read from the app
 * database.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.CateringOrderEntity

class OffsiteOrderLoader(private val loginShopId: String) {

    suspend fun load(): List<CateringOrderEntity> {

        val dao = AppDatabase.getInstance(App.getInstance()).orderDao()

        // String.toInt throws NumberFormatException when loginShopId is not a decimal integer.
        return dao.getNeedUploadOrderList(loginShopId.toInt())
    }

}
