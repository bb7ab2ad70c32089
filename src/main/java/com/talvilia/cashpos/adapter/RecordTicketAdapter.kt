/*
 * Binds one deposit record row per DishDetail: dish name with count and unit, then operator,
 * waiter, remark, time and an operation label. Missing text fields show "-", except a missing
 * unit, which adds nothing.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.deposit.DishDetail

import java.text.DecimalFormat

class RecordTicketAdapter : BaseQuickAdapter<DishDetail, BaseViewHolder>(R.layout.item_record_ticket_item) {

    override fun convert(holder: BaseViewHolder, item: DishDetail) {
        // Dish state 2 stores the count scaled by 100
        val count = if (item.dishState == 2) DecimalFormat("0.00").format(item.operateDishCount.toFloat() / 100).toString() else item.operateDishCount.toString()
        val unitName = if (item.unitName.isNullOrEmpty()) "" else item.unitName
        val dishName = if (item.dishName.isNullOrEmpty()) "-" else item.dishName
        // The row reads as name, "*", count and unit with no separator, for example "-*2" when the
        // name and unit are both empty.
        holder.setText(R.id.tv_name, dishName + "*" + count + unitName)
        holder.setText(R.id.tv_operator, if (item.operatorName.isNullOrEmpty()) "-" else item.operatorName)
        holder.setText(R.id.tv_waiter, if (item.waiterName.isNullOrEmpty()) "-" else item.waiterName)
        holder.setText(R.id.tv_mark, if (item.operatorRemark.isNullOrEmpty()) "-" else item.operatorRemark)
        holder.setText(R.id.tv_time, if (item.operateTime.isNullOrEmpty()) "-" else item.operateTime)
        // operatorType values 1, 2 and 3 map to fixed labels, and any other value keeps "-".
        var operate = "-"
        when(item.operatorType) {
            1 -> operate = "存入"
            2 -> operate = "取出"
            3 -> operate = "过期"
        }
        holder.setText(R.id.tv_operate, operate)

    }
}
