/*
 * After a login result, fetches this device's settings and, if that call succeeds, sets up the
 * ordering mode and related data before signalling entry through the LiveData scope. Dialog
 * actions run on the main thread, and the network and storage work runs on IO. The fetched
 * cateringType is written to both appViewModel.localizeOrderMode and the Repository's saved order
 * meal mode.
 */
package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.LiveDataScope
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.network.stateCallback.UpdateUiState
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.LoginInfo
import com.talvilia.cashpos.repository.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun LoginViewModel.modeRouter(
    state: UpdateUiState<LoginInfo>,
    scope: LiveDataScope<LoginViewModel.HomeEnterMode.Localization>
) {
    // A failed login does nothing here: no dialog action, no request and no emit.
    if (state.isSuccess) {
        withContext(Dispatchers.Main) {
            modeRouterShowDialogAction()
        }
        withContext(Dispatchers.IO) {
            // The async call is awaited at once, so it runs in sequence like a direct call.
            val rsp = async {
                apiService.getSyjSetting()
            }.await()
            if (rsp.isSucces) {
                val mode = rsp.data.cateringType
                //非零模式需要获取桌位信息
                if (mode != 0) {
                    handleTableData()
                }
                // The signal is emitted before the mode is stored and before the menu, checkout
                // and print data are loaded.
                scope.emit(LoginViewModel.HomeEnterMode.Localization)
                appViewModel.localizeOrderMode = rsp.data.cateringType
                getCashierAuthMenuList()
                checkoutMethodList()
                // The comparison has to read the previously saved mode before the next save
                // overwrites it; in the other order the two values would always match and the flag
                // would never be cleared.
                if (Repository.getInstance().getOrderMealMode() != rsp.data.cateringType) {
                    //订单模式变更，清空打开转台弹框标志
                    Repository.getInstance().savaOpenTurnDialogState(false)
                }
                Repository.getInstance().savaOrderMealMode(rsp.data.cateringType)
                getStallPrintConfig()

                withContext(Dispatchers.Main) {
                    modeRouterSyjSettingsAction(rsp)
                }
                withContext(Dispatchers.Main) {
                    modeRouterHideDialogAction()
                }
            }else{
                // On failure nothing is emitted and no mode is stored.
                Tip.toast(rsp.msg)
                withContext(Dispatchers.Main) {
                    modeRouterHideDialogFallbackAction()
                }
            }
        }
    }
}
