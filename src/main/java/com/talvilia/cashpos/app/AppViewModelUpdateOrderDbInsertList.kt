/*
 * Wraps one bulk insert of catering orders as a no-argument function, so a caller can hand the
 * write to whatever runner it uses.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.CateringOrderEntity

/**
 * Writes the whole order list to the local order table in a single DAO call.
 */
internal class AppViewModelUpdateOrderDbInsertList(
    private val orderList: List<CateringOrderEntity>,
) : () -> Unit {
  /**
   * Blocking database write: run it off the main thread.
   */
  override fun invoke() {
        // The database is fetched from the application singleton at call time, so the wrapper
        // keeps nothing but the list.
        AppDatabase.getInstance(App.getInstance())
            .orderDao()
            .insertOrderList(orderList)
    }

}
