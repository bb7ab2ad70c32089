/*
 * Wraps one Wi-Fi strength level, starting at MAX when none is given.
 */
package com.ixdevo.fushi.network.manager

class NetWifiStrengthState(var strength: NetWifiStrengthEnum = NetWifiStrengthEnum.MAX)
