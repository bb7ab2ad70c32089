/*
 * Looks up one order row by id within a shop through the order DAO.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.db.AppDatabase

suspend fun syncOfflineOrderOrderAsync(db: AppDatabase, ordId: Long, shopId: Int)= db.orderDao().selectById(ordId, shopId)
