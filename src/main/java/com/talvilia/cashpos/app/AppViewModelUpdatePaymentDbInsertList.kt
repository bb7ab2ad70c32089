/*
 * Wraps one bulk insert of catering payments as a no-argument function, so a caller can hand the
 * write to whatever runner it uses.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.CateringPaymentEntity

/**
 * Writes the whole payment list to the local payment table in a single DAO call.
 */
internal class AppViewModelUpdatePaymentDbInsertList(
    private val paymentList: List<CateringPaymentEntity>,
) : () -> Unit {
  /**
   * Blocking database write: run it off the main thread.
   */
  override fun invoke() {
        // The database is fetched from the application singleton at call time, so this wrapper
        // keeps nothing but the payment list.
        AppDatabase.getInstance(App.getInstance())
            .paymentDao()
            .insertPaymentList(paymentList)
    }

}
