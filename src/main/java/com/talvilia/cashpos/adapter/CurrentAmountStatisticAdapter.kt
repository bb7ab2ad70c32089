/*
 * Fills one row per payment method for the current shift's takings. Each row shows the method
 * text, the count with 笔 added, and the subtotal, operating income, recharge income, credit
 * repayment and deposit, each formatted by AmountUtil.changeF2Y with 元 added.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.changeWork.EndTurnDetail
import com.talvilia.cashpos.databinding.ItemCurrentAmountStatisticBinding
import com.talvilia.cashpos.util.AmountUtil

/**
 *@Description 交班 当前业绩
 */
class CurrentAmountStatisticAdapter :
    BaseQuickAdapter<EndTurnDetail.CurrentTurnTotal, BaseDataBindingHolder<ItemCurrentAmountStatisticBinding>>(
        R.layout.item_current_amount_statistic
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemCurrentAmountStatisticBinding>,
        item: EndTurnDetail.CurrentTurnTotal
    ) {
        holder.dataBinding?.let {
            it.tvMode.text = item.convertPayMethodText()
            it.tvCount.text = item.payCount.toString() + "笔"
            it.tvSubTotal.text = AmountUtil.changeF2Y(item.payAmountSum) + "元"
            it.tvBusinessIncome.text = AmountUtil.changeF2Y(item.operatingIncome) + "元"
            it.tvRechargeIncome.text = AmountUtil.changeF2Y(item.rechargeIncome) + "元"
            // A null credit repayment or deposit is shown as a zero amount instead of being
            // skipped.
            it.tvPayOnAccount.text = AmountUtil.changeF2Y(item.onCreditRepaymentAmount ?: 0) + "元"
            it.tvDeposit.text = AmountUtil.changeF2Y(item.depositIncome ?: 0) + "元"
        }
    }

}
