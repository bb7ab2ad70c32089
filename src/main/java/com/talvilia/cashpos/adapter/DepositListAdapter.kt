/*
 * Shows deposit records as selectable cards and keeps at most one of them selected. convert masks
 * the phone number and deposit ID, prints the amount through AmountUtil.changeF2Y with a yuan
 * suffix, and styles the card from each item's selected flag. toggleSelectedIndex rewrites those
 * flags and redraws the whole list. getSelectedPosition reports the last index that was switched
 * on.
 */
package com.talvilia.cashpos.adapter

import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.util.AmountUtil

/**
 * 寄存列表适配器
 */
class DepositListAdapter :
    BaseQuickAdapter<Deposit, BaseViewHolder>(
        R.layout.item_deposit_list,
        ArrayList()
    ) {

    /**
     * Index of the item last switched on by toggleSelectedIndex. It keeps its old value when that
     * item is toggled off, so it can name a row that is no longer selected.
     */
    private var mSelectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: Deposit) {

        holder.setText(R.id.tvDepositRemain, AmountUtil.changeF2Y(item.amount) + "元")

        //脱敏手机号码
        val mPhone = item.phone!!.let { phone ->
            if (phone.length >= 8) {
                // The four characters at indexes 3 to 6 become "****", so "12345678901" turns into
                // "123****8901". Numbers shorter than 8 characters are shown as they are.
                phone.replaceRange(3..6, "****")
            } else phone
        }
        holder.setText(R.id.tvPhoneNum, mPhone)

        //脱敏寄存编号
        val mDepositId = item.depositId!!.let { id ->
            if (id.length >= 12) {
                // Only the two characters at indexes 5 and 6 are replaced, and they are replaced
                // by nine asterisks, so a 12-character ID grows to 19 characters. IDs under 12
                // characters are not masked.
                id.replaceRange(5..6, "*********")
            } else id
        }

        holder.setText(R.id.tvDepositId, mDepositId)

        holder.setText(R.id.tvPagerTicket, item.paperTicketNo)

        holder.setText(R.id.tvUserName, item.customerName)

        holder.setText(R.id.tvDepositGetTime, item.finishTime)

        // The selected look applies only when there are two or more rows. A lone row gets the
        // plain background and an unchecked box, but its itemView is still marked selected.
        if (data.size > 1) {
            holder.itemView.isSelected = item.selected
            holder.getView<ConstraintLayout>(R.id.root).background =
                if (item.selected) {
                    AppCompatResources.getDrawable(context, R.drawable.shape_main_stroke_f6f6f6_5)
                } else {
                    AppCompatResources.getDrawable(context, R.drawable.shape_f6f6f6_5)
                }
            holder.getView<ImageView>(R.id.checkView).isSelected = item.selected
        } else {
            //This means only ONE deposit item. leave the whole view selected.
            holder.itemView.isSelected = true
            holder.getView<ConstraintLayout>(R.id.root).background =
                AppCompatResources.getDrawable(context, R.drawable.shape_f6f6f6_5)
            holder.getView<ImageView>(R.id.checkView).isSelected = false
        }
    }

    /**
     * Clears the flag on every other item, then flips the one at pos. Tapping an already selected
     * row therefore leaves no row selected. pos must be a valid index, or data[pos] throws.
     */
    fun toggleSelectedIndex(pos: Int) {
        data.forEach {
            if (data.indexOf(it) != pos) {
                it.selected = false
            }
        }
        data[pos].selected = !data[pos].selected
        if (data[pos].selected) {
            mSelectedPosition = pos
        }
        notifyDataSetChanged()
    }

    fun getSelectedPosition() = mSelectedPosition
}
