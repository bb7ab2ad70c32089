package com.talvilia.cashpos.print

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.ixdevo.fushi.base.Ktx
import com.talvilia.cashpos.AppRunner
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.data.model.bean.print.TicketTypeEnum
import com.talvilia.cashpos.data.model.bean.service.SourceType
import com.talvilia.cashpos.data.model.bean.ticket.OrderDetail
import com.talvilia.cashpos.data.model.bean.ticket.PrintType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.db.service.OrderPrintPushService
import com.talvilia.cashpos.print.history.HistoryMsgViewModel
import com.talvilia.cashpos.print.history.bean.HistoryMsgBean
import com.talvilia.cashpos.printer.facade.PrinterCenter
import com.talvilia.cashpos.push.PushChannel
import com.talvilia.cashpos.push.PushHandler
import com.talvilia.cashpos.printer.facade.ext.printerOutput
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.activity.IpEditActivity
import com.talvilia.cashpos.ui.activity.PrintCenterActivity
import com.talvilia.cashpos.ui.activity.PrintManageActivity
import com.talvilia.cashpos.ui.activity.StallCashAddActivity
import com.talvilia.cashpos.ui.activity.StallCookAddActivity
import com.talvilia.cashpos.ui.activity.StallLabelAddActivity
import com.talvilia.cashpos.viewmodel.LoginViewModel
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.talvilia.cashpos.viewmodel.PrintCenterViewModel
import com.talvilia.cashpos.viewmodel.TicketStyleViewModel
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
import org.robolectric.shadows.ShadowToast
import stubs.printer.StandInPrinter
import stubs.server.StubServer
import java.time.Duration

