/*
 * Drives the print centre screen from its add button to a saved printer. After login,
 * PrintCenterActivity is built, and tapping add opens a search popup. There, a StandInPrinter on
 * 9100 that answers searches must be listed under both the SPRT and MHT brands. Tapping the SPRT
 * row opens the add popup, pre-filled with the device's serial/MAC and IP. The test names the
 * printer, goes on to the stall popup, ticks the first stall and finishes. Each popup is taken
 * from Robolectric's latest popup window, and success is the new record in
 * appViewModel.printerList.
 */
package com.talvilia.cashpos.printer.vendor.sprt

import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galmedex.easyconfig.MEasyConfig
import com.talvilia.cashpos.AppRunner
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.activity.PrintCenterActivity
import com.talvilia.cashpos.viewmodel.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.printer.StandInPrinter

/**
 * The print centre's network search (its add button): the stand-in printer answers the SPRT and MHT searches on
 * loopback, both are listed in the search popup, and the SPRT one is added from there with the address it reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w1280dp-h800dp-land")
class SprtNetworkSearchTest {
    private lateinit var device: StandInPrinter
    /**
     * Holds the last popup nextPopup returned, so each call can wait for a popup different from
     * the previous one.
     */
    private var shown: PopupWindow? = null

    @Before
    fun setUp() {
        // Resets AppRunner's server state before each test, so the login and stall list start from
        // a known state.
        AppRunner.server().state().reset()
        // the device's Wi-Fi lease, which the search reads (Robolectric has none)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager).setDhcpInfo(DhcpInfo())
        // answerSearches returns the device, so the field holds the same object that tearDown
        // closes.
        device = StandInPrinter(9100).answerSearches()
    }

    @After
    fun tearDown() {
        // The search is stopped through MEasyConfig itself rather than through this test's
        // objects, before the device goes away.
        MEasyConfig.stopSearch()
        device.close()
    }

    /** Taps a view: the app drops a tap within 500 ms of the last one. */
    private fun tap(root: View, id: Int) {
        // Waits 510 ms, just past the 500 ms window, from now. For example, a tap at t lets the
        // next one fire no earlier than t + 510.
        val at = System.currentTimeMillis() + 510
        AppRunner.runUntil { System.currentTimeMillis() > at }
        root.findViewById<View>(id).performClick()
    }

    private fun nextPopup(): View {
        // Waits until the latest popup differs from the one seen before and is showing, then
        // returns its content view. Each step of the add flow therefore waits for its own popup.
        val before = shown
        assertTrue(AppRunner.runUntil {
            shown = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            shown != before && shown?.isShowing == true
        })
        return shown!!.contentView
    }

    @Test
    fun printersOnTheNetworkAreListedAndOneIsAdded() {
        Repository.getInstance().clearUserInfo()
        LoginViewModel().loginAvailable("10086001", "123456", false)
        assertTrue(AppRunner.runUntil { Repository.getInstance().loginInfo != null })
        val centre = Robolectric.buildActivity(PrintCenterActivity::class.java).setup().get()
        val printers = centre.window.decorView
        // The add button may not be in the tree straight after setup, so the test waits for it
        // before tapping.
        assertTrue(AppRunner.runUntil { printers.findViewById<View>(R.id.printer_center_list_add) != null })
        tap(printers, R.id.printer_center_list_add)

        val search = nextPopup()
        val list = search.findViewById<RecyclerView>(R.id.printer_search_list)
        // The list fills as search answers arrive, so the test waits until both brand keys appear
        // among its texts.
        assertTrue(AppRunner.runUntil { AppRunner.texts(list).containsAll(listOf(PrinterBrand.SPRT.key, PrinterBrand.MHT.key)) })
        // Only the children currently laid out are scanned. The first row whose brand text equals
        // the SPRT key is picked, and contentEquals compares the CharSequence directly.
        val sprt = (0 until list.childCount).map { list.getChildAt(it) }
            .first { PrinterBrand.SPRT.key.contentEquals(it.findViewById<TextView>(R.id.printer_search_list_item_brand).text) }
        sprt.findViewById<View>(R.id.printer_search_list_item_btn).performClick()

        val add = nextPopup()
        // The add popup must show the device's serial and MAC, prefixed by the device-number
        // label.
        assertEquals("设备号：${StandInPrinter.SERIAL}/${StandInPrinter.MAC}", add.findViewById<TextView>(R.id.printer_add_usb_device_id).text.toString())
        // The reported address appears split over the four IP fields, 127, 0, 0 and 1.
        assertEquals(listOf("127", "0", "0", "1"), listOf(R.id.IP_1, R.id.IP_2, R.id.IP_3, R.id.IP_4).map { add.findViewById<TextView>(it).text.toString() })
        add.findViewById<TextView>(R.id.printer_name_edt).text = "吧台网络打印机"
        tap(add, R.id.printer_add_next_btn)
        val use = nextPopup()
        val stalls = use.findViewById<RecyclerView>(R.id.printer_use_stall_cash_list)
        assertTrue(AppRunner.runUntil { stalls.childCount > 0 })
        // Ticks the first stall listed, since the finish step saves the printer for the ticked
        // stalls.
        stalls.getChildAt(0).findViewById<CompoundButton>(R.id.use_stall_cb).isChecked = true
        tap(use, R.id.printer_use_finish_btn)
        // Saving is asynchronous, so the test waits for a record with the typed name, the reported
        // address and the SPRT brand.
        assertTrue(AppRunner.runUntil {
            appViewModel.printerList.any { it.deviceName == "吧台网络打印机" && it.productName == "127.0.0.1" && it.brandName == PrinterBrand.SPRT.key }
        })
    }
}
