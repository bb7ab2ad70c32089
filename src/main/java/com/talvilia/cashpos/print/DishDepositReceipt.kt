/*
 * Holds the data printed on a dish deposit receipt. Every property, including the nested DishItem
 * fields, has a private setter, so code outside the class can only read them.
 */
package com.talvilia.cashpos.print

class DishDepositReceipt {

    var customerName: String? = null
        private set
    var customerPhone: String? = null
        private set

    /**
     * Stays 0 until set from inside the class.
     */
    var depositId: Long = 0

        private set

    var depositRemark: String? = null
        private set

    var depositTime: String? = null
        private set

    var dishList: List<DishItem>? = null
        private set

    var expireTime: String? = null
        private set

    var operateType: Int = 0

        private set

    var operator: String? = null
        private set

    var type: Int? = null
        private set

    var waiterName: String? = null
        private set

    /**
     * One deposited dish line in dishList.
     */
    class DishItem {


        /**
         * Held as text rather than a number, so it must be parsed before any arithmetic.
         */
        var count: String? = null
            private set

        var dishName: String? = null
            private set

        var unitName: String? = null
            private set

    }

}
