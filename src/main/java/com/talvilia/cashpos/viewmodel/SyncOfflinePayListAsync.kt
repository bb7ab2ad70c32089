/*
 * Fetches an order's payment rows through the payment DAO, passing shopId before ordId.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.db.AppDatabase

suspend fun syncOfflinePayListAsync(
  db: AppDatabase,
  shopId: Int,
  ordId: Long
) = db.paymentDao().selectOrderPaymentByOrdId(shopId, ordId)
