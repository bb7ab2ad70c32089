/*
 * Reads build properties and system services to describe the POS device, identify its hardware
 * family by manufacturer or model, report its Wi-Fi IPv4 address and open the cash drawer through
 * the matching vendor library. Every value is read fresh on each access; nothing is cached.
 */
package com.talvilia.cashpos.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.DrawerDevice
import android.net.wifi.WifiManager
import android.os.Build
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.Utils
import com.lanrolor.hcdpos.cashbox.Cashbox
import java.net.InetAddress
import java.net.UnknownHostException

object DeviceUtil {
    const val S1_DEVICE_MODEL = "S10S"
    const val DEVICE_ROCKCHIP = "rockchip"
    const val DEVICE_HCD = "HCD"

    val SN: String
        get() {
            return Build.SERIAL
        }


    val systemVersion: String
        get() {
            return Build.DISPLAY
        }

    /**
     * Joined with "@" in the order brand, model, display, serial.
     */
    val pushDeviceInfo: String
        get() {
            return (deviceBrand
                    + "@" + systemModel
                    + "@" + systemVersion
                    + "@" + SN)
        }

    val systemModel: String
        get() {
            return Build.MODEL
        }

    val deviceBrand: String
        get() {
            return Build.BRAND
        }

    /**
     * Returns an empty string instead of throwing when READ_PHONE_STATE has not been granted.
     */
    val imei: String
        get() {
            if (ActivityCompat.checkSelfPermission(
                    Utils.getApp(),
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return ""
            }
            return PhoneUtils.getIMEI()
        }

    fun logDeviceInfo() {
        LogUtils.d(
            "device info:",
            "manufacturer: " + Build.MANUFACTURER,
            "brand: " + Build.BRAND,
            "model: " + Build.MODEL,
            "board: " + Build.BOARD,
            "product: " + Build.PRODUCT
        )
    }

    fun getLocalIpAddress(): String? {
        val wifiManager =
            Utils.getApp().getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        val ipAddress = wifiInfo.ipAddress

        // ipAddress 为字节序，通过 (ipAddress & 0xFF) 获取对应字节
        val ip = String.format(
            "%d.%d.%d.%d",
            ipAddress and 0xff, ipAddress shr 8 and 0xff,
            ipAddress shr 16 and 0xff, ipAddress shr 24 and 0xff
        )
        // A dotted numeric string is parsed without a name lookup; null is returned only on
        // UnknownHostException.
        return try {
            InetAddress.getByName(ip).hostAddress
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            null
        }
    }

    val isSYDDevice: Boolean
        get() {
            // Exact, case-sensitive match on MANUFACTURER, so at most one of the SYD and HCD
            // checks holds.
            return (DEVICE_ROCKCHIP == Build.MANUFACTURER)
        }

    val isHCDDevice: Boolean
        get() {
            return DEVICE_HCD == Build.MANUFACTURER
        }

    val isS1Device: Boolean
        get() {
            return (S1_DEVICE_MODEL == systemModel)
        }

    /**
     * Does nothing on other hardware; any exception is printed, so the caller cannot tell whether
     * the drawer opened.
     */
    fun openCashBox(context: Context) {
        try {
            if (isSYDDevice) {
                val drawerDevice = DrawerDevice(context)
                drawerDevice.drawerState
                drawerDevice.openCashierDrawer()
            } else if (isHCDDevice) {
                Cashbox.doOpenCashBox()
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }
}
