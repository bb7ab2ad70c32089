/*
 * Binds Type values as selectable labels, colouring the entry at selectedPosition with the main
 * colour and every other entry with the normal text colour.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.ItemCashiersBinding
import com.talvilia.cashpos.ui.dialog.Type

class TypeAdapter(var viewType :String) : BaseQuickAdapter<Type,BaseDataBindingHolder<ItemCashiersBinding>>(R.layout.item_cashiers) {

    /**
     * This is the index of the highlighted entry, and it starts at the first item.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseDataBindingHolder<ItemCashiersBinding>, item: Type) {
        holder.dataBinding?.run {
            if (item == Type.IN_TIME){
                // The IN_TIME label depends on whether viewType equals "manager", while END_TIME
                // has a single label.
                tvCashier.text =  if (viewType == "manager") "寄存时间" else "营业时间"
            }else if (item == Type.END_TIME){
                tvCashier.text =  "到期时间"
            }
            // The position comes from looking the item up in the adapter data, not from the
            // holder.
            if (getItemPosition(item) == selectedPosition) {
                tvCashier.setTextColor(context.getColor(R.color.main_color))
            } else {
                tvCashier.setTextColor(context.getColor(R.color.main_text_color))
            }
        }
    }

}
