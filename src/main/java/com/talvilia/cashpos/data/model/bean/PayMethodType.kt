/*
 * Lists the payment methods offered at checkout, each pairing a display label with an icon
 * drawable, a background drawable and an integer type code.
 */
package com.talvilia.cashpos.data.model.bean

import com.talvilia.cashpos.R

enum class PayMethodType(val payName: String, val icon: Int, val backgroundRes: Int, val type: Int) {
    SCAN_PAY("扫码支付", R.drawable.cash_scan, R.drawable.shape_bg_scan_pay, 1),
    MEMBER_PAY("会员卡", R.drawable.member_pay, R.drawable.shape_bg_member_pay, 2),
    CASH_PAY("现金(人民币)", R.drawable.cash1, R.drawable.shape_bg_cash_pay, 3),
    BOOK_PAY("记账支付", R.drawable.cash_book, R.drawable.shape_bg_book_pay, 4),
    TICKET_MEITUAN("美团团购券", R.drawable.ic_meituan_logo, R.drawable.shape_bg_meituan_pay, 5),
    TICKET_TIKTOK("抖音团购券", R.drawable.ic_tiktok_logo_trasparent, R.drawable.shape_bg_tiktok_pay, 6),
    ON_ACCOUNT_PAY("挂账", R.drawable.on_account_pay, R.drawable.shape_bg_on_account_pay, 7),
    DEPOSIT_PAY("订金",R.drawable.deposit_pay,R.drawable.shape_bg_deposit_pay,8),
    /**
     * MORE_PAY has icon 0 rather than a drawable id and type -1, which sets it apart from the
     * concrete methods numbered 1 to 8.
     */
    MORE_PAY("更多支付", 0, R.drawable.shape_bg_more_pay, -1);
}
