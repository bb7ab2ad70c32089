/*
 * Feeds JSON push messages through XGPushManager.deliverTextMessage to the receivers the manifest
 * declares, and checks what the app does for each type value. setUp logs a cashier in by storing a
 * server login token as the session and saving a LoginInfo. It also registers an Events subscriber
 * on the default EventBus, which the After method unregisters. The checks read the shadowed
 * NotificationManager, audio written to AudioTrack, the app view model, rows held by the test
 * server, the local database and WorkManager. Most of them wait with AppRunner.runUntil, while the
 * table-refresh check reads the events right after delivery.
 */
package com.talvilia.cashpos.push.tpns

import android.app.NotificationManager
import android.content.Context
import androidx.work.WorkManager
import com.google.gson.JsonObject
import com.talvilia.cashpos.AppRunner
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.data.event.TableRefreshEvent
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.data.model.bean.LoginInfo
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.activity.SplashActivity
import com.tencent.android.tpush.XGPushManager
import com.tencent.android.tpush.XGPushTextMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Messages handed to the app's receiver as the push service would (the TPNS stand-in), while the app
 * runs: each type does what its handler says.
 */
@RunWith(RobolectricTestRunner::class)
class XingeReceiverTest {

    /**
     * Records every TableRefreshEvent and String posted while it is registered, in order of
     * arrival; malformedMessagesAreDropped requires this list to stay empty.
     */
    class Events {
        val seen = ArrayList<Any>()

        @Subscribe
        fun onTable(event: TableRefreshEvent) {
            seen.add(event)
        }

        @Subscribe
        fun onText(event: String) {
            seen.add(event)
        }
    }

    private val events = Events()
    private val server = AppRunner.server()
    private val app: Context get() = App.getInstance()

    @Before
    fun setUp() {
        server.state().reset()
        val token = server.state().loginToken("10086001")
        Repository.getInstance().sessionId = token
        Repository.getInstance().saveLoginInfo(LoginInfo(token, "收银员", "禾田小馆", "", "", "10086", "10086001", 1, 10086))
        EventBus.getDefault().register(events)
    }

    @After
    fun unregister() = EventBus.getDefault().unregister(events)

    /** Delivers to the receivers the manifest declares, as the push service does. */
    private fun deliver(content: String) =
        assertEquals(1, XGPushManager.deliverTextMessage(app, XGPushTextMessage("", content, "")))

    private fun notices() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Rows of a server table whose field equals value as a string; rows that lack the field are
     * skipped, so a deviceReports row with no taskId never matches.
     */
    private fun serverRows(key: String, field: String, value: String) =
        server.state().rows(key).map { it.asJsonObject }.filter { it.has(field) && it.get(field).asString == value }

