/*
 * Wraps the server's list of payment methods and reports which ones are enabled. A method counts
 * as enabled only when its state string is exactly "1". sortPayList keeps the order of data and
 * maps each enabled methodId to a PayMethodType through getPayMethodByType. Each isXxxEnable check
 * looks for one specific type.
 */
package com.talvilia.cashpos.data.model.bean

import java.io.Serializable

/**
 * @desc: 支付方式请求Rsp
 */
data class PayMethodRsp(var data: ArrayList<PayMethodBean>) : Serializable {
    /**
     * 获取开启状态的支付方式列表
     */
    fun sortPayList(): ArrayList<PayMethodType> {
        val tmpList = arrayListOf<PayMethodType>()
        for (type in data) {
            if (type.state == "1") {
                // An unrecognised methodId still adds an entry, mapped to SCAN_PAY, so SCAN_PAY
                // can appear more than once in the result.
                tmpList.add(getPayMethodByType(type.methodId))
            }
        }
        return tmpList
    }

    /**
     * 是否开启扫码支付
     */
    fun isScanPayEnable(): Boolean {
        // Returns at the first enabled match, and an empty data list gives false.
        for (type in data) {
            if (type.methodId == PayMethodType.SCAN_PAY.type && type.state == "1") {
                return true
            }
        }
        return false
    }

    /**
     * 是否开启会员支付
     */
    fun isMemberPayEnable(): Boolean {
        for (type in data) {
            if (type.methodId == PayMethodType.MEMBER_PAY.type && type.state == "1") {
                return true
            }
        }
        return false
    }

    /**
     * 是否开启现金支付
     */
    fun isCashPayEnable(): Boolean {
        for (type in data) {
            if (type.methodId == PayMethodType.CASH_PAY.type && type.state == "1") {
                return true
            }
        }
        return false
    }
}

/**
 * 根据支付类型获取对应支付类型
 */
fun getPayMethodByType(type: Int): PayMethodType = when (type) {
    // Checks the type codes from top to bottom, and any code that matches none of them falls back
    // to SCAN_PAY.
    PayMethodType.SCAN_PAY.type -> PayMethodType.SCAN_PAY
    PayMethodType.MEMBER_PAY.type -> PayMethodType.MEMBER_PAY
    PayMethodType.CASH_PAY.type -> PayMethodType.CASH_PAY
    PayMethodType.BOOK_PAY.type -> PayMethodType.BOOK_PAY
    PayMethodType.TICKET_TIKTOK.type -> PayMethodType.TICKET_TIKTOK
    PayMethodType.TICKET_MEITUAN.type -> PayMethodType.TICKET_MEITUAN
    PayMethodType.ON_ACCOUNT_PAY.type -> PayMethodType.ON_ACCOUNT_PAY
    PayMethodType.DEPOSIT_PAY.type -> PayMethodType.DEPOSIT_PAY
    else -> PayMethodType.SCAN_PAY
}
