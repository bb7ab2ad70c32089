/*
 * Turns connectivity broadcasts into reachability updates on the shared NetworkStateManager
 * channel, skipping the first broadcast and any that repeat the last published state.
 */
package com.ixdevo.fushi.network.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import com.ixdevo.fushi.network.NetworkUtil

class NetworkStateReceive : BroadcastReceiver() {
    /**
     * True until the first connectivity broadcast arrives; that broadcast publishes nothing and
     * only clears this flag.
     */
    var isInit = true

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action

        if (action == ConnectivityManager.CONNECTIVITY_ACTION) {
            if (!isInit) {
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    val value = NetworkStateManager.instance.mNetworkStateCallback.value
                    // Publishes only on a change: if the last value was reachable, it becomes
                    // NetState(false); if already unreachable, nothing is set.
                    if (value != null) {
                        if (value.isSuccess) {
                            NetworkStateManager.instance.mNetworkStateCallback.value = NetState(false)
                        }
                    } else {
                        // No state published yet, so the first real reading is set whatever it is.
                        NetworkStateManager.instance.mNetworkStateCallback.value = NetState(false)
                    }
                } else {
                    val value = NetworkStateManager.instance.mNetworkStateCallback.value
                    if (value != null) {
                        if (!value.isSuccess) {
                            NetworkStateManager.instance.mNetworkStateCallback.value = NetState(true)
                        }
                    } else {
                        NetworkStateManager.instance.mNetworkStateCallback.value = NetState(true)
                    }
                }
            }
            isInit = false
        }

    }
}
