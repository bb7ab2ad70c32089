/*
 * Lists staff names through data binding and colours the row at selectedPosition with the main
 * colour. Changing selectedPosition redraws every row; the initial -1 matches no row, so nothing
 * is highlighted.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.deposit.Staff
import com.talvilia.cashpos.databinding.ItemCashiersBinding

/**
 * 收银员列表
 */
class StaffListAdapter : BaseQuickAdapter<Staff, BaseDataBindingHolder<ItemCashiersBinding>>(R.layout.item_cashiers) {
    /*当前选中的项*/
    var selectedPosition = -1
        set(value) {
            field = value
            // A full refresh recolours both the previously and the newly highlighted rows without
            // tracking the old index.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseDataBindingHolder<ItemCashiersBinding>, item: Staff) {
        holder.dataBinding?.run {
            tvCashier.text = item.userName

            // The row's index is looked up from the item itself and compared with
            // selectedPosition.
            if (getItemPosition(item) == selectedPosition) {
                tvCashier.setTextColor(context.getColor(R.color.main_color))
            } else {
                tvCashier.setTextColor(context.getColor(R.color.main_text_color))
            }
        }
    }
}
