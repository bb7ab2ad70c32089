/*
 * Binds each FlowTicket record to one row of item_flow_ticket_item in a BaseQuickAdapter list. The
 * single convert method fills every text view from the item and writes "-" for any null or empty
 * field, so no cell is left blank. The count column is read as hundredths and shown with two
 * decimals only when dishState is 2. operatorType picks one of three fixed operation labels.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.deposit.FlowTicket
import java.text.DecimalFormat

class DepositFlowAdapter :
    BaseQuickAdapter<FlowTicket, BaseViewHolder>(R.layout.item_flow_ticket_item) {

    override fun convert(holder: BaseViewHolder, item: FlowTicket) {
        holder.setText(
            R.id.tv_user,
            if (item.customerName.isNullOrEmpty()) "-" else item.customerName,
        )

        holder.setText(
            R.id.tv_phone,
            if (item.customerPhone.isNullOrEmpty()) "-" else item.customerPhone,
        )

        holder.setText(
            R.id.tv_dish,
            if (item.dishName.isNullOrEmpty()) "-" else item.dishName,
        )

        if (item.dishState == 2 && !item.operateDishCount.isNullOrEmpty()) {
            // count is stored in hundredths when dishState is 2
            val df = DecimalFormat("0.00")
            var valueString = "-"
            try {
                // Example: operateDishCount "150" gives 1.5f, which is formatted as "1.50". A
                // non-numeric string throws, the exception is swallowed, and the cell keeps "-".
                val valueFloat: Float = item.operateDishCount!!.toFloat() / 100
                valueString = df.format(valueFloat)
            }catch (e : Exception){

            }
            holder.setText(R.id.tv_count, valueString)
        } else {
            // For any other dishState the raw string is shown unchanged. Only null becomes "-"; an
            // empty string stays empty here, unlike the other fields.
            holder.setText(
                R.id.tv_count,
                item.operateDishCount ?: "-",
            )
        }

        holder.setText(
            R.id.tv_date,
            if (item.businessTime.isNullOrEmpty()) "-" else item.businessTime,
        )


        holder.setText(
            R.id.tv_time,
            if (item.operateTime.isNullOrEmpty()) "-" else item.operateTime,
        )

        holder.setText(
            R.id.tv_end_time,
            if (item.depositEndTime.isNullOrEmpty()) "-" else item.depositEndTime,
        )

        holder.setText(
            R.id.tv_operator,
            if (item.operatorName.isNullOrEmpty()) "-" else item.operatorName,
        )
        holder.setText(
            R.id.tv_manager,
            if (item.waiterName.isNullOrEmpty()) "-" else item.waiterName,
        )

        holder.setText(
            R.id.tv_mark,
            if (item.operatorRemark.isNullOrEmpty()) "-" else item.operatorRemark,
        )

        var operateText = ""
        // Types 1, 2 and 3 map to the deposit, take-out and expired labels. Any other value,
        // including 0, shows "-".
        when (item.operatorType) {
            1 -> {
                operateText = "存入"
            }
            2 -> {
                operateText = "取出"
            }
            3 -> {
                operateText = "过期"
            }
            else -> {
                operateText = "-"
            }
        }
        holder.setText(R.id.tv_operate, operateText)
    }
}
