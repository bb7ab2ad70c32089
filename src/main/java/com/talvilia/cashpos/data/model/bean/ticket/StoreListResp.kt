package com.talvilia.cashpos.data.model.bean.ticket

/**
 * 店铺列表返回
 */
data class StoreListResp(
    var total: Int,
    var pageNo: Int,
    var pageSize: Int,
    var userAccountList: ArrayList<StoreInfo>,
)
