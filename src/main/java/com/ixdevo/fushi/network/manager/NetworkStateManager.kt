/*
 * Lazily created singleton exposing two observable channels, one for reachability, set by
 * NetworkStateReceive, and one for Wi-Fi strength.
 */
package com.ixdevo.fushi.network.manager

import com.ixdevo.fushi.callback.livedata.event.EventLiveData

class NetworkStateManager private constructor() {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkStateManager()
        }
    }

    val mNetworkStateCallback = EventLiveData<NetState>()
    val mNetworkStrengthCallback = EventLiveData<NetWifiStrengthState>()

}
