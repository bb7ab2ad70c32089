/*
 * Binds the tables inside a union group, showing each table number and a guest count taken from
 * its first car entry. Row taps are forwarded to the listener set through setInnerClickListener.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.table.Table
import com.talvilia.cashpos.databinding.ItemTableUnionInnerBinding

class UnionTableInnerAdapter :
    BaseQuickAdapter<Table, BaseDataBindingHolder<ItemTableUnionInnerBinding>>(R.layout.item_table_union_inner) {

    interface InnerTableClickListener {
        fun onTableClick(table: Table)
    }

    /**
     * This stays null until setInnerClickListener is called, so taps before that do nothing.
     */
    private var listener: InnerTableClickListener? = null

    override fun convert(holder: BaseDataBindingHolder<ItemTableUnionInnerBinding>, item: Table) {
        holder.dataBinding?.tvTableName?.text = item.tableNo
        // Only carList[0] is read, so every table bound here needs at least one car entry or the
        // indexing throws.
        val consumeHuman = item.carList[0].actualHumanCount
        val maxHuman = item.carList[0].humanCount
        // With guests seated the text is actual/max plus the unit string, for example 3/6. With no
        // guests it shows only max, for example 6.
        holder.dataBinding?.tvConsumerCount?.text =
            if (item.carList[0].actualHumanCount > 0)
                "${consumeHuman}/${maxHuman}${context.getString(R.string.table_state_human)}"
            else
                "${maxHuman}${context.getString(R.string.table_state_human)}"

        // The listener is read at tap time, so setting it after binding still takes effect.
        holder.dataBinding?.root?.setOnClickListener {
            listener?.onTableClick(item)
        }
    }


    fun setInnerClickListener(listener: InnerTableClickListener) {
        this.listener = listener
    }
}
