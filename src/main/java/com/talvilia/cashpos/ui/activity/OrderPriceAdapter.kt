/*
 * Binds each payment record of an order to a row showing its name, amount, time, cancel button,
 * paying flag and recharge breakdown, all taken from PayInfo.
 */
package com.talvilia.cashpos.ui.activity

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.enum_.CouponType
import com.talvilia.cashpos.data.model.bean.orderMeal.PayInfo
import com.talvilia.cashpos.util.AmountUtil

class OrderPriceAdapter : BaseQuickAdapter<PayInfo, BaseViewHolder>(R.layout.item_order_price) {

    override fun convert(holder: BaseViewHolder, item: PayInfo) {
        holder.setGone(R.id.tvItemCancel, !item.showCancel())
        // Change-giving rows get a fixed cash-change label instead of their payType.
        if (item.orderType == PayInfo.PAYMENT_STATE_ZHAOLING) {
            holder.setText(R.id.tvItemName, "现金-人民币-找零")
        } else {
            holder.setText(R.id.tvItemName, item.payType)
        }
        // A payment still in progress offers to cancel the payment, while a finished one offers to
        // revoke it.
        holder.setText(R.id.tvItemCancel, if (item.isPaying()) "取消支付" else "撤销")
        holder.setGone(R.id.tvItemPayingFlag, !item.isPaying())
        holder.setVisible(R.id.tvCouponCancelTip, item.couponType == CouponType.CASH_COUPON.typeInt && item.couponCancelState)
        // Amounts pass through AmountUtil.changeF2Y before display, and refunds get a leading
        // minus sign, both here and in tvItemPay.
        holder.setText(R.id.tvItemPrice, "${if (item.isRefund()) "-" else ""}¥${AmountUtil.changeF2Y(item.payAmount)}")
        // The detail link shows only for a finished payment whose payType equals the
        // deposit-payment label exactly.
        holder.setVisible(R.id.tvItemDetail, !item.isPaying() && TextUtils.equals(item.payType, "订金支付"))
        holder.setGone(R.id.llRecharge, !item.isRechargePay())
        val timeStr = String.format("%s 支付成功", item.createTime)
        holder.setText(R.id.tvItemTime, timeStr)
        holder.setText(R.id.tvItemPay, "${if (!item.isRefund()) "" else "-"}¥${AmountUtil.changeF2Y(item.payAmount)}")
        holder.setText(R.id.tvItemRecharge, "¥" + AmountUtil.changeF2Y(item.realAmount))
        holder.setText(R.id.tvItemGift, "¥" + AmountUtil.changeF2Y(item.giftAmount))
    }

}
