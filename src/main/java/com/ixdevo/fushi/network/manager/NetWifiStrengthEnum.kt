/*
 * Closed set of Wi-Fi strength levels that NetworkStrengthReceive maps raw readings onto.
 */
package com.ixdevo.fushi.network.manager

sealed class NetWifiStrengthEnum {
    object MAX : NetWifiStrengthEnum()
    object STRENGTH_TWO : NetWifiStrengthEnum()
    object STRENGTH_ONE : NetWifiStrengthEnum()
    object DISABLE : NetWifiStrengthEnum()
}
