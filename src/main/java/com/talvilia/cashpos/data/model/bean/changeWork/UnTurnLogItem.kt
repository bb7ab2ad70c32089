package com.talvilia.cashpos.data.model.bean.changeWork

import java.io.Serializable

/**
 * ***************************************************************************************
 * Des ：      换班-未交班记录-Item
 * ***************************************************************************************
 */
data class UnTurnLogItem(
    val id: String,                 //备用金Id
    val userName: String,           //用户名
    val userAccount: String,        //用户账号
    val startTime: String,          //换班时点
    val settledAmount: String,      //未结算的金额
    val isSelf: Boolean,            //是否为本人的记录(true：前台交班；false：后台管理中的交班)
    val crossSettlementDateFlag: Int  //是否跨日结算（1: 跨日 0: 非跨日）
) : Serializable
