/*
 * Serializable credit customer record holding the credit limit, used amount and available amount
 * as Ints, plus password-check settings.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class OnCreditCustomer(
    var id: String = "",
    var customerName: String = "",// 赊账顾客名称
    val phone: String = "",// 赊账顾客电话号码
    var jobTitle: String = "",// 赊账顾客职务
    var onCreditType: Int = 0,// 赊账顾客类型
    var onCreditAmountLimit: Int = 0,// 赊账顾客赊账金额上限
    var usedOnCreditAmount: Int = 0,// 已赊账金额
    var availableOnCreditAmount: Int = 0,// 可用的赊账金额
    var source: Int = 1,  //客户信息来源
    var pwdValidate: Boolean = false,//是否需要密码验证
    var customerPwd: String = "",//顾客设置的赊账密码
) : Serializable
