/*
 * Handles a failed database insert: prints the stack trace, shows any non-null message as a toast,
 * and logs it under LOCAL_DATA_TAG.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.util.LogUtils

internal object DishRelFlavorInsertError: (Throwable) -> Unit{
   override fun invoke(it: Throwable) {
      it.printStackTrace()
      it.message?.let { message -> Tip.toast(message) }
      LogUtils.debugInfo("LOCAL_DATA_TAG", "数据库插入失败206 \n ${it.message}")
   }
}
