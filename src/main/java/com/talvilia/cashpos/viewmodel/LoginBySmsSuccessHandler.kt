/*
 * Handles a successful SMS login. It marks the result as type 1, attaches the entered phone, and
 * stores the account with an empty password and remembering turned off. It then saves the token
 * and login info, publishes the UI state, and registers the analytics properties.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.stateCallback.UpdateUiState
import com.talvilia.cashpos.data.model.bean.LoginInfo
import com.talvilia.cashpos.repository.Repository
import com.talvilia.fsanalyticssdk.core.FSAnalyticsAPI
import com.ixdevo.fushi.util.LogUtils

import org.json.JSONObject

//IN_FUNC_LITERAL
internal class LoginBySmsSuccessHandler(
    private val etPhone: String,
    private val viewModel: LoginViewModel
) : (LoginInfo) -> Unit {
    override fun invoke(it: LoginInfo) {
        LogUtils.debugInfo("userInfo=>$it")
        it.loginType = 1
        it.userPhone = etPhone
        // An SMS login has no password, so an empty one is stored and remembering is disabled.
        Repository.getInstance().saveLoginUser(it.userAccount,"")
        Repository.getInstance().setRememberPwd(false)
        Repository.getInstance().setSessionId(it.token)
        Repository.getInstance().saveLoginInfo(it)
        viewModel.loginInfoData.value = UpdateUiState(true, it)
        FSAnalyticsAPI.sharedInstance().login(it.merchantId)
        val properties = JSONObject()
        properties.put("shop_id", Repository.getInstance().getLoginInfo().shopId)
        FSAnalyticsAPI.sharedInstance().registerSuperProperties(properties)
    }
}
