package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService

/**
 * 服务器检查版本信息
 */
internal suspend fun requestCheckVersion() =  apiService.getAppVersionInfo(0)
