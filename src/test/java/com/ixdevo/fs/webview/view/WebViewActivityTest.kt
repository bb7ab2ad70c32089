/*
 * Checks the path from WebViewLib to WebViewActivity. The intent started from the caller is
 * captured and used to build the activity. The page inside is then checked for its URL and for
 * closing the activity through the JavaScript bridge. The test is skipped, not failed, when the
 * data-binding mapper class cannot be loaded.
 */
package com.ixdevo.fs.webview.view

import android.app.Activity
import android.app.Application
import android.webkit.WebView
import com.ixdevo.fs.webview.bean.WebParam
import com.ixdevo.fs.webview.enums.BarStyle
import com.ixdevo.fs.webview.enums.LoadType
import com.ixdevo.fs.webview.javascript.JavaScriptApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * openH5Page: WebViewLib.startWebActivity opens WebViewActivity on the page's URL; the page can close it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewActivityTest {

    @Test
    fun opensThePageAndThePageClosesIt() {
        assumeTrue("the app's binding mapper is not in the build", mapperInBuild())
        val url = "https://h5.example/activity/#/index?token=t2"
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewLib.INSTANCE.startWebActivity(caller, WebParam(url, LoadType.URL, BarStyle.GONE, "", "", true))
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<android.view.ViewGroup>(com.ixdevo.fs.webview.R.id.webViewContainer)!!.getChildAt(0) as WebView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        // The bridge object is fetched from the shadow under the same name the page uses, so
        // calling it acts as the page's own script call.
        val page = shadowOf(webView).getJavascriptInterface(JavaScriptApi.JS_OBJECT_NAME) as JavaScriptApi
        page.invokeNativeByH5("""{"type":"closeWeb"}""")
        assertTrue(activity.isFinishing)
    }

    /**
     * Class.forName succeeds only when the generated mapper is on the test classpath.
     */
    private fun mapperInBuild() = try {
        Class.forName("androidx.databinding.DataBinderMapperImpl")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
