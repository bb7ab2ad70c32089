/*
 * Holds one member account receipt for printing, with money amounts in integer cents and type
 * choosing the case.
 */
package com.talvilia.cashpos.print

/**
 * Every field is a val with a null default and no constructor sets them, so readers must handle
 * null for each.
 */
class MemberReceipt {
    val memberPhone: String? = null //会员电话
    val memberName: String? = null  //会员名字

    val paymentAmount: Int? = null//支付金额（分）
    val realAmount: Int? = null //实充金额（分）
    val givingAmount: Int? = null //赠送金额（分）
    val beforeBalance: Int? = null//销卡前余额（分）
    val clearRealAmount: Int? = null//销卡后实充金额（分）
    val clearGivingAmount: Int? = null//销卡后赠送金额（分）
    val balance: Int? = null//余额（分）
    val consumeAmount: Int? = null //消费金额（分）
    val afterBalance: Int? = null// 消费后余额（分）
    val operator: String? = null

    val type: Int? = null//  0：会员充值1：会员消费3：会员销卡
    val operateTime: String? = null
    val operateShopName: String? = null
    val orderNo: String? = null
    val paymentTypeString: String? = null
}
