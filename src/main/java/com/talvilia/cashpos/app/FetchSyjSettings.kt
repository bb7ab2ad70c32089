/*
 * Suspending call that returns the SyjSettings response wrapped in a BaseResponse, taking no
 * request parameters.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.SyjSettings
import com.ixdevo.fushi.network.BaseResponse

internal suspend fun fetchSyjSettings(): BaseResponse<SyjSettings> = apiService.getSyjSetting()
