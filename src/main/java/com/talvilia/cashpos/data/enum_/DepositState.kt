/*
 * Pairs each deposit state with a code from 1 to 7 and a display label.
 */
package com.talvilia.cashpos.data.enum_

//定金状态
enum class DepositState(val type:Int, val stateStr:String=""){
    CREATE(1, "已创建"),
    RECEIPT(2, "已收取"),
    FAIL(3, "收取失败"),
    USED(4, "已使用"),
    REFUNDING(5, "退款中"),
    REFUNDED(6, "已退款"),
    SETTLE(7, "已结转");
}
