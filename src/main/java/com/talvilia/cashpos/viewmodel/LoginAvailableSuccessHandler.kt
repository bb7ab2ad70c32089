/*
 * Handles a successful password login. It marks the result as login type 0 and stores the
 * credentials, the remember flag, the session token and the login info. It then records the
 * account, publishes a successful UI state, and tags analytics with the merchant and the shop.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.stateCallback.UpdateUiState
import com.talvilia.cashpos.data.model.bean.LoginInfo
import com.talvilia.cashpos.repository.LoginAccountManager
import com.talvilia.cashpos.repository.Repository
import com.talvilia.fsanalyticssdk.core.FSAnalyticsAPI
import com.ixdevo.fushi.util.LogUtils

import org.json.JSONObject

//IN_FUNC_LITERAL
internal class LoginAvailableSuccessHandler(
    private val username: String,
    private val pwd: String,
    private val remember: Boolean,
    private val viewModel: LoginViewModel
) : (LoginInfo) -> Unit {
    override fun invoke(it: LoginInfo) {
        LogUtils.debugInfo("userInfo=>$it")
        // This is set before saving, so the stored login info carries type 0.
        it.loginType = 0
        Repository.getInstance().saveLoginUser(username, pwd)
        Repository.getInstance().setRememberPwd(remember)
        Repository.getInstance().setSessionId(it.token)
        Repository.getInstance().saveLoginInfo(it)
        LoginAccountManager.getInstance().insertAccount(it, username, pwd)
        viewModel.loginInfoData.value = UpdateUiState(true, it)
        FSAnalyticsAPI.sharedInstance().login(it.merchantId)
        val properties = JSONObject()
        // This reads back after saveLoginInfo above, so shopId comes from the login that was just
        // saved.
        properties.put("shop_id", Repository.getInstance().getLoginInfo().shopId)
        FSAnalyticsAPI.sharedInstance().registerSuperProperties(properties)
    }
}
