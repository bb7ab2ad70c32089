/*
 * Builds a WebViewFragment through WebViewLib.INSTANCE.startWebFragment and adds it to a
 * Robolectric FragmentActivity. It then takes the JavaScriptApi the fragment registered under
 * JS_OBJECT_NAME, so tests can call invokeNativeByH5 as a page would. A Recorder on
 * EventEngineUtil collects the WebEvents each call posts. Assertions read those events or the
 * WebView shadow's last loaded URL and last evaluated script.
 */
package com.ixdevo.fs.webview.view

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.ixdevo.fs.webview.bean.WebEvent
import com.ixdevo.fs.webview.bean.WebParam
import com.ixdevo.fs.webview.enums.BarStyle
import com.ixdevo.fs.webview.enums.LoadType
import com.ixdevo.fs.webview.javascript.JavaScriptApi
import com.ixdevo.fs.webview.scan.view.ScanActivity
import com.ixdevo.fs.webview.util.EventEngineUtil
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The web container as the H5 screens use it: the page's URL is loaded, the page's calls through
 * window.android reach their handlers (WebEvent on the bus) and answers go back by evaluateJavascript.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewFragmentTest {

    /**
     * Appends each event in arrival order, so last() is the newest and size counts every post.
     */
    class Recorder {
        val events = ArrayList<WebEvent<Any>>()

        @Subscribe
        fun on(event: WebEvent<Any>) {
            events.add(event)
        }
    }

    private val url = "https://h5.example/zzg-yard-restaurant-syj/#/pickupMeal?token=t1&appVersion=2007001"
    private val recorder = Recorder()
    private lateinit var activity: FragmentActivity
    private lateinit var fragment: WebViewFragment
    private lateinit var page: JavaScriptApi

    @Before
    fun setUp() {
        // An assumption failing in @Before marks each test as skipped rather than failed when the
        // mapper class cannot be loaded.
        assumeTrue("the app's binding mapper is not in the build", mapperInBuild())
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = WebViewLib.INSTANCE.startWebFragment(WebParam(url, LoadType.URL, BarStyle.GONE, "", "", true))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // getJavascriptInterface gives null when nothing was registered under that name, and the
        // cast then fails setup.
        page = shadowOf(fragment.getWebView()).getJavascriptInterface(JavaScriptApi.JS_OBJECT_NAME) as JavaScriptApi
        EventEngineUtil.register(recorder)
    }

    @After
    fun tearDown() {
        // JUnit makes a new test instance, and so a new Recorder, for every test. Unregistering
        // stops the bus from holding and feeding the old ones.
        EventEngineUtil.unregister(recorder)
    }

    @Test
    fun loadsThePageUrl() {
        assertEquals(url, shadowOf(fragment.getWebView()).lastLoadedUrl)
    }

    @Test
    fun ownPagesGetTheAppParametersOthersNot() {
        // The expected URL appends these values after the page's own query: 10010 becomes
        // app_type, and 2007001 becomes both app_version and version.
        WebViewLib.INSTANCE.initBaseParams(activity, "10010", "2007001", "", false)
        val other = "https://other.example/p?a=1"
        val own = WebViewLib.INSTANCE.startWebFragment(WebParam(url, LoadType.URL, BarStyle.GONE))
        // With isOwnWeb = false the page counts as foreign, so its URL must load unchanged.
        val foreign = WebViewLib.INSTANCE.startWebFragment(WebParam(other, LoadType.URL, BarStyle.GONE, isOwnWeb = false))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, own).add(android.R.id.content, foreign).commitNow()

        // the library's settings outlive the test (kept SharedPreferences): back to "not set"
        WebViewLib.INSTANCE.initBaseParams(activity, "", "", "", true)
        assertEquals("$url&app_type=10010&app_version=2007001&version=2007001", shadowOf(own.getWebView()).lastLoadedUrl)
        assertEquals(other, shadowOf(foreign.getWebView()).lastLoadedUrl)
    }

    @Test
    fun pageComesBackWhenTheScreenIsRestored() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val page = WebViewLib.INSTANCE.startWebFragment(WebParam(url, LoadType.URL, BarStyle.GONE, "", "", true))
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page, "page").commitNow()

        // the system rebuilds the screen and its fragments from their saved state
        screen.recreate()
        // After recreate this is a new fragment instance, so the URL it loads has to come from
        // what was saved for it.
        val restored = screen.get().supportFragmentManager.findFragmentByTag("page") as WebViewFragment
        assertEquals(url, shadowOf(restored.getWebView()).lastLoadedUrl)
    }

    @Test
    fun everyEventCallReachesItsHandler() {
        // Each entry pairs a call name and its param JSON with the data its event must carry: a
        // list, a String, an Int or null. assertEquals compares types too, so 1 and "1" differ;
        // for example, toOrderDetail must give the joined "o1,2".
        val calls = mapOf(
            "callNumber" to """{"digits":"12","callNumberRegion":3}""" to listOf("12", "3"),
            "scanCodeForPay" to """{"amount":150}""" to "150",
            "goFullMeal" to """{"bookShopCarId":"car9"}""" to "car9",
            "toOrderDetail" to """{"orderId":"o1","queryStateType":2}""" to "o1,2",
            "toOrderDetailByType" to """{"orderId":"o2","toOrderDetailByType":1}""" to listOf("o2", "1"),
            "addBookOrder" to """{"showAddTitle":1}""" to 1,
            "toOrderSet" to "{}" to null,
            "closeWeb" to "{}" to null
        )
        for ((call, data) in calls) {
            // Every call is wrapped as type plus param, and each must post exactly one event,
            // which the size check after the loop confirms.
            page.invokeNativeByH5("""{"type":"${call.first}","param":${call.second}}""")
            val event = recorder.events.last()
            assertEquals(call.first, event.funcName)
            // The call name serves as the failure message, so a mismatch names the entry that
            // broke.
            assertEquals(call.first, data, event.data)
        }
        assertEquals(calls.size, recorder.events.size)
    }

    @Test
    fun answerGoesBackToThePage() {
        page.invokeNativeByH5("""{"type":"updateAppInfo","param":{"properties":{"token":"new-token"}}}""")
        // Idling runs what the call posted to the main looper, and the evaluateJavascript reply
        // comes from that.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("new-token", recorder.events.single().data)
        val script = shadowOf(fragment.getWebView()).lastEvaluatedJavascript
        // The reply calls the page's invokeH5ByNative with JSON escaped inside the script string,
        // and that JSON must contain "code":0.
        assertTrue(script, script.startsWith("invokeH5ByNative(") && script.contains("\\\"code\\\":0"))
    }

    @Test
    fun scanCodeOpensTheScannerAndHandsTheCodeBack() {
        // Granting camera permission first lets scanCode go straight to starting the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        page.invokeNativeByH5("""{"type":"scanCode"}""")
        shadowOf(Looper.getMainLooper()).idle()

        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, scan.intent.component?.className)
        // Hands back a RESULT_OK result with the code under CODED_CONTENT, as the scanner would,
        // and the fragment must forward it to the page.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(ScanActivity.CODED_CONTENT, "6901234567892"))
        val script = shadowOf(fragment.getWebView()).lastEvaluatedJavascript
        assertTrue(script, script.contains("scanCode") && script.contains("6901234567892"))
    }

    @Test
    fun unknownFunctionAndBadJsonAreDropped() {
        // An unknown type, malformed JSON and a JSON null must each produce neither an event nor a
        // script.
        page.invokeNativeByH5("""{"type":"noSuchFunction","param":{}}""")
        page.invokeNativeByH5("{not json")
        page.invokeNativeByH5("null")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(recorder.events.isEmpty())
        assertNull(shadowOf(fragment.getWebView()).lastEvaluatedJavascript)
    }

    /**
     * Class.forName loads the class by name, and a ClassNotFoundException turns into false.
     */
    private fun mapperInBuild() = try {
        Class.forName("androidx.databinding.DataBinderMapperImpl")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
