package com.talvilia.cashpos.ui.activity

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.talvilia.cashpos.AppRunner
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.network.Config
import com.talvilia.cashpos.data.model.bean.LoginInfo
import com.talvilia.cashpos.flutter.base.FSFlutterManager.Companion.FLUTTER_PAGE_ENTRY_POINT
import com.talvilia.cashpos.push.soundplay.PlayUtils
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.dialog.HelpCenterPopup
import com.talvilia.cashpos.ui.dialog.ScanPayPopup
import com.ixdevo.fs.webview.javascript.JavaScriptApi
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The H5 screens as the home screen opens them: each loads its page (base, path, session token)
 * and the page's calls reach their handlers. The WebView loads nothing under Robolectric, so the
 * page is played by calling the registered window.android object.
 */
@RunWith(RobolectricTestRunner::class)
class H5ScreensTest {

    private lateinit var token: String
    private val opened = ArrayList<ActivityController<*>>()
    private val base get() = Config.URL_H5_BASE + "zzg-yard-restaurant-syj/#/"

    @Before
    fun setUp() {
        token = AppRunner.server().state().loginToken("10086001")
        Repository.getInstance().setSessionId(token)
        Repository.getInstance().saveLoginInfo(LoginInfo(token, "收银员", "禾田小馆", "", "m1", "10086", "10086001", 1, null))
        PlayUtils.singleton = null
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
    }

    private fun <A : FragmentActivity> open(cls: Class<A>): A {
        val controller = Robolectric.buildActivity(cls).setup()
        opened.add(controller)
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    private fun web(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single { it.isVisible }

    private fun url(webView: WebView?) = shadowOf(webView).lastLoadedUrl

    /** The page's own query (the library may add its app parameters after it). */
    private fun assertPage(expected: String, webView: WebView?) {
        val url = url(webView)
        assertTrue(url, url == expected || url.startsWith("$expected&"))
    }

    private fun page(fragment: WebViewFragment) =
        shadowOf(fragment.getWebView()).getJavascriptInterface(JavaScriptApi.JS_OBJECT_NAME) as JavaScriptApi

    private fun answer(fragment: WebViewFragment): String? = shadowOf(fragment.getWebView()).lastEvaluatedJavascript

    @Test
    fun reportLoadsTheReportPage() {
        val fragment = web(open(ReportActivity::class.java))
        assertPage(base + "syjReportForm?token=$token&appVersion=2007001&shopId=10086", fragment.getWebView())
    }

    @Test
    fun depositScanHandsTheCodeBackToThePage() {
        val activity = open(DepositActivity::class.java)
        val fragment = web(activity)
        assertPage(base + "deposit?token=$token&appVersion=2007001", fragment.getWebView())

        page(fragment).invokeNativeByH5("""{"type":"scanCodeForPay","param":{"amount":150}}""")
        val popup = DepositActivity::class.java.getDeclaredMethod("getMScanPayPopup").invoke(activity) as ScanPayPopup
        assertTrue(popup.isShowing)
        assertTrue(AppRunner.texts(popup.contentView).contains("1.50"))
        // a payment code read by the scanner
        popup.callScanResult("134567890123456789")

        val script = answer(fragment)!!
        assertTrue(script, script.startsWith("invokeH5ByNative(") && script.contains("scanCodeForPay"))
        assertTrue(script, script.contains("134567890123456789") && script.contains("\\\"amount\\\":150") && script.contains("\\\"code\\\":0"))
    }

    @Test
    fun depositPopupClosedByTheUserTellsThePage() {
        val activity = open(DepositActivity::class.java)
        val fragment = web(activity)
        page(fragment).invokeNativeByH5("""{"type":"scanCodeForPay","param":{"amount":150}}""")
        val popup = DepositActivity::class.java.getDeclaredMethod("getMScanPayPopup").invoke(activity) as ScanPayPopup
        popup.contentView.findViewById<android.view.View>(R.id.ivClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val script = answer(fragment)!!
        assertTrue(script, script.contains("\\\"close\\\":true") && script.contains("\\\"authCode\\\":null"))
    }

    @Test
    fun callNumberPlaysTheCalledNumber() {
        val fragment = web(open(CallNumberActivity::class.java))
        assertPage(base + "pickupMeal?token=$token&appVersion=2007001", fragment.getWebView())

        page(fragment).invokeNativeByH5("""{"type":"callNumber","param":{"digits":"1,024","callNumberRegion":3}}""")
        assertTrue(playHandler()?.hasMessages(PlayUtils.TYPE_CALL_NUM) == true)
    }

    @Test
    fun callNumberZeroIsNotAnnounced() {
        val fragment = web(open(CallNumberActivity::class.java))
        page(fragment).invokeNativeByH5("""{"type":"callNumber","param":{"digits":"0","callNumberRegion":3}}""")
        assertNull(PlayUtils.singleton)
    }

    private fun playHandler() = PlayUtils.singleton?.let {
        PlayUtils::class.java.getDeclaredField("handler").apply { isAccessible = true }.get(it) as Handler
    }

    @Test
    fun payOnAccountOpensTheOrderDetail() {
        val activity = open(PayOnAccountActivity::class.java)
        val fragment = web(activity)
        assertPage(base + "account-personal?token=$token&appVersion=2007001", fragment.getWebView())

        page(fragment).invokeNativeByH5("""{"type":"toOrderDetailByType","param":{"orderId":"o-5","toOrderDetailByType":2}}""")
        assertNull(shadowOf(activity).nextStartedActivity)
        page(fragment).invokeNativeByH5("""{"type":"toOrderDetailByType","param":{"orderId":"o-5","toOrderDetailByType":1}}""")
        assertEquals("callMain", shadowOf(activity).nextStartedActivity.getStringExtra(FLUTTER_PAGE_ENTRY_POINT))
    }

    @Test
    fun dinnerBookOpensTheFullOrder() {
        val activity = open(DinnerBookActivity::class.java)
        val fragment = web(activity)
        assertPage(base + "dinner-reservation?token=$token&appVersion=2007001", fragment.getWebView())

        page(fragment).invokeNativeByH5("""{"type":"goFullMeal","param":{"bookShopCarId":"car-9"}}""")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FullOrderActivity::class.java.name, next.component?.className)
        assertEquals("car-9", next.getStringExtra(FullOrderActivity.INTENT_SHOPPING_CAR_ID))
    }

    @Test
    fun helpCentreLoadsTheHelpPageWithItsTopic() {
        val activity = open(ReportActivity::class.java)
        val popup = HelpCenterPopup(activity, "tabName=交易")
        popup.showPopupWindow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(popup.isShowing)
        val webView = popup.contentView.findViewById<WebView>(R.id.webView)
        assertPage(base + "helpCenter?tabName=交易&token=$token&appVersion=2007001", webView)
        assertFalse(shadowOf(webView).getJavascriptInterface(JavaScriptApi.JS_OBJECT_NAME) == null)
    }
}
