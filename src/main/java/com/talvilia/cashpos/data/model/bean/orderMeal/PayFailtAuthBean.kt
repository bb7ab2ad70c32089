/*
 * Mutable payment outcome holding pay way, url, message, and a success flag defaulting to true.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

class PayFailtAuthBean {

    var payWay: Int = 0
    var url: String = ""
    var msg: String = ""
    var paySuccess: Boolean = true
}
