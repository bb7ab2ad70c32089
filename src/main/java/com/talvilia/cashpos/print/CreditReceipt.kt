/*
 * Holds read-only data for a credit repayment receipt: customer, amounts, payment method,
 * transaction number, time and shop. Each property is null by default and has a private setter.
 * remainingAmount is text while repaymentAmount and reduceAmount are Int, so nothing here computes
 * the remainder from them.
 */
package com.talvilia.cashpos.print

class CreditReceipt {
    /**
     * 客户名称
     */
    var customerName: String? = null
        private set

    /**
     * 还款金额
     */
    var repaymentAmount: Int? = null
        private set

    /**
     * 类型
     */
    var type: Int? = null
        private set

    /**
     * 支付方式
     */
    var paymentTypeString: String? = null
        private set

    /**
     * 交易单号
     */
    var transactionNo: String? = null
        private set

    /**
     * 剩余金额
     */
    var remainingAmount: String? = null
        private set

    /**
     * 减免金额
     */
    var reduceAmount: Int? = null
        private set

    /**
     * 还款时间
     */
    var repaymentTime: String? = null
        private set

    /**
     * 门店名称
     */
    var shopName: String? = null
        private set

}
