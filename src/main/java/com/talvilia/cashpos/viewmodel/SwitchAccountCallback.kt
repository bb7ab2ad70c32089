/*
 * Runs as a function value once an account switch returns a LoginInfo: it writes credentials,
 * session token and login record to the repository singleton, makes the account current, and then
 * posts two view-model states.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.stateCallback.UpdateUiState
import com.talvilia.cashpos.data.model.bean.LoginAccountInfoBean
import com.talvilia.cashpos.data.model.bean.LoginInfo
import com.talvilia.cashpos.repository.LoginAccountManager
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.util.LogUtils

// Persists the switched-to account's login and publishes the result to the view model.
internal class SwitchAccountCallback(private val loginAccount: LoginAccountInfoBean.AccountBean, private val viewModel: LoginViewModel) :
    (LoginInfo) -> Unit {
    override fun invoke(it: LoginInfo) {
        LogUtils.debugInfo("userInfo=>$it")
        // Set before saveLoginInfo so that the saved record carries loginType 0.
        it.loginType = 0
        // The credentials come from the chosen account bean, not from the LoginInfo.
        Repository.getInstance().saveLoginUser(loginAccount.userLoginUserName, loginAccount.userLoginPwd)
        Repository.getInstance().setRememberPwd(true)
        Repository.getInstance().setSessionId(it.token)
        Repository.getInstance().saveLoginInfo(it)
        LoginAccountManager.getInstance().switchAccount(loginAccount)
        // Both states are posted only after every repository write has been made.
        viewModel.switchData.value = UpdateUiState(true, true)
        viewModel.loginInfoData.value = UpdateUiState(true, it)
    }
}
