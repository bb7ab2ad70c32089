package com.ixdevo.fs.webview.view

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SPUtils
import com.ixdevo.fs.webview.bean.WebParam
import com.ixdevo.fs.webview.wxapi.WXPlatformManager

class WebViewLib private constructor() {

    companion object {

        //缓存文件key
        private const val KEY_APP_VERSION = "key_app_version"
        private const val KEY_APP_TYPE = "key_app_type"
        private const val KEY_APP_JUMP_WX_MINI_PROGRAM = "key_app_jump_wx_mini_program"

        private const val KEY_WECHAT_APP_ID = "key_wechat_app_id"
        private const val KEY_PRODUCT_RELEASE = "key_product_release" //是否正式环境

        /**
         * 懒加载单例 LazyThreadSafetyMode.SYNCHRONIZED支持双重判断 同步锁
         */
        val INSTANCE: WebViewLib by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WebViewLib() }
    }

    /**
     * Every value here is written to a named SharedPreferences file, so settings outlive the
     * process; later calls read back the last values written by initBaseParams.
     */
    private val spUtils = SPUtils.getInstance("fs_webview")


    /**
     * 初始化基础参数
     * @param context          用于注册微信API
     * @param appType          APP类型 string
     * @param appVersion       APP版本号 string
     * @param appId            微信APPID string
     * @param productRelease   是否正式环境
     */
    fun initBaseParams(
        context: Context,
        appType: String,
        appVersion: String,
        appId: String,
        productRelease: Boolean
    ) {
        // The four values are stored before regToWx runs, so the stored WeChat app id is already
        // readable when registration happens.
        setAppType(appType = appType)
        setAppVersion(appVersion = appVersion)
        setAppWeChatId(appWeChatId = appId)
        setProductRelease(productRelease = productRelease)
        //初始化微信API
        WXPlatformManager.regToWx(context)
    }

    /**
     * 打开WebView页面
     * @param context 必须
     * @param webParam 必须
     */
    fun startWebActivity(context: Activity, webParam: WebParam) {
        WebViewActivity.start(context = context, webParam = webParam)
    }

    /**
     * 在指定布局中加载WebView Frag
     * @param supportFragmentManager 必须 supportFragmentManager
     * @param layoutId 必须
     * @param webParam 必须
     */
    fun startWebFragment(
        supportFragmentManager: FragmentManager,
        layoutId: Int,
        webParam: WebParam
    ) {
        // The returned fragment is dropped here; this overload only places it into layoutId
        // through the given manager.
        WebViewFragment.newInstance(
            supportFragmentManager = supportFragmentManager,
            layoutId = layoutId,
            webParam = webParam
        )
    }

    /**
     * FragmentPagerAdapter 动态生成Frag
     * @param webParam 必须
     * @return WebViewFragment 创建的Frag
     */
    fun startWebFragment(webParam: WebParam): WebViewFragment {
        // The fragment is only created, not attached, so a pager adapter can attach it.
        return WebViewFragment.newInstance(webParam = webParam)
    }


    /**
     * 设置/获取是否跳转到小程序中
     */
    var appToMiniProgram: Boolean
        // Reads false until a value has been stored.
        get() = spUtils.getBoolean(KEY_APP_JUMP_WX_MINI_PROGRAM, false)
        // Internal so only this module decides whether to jump to a mini program; outside callers
        // can read the flag but not set it.
        internal set(isJump) = spUtils.put(KEY_APP_JUMP_WX_MINI_PROGRAM, isJump)

    /**
     * 设置 APP 类型
     * @param appType
     */
    private fun setAppType(appType: String) {
        spUtils.put(KEY_APP_TYPE, appType)
    }

    /**
     * 获取 APP 类型
     */
    val appType: String
        // Returns an empty string, never null, when initBaseParams has not run yet.
        get() = spUtils.getString(KEY_APP_TYPE, "")

    private fun setProductRelease(productRelease: Boolean) {
        spUtils.put(KEY_PRODUCT_RELEASE, productRelease)
    }

    val productRelease: Boolean
        // The default is true, so before initBaseParams has run this reports the release
        // environment rather than a test one.
        get() = spUtils.getBoolean(KEY_PRODUCT_RELEASE, true)

    private fun setAppVersion(appVersion: String) {
        spUtils.put(KEY_APP_VERSION, appVersion)
    }

    val appVersion: String
        get() = spUtils.getString(KEY_APP_VERSION, "")

    private fun setAppWeChatId(appWeChatId: String) {
        spUtils.put(KEY_WECHAT_APP_ID, appWeChatId)
    }

    val appWeChatId: String
        get() = spUtils.getString(KEY_WECHAT_APP_ID, "")
}
