package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

/**
 * @param usePassword 实体卡充值是否需要单独输入密码
 */
data class MemberInfoByCard (
    var mobile: String,
    var vipName: String,
    var amount: Int?,
    var usePassword: Boolean,
    var givingAmount: Int?
):Serializable
