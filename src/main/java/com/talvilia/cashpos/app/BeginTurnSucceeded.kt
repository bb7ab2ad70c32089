/*
 * Marks the turn as started in the shared view model, then toasts.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.util.Tip

internal fun onBeginTurnSucceeded(success: Boolean) {
    appViewModel.isTurnStarted.value = true // 发送 已开班 的livedata
    Tip.toast("开班成功")
}
