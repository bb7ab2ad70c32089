/*
 * Lists Status filter options through data binding. The label depends on viewType: "manager" gets
 * state-style labels, and any other value gets the shorter deposit and pickup action labels.
 * selectedPosition starts at 0, so the first option is highlighted until it is changed, and each
 * change redraws every row.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.ItemCashiersBinding
import com.talvilia.cashpos.ui.dialog.Status

/**
 * 选账状态
 */
class StatusAdapter (var viewType:String): BaseQuickAdapter<Status, BaseDataBindingHolder<ItemCashiersBinding>>(R.layout.item_cashiers) {
    /*当前选中的项*/
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseDataBindingHolder<ItemCashiersBinding>, item: Status) {
        holder.dataBinding?.run {
            // ALL reads the same for both viewTypes, while the other three statuses switch wording
            // on viewType.
            when(item){
                Status.ALL ->{
                    tvCashier.text = "全部"
                }
                Status.IN_TIME ->{
                    tvCashier.text = if (viewType=="manager") "寄存中" else "存入"
                }
                Status.FINISH ->{
                    tvCashier.text = if (viewType=="manager") "已取完" else "取出"
                }
                Status.OUT_TIME ->{
                    tvCashier.text = if (viewType=="manager") "已过期" else "过期"
                }
            }
            // The highlight uses the same index comparison as the staff list, against
            // selectedPosition.
            if (getItemPosition(item) == selectedPosition) {
                tvCashier.setTextColor(context.getColor(R.color.main_color))
            } else {
                tvCashier.setTextColor(context.getColor(R.color.main_text_color))
            }
        }
    }
}
