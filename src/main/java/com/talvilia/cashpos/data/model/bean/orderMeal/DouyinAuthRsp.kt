/*
 * Serializable response wrapper with one required Int status and no default, so it cannot be built
 * without arguments.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class DouyinAuthRsp(
    var douyinBindStatus: Int//抖音是否授权状态 1:已授权;0:未授权
) : Serializable
