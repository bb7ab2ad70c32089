/*
 * Holds table-booking details for a receipt: booking state, times, remark, refund data, operator,
 * shop, and the booked tables grouped by region in TableInfo. Every property defaults to null and
 * has a private setter, so outside code can only read it, and values can be set only from inside
 * the class or through reflection.
 */
package com.talvilia.cashpos.print

class BookReceipt {
    /**
     * 桌台预定状态
     */
    var bookStateString: String? = null
        private set

    /**
     * 预定时间-就餐时间
     */
    var bookTime: String? = null
        private set

    /**
     * Stored on its own; nothing here derives it from tableInfoList or checks it against that
     * list.
     */
    var tableCount: Int? = null
        private set

    var tableInfoList: List<TableInfo>? = null
        private set
    /**
     * 客户名称
     */
    var customerName: String? = null
        private set

    class TableInfo {
        var region: String? = null
            private set

        var tableNos: List<String>? = null
            private set
    }

    /**
     * 预定备注
     */
    var bookRemark: String? = null
        private set

    var bookNo: String? = null
        private set

    /**
     * 预定时间-下单时间
     */
    var bookCreateTime: String? = null
        private set

    /**
     * 退款原因
     */
    var bookRefundReason: String? = null
        private set

    /**
     * 退款时间
     */
    var bookRefundTime: String? = null
        private set

    /**
     * 操作人
     */
    var operator: String? = null
        private set

    /**
     * 门店名称
     */
    var shopName: String? = null
        private set

    var type: Int? = null
        private set
}
