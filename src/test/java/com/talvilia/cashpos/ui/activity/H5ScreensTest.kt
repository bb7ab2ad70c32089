package com.talvilia.cashpos.ui.activity

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.talvilia.cashpos.app.network.Config
import com.talvilia.cashpos.data.model.bean.LoginInfo
import com.talvilia.cashpos.flutter.base.FSFlutterManager.Companion.FLUTTER_PAGE_ENTRY_POINT
import com.talvilia.cashpos.push.soundplay.PlayUtils
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.dialog.ScanPayPopup
import com.ixdevo.fs.webview.javascript.JavaScriptApi
import com.ixdevo.fs.webview.view.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The H5 screens: each loads its page (base, path, session token) and the page's calls reach
 * their handlers. The WebView loads nothing under Robolectric, so the page is played by calling
 * the registered window.android object.
 */
@RunWith(RobolectricTestRunner::class)
class H5ScreensTest {

    private val base get() = Config.URL_H5_BASE + "zzg-yard-restaurant-syj/#/"

    @Before
    fun setUp() {
        Repository.getInstance().setSessionId("sess-1")
    }

    private fun <A : FragmentActivity> open(cls: Class<A>): A {
        val activity = Robolectric.buildActivity(cls).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun web(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single { it.isVisible }

    private fun url(fragment: WebViewFragment) = shadowOf(fragment.getWebView()).lastLoadedUrl

    private fun page(fragment: WebViewFragment) =
        shadowOf(fragment.getWebView()).getJavascriptInterface(JavaScriptApi.JS_OBJECT_NAME) as JavaScriptApi

    @Test
    fun reportLoadsTheReportPage() {
        Repository.getInstance().saveLoginInfo(LoginInfo("sess-1", "u", "shop", "", "m1", "shop-7", "u", 1, null))
        val fragment = web(open(ReportActivity::class.java))
        assertEquals(base + "syjReportForm?token=sess-1&appVersion=2007001&shopId=shop-7", url(fragment))
    }

    @Test
    fun depositScanHandsTheCodeBackToThePage() {
        val activity = open(DepositActivity::class.java)
        val fragment = web(activity)
        assertEquals(base + "deposit?token=sess-1&appVersion=2007001", url(fragment))

        page(fragment).invokeNativeByH5("""{"type":"scanCodeForPay","param":{"amount":150}}""")
        val popup = DepositActivity::class.java.getDeclaredMethod("getMScanPayPopup").invoke(activity) as ScanPayPopup
        assertTrue(popup.isShowing)
        // the popup's scan ends in its listener, as a scanned payment code does
        val listener = ScanPayPopup::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(popup)
        (listener as ScanPayPopup.OnScanPayListener).onBookPayConfirm(150L, "2888", false)

        val script = shadowOf(fragment.getWebView()).lastEvaluatedJavascript
        assertTrue(script, script.startsWith("invokeH5ByNative(") && script.contains("2888") && script.contains("scanCodeForPay"))
    }

    @Test
    fun callNumberPlaysTheCalledNumber() {
        val fragment = web(open(CallNumberActivity::class.java))
        assertEquals(base + "pickupMeal?token=sess-1&appVersion=2007001", url(fragment))

        page(fragment).invokeNativeByH5("""{"type":"callNumber","param":{"digits":"1,024","callNumberRegion":3}}""")
        val handler = PlayUtils::class.java.getDeclaredField("handler").apply { isAccessible = true }.get(PlayUtils.singleton) as Handler
        assertTrue(handler.hasMessages(PlayUtils.TYPE_CALL_NUM))
    }

    @Test
    fun payOnAccountOpensTheOrderDetail() {
        val activity = open(PayOnAccountActivity::class.java)
        val fragment = web(activity)
        assertEquals(base + "account-personal?token=sess-1&appVersion=2007001", url(fragment))

        page(fragment).invokeNativeByH5("""{"type":"toOrderDetailByType","param":{"orderId":"o-5","toOrderDetailByType":1}}""")
        assertEquals("callMain", shadowOf(activity).nextStartedActivity.getStringExtra(FLUTTER_PAGE_ENTRY_POINT))
    }

    @Test
    fun dinnerBookOpensTheFullOrder() {
        val activity = open(DinnerBookActivity::class.java)
        val fragment = web(activity)
        assertEquals(base + "dinner-reservation?token=sess-1&appVersion=2007001", url(fragment))

        page(fragment).invokeNativeByH5("""{"type":"goFullMeal","param":{"bookShopCarId":"car-9"}}""")
        assertEquals(FullOrderActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