/** Print jobs: an order's tickets on a network printer added in the print centre, the failure path, a stall added. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PrintJobsTest {
    /**
     * Stub backend from AppRunner. Its state() holds tables such as printTasks, printers and
     * stalls, which the tests read as JSON rows.
     */
    private lateinit var server: StubServer
    private lateinit var device: StandInPrinter
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = AppRunner.server()
        // Clears the rows and the session left by the previous test. This runs before login, so
        // the login below creates the only session.
        server.state().reset()
        // Robolectric does not create content providers by itself, so Ktx is registered here
        // before any app code reaches it.
        Robolectric.setupContentProvider(Ktx::class.java, "com.talvilia.cashpos.ktx")
        // Sets the app-wide network flag to online before any request is made.
        App.getAppViewModelInstance().netWorkAvailable = true
        // Opened before any printer is added, so that adding one can build an output that connects
        // to it.
        device = StandInPrinter(9100)
        // a new app process starts with no last click (the static outlives Robolectric's per-test app and clock)
        Class.forName("com.ixdevo.fushi.ext.view.ViewExtKt").getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Drops any stored login, so the wait below can only pass on this login's result.
        Repository.getInstance().clearUserInfo()
        LoginViewModel().loginAvailable("10086001", "123456", false)
        // setUp fails here if the account is not stored within until()'s 60 s.
        assertTrue(until { Repository.getInstance().loginInfo?.userAccount == "10086001" })
    }

    @After
    fun tearDown() {
        device.close()
    }

    /** Lets the main looper (its clock moving with the wait) and the background work run until the condition holds. */
    private fun until(done: () -> Boolean): Boolean {
        // The deadline is 60 s of wall clock. Each round moves the paused main looper 20 ms on its
        // own clock, checks the condition, then sleeps 10 ms of real time so background threads
        // can progress. Returns false on timeout, so the caller's assertTrue fails instead of
        // hanging.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /**
     * Only rows for NAME count, whatever name addNetworkPrinter was given. Each row is a server
     * print task carrying printResult and failReason.
     */
    private fun tasks(): List<JsonObject> = server.state().rows("printTasks").map { it.asJsonObject }
        .filter { it.get("syjPrinterName").asString == NAME }

    /** Adds the stand-in as a network printer of the cash and the kitchen stall, as the print centre's set-up popup does. */
    private fun addNetworkPrinter(name: String = NAME, deviceId: String = "UN_KNOW_1") {
        val printer = Printer(null, deviceId, name, "127.0.0.1", PrinterType.SMALL_TICKET.key, PrinterBrand.GB.key,
            PaperWidth.W80.getKey(), null, PrinterStatus.DISCONNECT.key, PrinterInterfaceType.NET.value)
        // Stalls 1 and 2 are the cash and kitchen stalls of the doc comment, so one paid order
        // gives two tasks on this printer.
        PrintCenterViewModel().bindPrinterStall(app, hashSetOf(1, 2), printer)
        // Three conditions must all hold: the server stored the printer, the app's list has it,
        // and PrinterCenter built an output for it. Printing needs that output.
        assertTrue(until {
            server.state().rows("printers").any { it.asJsonObject.get("printerName").asString == name }
                && App.getAppViewModelInstance().printerList.any { it.deviceName == name }
                && PrinterCenter.instance.printerOutput(name) != null
        })
    }

    /** A fast-food order of one 宫保鸡丁 (小份, 28.00) paid in cash and finished, through the order screen's view model. */
    private fun payOrder() {
        val om = OrderMealViewModel()
        om.addDish("100101", ArrayList())
        assertTrue(until { om.mShoppingCar.value?.dishList?.size == 1 })
        // 2800 is the doc comment's 28.00 in hundredths, the amount the bill must show.
        om.createOrder(11, 2800, "")
        // Waits for the order detail to report state 5 before finishing the order; until then the
        // detail may still be null.
        assertTrue(until { om.mOrderDetail.value?.orderState == 5 })
        om.finishOrder()
    }

    @Test
    fun paidOrderPrintsBillAndKitchenTicketOnTheAddedPrinter() {
        addNetworkPrinter()
        payOrder()
        // Expects two tasks for NAME, the bill and the kitchen ticket, both with printResult 2.
        // The paper-out test waits for 3 on the same field.
        assertTrue(until { tasks().size == 2 && tasks().all { it.get("printResult").asInt == 2 } })
        val text = device.receivedText()
        assertTrue(text, text.contains("结账单") && text.contains("28.00"))
        // The dish appears once on each of the two tickets, so there are exactly two matches. A
        // third match would mean a ticket printed twice.
        assertEquals(text, 2, Regex("宫保鸡丁").findAll(text).count())
    }

    @Test
    fun paperOutIsReportedAndTheNotificationReprints() {
        addNetworkPrinter()
        // Paper is out before the order is paid, so both tickets fail when printed.
        device.setPaperOut(true)
        payOrder()
        assertTrue(until { tasks().size == 2 && tasks().all { it.get("printResult").asInt == 3 } })
        // The first failed task must carry a reason for the failure.
        assertTrue(tasks()[0].get("failReason").asString.isNotEmpty())
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(until { shadowOf(nm).allNotifications.isNotEmpty() })
        // single() requires the two failed tasks to give exactly one notification.
        val notice = shadowOf(nm).allNotifications.single()
        assertEquals("漏单通知", shadowOf(notice).contentTitle)

        device.setPaperOut(false)
        // Hands the receiver the intent saved in the notification's PendingIntent, as a tap would
        // send it. The paper is put back first so the reprint can succeed.
        PrinterNotificationReceiver().onReceive(app, shadowOf(notice.contentIntent).savedIntent)
        // Any of NAME's tasks reaching 2 is enough here.
        assertTrue(until { tasks().any { it.get("printResult").asInt == 2 } })
        assertTrue(device.receivedText().contains("宫保鸡丁"))
    }

    @Test
    fun reprintFromTheHistoryArrivesByPushAndPrints() {
        addNetworkPrinter()
        payOrder()
        // Both first prints must finish before the history is read, or the page could show them
        // unprinted.
        assertTrue(until { tasks().size == 2 && tasks().all { it.get("printResult").asInt == 2 } })
        val history = HistoryMsgViewModel()
        var page: List<HistoryMsgBean>? = null
        // Requests page 1 with 20 rows using the 2-1 filter. The callback stores the list so that
        // until() can see it.
        history.requestPrintTaskList(null, "2-1", null, 1, 20) { page = it.list }
        assertTrue(until { page != null })
        // The filter leaves a single row for NAME, which the test treats as the kitchen ticket. It
        // must show success.
        val kitchen = page!!.single { it.syjPrinterName == NAME }
        assertTrue(kitchen.isPrintSuccess)

        // Empties the device's record, so the check below sees only the reprint.
        device.clear()
        history.requestRedoTask(kitchen.id, 1)
        // The redo request makes the server add a third task for NAME. Nothing is printed until
        // the push below arrives.
        assertTrue(until { tasks().size == 3 })
        // the server hands the new task to this device by push type 64
        val redo = tasks().last().get("id").asString
        PushHandler.handlerPushMessage(app, "{\"type\":\"64\",\"data\":{\"printerTaskId\":\"$redo\",\"shopId\":\"10086\"}}", PushChannel.TPNS)
        // The new task, which is now last, must reach 2.
        assertTrue(until { tasks().last().get("printResult").asInt == 2 })
        assertTrue(device.receivedText().contains("宫保鸡丁"))
    }

    /** A pull to refresh the print history whose request fails (the server lost the session) stops spinning. */
    @Test
    fun historyRefreshThatFailsStopsSpinning() {
        // setup() runs the print centre through to resumed with INTENT_IS_FROM_PRINT_MSG set.
        val center = Robolectric.buildActivity(PrintCenterActivity::class.java,
            Intent(app, PrintCenterActivity::class.java).putExtra("INTENT_IS_FROM_PRINT_MSG", true)).setup().get()
        val swipe = center.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // Lets the screen's first load finish while the session still works.
        assertTrue(AppRunner.settle())
        // Resetting the stub drops the login's session, so the refresh request below fails.
        server.state().reset()
        // what the pull does: the spinner shows and the screen's listener is told
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The spinner must stop on the failure path. until() returns false if it never does.
        assertTrue(until { !swipe.isRefreshing })
    }

    @Test
    fun offlineOrderTicketPrintsByTheStallSettingsOfTheServer() {
        addNetworkPrinter()
        // Loads the stall settings the order below is routed by. The wait makes sure NAME is
        // listed in a usable stall before the order is pushed.
        LoginViewModel().getStallPrintConfig()
        assertTrue(until { Repository.getInstance().stallInfo?.usefulStallList?.any { s -> s.syjPrinterList.any { it.printerName == NAME } } == true })
        // Built by hand rather than paid on the order screen: a cash fast-food order with one
        // dish, its amounts in hundredths (2800 prints as 28.00).
        val order = OrderDetail().apply {
            shopId = 10086; orderNo = "9001"; sourceType = SourceType.CASHIER_FAST.value; ticketSource = 1
            printType = PrintType.CASH.type; ticketType = TicketTypeEnum.CASH_SETTLE.ticketType; amount = 2800L; originalAmount = 2800L
            dishList = listOf(OrderDetail.Dish().apply { dishName = "宫保鸡丁"; count = 1; dishAmount = 2800L; dishOriginalAmount = 2800L })
        }
        OrderPrintPushService.getInstance().pushV2(order)
        assertTrue(until { device.receivedText().contains("宫保鸡丁") })
        assertTrue(device.receivedText().contains("28.00"))
    }

    @Test
    fun disabledPrinterGetsNoOutputAndDeletedOneLeavesTheServer() {
        val name = "吧台打印机"
        // A second printer with its own name and device id. NAME is not used in this test.
        addNetworkPrinter(name, "UN_KNOW_2")
        val vm = App.getAppViewModelInstance()
        // enableSwitchPrinter toggles the printer. The first call disables it and PrinterCenter
        // drops its output; the second call re-enables it and the output returns.
        vm.enableSwitchPrinter(app, vm.printerList.single { it.deviceName == name })
        assertTrue(until { PrinterCenter.instance.printerOutput(name) == null })
        vm.enableSwitchPrinter(app, vm.printerList.single { it.deviceName == name })
        assertTrue(until { PrinterCenter.instance.printerOutput(name) != null })

        // Deleting must remove the printer from the app's list and from the server's printers
        // table.
        PrintCenterViewModel().delPrinter(app, vm.printerList.single { it.deviceName == name })
        assertTrue(until { vm.printerList.none { it.deviceName == name } })
        assertTrue(server.state().rows("printers").none { it.asJsonObject.get("printerName").asString == name })
    }

    @Test
    fun cashStallAddedOnItsScreenReachesTheServer() {
        val screen = Robolectric.buildActivity(StallCashAddActivity::class.java, Intent(app, StallCashAddActivity::class.java)).setup().get()
        val area = screen.findViewById<TextView>(R.id.stall_cash_add_print_area)
        // The print area reads 全部 once the screen's load has completed. Saving waits until then.
        assertTrue(until { area.text.toString() == "全部" })
        screen.findViewById<TextView>(R.id.printer_name_edt).text = "二楼收银"
        screen.findViewById<View>(R.id.stall_cash_add_save).performClick()
        assertTrue(until { screen.isFinishing })
        // single() fails unless exactly one stall with that name was stored.
        val stall = server.state().rows("stalls").map { it.asJsonObject }.single { it.get("stallName").asString == "二楼收银" }
        // Stall type 1, the printOrderType flags and a non-empty table list all come from the
        // screen without further input.
        assertEquals(1, stall.get("stallType").asInt)
        assertEquals("1,1,1,1,1", stall.get("printOrderType").asString)
        assertTrue(stall.getAsJsonArray("tableNos").size() > 0)
    }

    @Test
    fun kitchenStallIsSavedOnlyWithItsDishes() {
        val screen = Robolectric.buildActivity(StallCookAddActivity::class.java, Intent(app, StallCookAddActivity::class.java)).setup().get()
        assertTrue(until { screen.findViewById<TextView>(R.id.stall_cook_add_print_area).text.toString() == "全部" })
        screen.findViewById<TextView>(R.id.printer_name_edt).text = "凉菜档口"
        screen.findViewById<View>(R.id.stall_cook_add_save).performClick()
        // Saving with no dishes is refused with this toast, and the screen stays open.
        assertTrue(until { ShadowToast.getTextOfLatestToast() == "请选择打印菜品" })

        // the dish popup's confirm
        screen.mViewModel.confirmPrintDish(hashSetOf("1003"))
        // Runs the work the confirm posted for one second of looper time, then lets real time pass
        // before save is clicked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(600)
        screen.findViewById<View>(R.id.stall_cook_add_save).performClick()
        assertTrue(until { screen.isFinishing })
        val stall = server.state().rows("stalls").map { it.asJsonObject }.single { it.get("stallName").asString == "凉菜档口" }
        // Type 2 for a kitchen stall, with dish 1003 as its only dish.
        assertEquals(2, stall.get("stallType").asInt)
        assertEquals("[1003]", stall.getAsJsonArray("dishIds").toString())
    }

    @Test
    fun labelStallIsSavedWithItsDishesAndLabelTicket() {
        val screen = Robolectric.buildActivity(StallLabelAddActivity::class.java, Intent(app, StallLabelAddActivity::class.java)).setup().get()
        assertTrue(until { screen.findViewById<TextView>(R.id.stall_label_add_print_area).text.toString() == "全部" })
        screen.findViewById<TextView>(R.id.printer_name_edt).text = "饮品标签"
        // the first ticket type (标签制作) checked, the dish popup's confirm
        val tickets = screen.findViewById<RecyclerView>(R.id.stall_manage_ticket_list)
        // Waits until both ticket rows are bound, so the first one can be checked.
        assertTrue(until { tickets.childCount == 2 })
        tickets.getChildAt(0).findViewById<CompoundButton>(R.id.print_area_list_item_cb).isChecked = true
        // Sets the chosen dishes through the view model, as the popup's confirm would.
        screen.mViewModel.confirmPrintDish(hashSetOf("4001"))
        screen.findViewById<View>(R.id.stall_label_add_save).performClick()
        assertTrue(until { screen.isFinishing })
        val stall = server.state().rows("stalls").map { it.asJsonObject }.single { it.get("stallName").asString == "饮品标签" }
        // Type 3 for a label stall.
        assertEquals(3, stall.get("stallType").asInt)
        assertEquals("[4001]", stall.getAsJsonArray("dishIds").toString())
        // One flag per ticket row in list order. The first row is checked and gives 1; the second
        // is unchecked and gives 0.
        assertEquals("1,0", stall.get("tagTicket").asString)
    }

    @Test
    fun printManageConnectsToTheAddressSavedOnTheIpScreen() {
        val manage = Robolectric.buildActivity(PrintManageActivity::class.java).setup().get()
        // Connect starts the IP screen for a result. Robolectric records the intent instead of
        // launching the screen.
        manage.findViewById<View>(R.id.tvConnect).performClick()
        // The IP screen is built from that recorded intent.
        val edit = Robolectric.buildActivity(IpEditActivity::class.java, shadowOf(manage).nextStartedActivityForResult.intent).setup().get()
        // The form is the content view's first child. Its second child is the address field and
        // its third is the save control.
        val form = edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (form.getChildAt(1) as TextView).text = "127.0.0.1"
        form.getChildAt(2).performClick()
        // Save finishes the IP screen at once. Its result is never passed back to the manage
        // screen, so the address reaches that screen only through what was saved.
        assertTrue(edit.isFinishing)

        // Lets real time pass before the next click on the manage screen.
        Thread.sleep(600)
        manage.findViewById<View>(R.id.tvPrintCustom).performClick()
        assertTrue(until { manage.findViewById<TextView>(R.id.tvScan).text.toString() == "连接成功-> 127.0.0.1" })
        assertTrue(device.connections() > 0)
    }

    @Test
    fun customerTicketTemplateIsAddedThenModified() {
        val vm = TicketStyleViewModel()
        vm.getTicketTemplateDetail(TicketTypeEnum.CASH_CUSTOMER)
        assertTrue(until { vm.ticketStyleSettingLiveData.value?.templateSetting != null })
        // The first save uses the settings just loaded.
        vm.saveTemplate("欢迎光临", null, null, vm.ticketStyleSettingLiveData.value!!.templateSetting!!)
        assertTrue(until { template()?.slogan == "欢迎光临" })

        // Cleared so that the wait below sees a fresh load, not the value from before the save.
        vm.ticketStyleSettingLiveData.value = null
        vm.getTicketTemplateDetail(TicketTypeEnum.CASH_CUSTOMER)
        // An id means the template now exists on the server, so the second save changes it rather
        // than adding another.
        assertTrue(until { vm.ticketStyleSettingLiveData.value?.id != null })
        vm.saveTemplate("欢迎再来", null, null, vm.ticketStyleSettingLiveData.value!!.templateSetting!!)
        assertTrue(until { template()?.slogan == "欢迎再来" })
    }

    /** The customer-ticket template of the list the app reloads after a save. */
    private fun template() = Repository.getInstance().ticketSettingList?.templateList
        ?.firstOrNull { it.ticketCategory == 1 && it.ticketType == 1 }

    private companion object {
        /**
         * The printer the print tests add. tasks() filters by this name.
         */
        const val NAME = "收银网络打印机"
    }
}
