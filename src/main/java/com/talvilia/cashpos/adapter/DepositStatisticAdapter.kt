/*
 * Renders shift-end deposit statistics rows through data binding. Each
 * EndTurnDetail.DepositStatistics supplies a name, a count shown with a 单 suffix, and an amount
 * converted by AmountUtil.changeF2Y and shown with a 元 suffix.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.changeWork.EndTurnDetail
import com.talvilia.cashpos.databinding.ItemDepositStatisticBinding
import com.talvilia.cashpos.util.AmountUtil

class DepositStatisticAdapter :
    BaseQuickAdapter<EndTurnDetail.DepositStatistics, BaseDataBindingHolder<ItemDepositStatisticBinding>>(
        R.layout.item_deposit_statistic
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemDepositStatisticBinding>,
        item: EndTurnDetail.DepositStatistics,
    ) {
        // dataBinding is nullable, so a holder without a binding is skipped rather than failing.
        holder.dataBinding?.apply {
            tvName.text = item.name
            tvCount.text = "${item.count}单"
            tvAmount.text = "${AmountUtil.changeF2Y(item.amount)}元"
        }
    }
}
