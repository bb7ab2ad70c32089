/*
 * Read-only connectivity checks through the platform's connectivity and Wi-Fi services, plus a
 * scan of the network interfaces for a local IPv4 address. Each method answers with false, -1 or
 * "" instead of throwing when a service or a piece of information is missing.
 */
package com.ixdevo.fushi.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import java.net.Inet4Address
import java.net.NetworkInterface

object NetworkUtil {

    /**
     * Any network is up (connected or connecting).
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // The as? cast yields null when the service is missing, and the method then answers false.
        val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        @Suppress("DEPRECATION")
        val info = manager.activeNetworkInfo ?: return false
        @Suppress("DEPRECATION")
        return info.isAvailable && info.isConnectedOrConnecting
    }

    /**
     * The active network is connected and offers internet.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // When there is an active network with known capabilities, the INTERNET capability
        // decides. The deprecated NetworkInfo check below answers only when either of them is
        // null.
        val network = manager.activeNetwork
        if (network != null) {
            val capabilities = manager.getNetworkCapabilities(network)
            if (capabilities != null) {
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        }
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * The Wi-Fi signal as a positive number (|RSSI| in dBm): lower means stronger, e.g. 50 is a
     * strong signal and 90 a weak one. Without Wi-Fi the reading is the driver's "no signal" value.
     */
    @JvmStatic
    fun getWifiStrength(context: Context): Int {
        // -1 marks a missing Wi-Fi service or connection info. A real reading is the absolute
        // RSSI, e.g. -55 dBm gives 55.
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            ?: return -1
        @Suppress("DEPRECATION")
        val info = wifiManager.connectionInfo ?: return -1
        @Suppress("DEPRECATION")
        return Math.abs(info.rssi)
    }

    /**
     * The first IPv4 address of an interface that is up and not loopback, "" when there is none.
     */
    @JvmStatic
    fun getLocalIpAddress(): String {
        try {
            // A null enumeration ends the search early with the empty answer.
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
            for (networkInterface in interfaces) {
                // Down and loopback interfaces are skipped. Within an interface the first
                // non-loopback IPv4 address wins, so IPv6 addresses never count and the
                // enumeration order picks the result.
                if (!networkInterface.isUp || networkInterface.isLoopback) continue
                for (address in networkInterface.inetAddresses) {
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        return address.hostAddress ?: ""
                    }
                }
            }
        } catch (e: Exception) {
            // A failure such as a SocketException from the enumeration is only printed, and the
            // method then falls through to the empty answer.
            e.printStackTrace()
        }
        return ""
    }
}
