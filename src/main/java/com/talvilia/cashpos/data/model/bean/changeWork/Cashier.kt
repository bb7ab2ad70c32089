package com.talvilia.cashpos.data.model.bean.changeWork

/**
 * 获取当前订单收银员列表回应实体类
 */
data class Cashier(
    // 收银员名字
    val userName: String,
    // 收银员账号
    val userAccount: String,
    // 用户角色(1:超级管理员，2:收银员，3:经理)
    val userRole: Int
)
