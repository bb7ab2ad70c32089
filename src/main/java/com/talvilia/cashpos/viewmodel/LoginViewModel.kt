/*
 * Drives the register's login and account screens. Each public method builds a request body, runs
 * it through the shared request helper, and posts an UpdateUiState or plain value to a LiveData
 * field the screen observes. Password login either calls the server or checks the credentials
 * Repository kept, with a seven-day limit on offline use. Every state posted to loginInfoData also
 * passes through modeRouter into the modeRouter function on a background dispatcher.
 */
package com.talvilia.cashpos.viewmodel

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.viewmodel.preStoreTableList as storeTableList
import com.talvilia.cashpos.app.network.stateCallback.UpdateUiState
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.CaptchaRsp
import com.talvilia.cashpos.data.model.bean.LoginAccountInfoBean
import com.talvilia.cashpos.data.model.bean.LoginInfo
import com.talvilia.cashpos.data.model.bean.StoreItem
import com.talvilia.cashpos.data.model.bean.VersionBean
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean
import com.talvilia.cashpos.data.model.bean.ticket.StoreListResp
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.util.DeviceUtil
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.callback.livedata.StringLiveData
import com.ixdevo.fushi.ext.request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel() : BaseViewModel() {

    /**
     * Both password and SMS login post here. Failures carry a LoginInfo of empty strings and -1,
     * so observers always get a non-null payload.
     */
    var loginInfoData = MutableLiveData<UpdateUiState<LoginInfo>>()
    /**
     * Only the offline branch of login sets this, which lets observers tell an offline sign-in
     * from a network one.
     */
    var offlineLoginInfoData = MutableLiveData<UpdateUiState<LoginInfo>>()
    var btnEnableData = MutableLiveData<Boolean>()

    var switchData = MutableLiveData<UpdateUiState<Boolean>>()

    var sendCodeData = MutableLiveData<UpdateUiState<Boolean>>()

    var verifyCodeData = MutableLiveData<UpdateUiState<Boolean>>()

    var resetData = MutableLiveData<UpdateUiState<Boolean>>()
    var captchaData = MutableLiveData<UpdateUiState<CaptchaRsp>>()

    var versionData = MutableLiveData<VersionBean>()

    var initLoadData = MutableLiveData<Boolean>()

    private val orderCardNum: StringLiveData = StringLiveData()

    /**
     * switchMap swaps in a new inner liveData for each login state. The block runs on
     * Dispatchers.Default and only while this LiveData is observed.
     */
    val modeRouter: LiveData<HomeEnterMode.Localization> = Transformations.switchMap(loginInfoData) { state ->
        liveData(context = Dispatchers.Default) {
            modeRouter(state, this)
        }
    }


    /**
     * 登录操作
     *
     * @param username
     * @param pwd
     * @param remember
     */
    fun login(
        username: String,
        pwd: String,
        remember: Boolean
    ) {
        // In the offline path no request is sent. The user is accepted only if the typed name and
        // password equal those Repository kept.
        if (!appViewModel.netWorkAvailable) {
            val data = Repository.getInstance()
            val offsiteLoginTime = data.offsiteLoginTime
            LogUtils.e("offsiteLoginTime -> $offsiteLoginTime")
            // Null or -1 means no offline window is open, so the first offline attempt stamps the
            // start time. The stamp is written before the credentials are compared, so a failed
            // attempt still opens the window.
            if (offsiteLoginTime == null || offsiteLoginTime == -1L) {
                data.offsiteLoginTime = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - offsiteLoginTime > 7 * 24 * 60 * 60 * 1000) {
                Tip.toast("离线登录超过7天,请联网登录")
                return
            }
            val storeUserName = data.userName
            val storePassword = data.loginPwd
            if (username == storeUserName && pwd == storePassword) {
                val userInfo = data.loginInfo
                offlineLoginInfoData.value = UpdateUiState(true, userInfo)
            } else {
                Tip.toast("数据加载失败，请检查网络环境后重试")
            }
        } else {
            // An online login resets the stamp to -1, so the next offline stretch gets a fresh
            // seven days.
            Repository.getInstance().offsiteLoginTime = -1
            loginAvailable(username, pwd, remember)
        }
    }

    /**
     * Only the MD5 hex digest of the password is sent, with the device serial. The raw password
     * and the remember flag go to the success handler together with this view model.
     */
    fun loginAvailable(username: String, pwd: String, remember: Boolean) {
        val body = RequestBodyBuilder()
            .put("userName", username)
            .put("passWord", EncryptUtils.encryptMD5ToString(pwd))
            .put("device", Build.SERIAL)
            .build()

        // The trailing true is the isShowDialog flag, which getCashierAuthMenuList passes by name.
        request(
            {
                loginAvailableRequest(body)
            },
            LoginAvailableSuccessHandler(username, pwd, remember, this),
            { e ->
                loginInfoData.value =
                    UpdateUiState(false, LoginInfo("", "", "", "", "", "", "", -1, null), e.errorMsg)
                Tip.toast(e.errorMsg)
            },
            true
        )


    }

    fun switchAccount(loginAccount: LoginAccountInfoBean.AccountBean) {
        // User data is cleared and every activity but the newest is finished before the request
        // goes out, so a failed switch still leaves the old account signed out.
        Repository.getInstance().clearUserInfo()
        ActivityUtils.finishAllActivitiesExceptNewest()

        val body = RequestBodyBuilder()
            .put("userName", loginAccount.userLoginUserName)
            .put("passWord", EncryptUtils.encryptMD5ToString(loginAccount.userLoginPwd))
            .put("device", Build.SERIAL)
            .build()

        request(
            {
                // This call takes the built body, so it is a different switchAccount from this
                // method, which takes an AccountBean.
                switchAccount(body)
            },
            SwitchAccountCallback(loginAccount, this),
            {
                switchData.value = UpdateUiState(false, false, it.errorMsg)
            },
            true
        )
    }

    /**
     * 发送验证码
     */
    fun getCaptchaCode(shopId: String, phone: String, code: String) {
        request(
            {
                getCaptchaCodeRequest(shopId, phone, code)
            },
            {
                sendCodeData.value = UpdateUiState(true, true)
            },
            {
                sendCodeData.value = UpdateUiState(false, false, it.errorMsg)

            },
            true
        )
    }

    /**
     * 获取验证码接口验证码
     */
    fun getCaptchaSrcCode() {
        request(
            {
                apiService.captcha()
            },
            {
                captchaData.value = UpdateUiState(true, it)
            },
            {
                // A default CaptchaRsp is posted on failure, so the observer never receives null.
                captchaData.value = UpdateUiState(false, CaptchaRsp(), it.errorMsg)

            },
            true
        )
    }

    /**
     * 校验手机验证码
     */
    fun commonVerifyPhoneCode(phone: String, code: String) {
        val body = RequestBodyBuilder()
            .put("phone", phone)
            .put("code", code)
            .put("type", "resetLoginPwd")
            .build()
        request(
            {
                apiService.commonVerifyPhoneCode(body)
            },
            {
                verifyCodeData.value = UpdateUiState(true, true)
            },
            {
                verifyCodeData.value = UpdateUiState(false, false, it.errorMsg)

            },
            true
        )
    }

    /**
     * 重置密码
     */
    fun resetPwd(pwd1: String, pwd2: String, phone: String, shopId: String, code: String) {
        val body = RequestBodyBuilder()
            .put("pwd1", pwd1)
            .put("pwd2", pwd2)
            .put("shopId", shopId)
            .put("phone", phone)
            .put("code", code)
            .put("type", "resetLoginPwd")
            .build()
        request(
            {
                // Like switchAccount above, the body-taking resetPwd is a different call from this
                // five-argument method.
                resetPwd(body)
            },
            {
                resetData.value = UpdateUiState(true, true)
            },
            {
                resetData.value = UpdateUiState(false, false, it.errorMsg)

            },
            true
        )
    }

    /**
     * 检测版本更新
     */
    fun checkVersion() {
        request(
            { apiService.getAppVersionInfo(0) },
            {
                // Only the failure path sets initLoadData; success posts versionData alone.
                versionData.value = it
                com.ixdevo.fushi.util.LogUtils.debugInfo("versionData.value = it$it")
            },
            {
                initLoadData.value = true
            },
            true
        )
    }

    /**
     * 获取展台小票配置
     */
    fun getStallPrintConfig() {
        // Passing false loads this in the background without a dialog.
        request(
            {
                stallPrintConfigRequest()
            },
            StallPrintConfigSuccessHandler,
            StallPrintConfigErrorHandler,
            false
        )
    }

    /**
     * 获取所有餐桌
     */
    fun handleTableData() {
        request(
            {
                tableListRequest()
            },
            {
                // preStoreTableList ignores a null table list.
                preStoreTableList(it)
            },
            TableListErrorHandler,
            false
        )
    }


    /**
     * 获取权限菜单列表
     */
    fun getCashierAuthMenuList() {
        request(
            { cashierAuthMenuListRequest() },
            CashierAuthMenuListSuccess,
            CashierAuthMenuListError,
            isShowDialog = false
        )
    }

    /**
     * 获取第三方支付方式列表
     */
    fun checkoutMethodList() {
        request(
            {
                checkoutMethodListRequest()
            },
            CheckoutMethodListSuccess,
            CheckoutMethodListError,
            false
        )
    }


    /**
     * storeTableList is the imported alias of the package-level preStoreTableList, not this
     * private method, so the call doesn't recurse. It runs in viewModelScope and stops when the
     * view model is cleared.
     */
    private fun preStoreTableList(data: AllTypeTableListBean?) {
        data ?: return
        viewModelScope.launch {
            storeTableList(data)
        }
    }

    /**
     * getLoginStoreList sends this page number but never changes it, so the caller sets it before
     * asking for another page of ten.
     */
    var pageNo = 1
    var storeListInfo = MutableLiveData<UpdateUiState<StoreListResp>>()
    fun getLoginStoreList(etPhone: String, smsCode: String) {
        val body = RequestBodyBuilder()
            .put("mobile", etPhone)
            .put("code", smsCode)
            .put("pageNo", pageNo)
            .put("pageSize", 10)
            .put("sn", DeviceUtil.SN)
            .build()

        request(
            {
                loginStoreListRequest(body)
            },
            {
                storeListInfo.value = UpdateUiState(true, it)
            },
            {
                // On failure an empty StoreListResp with zero counts is posted, and the error is
                // also toasted.
                storeListInfo.value = UpdateUiState(
                    false,
                    StoreListResp(0, 0, 0, arrayListOf()),
                    it.errorMsg
                )
                Tip.toast(it.errorMsg)
            },
            true
        )
    }

    /**
     * 短信验证码登录
     *
     * @param item
     * @param etPhone
     * @param etSms
     */
    fun loginBySms(item: StoreItem, etPhone: String, etSms: String) {
        // The chosen store's storeNum is sent as shopId.
        val body = RequestBodyBuilder()
            .put("mobile", etPhone)
            .put("shopId", item.storeNum)
            .put("code", etSms)
            .put("device", Build.SERIAL)
            .build()
        request(
            { loginBySmsRequest(body) },
            LoginBySmsSuccessHandler(etPhone, this),
            {
                // This mirrors the loginAvailable failure with the same blank LoginInfo, so
                // modeRouter treats both login routes alike.
                loginInfoData.value =
                    UpdateUiState(false, LoginInfo("", "", "", "", "", "", "", -1, null), it.errorMsg)
                Tip.toast(it.errorMsg)
            },
            true
        )
    }


    sealed class HomeEnterMode<out T> {
        object Normal : HomeEnterMode<Nothing>()
        /**
         * FullOrder's own T types its payload, while its supertype argument is fixed to
         * AllTypeTableListBean.
         */
        data class FullOrder<T>(val data: T) : HomeEnterMode<AllTypeTableListBean>()
        object Order : HomeEnterMode<Nothing>()
        object Localization : HomeEnterMode<Nothing>()

        /**
         * The when needs no else because the sealed hierarchy is exhaustive. The objects print
         * fixed names instead of the default object toString.
         */
        override fun toString(): String = when (this) {
            is Order -> "Order"
            is FullOrder<*> -> "FullOrder"
            is Normal -> "Normal"
            is Localization -> "Localization"
        }
    }
}
