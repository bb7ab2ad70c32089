/*
 * Binds dish rows where the user sets how many of each dish to take and ticks rows for selection.
 * The minus and plus icons and the popup opened from the take-count field all write
 * item.takeDishCount and refresh both count labels in place. The popup is the block stored by
 * modifyCountPopupBlock, and the checkbox writes item.check.
 */
package com.talvilia.cashpos.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.deposit.DishInfo
import com.talvilia.cashpos.widget.CenterCheckBox
import com.ixdevo.fushi.ext.view.clickNoRepeat
import java.text.DecimalFormat

class TakeTicketAdapter : BaseQuickAdapter<DishInfo, BaseViewHolder>(R.layout.item_take_ticket_item), LoadMoreModule {

    /**
     * Receives the allowed maximum and a callback for the chosen value. Because it is lateinit,
     * tapping a take-count field before modifyCountPopupBlock has been called throws.
     */
    private lateinit var mBlock: (maxCount: Int,callBack: (value: Int) -> Unit) -> Unit

    override fun convert(holder: BaseViewHolder, item: DishInfo) {
        holder.setText(R.id.tv_name, if (item.dishName.isNullOrEmpty()) "-" else item.dishName)

        // dish state 2: count is shown as a two-decimal value and cannot be edited
        if (item.dishState == 2) {
            val format = DecimalFormat("0.00")
            // Example: count 1250 is shown as 12.50 in the take-count field, while the remaining
            // field reads 0.
            val number = item.count.toFloat() /100
            val str = format.format(number)
            holder.setText(R.id.tv_count,"0")
            holder.setText(R.id.tv_take_count,str)

            holder.getView<ImageView>(R.id.iv_minus).isEnabled = false
            holder.getView<ImageView>(R.id.iv_add).isEnabled = false
            holder.getView<TextView>(R.id.tv_take_count).isEnabled = false
        }else{
            // Remaining is count minus taken, so count 5 with 2 taken shows 3. The controls are
            // re-enabled here because a recycled holder may last have shown a state 2 row with
            // them disabled.
            holder.setText(R.id.tv_count,(item.count - item.takeDishCount).toString())
            holder.setText(R.id.tv_take_count,item.takeDishCount.toString())
            holder.getView<ImageView>(R.id.iv_minus).apply {
                isEnabled = true
                clickNoRepeat {
                    val number = (item.takeDishCount - 1)
                    if (number >= 1) {//只能大于1
                        item.takeDishCount = number
                        holder.setText(R.id.tv_take_count,number.toString())
                        holder.setText(R.id.tv_count,(item.count - number).toString())
                    }
                }
            }
            holder.getView<ImageView>(R.id.iv_add).apply {
                isEnabled = true
                clickNoRepeat {
                    val number = (item.takeDishCount + 1)
                    if (number <= item.count) {//只能小于取餐数
                        item.takeDishCount = number
                        holder.setText(R.id.tv_take_count,number.toString())
                        holder.setText(R.id.tv_count,(item.count - number).toString())
                    }
                }
            }
            holder.getView<TextView>(R.id.tv_take_count).apply {
                isEnabled = true
                clickNoRepeat{
                    // The popup is capped at count, and the value it returns is stored as given,
                    // without the 1..count check that the icons apply.
                    mBlock.invoke(item.count){
                        item.takeDishCount = it
                        holder.setText(R.id.tv_take_count, it.toString())
                        holder.setText(R.id.tv_count,(item.count - it).toString())
                    }
                }
            }
        }
        holder.setText(R.id.tv_weight, if (item.unitName.isNullOrEmpty()) "-" else item.unitName)
        holder.getView<CenterCheckBox>(R.id.checkbox).apply {
            // A row with count 0 cannot be toggled by tapping.
            isClickable = item.count != 0
            setOnCheckedChangeListener { _, checked ->
                item.check = checked //，记录该栏位的复选框的钩选状态，
            }
            // The listener is replaced before isChecked is assigned. Any change callback fired by
            // this assignment therefore updates this row's item, not the item the recycled holder
            // showed before.
            isChecked = item.check
        }
    }

    fun modifyCountPopupBlock(block : (maxCount : Int,callBack : (value : Int) -> Unit) -> Unit){
        mBlock = block
    }

}
