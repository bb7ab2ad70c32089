/*
 * Binds shift-log rows from TurnLogItem fields into the data-binding layout, and binds nothing
 * when the holder has no binding.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.changeWork.TurnLogItem
import com.talvilia.cashpos.databinding.ItemTurnLogBinding
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.ext.view.visibleOrGone

class TurnLogListAdapter : BaseQuickAdapter<TurnLogItem,BaseDataBindingHolder<ItemTurnLogBinding>>(R.layout.item_turn_log){

    override fun convert(holder: BaseDataBindingHolder<ItemTurnLogBinding>, item: TurnLogItem) {
        holder.dataBinding?.run {
            tvTurnId.text = item.id
            tvItemTurnUser.text = item.userName
            // The mode label is the same fixed string for every row.
            tvTurnMode.text = holder.itemView.context.getString(R.string.turn_type_normal)
            tvTurnBeginTime.text = item.startTime
            tvTurnEndTime.text = item.endTime
            // The settled amount goes through AmountUtil.changeF2Y as a Double, and the 元 suffix
            // is appended.
            tvCurrentAmount.text = AmountUtil.changeF2Y(item.settledAmount.toDouble()) + "元"
            tvTradeOdd.text = item.turnException
            // The logo shows only when crossSettlementDateFlag is positive and is removed from the
            // layout otherwise.
            tvSpanLogo.visibleOrGone(item.crossSettlementDateFlag > 0)
        }
    }
}
