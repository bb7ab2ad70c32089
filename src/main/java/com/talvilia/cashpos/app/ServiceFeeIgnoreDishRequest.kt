/*
 * Suspending call that sends the request body to apiService's service fee ignore-dish endpoint and
 * returns the wrapped page as received.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.entity.ServiceFeeIgnoreDishEntity
import com.ixdevo.fushi.network.BaseResponse

import okhttp3.RequestBody

suspend fun serviceFeeIgnoreDishRequest(body: RequestBody): BaseResponse<LocalData<ServiceFeeIgnoreDishEntity>>{
    return apiService.getServerFeeIgnoreDish(body)
}
