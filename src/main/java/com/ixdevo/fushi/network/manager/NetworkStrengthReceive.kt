/*
 * Converts Wi-Fi network-state broadcasts into strength levels and hands each to a single
 * registered listener; with no listener the broadcast is ignored.
 */
package com.ixdevo.fushi.network.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

import com.ixdevo.fushi.network.NetworkUtil

class NetworkStrengthReceive : BroadcastReceiver() {
    var listener: WifiStrengthCallBack? = null

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action

        if (action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            if (listener==null)return
            val curStrength = NetworkUtil.getWifiStrength(context)
            // Lower readings map to stronger levels: 0 to 65 gives MAX, 66 to 87 STRENGTH_TWO, 88
            // to 100 STRENGTH_ONE, and a negative reading or one above 100 gives DISABLE; for
            // example 70 yields STRENGTH_TWO.
            if (curStrength >= 0 && curStrength < 66) {
                listener!!.onStrengthChanged(NetWifiStrengthState(NetWifiStrengthEnum.MAX))
            } else if (curStrength >= 66 && curStrength < 88) {
                listener!!.onStrengthChanged(NetWifiStrengthState(NetWifiStrengthEnum.STRENGTH_TWO))
            } else if (curStrength >= 88 && curStrength < 101) {
                listener!!.onStrengthChanged(NetWifiStrengthState(NetWifiStrengthEnum.STRENGTH_ONE))
            } else {
                listener!!.onStrengthChanged(NetWifiStrengthState(NetWifiStrengthEnum.DISABLE))
            }
        }

    }

    interface WifiStrengthCallBack {
        fun onStrengthChanged(state: NetWifiStrengthState)
    }
}
