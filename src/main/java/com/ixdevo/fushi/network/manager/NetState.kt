/*
 * Carries whether the network is currently reachable, defaulting to reachable.
 */
package com.ixdevo.fushi.network.manager

class NetState(var isSuccess: Boolean = true)
