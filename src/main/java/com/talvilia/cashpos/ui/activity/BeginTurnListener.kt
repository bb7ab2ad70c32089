/*
 * Passes the backup amount entered in the begin-turn popup to the app-wide view model's beginTurn.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.ui.dialog.BeginTurnPopup

/**
 * 开班弹框监听类
 */
class BeginTurnListener: BeginTurnPopup.BeginTurnClickListener {
    override fun onBeginTurnClick(backupAmount: Long) {
        appViewModel.beginTurn(backupAmount)
    }
}
