/*
 * Checks connectivity through NetworkUtil with the application context, saves the result in the
 * view model's netWorkAvailable flag, then logs the saved value.
 */
package com.talvilia.cashpos.app

import com.blankj.utilcode.util.LogUtils
import com.ixdevo.fushi.network.NetworkUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class NetworkAvailableRefresher(private val viewModel: AppViewModel) {

    suspend fun refresh() {

        // The async call is awaited at once, so refresh suspends until the check returns and only
        // then writes the flag.
        val connected = GlobalScope.async {
            NetworkUtil.isNetworkConnected(App.getInstance().applicationContext)
        }.await()

        viewModel.netWorkAvailable = connected
        LogUtils.e("netWorkAvailable 刷新-> ${viewModel.netWorkAvailable}")

    }

}
