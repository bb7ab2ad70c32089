/*
 * Binds each shift-end OrderStatistics entry to one row showing its orderType_2 label, its order
 * count with a unit suffix, and its amount formatted by AmountUtil.changeF2Y with a currency
 * suffix.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.changeWork.EndTurnDetail
import com.talvilia.cashpos.databinding.ItemOrderStatisticBinding
import com.talvilia.cashpos.util.AmountUtil

class OrderStatisticAdapter : BaseQuickAdapter<EndTurnDetail.OrderStatistics, BaseDataBindingHolder<ItemOrderStatisticBinding>>(R.layout.item_order_statistic) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemOrderStatisticBinding>,
        item: EndTurnDetail.OrderStatistics
    ) {
        // When the binding is null, the row is left unbound.
        holder.dataBinding?.apply {
            tvName.text = item.orderType_2
            tvCount.text = item.orderCount.toString() + "单"
            tvAmount.text = AmountUtil.changeF2Y(item.orderAmount) + "元"
        }
    }
}
