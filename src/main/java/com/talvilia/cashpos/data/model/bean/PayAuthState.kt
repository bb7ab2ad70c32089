/*
 * Holds the Alipay, WeChat and leshuaState authorization codes, along with error messages and QR
 * code URLs, and is serializable so it can be passed between components. Equality and hashing use
 * only the three state codes. isAllAuthPass is true only when all three codes equal the PASS
 * value.
 */
package com.talvilia.cashpos.data.model.bean

import java.io.Serializable
import java.util.Objects

/**
 * @desc: 支付授权状态
 */
data class PayAuthState(
    //支付宝授权状态
    val alipayAuthState: Int = 0,
    //支付宝授权失败信息
    val alipayErrorMsg: String = "",
    //支付宝授权二维码
    val alipayQrCodeUrl: String = "",
    //乐刷支付授权状态
    val leshuaState: Int = 0,
    //微信授权状态
    val wxAuthState: Int = 0,
    //微信授权失败信息
    val wxErrorMsg: String = "",
    //微信授权二维码
    val wxQrCodeUrl: String = ""
) : Serializable {
    /**
     * 只比较各授权状态
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PayAuthState) return false
        // Two instances that differ only in error messages or QR code URLs compare equal.
        return alipayAuthState == other.alipayAuthState
                && leshuaState == other.leshuaState
                && wxAuthState == other.wxAuthState
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(alipayAuthState, wxAuthState, leshuaState)
    }

    /**
     * 是否授权全部通过
     */
    fun isAllAuthPass(): Boolean = leshuaState == AuthPassState.PASS.value
            && wxAuthState == AuthPassState.PASS.value
            && alipayAuthState == AuthPassState.PASS.value
}
