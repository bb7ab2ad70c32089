/*
 * Holds the app's process-wide network settings: the user's login name and session, the app
 * version, the selected environment flags and one base URL for each backend. switchEnvironment
 * fills every URL field from a fixed table. It has to run before any URL is read, because the
 * fields are lateinit and throw UninitializedPropertyAccessException until they are assigned. The
 * request interceptor and the lazily built API services read these values, so each service uses
 * whatever URLs are set when it is first used.
 */
package com.talvilia.cashpos.app.network

import android.os.Build
import androidx.annotation.IntDef
import com.blankj.utilcode.util.AppUtils
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 配置相关
 */
object Config {

    /**
     * Nullable until it is set. reset turns it into an empty string, not back to null.
     */
    var USER_NAME: String? = null//用户登录名

    var SESSION_ID: String? = null//会话标示

    /**
     * Read once, when the object is first touched. It is sent as the appVersion header on every
     * request.
     */
    var VERSION_CODE = AppUtils.getAppVersionCode()//应用当前版本号

    /**
     * The Environment annotation lets lint flag values outside the six constants. This field only
     * feeds isProductRelease, and switchEnvironment does not change it.
     */
    @Environment
    var currentEnvironment = ENVIRONMENT_PRODUCTION
    /**
     * Together with currentEnvironment, this decides isProductRelease. A debug build running on
     * production URLs does not count as a product release.
     */
    var isDebug = false

    /**
     * Every branch of switchEnvironment assigns all eleven URL fields together, so after one call
     * none is left uninitialized.
     */
    lateinit var URL_LEPOS_BASE             : String
    lateinit var URL_OPEN_LEPOS             : String
    lateinit var URL_CGI_BASE               : String
    lateinit var URL_SASS_BASE              : String
    lateinit var URL_PAY_BASE               : String
    lateinit var URL_PUSH_BASE              : String
    lateinit var URL_LEJIE_BASE             : String
    lateinit var URL_DATA_REPORT            : String
    lateinit var URL_H5_BASE                : String
    lateinit var URL_ZZG_MERCHANT_SERVER    : String
    lateinit var URL_FS_SAAS_BASE           : String

    /**
     * SDK支付主动查询通知接口
     */
    const val AGGREGATE_PAY_NOTIFY_URL = ""

    /**
     * These six ids are the only values the Environment annotation allows. Any other value passed
     * to switchEnvironment still ends up on the production URLs.
     */
    const val ENVIRONMENT_PRODUCTION = 1//正式
    const val ENVIRONMENT_PRE_PRODUCTION = 2//预发布
    const val ENVIRONMENT_TEST = 3//测试
    const val ENVIRONMENT_DEVELOP = 4//开发环境
    const val ENVIRONMENT_TEST_2 = 5//测试2
    const val ENVIRONMENT_TEST_3 = 6//测试3

    //获取HttpHeader的UserAgent
    private lateinit var HEADER_USER_AGENT : String
    /**
     * Builds the string fresh on each call from the OS release and the device model, so it follows
     * the running device. It also stores the result in HEADER_USER_AGENT before returning it.
     */
    fun getHttpUserAgent(): String {
        val userAgent = "Android_10090_3011001_${Build.VERSION.RELEASE}_${Build.MODEL}"
        HEADER_USER_AGENT = userAgent
        return userAgent
    }

    /**
     * Clears the login state to empty strings, not null, so afterwards both fields are non-null
     * but empty.
     */
    fun reset() {
        SESSION_ID = ""
        USER_NAME = ""
    }

