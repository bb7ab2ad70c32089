package com.talvilia.cashpos.app

import com.ixdevo.fushi.network.AppException

/**
 * Error callback that ignores the exception, so a failed batch order fetch changes no state.
 */
object AppViewModelUpdateBatchOrderList3 : (AppException) -> Unit {
  override fun invoke(it: AppException) {
    }

}
