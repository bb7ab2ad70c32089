package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.entity.DishAdviceSizeEntity
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

/**
 * @description 分页查询DB库建议口味数据源
 */
internal suspend fun queryAdviceDishSizeRequest(requestBody: RequestBody): BaseResponse<LocalData<DishAdviceSizeEntity>> = apiService.getLocalAdviceDishSize(requestBody)
