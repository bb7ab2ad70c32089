/*
 * Drives each H5 screen reachable from home under Robolectric. setUp logs into a freshly reset
 * stub server and keeps the home activity. open taps a grid tile, follow turns the queued start
 * intent into a live activity, and web finds that screen's visible WebViewFragment. Each test
 * checks the loaded URL with assertPage, plays the page by calling invokeNativeByH5 on the
 * registered JavaScriptApi, and reads the app's reply from the last evaluated script or loaded
 * URL. Every activity built this way goes into opened so tearDown can destroy it.
 */
package com.talvilia.cashpos.ui.activity

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talvilia.cashpos.AccountAndHomeJobsTest
import com.talvilia.cashpos.AppRunner
import com.talvilia.cashpos.LoginJobsTest
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.network.Config
import com.talvilia.cashpos.flutter.base.FSFlutterManager.Companion.FLUTTER_PAGE_ENTRY_POINT
import com.talvilia.cashpos.flutter.base.FlutterHostActivity
import com.talvilia.cashpos.push.soundplay.PlayUtils
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.dialog.HelpCenterPopup
import com.talvilia.cashpos.ui.dialog.ScanPayPopup
import com.talvilia.cashpos.ui.views.NumKeypadView
import com.ixdevo.fs.webview.javascript.JavaScriptApi
import com.ixdevo.fs.webview.view.WebViewActivity
import com.ixdevo.fs.webview.view.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/**
 * The H5 screens as the home screen opens them (its grid tiles, the top bar's help, a module's openH5Page):
 * each loads its page (base, path, session token) and the page's calls reach their handlers, whose answers
 * go back to the page. The WebView loads nothing under Robolectric, so the page is played by calling the
 * registered window.android object.
 */
@RunWith(RobolectricTestRunner::class)
class H5ScreensTest {

    private lateinit var server: StubServer
    private lateinit var main: Activity
    /**
     * Holds every controller follow builds, in start order, so tearDown can pause, stop and
     * destroy each one.
     */
    private val opened = ArrayList<ActivityController<*>>()
    /**
     * A getter, so it is read from Config at each use; every expected page URL is this prefix plus
     * a route and query.
     */
    private val base get() = Config.URL_H5_BASE + "zzg-yard-restaurant-syj/#/"
    /**
     * A getter, so expected URLs always carry the session id the repository holds at assertion
     * time.
     */
    private val token get() = Repository.getInstance().getSessionId()

    @Before
    fun setUp() {
        server = AppRunner.server()
        // Clears state left by earlier tests, such as the checkDeposit setting one test turns off.
        server.state().reset()
        LoginJobsTest.online()
        // Cleared so a test can tell whether a call created the player;
        // callNumberZeroIsNotAnnounced relies on it staying null.
        PlayUtils.singleton = null
        // Every tile tap and every follow from home starts from this activity.
        main = AccountAndHomeJobsTest.home("10086000", "888888")
    }

    @After
    fun tearDown() {
        // the screens' bus registrations end with them, as on the device
        opened.forEach { it.pause().stop().destroy() }
    }

