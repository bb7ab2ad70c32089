/*
 * One shop entry: merchant, user account, and the user's role as code and text.
 */
package com.talvilia.cashpos.data.model.bean.ticket

data class StoreInfo(
    var shopId: Int,
    var shopName: String,
    var userRole: Int,
    var userRoleStr: String,
    var merchantId: String,
    var userAccount: String,
)
