/*
 * Reads and writes an environment number in SysCache, keyed by this object's simple class name,
 * and maps it to checks and display text. Only values 1 to 6 are ever stored; a read outside that
 * range, including the unset default of -1, becomes 1, which isProductEnv treats as production.
 */
package com.talvilia.cashpos.app.util

import com.talvilia.cashpos.repository.cache.SysCache

object AppEnvironment {
    var env: Int
        get() {
            val env: Int = SysCache.getInt(AppEnvironment::class.java.simpleName, -1)
            // Out-of-range or unset values fall back to the production environment
            return if (env <= 0 || env >= 7) 1 else env
        }
        set(envSet) {
            // Values outside 1..6 are dropped silently, leaving the stored value as it was.
            if (envSet <= 0 || envSet >= 7) return
            SysCache.commitInt(AppEnvironment::class.java.simpleName, envSet)
        }

    fun isProductEnv(): Boolean {
        return env == 1
    }

    fun isPreProductEnv(): Boolean {
        return env == 2
    }

    val isProductRelease: Boolean
        get() = isProductEnv()

    fun getAppNameText(): String {
        // Joins the version name and the environment suffix, e.g. env 3 gives "版本
        // V2.00.7(001)-测试".
        return String.format(
            "版本 V%s%s",
            getAppVersionName(),
            getEnvText()
        )
    }

    fun getEnvText(): String {
        return when (env) {
            2 -> "-预发布"
            3 -> "-测试"
            4 -> "-开发"
            5 -> "-测试2"
            6 -> "-测试3"
            else -> ""
        }
    }

    val envStr: String
        get() = getEnvStr(env)

    fun getAppVersionCodeStr(): String {
        return getAppVersionCode().toString()
    }

    fun getAppVersionCode(): Int {
        return 2007001
    }

    fun isDebug(): Boolean {
        return false
    }

    fun getAppVersionName(): String {
        return "2.00.7(001)"
    }

    /**
     * Takes any number, so every value outside 2..6 gets the production label.
     */
    fun getEnvStr(env: Int): String {
        return when (env) {
            2 -> "预发布环境"
            3 -> "测试环境"
            4 -> "开发环境"
            5 -> "测试环境2"
            6 -> "测试环境3"
            else -> "生产环境"
        }
    }
}
