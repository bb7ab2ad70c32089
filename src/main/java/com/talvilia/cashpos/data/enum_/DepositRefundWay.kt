/*
 * Pairs deposit refund methods with integer codes, which skip from 3 to 11.
 */
package com.talvilia.cashpos.data.enum_

//定金退款方式
enum class DepositRefundWay(val typeInt:Int){
    WECHAT(1),
    ALIPAY(2),
    YUN(3),
    CASH(11)
}
