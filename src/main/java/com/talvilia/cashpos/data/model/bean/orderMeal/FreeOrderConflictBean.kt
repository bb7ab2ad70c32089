/*
 * Serializable holder for a nullable list of conflict message strings.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class FreeOrderConflictBean(
        var discountInfoList: ArrayList<String>? = null // 冲突提示信息
) : Serializable
