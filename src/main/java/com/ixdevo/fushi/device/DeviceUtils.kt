/*
 * Detects the two cashier device makes by comparing Build.MANUFACTURER with fixed names; the
 * comparison is exact and case-sensitive, so a maker reported as "Rockchip" would not match.
 */
package com.ixdevo.fushi.device

import android.os.Build

/**
 * Tells the cashier devices with a built-in printer and scan window (P1 Pro) apart by their
 * maker: the SYD model runs on a Rockchip board, the HCD model reports "HCD".
 */
object DeviceUtils {

    private const val MANUFACTURER_SYD = "rockchip"
    private const val MANUFACTURER_HCD = "HCD"

    @JvmStatic
    fun isSYDP1ProDevice(): Boolean = MANUFACTURER_SYD == Build.MANUFACTURER

    @JvmStatic
    fun isHCDProDevice(): Boolean = MANUFACTURER_HCD == Build.MANUFACTURER

    @JvmStatic
    fun isP1ProDevice(): Boolean = isSYDP1ProDevice() || isHCDProDevice()
}
