package com.talvilia.cashpos.push.tpns

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talvilia.cashpos.data.event.TableRefreshEvent
import com.tencent.android.tpush.XGPushManager
import com.tencent.android.tpush.XGPushTextMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Messages handed to the receiver as the push service would, through the TPNS stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XingeReceiverTest {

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

    @Before
    fun register() = EventBus.getDefault().register(events)

    @After
    fun unregister() = EventBus.getDefault().unregister(events)

    private fun deliver(content: String) = XGPushManager.deliverTextMessage(
        ApplicationProvider.getApplicationContext(), XingeReceiver(), XGPushTextMessage("", content, ""))

    @Test
    fun tableRefreshMessagePostsTheRefreshEvent() {
        deliver("""{"type":"256","data":{"tableRefresh":true,"fastOrderRefresh":false}}""")
        assertEquals(1, events.seen.filterIsInstance<TableRefreshEvent>().size)
    }

    @Test
    fun countTaskMessageStopsOrStartsTheTask() {
        deliver("""{"type":"1001","data":{"closedFlag":1}}""")
        deliver("""{"type":"1001","data":"{\"closedFlag\":0}"}""")
        assertEquals(listOf("stop_count_task", "start_count_task"), events.seen)
    }

    @Test
    fun malformedMessagesAreDropped() {
        deliver("not json")
        deliver("""{"type":"256"}""")
        deliver("""{"data":{"tableRefresh":true}}""")
        deliver("""{"type":"999","data":{}}""")
        assertEquals(emptyList<Any>(), events.seen)
    }
}
