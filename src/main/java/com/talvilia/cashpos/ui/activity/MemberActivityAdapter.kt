/*
 * Renders each member activity as a label that shows its discountName and is styled by whether it
 * is selected.
 */
package com.talvilia.cashpos.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.ResUtils
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberActivity

class MemberActivityAdapter : BaseQuickAdapter<MemberActivity, BaseViewHolder>(R.layout.item_member_activity) {

    override fun convert(holder: BaseViewHolder, item: MemberActivity) {
        holder.setText(R.id.tvContent, item.discountName)
        // Both branches set the background and the text color, so a recycled cell never keeps the
        // previous item's styling; a selected item gets the main color on the selected background.
        if (item.selected) {
            holder.setBackgroundResource(R.id.labelLayout, R.drawable.shape_label_selected_bg)
            holder.setTextColor(R.id.tvContent, ResUtils.getColor(R.color.main_color))
        } else {
            holder.setBackgroundResource(R.id.labelLayout, R.drawable.shape_label_bg)
            holder.setTextColor(R.id.tvContent, ResUtils.getColor(R.color.main_text_color))
        }
    }

}
