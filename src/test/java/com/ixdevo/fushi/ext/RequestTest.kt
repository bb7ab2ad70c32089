/*
 * Checks the two failure routes of BaseViewModel.request: a response that carries a refusal, and a
 * call that throws. Each test runs the request, idles the main looper so the callbacks arrive, and
 * inspects the AppException handed to the error callback.
 */
package com.ixdevo.fushi.ext

import android.app.Application
import android.os.Looper
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.network.AppException
import com.talvilia.cashpos.data.model.bean.LeposBaseRsp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestTest {

    @Test
    fun refusedRequestReachesErrorCallbackWithServerCodeAndMessage() {
        val viewModel = BaseViewModel()
        var data: String? = null
        var error: AppException? = null
        var dismissed = false
        viewModel.loadingChange.dismissDialog.observeForever { dismissed = true }

        // The response's code 1, message and message id pass into the exception unchanged, and the
        // success callback is not reached.
        viewModel.request({ LeposBaseRsp(1, "桌台已被锁定", "", "m-1") }, { data = it }, { error = it }, true)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(data)
        assertEquals(1, error!!.errCode)
        assertEquals("桌台已被锁定", error!!.errorMsg)
        assertEquals("m-1", error!!.msgId)
        assertEquals(true, dismissed)
    }

    @Test
    fun failedCallReachesErrorCallbackAsNetworkError() {
        val viewModel = BaseViewModel()
        var error: AppException? = null

        // A ConnectException is mapped to the network-error code.
        viewModel.request<String>({ throw java.net.ConnectException("refused") }, {}, { error = it })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(com.ixdevo.fushi.network.ExceptionHandle.NETWORK_ERROR, error!!.errCode)
    }
}