    /** Follows the screen that [from] starts, as the system starts it. */
    private fun <A : Activity> follow(from: Activity, cls: Class<A>): A {
        // The start may be queued after posted work runs, so this waits until an intent is pending
        // instead of reading it at once.
        LoginJobsTest.until { shadowOf(from).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent from the queue, so a later check on the same
        // activity sees only newer starts.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        // setup() takes the activity through create, start and resume, using the same intent the
        // app sent, extras included.
        val controller = Robolectric.buildActivity(cls, intent).setup()
        opened.add(controller)
        // Runs work the new screen posted while starting, such as loading its page, before the
        // test looks at it.
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    /** Taps the home grid's tile and follows the screen it opens. */
    private fun <A : Activity> open(tile: String, cls: Class<A>): A {
        // clickText reports whether a view with that text was found; the tile label serves as the
        // failure message.
        assertTrue(tile, AccountAndHomeJobsTest.clickText(main, tile))
        return follow(main, cls)
    }

    /**
     * single throws unless exactly one WebViewFragment is visible, so a screen showing two pages
     * fails here.
     */
    private fun web(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single { it.isVisible }

    private fun url(webView: WebView?) = shadowOf(webView).lastLoadedUrl

    /** The page's own query (the library may add its app parameters after it). */
    private fun assertPage(expected: String, webView: WebView?) {
        val url = url(webView)
        // Allows the library's extra parameters only after an ampersand. For example, expected
        // "...appVersion=2007001" passes for "...appVersion=2007001&x=1" but fails for
        // "...appVersion=20070011".
        assertTrue(url, url == expected || url.startsWith("$expected&"))
    }

    /**
     * This is the object the page sees as window.android; calling it stands in for the page's own
     * JavaScript.
     */
    private fun page(webView: WebView?) =
        shadowOf(webView).getJavascriptInterface(JavaScriptApi.JS_OBJECT_NAME) as JavaScriptApi

    private fun answer(webView: WebView?): String? = shadowOf(webView).lastEvaluatedJavascript

    /** The page asks the app to take a new token; the app answers the page. */
    private fun assertAnswers(webView: WebView?) {
        // The token sent is the current session id, so a successful update leaves the session
        // unchanged.
        page(webView).invokeNativeByH5("""{"type":"updateAppInfo","param":{"properties":{"token":"$token"}}}""")
        // The reply is posted to the main looper, so it only appears after idling.
        shadowOf(Looper.getMainLooper()).idle()
        val script = answer(webView)!!
        // The reply arrives as an invokeH5ByNative call wrapping a JSON string, so its inner
        // quotes show escaped; the Kotlin literal matches the text \"code\":0.
        assertTrue(script, script.startsWith("invokeH5ByNative(") && script.contains("updateAppInfo") && script.contains("\\\"code\\\":0"))
    }

    @Test
    fun reportTileLoadsTheReportPage() {
        val webView = web(open("报表", ReportActivity::class.java)).getWebView()
        // The report page is the only route here whose query also carries the shop id.
        assertPage(base + "syjReportForm?token=$token&appVersion=2007001&shopId=10086", webView)
        assertAnswers(webView)
    }

    @Test
    fun depositScanHandsTheCodeBackToThePage() {
        val activity = open("押金", DepositActivity::class.java)
        val webView = web(activity).getWebView()
        assertPage(base + "deposit?token=$token&appVersion=2007001", webView)

        // The page asks for a payment of 150; the popup shows it as 1.50, so the amount is counted
        // in hundredths.
        page(webView).invokeNativeByH5("""{"type":"scanCodeForPay","param":{"amount":150}}""")
        // The popup is read by reflection through its Kotlin getter name rather than from the view
        // tree.
        val popup = DepositActivity::class.java.getDeclaredMethod("getMScanPayPopup").invoke(activity) as ScanPayPopup
        assertTrue(popup.isShowing)
        assertTrue(AppRunner.texts(popup.contentView).contains("1.50"))
        // a payment code read by the scanner
        popup.callScanResult("134567890123456789")

        // The scan result is answered without idling the looper, so the reply is already evaluated
        // when callScanResult returns.
        val script = answer(webView)!!
        assertTrue(script, script.startsWith("invokeH5ByNative(") && script.contains("scanCodeForPay"))
        // The reply echoes the page's amount unchanged alongside the scanned code.
        assertTrue(script, script.contains("134567890123456789") && script.contains("\\\"amount\\\":150") && script.contains("\\\"code\\\":0"))
    }

    @Test
    fun depositPopupClosedByTheUserTellsThePage() {
        val activity = open("押金", DepositActivity::class.java)
        val webView = web(activity).getWebView()
        page(webView).invokeNativeByH5("""{"type":"scanCodeForPay","param":{"amount":150}}""")
        val popup = DepositActivity::class.java.getDeclaredMethod("getMScanPayPopup").invoke(activity) as ScanPayPopup
        // Closing with the popup's own close button counts as the user cancelling.
        popup.contentView.findViewById<View>(R.id.ivClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val script = answer(webView)!!
        // A cancel still answers the page, with close set and a null authCode in place of a code.
        assertTrue(script, script.contains("\\\"close\\\":true") && script.contains("\\\"authCode\\\":null"))
    }

    @Test
    fun depositTileIsRefusedWhenTheShopHasDepositsOff() {
        server.state().settings().addProperty("checkDeposit", false)
        // Home is entered again so that it reads the changed setting from the server.
        main = AccountAndHomeJobsTest.home("10086000", "888888")
        assertTrue(AccountAndHomeJobsTest.clickText(main, "押金"))
        assertEquals("押金功能未开启", ShadowToast.getTextOfLatestToast())
        // Refusal shows a toast and starts no screen.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun callNumberPlaysTheCalledNumber() {
        val webView = web(open("叫号", CallNumberActivity::class.java)).getWebView()
        assertPage(base + "pickupMeal?token=$token&appVersion=2007001", webView)

        // The digits arrive as text with a thousands separator.
        page(webView).invokeNativeByH5("""{"type":"callNumber","param":{"digits":"1,024","callNumberRegion":3}}""")
        // Playback is queued on the player's handler, so the check looks for a pending message of
        // the call-number type instead of sound.
        assertTrue(playHandler()?.hasMessages(PlayUtils.TYPE_CALL_NUM) == true)
    }

    @Test
    fun callNumberZeroIsNotAnnounced() {
        val webView = web(open("叫号", CallNumberActivity::class.java)).getWebView()
        page(webView).invokeNativeByH5("""{"type":"callNumber","param":{"digits":"0","callNumberRegion":3}}""")
        // A called number of 0 leaves the player uncreated, which the null singleton set in setUp
        // shows.
        assertNull(PlayUtils.singleton)
    }

    private fun playHandler() = PlayUtils.singleton?.let {
        // The handler field is not public, so it is made accessible and read by reflection.
        PlayUtils::class.java.getDeclaredField("handler").apply { isAccessible = true }.get(it) as Handler
    }

    @Test
    fun payOnAccountOpensTheOrderDetail() {
        val activity = open("挂账", PayOnAccountActivity::class.java)
        val webView = web(activity).getWebView()
        assertPage(base + "account-personal?token=$token&appVersion=2007001", webView)

        page(webView).invokeNativeByH5("""{"type":"toOrderDetailByType","param":{"orderId":"o-5","toOrderDetailByType":2}}""")
        // Type 2 starts nothing here, so the queue stays empty for the next check.
        assertNull(shadowOf(activity).nextStartedActivity)
        page(webView).invokeNativeByH5("""{"type":"toOrderDetailByType","param":{"orderId":"o-5","toOrderDetailByType":1}}""")
        // Type 1 opens the order detail in the Flutter host, marked by the callMain entry point.
        assertEquals("callMain", shadowOf(activity).nextStartedActivity.getStringExtra(FLUTTER_PAGE_ENTRY_POINT))
    }

    @Test
    fun dinnerBookOpensTheFullOrder() {
        val activity = open("预订", DinnerBookActivity::class.java)
        val webView = web(activity).getWebView()
        assertPage(base + "dinner-reservation?token=$token&appVersion=2007001", webView)

        page(webView).invokeNativeByH5("""{"type":"goFullMeal","param":{"bookShopCarId":"car-9"}}""")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FullOrderActivity::class.java.name, next.component?.className)
        // The page's bookShopCarId is handed to the full-order screen under its intent key.
        assertEquals("car-9", next.getStringExtra(FullOrderActivity.INTENT_SHOPPING_CAR_ID))
    }

    @Test
    fun topBarHelpLoadsTheHelpCentre() {
        LoginJobsTest.click(main.window.decorView, R.id.tvHelp)
        // The help centre is a popup window, not an activity, so it is taken from the
        // application's latest popup.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val webView = popup.contentView.findViewById<WebView>(R.id.webView)
        assertPage(base + "helpCenter?token=$token&appVersion=2007001", webView)
        // The popup's WebView registers the same window.android object as the full screens.
        assertFalse(shadowOf(webView).getJavascriptInterface(JavaScriptApi.JS_OBJECT_NAME) == null)
        // opened on a topic (the pay-auth guide does so)
        val topic = HelpCenterPopup(main, "tabName=交易").apply { showPopupWindow() }
        // A topic query is placed before the token and app version in the help-centre URL.
        assertPage(base + "helpCenter?tabName=交易&token=$token&appVersion=2007001", topic.contentView.findViewById(R.id.webView))
    }

    @Test
    fun moduleOpensAnH5PageInTheWebScreen() {
        val host = open("订单", FlutterHostActivity::class.java)
        val url = base + "order-help?token=$token"
        // Stands in for the Flutter module calling openH5Page on its FlutterBridge channel with a
        // full URL.
        host.flutterEngine!!.dartExecutor.binaryMessenger.callFromDart("FlutterBridge", "openH5Page", mapOf("url" to url))
        val activity = follow(host, WebViewActivity::class.java)
        // This screen has no WebViewFragment; its WebView is the first child of the library's
        // container.
        val webView = activity.findViewById<ViewGroup>(com.ixdevo.fs.webview.R.id.webViewContainer).getChildAt(0) as WebView
        // The module's URL carries only the token, so any parameters the library adds must follow
        // an ampersand.
        assertPage(url, webView)
        // this screen answers by loading a javascript: URL
        page(webView).invokeNativeByH5("""{"type":"updateAppInfo","param":{"properties":{"token":"$token"}}}""")
        shadowOf(Looper.getMainLooper()).idle()
        // The argument sits inside single quotes in a javascript: URL, so its inner JSON quotes
        // are not escaped.
        assertTrue(url(webView), url(webView).startsWith("javascript:invokeH5ByNative('") && url(webView).contains("\"code\":0"))
        page(webView).invokeNativeByH5("""{"type":"closeWeb"}""")
        // closeWeb finishes the web screen itself.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun depositCodeTypedOnTheKeypadGoesToThePageWithNoClose() {
        val activity = open("押金", DepositActivity::class.java)
        val webView = web(activity).getWebView()
        page(webView).invokeNativeByH5("""{"type":"scanCodeForPay","param":{"amount":150}}""")
        val popup = DepositActivity::class.java.getDeclaredMethod("getMScanPayPopup").invoke(activity) as ScanPayPopup
        // Manual input opens a keypad popup, which replaces the scan popup as the application's
        // latest popup.
        popup.contentView.findViewById<View>(R.id.tvManualInputPay).performClick()
        val keypad = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        keypad.findViewById<TextView>(R.id.etInput).text = "134567890123456789"
        // The confirm button is reached through the keypad view's getter.
        keypad.findViewById<NumKeypadView>(R.id.keypadView).getConfirmBtn().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(popup.isShowing)
        val script = answer(webView)!!
        // A typed code is answered like a scanned one; the reply leaves out close, so the page
        // does not treat it as a cancel.
        assertTrue(script, script.contains("134567890123456789") && !script.contains("\\\"close\\\":true"))
    }
}
