package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalData
import com.talvilia.cashpos.db.entity.DishEntity
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

/**
 * @description 分页查询DB库菜品数据源
 */
internal suspend fun queryDishRequest(requestBody: RequestBody): BaseResponse<LocalData<DishEntity>> = apiService.getLocalDish(requestBody)
