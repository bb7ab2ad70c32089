/*
 * Lists dish categories with a count badge and one highlighted selection. The adapter holds the
 * selected category, and setSelectedType rebinds every row so both the old and the new selection
 * redraw.
 */
package com.talvilia.cashpos.adapter

import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.MenuType
import com.ixdevo.fushi.ext.util.dp2px

/**
 * 菜品小类适配
 */
class MenuTypeAdapter : BaseQuickAdapter<MenuType, BaseViewHolder>(R.layout.item_menu_type) {
    private var selectedType: MenuType? = null
    override fun convert(helper: BaseViewHolder, item: MenuType) {

        //typeId 为 -2 的分类：显示图标，不显示数量
        if (item.typeId == -2) {
            // The typeId -2 row is never highlighted and gets an icon with 6dp padding. It shows
            // no count.
            val textView = helper.getView<TextView>(R.id.tvName)
            textView.setSelected(false)
            textView.setText(item.typeName)
            textView.setCompoundDrawablePadding(dp2px(textView.getContext(), 6))
            textView.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    textView.getContext(),
                    R.drawable.ic_category_blue
                ), null, null, null
            )
            helper.setGone(R.id.tvNumber, true)
        } else {
            val textView = helper.getView<TextView>(R.id.tvName)
            // Selection compares with == on MenuType, so it follows that class's equals.
            textView.setSelected(selectedType == item)
            textView.setText(item.typeName)
            // The icon is cleared explicitly because a recycled view may have come from the -2
            // row.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            helper.setText(R.id.tvNumber, item.pointNumber.toString())
            // The flag is written back to the item, and a pointNumber of 0 or below hides the
            // count.
            item.showRedPoint = item.pointNumber > 0

            helper.setGone(R.id.tvNumber, !item.showRedPoint)
        }
    }

    fun setSelectedType(selectedType: MenuType) {
        this.selectedType = selectedType
        notifyDataSetChanged()
    }
}
