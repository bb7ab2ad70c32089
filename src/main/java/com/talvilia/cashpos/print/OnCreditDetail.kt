package com.talvilia.cashpos.print

import java.io.Serializable

/**
 * amount is integer cents; Serializable allows passing it in Intents or Bundles.
 */
data class OnCreditDetail(
    var amount: Int? = null, //amount 欠款单金额（分）
    var type: Int? = null, //类型（0：挂单 1：追加）
    var username: String? = null, //挂账人姓名
    var phone: String? = null //挂账人电话
) : Serializable
