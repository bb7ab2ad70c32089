/*
 * Lists deposited dishes with name, a quantity prefixed by "x" and the unit. Each row's delete
 * button hands its item to the block registered through deleteBlock; the adapter itself does not
 * remove the row.
 */
package com.talvilia.cashpos.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.deposit.DepositDish
import java.text.DecimalFormat

class DepositDishAdapter: BaseQuickAdapter<DepositDish, BaseViewHolder>(R.layout.item_deposit_dish, arrayListOf()) {

    private var mDeleteBlock: ((data: DepositDish) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: DepositDish) {
        holder.setText(R.id.tv_name, item.dishName)
        // A dishState 2 count is in hundredths, so 150 is shown as "x1.50".
        if (item.dishState == 2){
            holder.setText(R.id.tv_count, "x" + DecimalFormat("0.00").format((item.count.toFloat()/100)))
        }else{
            holder.setText(R.id.tv_count, "x" + item.count.toString())
        }
        holder.setText(R.id.tv_weight, item.unitName)
        // The listener is set again on every bind, so a recycled row always passes its current
        // item. If no block has been registered, a tap does nothing.
        holder.getView<TextView>(R.id.tv_delete).setOnClickListener {
            mDeleteBlock?.invoke(item)
        }
    }

    //删除菜品
    fun deleteBlock(block: (data: DepositDish) -> Unit) {
        mDeleteBlock = block
    }
}
