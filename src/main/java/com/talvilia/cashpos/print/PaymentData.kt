package com.talvilia.cashpos.print

/**
 * amount is a Double here, not integer cents as in the other receipt classes.
 */
class PaymentData {
    var paymentType: Int? = null// 业务支付编码（(非实际支付渠道 0 现金支付；1 刷卡支付；2 会员支付；3 扫码支付)）;
    var paymentTypeString: String? = null
    var amount: Double? = null // 支付金额
    var type: Int? = null// 支付类型（0：支付；1：退款）
}
