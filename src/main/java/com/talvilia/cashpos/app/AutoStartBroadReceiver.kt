/*
 * BroadcastReceiver subclass that keeps the boot-completed intent action as a private string
 * constant.
 */
package com.talvilia.cashpos.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AutoStartBroadReceiver : BroadcastReceiver() {
    /**
     * 自启动广播
     */
    private val ACTION = "android.intent.action.BOOT_COMPLETED"

    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