    @Test
    fun paymentIsNoticedAndSpoken() {
        val written = AtomicInteger()
        // Counts the bytes written to any AudioTrack, so a positive total shows the amount was
        // played as sound.
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> written.addAndGet(data.size) }
        // The type 16 payment message is delivered only after pushSettingConfig has been loaded.
        App.getAppViewModelInstance().getPushSetting()
        assertTrue(AppRunner.runUntil { Repository.getInstance().pushSettingConfig != null })
        deliver("""{"type":"16","title":"收款通知","content":"收款12.34元","data":{"voicePushType":1,"amount":"1234"}}""")
        assertEquals("收款通知", notices().last().extras.getCharSequence("android.title").toString())
        assertTrue(AppRunner.runUntil { written.get() > 0 })
        // a tap on the notice brings the cashier to the front
        notices().last().contentIntent.send()
        assertTrue(AppRunner.runUntil { shadowOf(App.getInstance()).nextStartedActivity?.component?.className == SplashActivity::class.java.name })
    }

    @Test
    fun takeawayNoticeJoinsTheNoticeListUntilItIsRemoved() {
        val vm = App.getAppViewModelInstance()
        // A type 32 message without removeFlag adds order W12 to waimaiNotificationList; the
        // second type 32 message for the same orderId, with removeFlag true, takes it out again.
        deliver("""{"type":"32","title":"新外卖订单","content":"美团 #12","data":{"voicePushType":100,"orderId":"W12","orderSource":1,"orderStatus":1}}""")
        assertTrue(AppRunner.runUntil { vm.waimaiNotificationList.value?.data?.any { it.orderId == "W12" } == true })
        assertEquals("新外卖订单", notices().last().extras.getCharSequence("android.title").toString())
        deliver("""{"type":"32","title":"","content":"","data":{"voicePushType":100,"orderId":"W12","orderStatus":1,"removeFlag":true}}""")
        assertTrue(AppRunner.runUntil { vm.waimaiNotificationList.value?.data?.none { it.orderId == "W12" } == true })
    }

    @Test
    fun printTaskIsFetchedFromTheServer() {
        // The task row starts with received false, and the type 64 message carries only
        // printerTaskId 7001, so the row turning received comes from the app's request to the
        // server.
        server.state().addRow("printTasks", JsonObject().apply {
            addProperty("id", 7001)
            addProperty("content", """{"id":"7001","syjPrinterName":"无此打印机","category":1,"type":3,"printCount":1}""")
            addProperty("ticketTypeName", "结账单")
            addProperty("redo", false)
            addProperty("received", false)
        })
        deliver("""{"type":"64","data":{"printerTaskId":"7001"}}""")
        assertTrue(AppRunner.runUntil { serverRows("printTasks", "id", "7001").single().get("received").asBoolean })
    }

    @Test
    fun localDataMessageReloadsTheNamedTable() {
        server.state().addRow("categories", JsonObject().apply {
            addProperty("id", 990)
            addProperty("categoryName", "新分类")
            addProperty("sort", 99)
        })
        val dao = AppDatabase.getInstance(app).dishDao()
        val local = { Executors.newSingleThreadExecutor().submit<List<String?>> { dao.getCategoryList().map { it.categoryName } }.get() }
        // The category 990 added only on the server must show up in the local category names after
        // this message.
        deliver("""{"type":"128","data":{"dataType":2,"zzgDeviceType":51,"shopId":10086,"tableNumList":[210]}}""")
        assertTrue(AppRunner.runUntil { "新分类" in local() })
    }

    @Test
    fun tableRefreshMessagePostsTheRefreshEvent() {
        deliver("""{"type":"256","data":{"tableRefresh":true,"fastOrderRefresh":false}}""")
        // Read without waiting: the event must be posted during the delivery itself, exactly once.
        assertEquals(1, events.seen.filterIsInstance<TableRefreshEvent>().size)
    }

    @Test
    fun countTaskMessageStopsOrStartsTheTask() {
        val work = WorkManager.getInstance(app)
        // Any CountTaskTag work that is not finished counts as running, and the task must already
        // run before the first message arrives.
        val running = { work.getWorkInfosByTag("CountTaskTag").get().any { !it.state.isFinished } }
        assertTrue(AppRunner.runUntil { running() })
        deliver("""{"type":"1001","data":{"closedFlag":1}}""")
        assertTrue(AppRunner.runUntil { !running() })
        // Here data is a JSON string rather than an object, so type 1001 accepts both forms;
        // closedFlag 1 stopped the task and 0 starts it again.
        deliver("""{"type":"1001","data":"{\"closedFlag\":0}"}""")
        assertTrue(AppRunner.runUntil { running() })
    }

    @Test
    fun sqlCheckReportsTheQueryResultOrRefusesAChange() {
        deliver("""{"type":"1002","data":{"taskId":"T1","sqlStr":"select count(*) as n from dish_category"}}""")
        deliver("""{"type":"1002","data":{"taskId":"T2","sqlStr":"delete from dish_category"}}""")
        // T1 is a select and T2 a delete: each gets exactly one report, the select's holding its
        // column n and the delete's holding the refusal text.
        assertTrue(AppRunner.runUntil { serverRows("deviceReports", "taskId", "T1").size == 1 && serverRows("deviceReports", "taskId", "T2").size == 1 })
        assertTrue(serverRows("deviceReports", "taskId", "T1").single().toString().contains("\"n\""))
        assertTrue(serverRows("deviceReports", "taskId", "T2").single().toString().contains("非查询sql"))
    }

    @Test
    fun malformedMessagesAreDropped() {
        // Each message is malformed in one way: not JSON, no data, no type, an unknown type, and a
        // 1002 task without sqlStr. It still reaches one receiver, but none may post an event or a
        // notice.
        deliver("not json")
        deliver("""{"type":"256"}""")
        deliver("""{"data":{"tableRefresh":true}}""")
        deliver("""{"type":"999","data":{}}""")
        deliver("""{"type":"1002","data":{"taskId":"T3"}}""")
        assertEquals(emptyList<Any>(), events.seen)
        assertTrue(notices().isEmpty())
    }
}
