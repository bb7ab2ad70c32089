/*
 * Checks, through the UI of the running app, that logging in binds the device to the cashier on
 * the server and that logging out removes that binding. A login as 10086001 must start the next
 * activity, and the server's pushDevices map must then map Build.SERIAL to that user. The user
 * icon, the popup's log-off item and the dialog's confirm button are then clicked in that order,
 * and the map must end empty. Every wait goes through until, which moves the main looper 50 ms per
 * round so the app's delays can elapse.
 */
package com.talvilia.cashpos.push

import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.talvilia.cashpos.AppRunner
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.ui.activity.login.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** After login the home screen binds the push token to the device (pushDevice/bindApp); logging out unbinds it. */
@RunWith(RobolectricTestRunner::class)
class PushRegisterTest {

    /** Runs the app with its clock moving on (its delays) until the condition holds. */
    private fun until(done: () -> Boolean) = AppRunner.runUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /** Clicks as a person would: the app drops a second click within 500 ms. */
    private fun click(root: View, id: Int) {
        // 510 ms is just past the 500 ms window, so two clicks in a row always land at least 510
        // ms apart and the second one is not dropped.
        val at = System.currentTimeMillis() + 510
        until { System.currentTimeMillis() > at }
        root.findViewById<View>(id).performClick()
    }

    @Test
    fun tokenIsBoundAfterLoginAndUnboundOnLogout() {
        val server = AppRunner.server()
        server.state().reset()
        val login = AppRunner.launch(LoginActivity::class.java)
        login.findViewById<TextView>(R.id.etUserName).text = "10086001"
        login.findViewById<TextView>(R.id.etPassword).text = "123456"
        click(login.window.decorView, R.id.btnLogin)
        assertTrue(until { shadowOf(login).peekNextStartedActivity() != null })
        val main = AppRunner.follow(login)
        assertTrue(until { server.state().pushDevices()[Build.SERIAL] == "10086001" })
        assertTrue(until { App.getAppViewModelInstance().isTurnStarted.value != null })
        click(main.window.decorView, R.id.ivUserIcon)
        click(shadowOf(App.getInstance()).latestPopupWindow.contentView, R.id.tvLoginOff)
        click(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tvConfirm)
        assertTrue(until { server.state().pushDevices().isEmpty() })
    }
}
