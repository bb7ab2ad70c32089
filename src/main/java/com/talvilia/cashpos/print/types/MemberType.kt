/*
 * Builds the print layouts for four member-card receipts: opening a card, recharging, spending
 * from the card and reversing a recharge. Every function starts a chain with
 * PrintBuilder.newInstance(msgId, redo). It adds a large centred title and separator lines, then
 * label-value rows read from the MemberReceipt. It finishes with the shared memberSign line, two
 * blank lines and end(). Money fields are asserted non-null with !! and converted through
 * AmountUtil.changeF2Y, so a receipt missing one of them throws before any builder is returned.
 */
package com.talvilia.cashpos.print.types

import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Bold
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.MemberReceipt
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.util.AmountUtil

/**
 * Printed in large font at the foot of all four receipts, so editing it changes every one of them.
 */
val memberSign = "会员签字:______"
/**
 * 会员开卡小票
 */
fun printMemberActive(msgId: String, memberReceipt: MemberReceipt, redo: Boolean): PrintBuilder {
    // Shows only time, operator, shop, name and phone, with no amount rows, so nothing here can
    // fail a non-null assertion. Name and phone are string-interpolated, so a null value prints as
    // the text "null".
    return PrintBuilder.newInstance(msgId, redo)
        .text("会员开卡", Align.center, Fontsize.large, Bold.normal)
        .line()
        .keyValue("开卡时间", memberReceipt.operateTime, Align.left, Fontsize.normal)
        .keyValue("操作人", memberReceipt.operator, Align.left, Fontsize.normal)
        .keyValue("开卡门店", memberReceipt.operateShopName, Align.left, Fontsize.normal)
        .line()
        .keyValue("姓名", "${memberReceipt.memberName}", Align.left, Fontsize.normal)
        .keyValue("手机号", "${memberReceipt.memberPhone}", Align.left, Fontsize.normal)
        .line()
        .text(memberSign, Align.left, Fontsize.large, Bold.normal)
        .emptyLine()
        .emptyLine()
        .end()
}

/**
 * 会员充值小票
 */
fun printMemberRecharge(
    msgId: String, memberReceipt: MemberReceipt, redo: Boolean
): PrintBuilder {
    // realAmount, givingAmount, balance and paymentAmount must all be set; if any is null, !!
    // throws NullPointerException and no receipt is produced. The payment type is printed as the
    // string already stored in the receipt.
    return PrintBuilder.newInstance(msgId, redo)
        .text("会员卡充值", Align.center, Fontsize.large, Bold.normal)
        .line()
        .keyValue("充值时间", memberReceipt.operateTime, Align.left, Fontsize.normal)
        .keyValue("操作人", memberReceipt.operator, Align.left, Fontsize.normal)
        .keyValue("充值门店", memberReceipt.operateShopName, Align.left, Fontsize.normal)
        .line()
        .keyValue("姓名", "${memberReceipt.memberName}", Align.left, Fontsize.normal)
        .keyValue("手机号", "${memberReceipt.memberPhone}", Align.left, Fontsize.normal)
        .keyValue("充值金额", "${AmountUtil.changeF2Y(memberReceipt.realAmount!!)}", Align.left, Fontsize.normal)
        .keyValue("赠送金额", "${AmountUtil.changeF2Y(memberReceipt.givingAmount!!)}", Align.left, Fontsize.normal)
        .keyValue("卡余额", "${AmountUtil.changeF2Y(memberReceipt.balance!!)}", Align.left, Fontsize.normal)
        .keyValue("支付金额", "${AmountUtil.changeF2Y(memberReceipt.paymentAmount!!)}", Align.left, Fontsize.normal)
        .keyValue("支付方式", "${memberReceipt.paymentTypeString}", Align.left, Fontsize.normal)
        .line()
        .text(memberSign, Align.left, Fontsize.large, Bold.normal)
        .emptyLine()
        .emptyLine()
        .end()
}

/**
 * 会员卡消费小票
 */
fun printMemberConsume(
    msgId: String, memberReceipt: MemberReceipt, redo: Boolean
): PrintBuilder {
    // Labels operator as the cashier and adds orderNo, but omits the shop name. The before, spent
    // and after balances are printed as supplied and are not computed from one another, so the
    // caller must pass values that already agree.
    return PrintBuilder.newInstance(msgId, redo)
        .text("会员卡消费单", Align.center, Fontsize.large, Bold.normal)
        .line()
        .keyValue("单号", memberReceipt.orderNo, Align.left, Fontsize.normal)
        .keyValue("姓名", "${memberReceipt.memberName}", Align.left, Fontsize.normal)
        .keyValue("手机号", "${memberReceipt.memberPhone}", Align.left, Fontsize.normal)
        .keyValue("结账时间", memberReceipt.operateTime, Align.left, Fontsize.normal)
        .keyValue("收银员", memberReceipt.operator, Align.left, Fontsize.normal)
        .line()
        .text("卡余额", Align.left, Fontsize.normal, Bold.normal)
        .keyValue("消费前", "${AmountUtil.changeF2Y(memberReceipt.beforeBalance!!)}", Align.left, Fontsize.normal)
        .keyValue("本次消费", "${AmountUtil.changeF2Y(memberReceipt.consumeAmount!!)}", Align.left, Fontsize.normal)
        .keyValue("消费后", "${AmountUtil.changeF2Y(memberReceipt.afterBalance!!)}", Align.left, Fontsize.normal)
        .line()
        .text(memberSign, Align.left, Fontsize.large, Bold.normal)
        .emptyLine()
        .emptyLine()
        .end()
}

/**
 * 会员充值冲销小票
 */
fun printMemberClearRecharge(
    msgId: String, memberReceipt: MemberReceipt, redo: Boolean
): PrintBuilder {
    // The reversed stored and gift amounts come from clearRealAmount and clearGivingAmount. The
    // refund rows reuse paymentAmount and paymentTypeString, the same fields the recharge receipt
    // prints as the payment.
    return PrintBuilder.newInstance(msgId, redo)
        .text("会员充值撤销", Align.center, Fontsize.large, Bold.normal)
        .line()
        .keyValue("操作时间", memberReceipt.operateTime, Align.left, Fontsize.normal)
        .keyValue("操作人", memberReceipt.operator, Align.left, Fontsize.normal)
        .keyValue("操作门店", memberReceipt.operateShopName, Align.left, Fontsize.normal)
        .line()
        .keyValue("姓名", "${memberReceipt.memberName}", Align.left, Fontsize.normal)
        .keyValue("手机号", "${memberReceipt.memberPhone}", Align.left, Fontsize.normal)
        .keyValue("撤销储值余额", "${AmountUtil.changeF2Y(memberReceipt.clearRealAmount!!)}", Align.left, Fontsize.normal)
        .keyValue("撤销赠送余额", "${AmountUtil.changeF2Y(memberReceipt.clearGivingAmount!!)}", Align.left, Fontsize.normal)
        .line()
        .keyValue("退款金额", "${AmountUtil.changeF2Y(memberReceipt.paymentAmount!!)}", Align.left, Fontsize.normal)
        .keyValue("退款方式", "${memberReceipt.paymentTypeString}", Align.left, Fontsize.normal)
        .line()
        .text(memberSign, Align.left, Fontsize.large, Bold.normal)
        .emptyLine()
        .emptyLine()
        .end()
}
