/*
 * Publishes the settings carried in a response to the app-wide view model.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.data.model.bean.LeposBaseRsp
import com.talvilia.cashpos.data.model.bean.SyjSettings

//IN_FUNC_CALL
internal fun modeRouterSyjSettingsAction(rsp: LeposBaseRsp<SyjSettings>) {
    // The !! throws if data is null.
    appViewModel.syjSettings.value = rsp.data!!
}
