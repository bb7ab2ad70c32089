/*
 * Holds read-only deposit receipt data: customer, contact, remarks, document numbers, times, shop,
 * total amount and a list of PayInfo payments. All of it stays null until set from inside the
 * class or by reflection. typeString is derived from depositType on each read, and nothing here
 * sums the PayInfo amounts into totalAmount.
 */
package com.talvilia.cashpos.print

class DepositReceipt {
    /**
     * 退款原因
     */
    var refundReason: String? = null
        private set

    var type: Int? = null
        private set

    /**
     * 收银员
     */
    var cashier: String? = null
        private set

    /**
     * 客户名称
     */
    var customerName: String? = null
        private set

    /**
     * 手机号
     */
    var phone: String? = null
        private set

    /**
     * 定金备注
     */
    var depositRemark: String? = null
        private set

    /**
     * 定金单据号码
     */
    var depositNo: String? = null
        private set

    /**
     * 定金单据号码(条码用)
     */
    var depositNoForBarCode: String? = null
        private set

    /**
     * 单据完成时间
     */
    var finishTime: String? = null
        private set

    /**
     * 定金类型--String
     */
    val typeString: String
        get() {
            // Starts from the default label, and only a depositType of 1 switches to the other
            // one, so null, 0 or 2 all give "定金".
            var type = "定金"
            if (depositType != null) {
                when (depositType!!) {
                    1 -> type = "订金"
                    else -> type = "定金"
                }
            }
            return type
        }

    /**
     * 定金类型
     */
    var depositType: Int? = null
        private set

    /**
     * 预存类型名称
     */
    var depositTypeString: String? = null
        private set

    /**
     * 纸质小票号码
     */
    var paperReceiptNo: String? = null
        private set

    /**
     * 门店名称
     */
    var shopName: String? = null
        private set

    /**
     * 定金总金额
     */
    var totalAmount: Int? = null
        private set

    var payInfoList: List<PayInfo>? = null
        private set

    /**
     * One payment line: its method label and an Int amount.
     */
    class PayInfo {
        /**
         * 支付类型
         */
        var paymentTypeString: String? = null
            private set

        /**
         * 支付金额
         */
        var paymentAmount: Int? = null
            private set

    }
}