    /**
     * Assigns every URL field in one step, chosen by environment id. It does not touch
     * currentEnvironment, so callers that want isProductRelease to agree must set that field too.
     * Services the lazy getters have already created keep the base URL they were built with.
     */
    fun switchEnvironment(@Environment environment: Int) {
        when(environment) {
            ENVIRONMENT_DEVELOP -> {
                URL_LEPOS_BASE              = "https://d-baseweb.staging.example/"
                // Outside production, the open endpoint reuses the base host rather than a
                // separate one.
                URL_OPEN_LEPOS              = URL_LEPOS_BASE
                URL_CGI_BASE                = "https://t-mobilepos.staging.example/cgi-bin/"
                URL_SASS_BASE               = "https://d-saas.staging.example/"
                URL_PAY_BASE                = "https://t-paygate.staging.example/"
                // In every branch the push base is the same as the SaaS base, so the push and
                // print-task services share that host.
                URL_PUSH_BASE               = URL_SASS_BASE
                URL_LEJIE_BASE              = "https://d-credit.finance.example"
                URL_DATA_REPORT             = "https://p-miniprogram.staging.example/bury/data/statApp"
                URL_H5_BASE                 = "https://d-h5.staging.example/"
                URL_ZZG_MERCHANT_SERVER     = "https://d-h5.staging.example/"
                URL_FS_SAAS_BASE            = "http://t-waimai-web.staging.example/"
            }

            ENVIRONMENT_PRODUCTION -> {
                URL_LEPOS_BASE              = "https://baseweb.prod.example/"
                URL_OPEN_LEPOS              = "https://open-baseweb.prod.example/"
                URL_CGI_BASE                = "https://mobilepos.prod.example/cgi-bin/"
                URL_SASS_BASE               = "https://saas.prod.example/"
                URL_PAY_BASE                = "https://paygate.prod.example/"
                URL_PUSH_BASE               = URL_SASS_BASE
                URL_LEJIE_BASE              = "https://credit.finance.example"
                URL_DATA_REPORT             = "https://miniprogram.prod.example/bury/data/statApp"
                URL_H5_BASE                 = "https://h5.prod.example/"
                URL_ZZG_MERCHANT_SERVER     = "https://merchant.prod.example/"
                URL_FS_SAAS_BASE            = "https://waimai-web.prod.example/"
            }

            ENVIRONMENT_PRE_PRODUCTION -> {
                URL_LEPOS_BASE              = "https://p-baseweb.staging.example/"
                URL_OPEN_LEPOS              = URL_LEPOS_BASE
                URL_CGI_BASE                = "https://p-mobilepos.staging.example/cgi-bin/"
                URL_SASS_BASE               = "https://p-saas.staging.example/"
                URL_PAY_BASE                = "http://p-paygate.staging.example/"
                URL_PUSH_BASE               = URL_SASS_BASE
                URL_LEJIE_BASE              = "https://p-credit.finance.example"
                URL_DATA_REPORT             = "https://p-miniprogram.staging.example/bury/data/statApp"
                URL_H5_BASE                 = "https://p-h5.staging.example/"
                URL_ZZG_MERCHANT_SERVER     = "https://p-h5.staging.example/"
                URL_FS_SAAS_BASE            = "https://waimai-preweb.prod.example/"
            }

            ENVIRONMENT_TEST -> {
                URL_LEPOS_BASE              = "https://t-baseweb.staging.example/"
                URL_OPEN_LEPOS              = URL_LEPOS_BASE
                URL_CGI_BASE                = "https://t-mobilepos.staging.example/cgi-bin/"
                URL_SASS_BASE               = "https://t-saas.staging.example/"
                URL_PAY_BASE                = "https://t-paygate.staging.example/"
                URL_PUSH_BASE               = URL_SASS_BASE
                URL_LEJIE_BASE              = "https://t-credit.finance.example"
                URL_DATA_REPORT             = "https://p-miniprogram.staging.example/bury/data/statApp"
                URL_H5_BASE                 = "https://t-h5.staging.example/"
                URL_ZZG_MERCHANT_SERVER     = "https://t-h5.staging.example/"
                URL_FS_SAAS_BASE            = "http://t-waimai-web.staging.example/"
            }

            // Test 2 and test 3 differ from test only in the SaaS host and in the H5 and merchant
            // paths.
            ENVIRONMENT_TEST_2 -> {
                URL_LEPOS_BASE              = "https://t-baseweb.staging.example/"
                URL_OPEN_LEPOS              = URL_LEPOS_BASE
                URL_CGI_BASE                = "https://t-mobilepos.staging.example/cgi-bin/"
                URL_SASS_BASE               = "https://t-saas2.staging.example/"
                URL_PAY_BASE                = "https://t-paygate.staging.example/"
                URL_PUSH_BASE               = URL_SASS_BASE
                URL_LEJIE_BASE              = "https://t-credit.finance.example"
                URL_DATA_REPORT             = "https://p-miniprogram.staging.example/bury/data/statApp"
                URL_H5_BASE                 = "https://t-h5.staging.example/t2/"
                URL_ZZG_MERCHANT_SERVER     = "https://t-h5.staging.example/t2/"
                URL_FS_SAAS_BASE            = "http://t-waimai-web.staging.example/"
            }

            ENVIRONMENT_TEST_3 -> {
                URL_LEPOS_BASE              = "https://t-baseweb.staging.example/"
                URL_OPEN_LEPOS              = URL_LEPOS_BASE
                URL_CGI_BASE                = "https://t-mobilepos.staging.example/cgi-bin/"
                URL_SASS_BASE               = "https://t-saas3.staging.example/"
                URL_PAY_BASE                = "https://t-paygate.staging.example/"
                URL_PUSH_BASE               = URL_SASS_BASE
                URL_LEJIE_BASE              = "https://t-credit.finance.example"
                URL_DATA_REPORT             = "https://p-miniprogram.staging.example/bury/data/statApp"
                URL_H5_BASE                 = "https://t-h5.staging.example/t3/"
                URL_ZZG_MERCHANT_SERVER     = "https://t-h5.staging.example/t3/"
                URL_FS_SAAS_BASE            = "http://t-waimai-web.staging.example/"
            }

            else -> {
                // Covers any id outside the six, for example 0 or 7, with the same values as the
                // production branch, so an unknown id never leaves the fields unset.
                URL_LEPOS_BASE              = "https://baseweb.prod.example/"
                URL_OPEN_LEPOS              = "https://open-baseweb.prod.example/"
                URL_CGI_BASE                = "https://mobilepos.prod.example/cgi-bin/"
                URL_SASS_BASE               = "https://saas.prod.example/"
                URL_PAY_BASE                = "https://paygate.prod.example/"
                URL_PUSH_BASE               = URL_SASS_BASE
                URL_LEJIE_BASE              = "https://credit.finance.example"
                URL_DATA_REPORT             = "https://miniprogram.prod.example/bury/data/statApp"
                URL_H5_BASE                 = "https://h5.prod.example/"
                URL_ZZG_MERCHANT_SERVER     = "https://merchant.prod.example/"
                URL_FS_SAAS_BASE            = "https://waimai-web.prod.example/"
            }
        }
    }

    /**
     * 如果App处于正式环境,且不是调试状态
     * 则为产品发布版本
     */
    fun isProductRelease(): Boolean {
        // True only for production with isDebug false. For example, currentEnvironment 3 gives
        // false whatever isDebug is.
        return currentEnvironment == ENVIRONMENT_PRODUCTION && !isDebug
    }

    const val SUCCESS_CODE = 0//请求成功对应的CODE

    const val LOAD_SIZE = 20//分页大小

    @IntDef(ENVIRONMENT_PRODUCTION
        , ENVIRONMENT_PRE_PRODUCTION
        , ENVIRONMENT_TEST
        , ENVIRONMENT_DEVELOP
        , ENVIRONMENT_TEST_2
        , ENVIRONMENT_TEST_3)
    /**
     * SOURCE retention keeps the check at compile and lint time only. At runtime any Int passes
     * through.
     */
    @Retention(AnnotationRetention.SOURCE)
    private annotation class Environment
}
