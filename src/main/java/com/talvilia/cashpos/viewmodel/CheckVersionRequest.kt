/*
 * Requests app version information from the API service, passing a fixed zero argument and
 * returning the wrapped response.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.VersionBean
import com.ixdevo.fushi.network.BaseResponse

/**
 * 检查app版本更新
 */

suspend fun checkVersionRequest(): BaseResponse<VersionBean> {
    return apiService.getAppVersionInfo(0)
}
