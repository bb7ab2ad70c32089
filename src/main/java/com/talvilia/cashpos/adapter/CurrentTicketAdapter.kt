/*
 * Lists the dishes on the current ticket with name, quantity and unit. A missing name or unit is
 * shown as "-".
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.deposit.DishInfo
import java.text.DecimalFormat

class CurrentTicketAdapter : BaseQuickAdapter<DishInfo, BaseViewHolder>(R.layout.item_current_ticket_item) {

    override fun convert(holder: BaseViewHolder, item: DishInfo) {
        holder.setText(R.id.tv_name, if (item.dishName.isNullOrEmpty()) "-" else item.dishName)
        // With dishState 2 a count of 250 becomes "2.50". Any other state shows the raw integer
        // count.
        if (item.dishState == 2){
            // 称重菜品数量以 1/100 为单位存储
            holder.setText( R.id.tv_count, DecimalFormat("0.00").format((item.count.toFloat()/100)).toString())
        }else{
            holder.setText(R.id.tv_count, item.count.toString())
        }
        holder.setText(R.id.tv_weight, if (item.unitName.isNullOrEmpty()) "-" else item.unitName)
    }
}
