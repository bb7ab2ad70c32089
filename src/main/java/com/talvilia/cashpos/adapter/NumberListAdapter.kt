/*
 * Shows a list of integers as text rows, coloring the row at selectedPosition with the main color
 * and every other row with the normal text color.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.ItemCashiersBinding

class NumberListAdapter : BaseQuickAdapter<Int, BaseDataBindingHolder<ItemCashiersBinding>>(R.layout.item_cashiers) {

    /**
     * A value of -1 highlights no row. Every assignment refreshes the whole list, so both the old
     * and the new highlighted rows redraw.
     */
    var selectedPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseDataBindingHolder<ItemCashiersBinding>, item: Int) {

        val itemCashiersBinding =  holder.dataBinding

        itemCashiersBinding?.tvCashier?.text = item.toString()

        if (getItemPosition(item) == selectedPosition) {
            itemCashiersBinding?.tvCashier?.setTextColor(context.getColor(R.color.main_color))
        } else {
            itemCashiersBinding?.tvCashier?.setTextColor(context.getColor(R.color.main_text_color))
        }
    }
}
