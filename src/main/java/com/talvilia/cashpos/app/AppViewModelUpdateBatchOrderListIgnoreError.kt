/*
 * Swallows every AppException from the batch order list fetch without logging, so the failure
 * leaves no trace at all.
 */
package com.talvilia.cashpos.app

import com.ixdevo.fushi.network.AppException

/**
 * Error callback that ignores the exception, so a failed batch order fetch changes no state.
 */
object AppViewModelUpdateBatchOrderListIgnoreError : (AppException) -> Unit {
  override fun invoke(it: AppException) {
    }

}
