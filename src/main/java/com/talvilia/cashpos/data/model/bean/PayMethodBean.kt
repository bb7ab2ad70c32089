package com.talvilia.cashpos.data.model.bean

import java.io.Serializable

/**
 * @desc: 支付方式实体类
 */
data class PayMethodBean(val methodId: Int, val name: String, val state: String) : Serializable
