/*
 * Suspending call that sends the given request body to apiService's sale-activity dish relation
 * endpoint and returns the wrapped page of entities as received.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.entity.CashierSaleActivityDishRelationEntity
import com.ixdevo.fushi.network.BaseResponse

import okhttp3.RequestBody

suspend fun saleActivityDishRelationRequest(body: RequestBody): BaseResponse<LocalData<CashierSaleActivityDishRelationEntity>>{
    return apiService.getCashierSaleActivityDishRelation(body)
}
