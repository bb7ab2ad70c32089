/*
 * Runs one SprtNetPollingTask.doPolling round over two saved SPRT network records while a
 * StandInPrinter answers searches. An empty DhcpInfo and a loopback EasyConfig.broadcastAddress
 * are set first, so the search can run under Robolectric and reaches the device. The record whose
 * deviceId is the device's serial and MAC should come back once through the callback, its
 * productName rewritten to the found address. The other record should never be reported and should
 * keep its old productName.
 */
package com.talvilia.cashpos.printer.vendor.sprt

import android.app.Application
import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import com.printer.sdk.easyconfig.EasyConfig
import com.talvilia.cashpos.AppRunner
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.PrinterConfig
import com.talvilia.cashpos.printer.vendor.sprt.manager.SprtNetPollingTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.printer.StandInPrinter

/**
 * The SPRT polling round (PollingTaskManager runs it over the saved printers): a saved SPRT network printer that the
 * search now finds at another address is handed back with that address, by its serial/MAC; another one is not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "zh-rCN")
class SprtNetPollingTest {
    /**
     * Builds a saved record whose productName is not the device's address, so an update is visible
     * as a changed field.
     */
    private fun saved(id: String) = Printer(
        id = null, deviceId = id, deviceName = "吧台", productName = "old-address", typeCode = PrinterType.SMALL_TICKET.key,
        brandName = PrinterBrand.SPRT.key, paperWidth = PaperWidth.W80.getKey(), stallId = null,
        statusCode = PrinterStatus.DISCONNECT.key, interface_Type = PrinterInterfaceType.NET.value
    )

    @Test
    fun savedPrinterFoundAtAnotherAddressIsUpdated() {
        val app = RuntimeEnvironment.getApplication()
        PrinterConfig.mApplication = app
        // A default DhcpInfo gives WifiManager a lease to return, since Robolectric has none.
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setDhcpInfo(DhcpInfo())
        EasyConfig.broadcastAddress = "127.0.0.1"
        // The value returned by answerSearches is what use closes once the round is checked.
        StandInPrinter(0).answerSearches().use {
            // The deviceId is written as serial/MAC, the form the search result is matched
            // against. The other record's identity matches nothing.
            val moved = saved("${StandInPrinter.SERIAL}/${StandInPrinter.MAC}")
            val other = saved("SP0000001/00-00-00-00-00-01")
            val updated = ArrayList<Printer>()
            SprtNetPollingTask().doPolling(listOf(moved, other)) { updated.add(it) }
            // Waits until the callback has reported at least one record before checking the list.
            assertTrue(AppRunner.runUntil { updated.isNotEmpty() })
            // List equality requires exactly one reported record, equal to moved, so the unmatched
            // record must never be passed to the callback.
            assertEquals(listOf(moved), updated)
            // doPolling rewrites the passed record itself, so the record held here shows the new
            // address.
            assertEquals("127.0.0.1", moved.productName)
            assertEquals("old-address", other.productName)
        }
    }
}
