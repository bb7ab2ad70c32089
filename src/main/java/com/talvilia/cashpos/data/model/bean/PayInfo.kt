package com.talvilia.cashpos.data.model.bean

/**
 * Every money field here is in fen (cents), e.g. amount 1250 means 12.50.
 */
data class PayInfo(
    val amount: Int,/*金额：分*/
    val balance: Int,/*余额*/
    val detailInfo: List<DetailInfo>,/*商品详情*/
    val flowNo: String,/*订单号*/
    val givingAmount: Int,/*赠送金额：分*/
    val incomeAmount: Int,/*收入金额：分*/
    val operatorName: String,/*操作员名称*/
    val payDiscount: Int,/*支付优惠金额：分*/
    val payTime: String,/*支付时间*/
    val paymentType: Int,/*支付类型*/
    val realAmount: Int,/*实付金额：分*/
    val state: Int,/*状态*/
)
