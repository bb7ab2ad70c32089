/*
 * Shows a store selection list with load-more, starting from an empty ArrayList. Each row's
 * background, check icon, selected state and text colours all follow item.checked.
 * toggleSelectedIndex keeps exactly one store checked by writing the flag into the items, so rows
 * redrawn after scrolling reflect the stored state rather than stale view state.
 */
package com.talvilia.cashpos.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.StoreItem

class StoreChooseAdapter :
    BaseQuickAdapter<StoreItem,BaseViewHolder>(R.layout.item_store_list,ArrayList()),LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: StoreItem) {
        holder.setText(R.id.tvStoreTitle,item.storeName)
        holder.setText(R.id.tvStoreNum,context.getString(R.string.store_num_)+item.storeNum)
        holder.getView<View>(R.id.viewItemBg).background =
            if (item.checked) AppCompatResources.getDrawable(context,R.drawable.shape_main_stroke_5)
            else AppCompatResources.getDrawable(context,R.drawable.shape_grey_stroke_5)
        // Both the item view and the check icon mirror checked through isSelected, so
        // state-dependent drawables switch with it.
        holder.itemView.isSelected = item.checked
        holder.getView<ImageView>(R.id.checkView).isSelected=item.checked
        holder.getView<TextView>(R.id.tvStoreTitle).setTextColor(
            if (item.checked) context.getColor(R.color.main_color) else context.getColor(R.color.main_text_color)
        )
        holder.getView<TextView>(R.id.tvStoreNum).setTextColor(
            if (item.checked) context.getColor(R.color.main_color) else context.getColor(R.color.color_C1C4CC)
        )
    }

    /**
     * 保证点击选中一个时 其他已选的 item为未选 避免在滚动的时候显示bug
     */
    fun toggleSelectedIndex(position: Int) {
        // position must be a valid index into data. The target is checked and notified first, even
        // if it was already checked.
        data[position].checked = true
        notifyItemChanged(position)
        // Only rows that were checked get cleared and notified. For example, with row 0 checked,
        // toggling 2 notifies row 2 and then row 0.
        data.forEachIndexed { index, storeItem ->
            if (position != index) {
                if (storeItem.checked) {
                    storeItem.checked = false
                    notifyItemChanged(index)
                }
            }
        }
    }
}
