/*
 * Binds rows for shifts not yet handed over, showing id, user, start time and settled amount. Each
 * row's action label and colour depend on whether the shift is the user's own.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.changeWork.UnTurnLogItem
import com.talvilia.cashpos.databinding.ItemUnTurnLogBinding
import com.talvilia.cashpos.util.AmountUtil

class UnTurnLogListAdapter : BaseQuickAdapter<UnTurnLogItem, BaseDataBindingHolder<ItemUnTurnLogBinding>>(R.layout.item_un_turn_log) {
    override fun convert(holder: BaseDataBindingHolder<ItemUnTurnLogBinding>, item: UnTurnLogItem) {
        // The safe calls turn the whole block into a no-op when the holder has no binding.
        with(holder.dataBinding) {
            this?.tvTurnId?.text = item.id
            this?.tvName?.text = item.userName
            this?.tvTime?.text = item.startTime
            this?.tvPay?.text = "${AmountUtil.changeF2Y(item.settledAmount.toDouble())}元"
            // When isSelf is true the row gets the own-shift label in the main colour; otherwise
            // it gets the authorisation label in red.
            this?.tvOperate?.text = if (item.isSelf) "去交班" else "授权交班"
            this?.tvOperate?.setTextColor(context.getColor(if (item.isSelf) R.color.main_color else R.color.red))
        }
    }
}
