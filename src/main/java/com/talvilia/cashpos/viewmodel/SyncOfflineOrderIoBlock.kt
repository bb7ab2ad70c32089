/*
 * Runs localOrderMealDataStrategySyncOfflineOrderDeleteLocal for the given order id on the IO
 * dispatcher and suspends until it returns.
 */
package com.talvilia.cashpos.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun syncOfflineOrderIoBlock(ordId: Long) {
  withContext(Dispatchers.IO) {
    localOrderMealDataStrategySyncOfflineOrderDeleteLocal(ordId)
  }
}
