package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

/**
 * 备注信息
 */
data class RemarkInfo(
        var id: String? = "",
        var content: String? = ""
) : Serializable
