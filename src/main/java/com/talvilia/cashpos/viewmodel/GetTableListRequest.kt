/*
 * Posts the caller-built body to apiService.getTableList. Unlike the neighbouring requests, it is
 * a plain top-level function that needs no TableViewModel.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean
import com.ixdevo.fushi.network.BaseResponse
import okhttp3.RequestBody

/**
 * 获取桌台列表
 */
suspend fun getTableListRequest(requestBody: RequestBody): BaseResponse<AllTypeTableListBean> {
    return apiService.getTableList(requestBody)
}
