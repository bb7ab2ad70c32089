/*
 * Lists the dishes picked for a deposit, with their quantity and a highlight behind selected rows.
 * When dishState is 2 the quantity is treated as hundredths and printed with two decimals;
 * otherwise the whole count is printed.
 */
package com.talvilia.cashpos.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.deposit.DepositDish
import java.text.DecimalFormat

class DepositSelectDishAdapter :
    BaseQuickAdapter<DepositDish, BaseViewHolder>(R.layout.item_deposit_select_dish) {

    override fun convert(holder: BaseViewHolder, item: DepositDish) {

        holder.setText(R.id.tv_name,item.dishName)
        if (item.dishState == 2) {
            // count is stored in hundredths when dishState is 2
            val df = DecimalFormat("0.00")
            // Example: count 250 with dishState 2 shows "x2.50". With any other state the same
            // count shows "x250".
            val valueFloat: Float = item.count.toFloat() / 100
            val valueString = df.format(valueFloat)
            holder.setText(R.id.tv_size, "x$valueString")
        } else {
            holder.setText(R.id.tv_size, "x${item.count}")
        }

        // Each bind sets the highlight both ways, so a recycled holder never keeps another dish's
        // selected state.
        holder.getView<View>(R.id.view_select_bg).visibility =
            if (item.select) View.VISIBLE else View.GONE
    }

}
