package com.talvilia.cashpos.push

import android.os.Build
import com.talvilia.cashpos.AppRunner
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.data.model.bean.LoginInfo
import com.talvilia.cashpos.repository.Repository
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The push token is bound to the device after login (pushDevice/bindApp) and unbound on logout. */
@RunWith(RobolectricTestRunner::class)
class PushRegisterTest {

    @Test
    fun tokenIsBoundToTheDeviceAndUnboundOnLogout() {
        val server = AppRunner.server()
        server.state().reset()
        val token = server.state().loginToken("10086001")
        Repository.getInstance().sessionId = token
        Repository.getInstance().saveLoginInfo(LoginInfo(token, "收银员", "禾田小馆", "", "", "10086", "10086001", 1, 10086))
        PushRegister.createToken(App.getInstance())
        assertTrue(AppRunner.runUntil { server.state().pushDevices()[Build.SERIAL] == "10086001" })
        PushRegister.pushLogout()
        assertTrue(AppRunner.runUntil { server.state().pushDevices().isEmpty() })
    }
}
