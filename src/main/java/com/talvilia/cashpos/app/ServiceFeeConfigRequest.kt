/*
 * Suspending call that sends the request body to apiService's service fee info endpoint and
 * returns the wrapped page unchanged.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.entity.ServiceFeeInfoEntity
import com.ixdevo.fushi.network.BaseResponse

import okhttp3.RequestBody

suspend fun serviceFeeConfigRequest(body: RequestBody): BaseResponse<LocalData<ServiceFeeInfoEntity>> {
    return apiService.getServerFeeInfo(body)
}
