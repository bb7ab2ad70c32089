/*
 * Shows bottom tabs, each with a coloured dot and a state label, and keeps one tab selected. A
 * click marks only the clicked item as selected and passes its position to the listener. It does
 * not notify the adapter, so the redraw is left to the caller. initFirstSelected sets the same
 * selection from code and calls notifyDataSetChanged.
 */
package com.talvilia.cashpos.adapter

import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.table.TableBottomTab
import com.talvilia.cashpos.databinding.ItemTableTabBottomBinding
import com.ixdevo.fushi.base.appContext

class TableBottomTabAdapter: BaseQuickAdapter<TableBottomTab, BaseDataBindingHolder<ItemTableTabBottomBinding>>
    (R.layout.item_table_tab_bottom) {

    private var onSelectedListener: BottomTabClickListener? = null
    /**
     * -1 until a tab is clicked or initFirstSelected runs.
     */
    private var selectedPosition: Int = -1

    interface BottomTabClickListener {
        fun onSelected(position: Int)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemTableTabBottomBinding>, item: TableBottomTab) {

        val dataBinding = holder.dataBinding
        dataBinding?.tvState?.text = item.text
        dataBinding?.tvState?.setTextColor(appContext.getColor(item.textColor))
        dataBinding?.ivColor?.background = AppCompatResources.getDrawable(context, item.color)

        if (item.isSelected) {
            dataBinding?.layoutBackground?.background = AppCompatResources.getDrawable(context, item.backgroundColor)
            // mutate() lets the alpha change apply to this background only, not to other users of
            // the same drawable. 0x26 is 38 of 255, about 15% opacity. The unselected branch
            // resets alpha to 255 because holders are reused.
            dataBinding?.layoutBackground?.background?.mutate()?.alpha = 0x26
        } else {
            dataBinding?.layoutBackground?.background = AppCompatResources.getDrawable(context, R.drawable.shape_white_5)
            dataBinding?.layoutBackground?.background?.mutate()?.alpha = 255
        }

        holder.itemView.setOnClickListener {
            // The position comes from indexOf, the first item equal to the clicked one.
            selectedPosition = data.indexOf(item)
            data.forEach {
                it.isSelected = (data.indexOf(it)) == selectedPosition
            }
            onSelectedListener?.onSelected(selectedPosition)
        }
    }

    fun setListener(listener: BottomTabClickListener) {
        this.onSelectedListener = listener
    }
    
    fun initFirstSelected(selectedPosition: Int) {
        // Positions past the end are ignored. A negative position passes this check and leaves
        // every tab unselected.
        if (selectedPosition >= data.size) return
        this.selectedPosition = selectedPosition
        data.forEach {
            it.isSelected = (data.indexOf(it)) == selectedPosition
        }
        notifyDataSetChanged()
    }
}
