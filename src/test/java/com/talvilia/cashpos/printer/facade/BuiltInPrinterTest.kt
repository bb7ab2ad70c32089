/*
 * Runs the app end to end under Robolectric on a device reporting maker "rockchip". The
 * ZedPrintService component is wired to a binder that prints to StandInPrinter. The test logs in
 * against the AppRunner server, starts MainActivity, and waits until the view model lists a
 * connected "内置打印机". It then checks that the server stored the printer's bind key and that a test
 * print reaches the device. The manufacturer and the service binding are set before the activity
 * starts, because the home screen binds the printer while it sets up.
 */
package com.talvilia.cashpos.printer.facade

import android.content.ComponentName
import android.os.Looper
import com.evsatix.zedprint.ZedPrintService
import com.talvilia.cashpos.AppRunner
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.MainActivity
import com.talvilia.cashpos.util.PrinterUtil
import com.talvilia.cashpos.viewmodel.LoginViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import stubs.printer.StandInPrinter
import java.time.Duration

/** On a P1 Pro cashier (maker "rockchip") the home screen binds the built-in printer, which prints through the ROM's print service. */
@RunWith(RobolectricTestRunner::class)
class BuiltInPrinterTest {
    /**
     * The device is created with port 0, and its actual port is read afterwards through
     * device.port for the print service.
     */
    private val device = StandInPrinter(0)

    @After
    fun stop() {
        // Closed after every test so the device does not stay open into the next one.
        device.close()
    }

    /**
     * Each poll advances the main looper by 20 ms of scheduled time before checking the condition,
     * so posted callbacks get a chance to run.
     */
    private fun until(done: () -> Boolean): Boolean = AppRunner.runUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }

    @Test
    fun homeScreenBindsTheBuiltInPrinter() {
        ShadowBuild.setManufacturer("rockchip")
        // the ROM's print service, printing on the stand-in printer
        ZedPrintService.port = device.port
        // From here on, a bindService call for this component name is answered with this binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName("com.evsatix.zedprint", ZedPrintService::class.java.name), ZedPrintService.Binder())
        val server = AppRunner.server()
        // The server rows and the stored user are cleared so that the login and the printer
        // binding start from nothing.
        server.state().reset()
        Repository.getInstance().clearUserInfo()
        LoginViewModel().loginAvailable("10086001", "123456", false)
        // Login finishes asynchronously, so the test waits until the account shows up in
        // loginInfo.
        assertTrue(until { Repository.getInstance().loginInfo?.userAccount == "10086001" })

        Robolectric.buildActivity(MainActivity::class.java).setup()
        val vm = App.getAppViewModelInstance()
        assertTrue(until { vm.printerList.any { it.deviceName == "内置打印机" && it.statusCode == PrinterStatus.CONNECT.key } })
        val printer = vm.printerList.single { it.deviceName == "内置打印机" }
        // The server's printers table must hold a row whose printerName equals this printer's bind
        // key.
        assertTrue(server.state().rows("printers").any { it.asJsonObject.get("printerName").asString == PrinterUtil.getBindKey(printer) })
        PrinterUtil.printTest(printer)
        // The test page's title must arrive in the text the device received.
        assertTrue(until { device.receivedText().contains("打印机测试") })
    }
}
