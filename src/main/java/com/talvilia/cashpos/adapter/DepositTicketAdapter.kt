/*
 * Draws one card per DepositTicket in a list that pages through LoadMoreModule. Each bind shows or
 * hides the selection background from item.select and builds a customer line from whichever of
 * name and phone exist. It also colours a status label from depositStatus. The deposit ID, deposit
 * time and expiry time are shown behind fixed captions and concatenated exactly as given.
 */
package com.talvilia.cashpos.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.deposit.DepositTicket
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible

class DepositTicketAdapter : BaseQuickAdapter<DepositTicket, BaseViewHolder>(R.layout.item_deposit_ticket_item), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DepositTicket) {

        val selectedView = holder.getView<View>(R.id.view_select_bg)
        // Both branches are needed because holders are recycled; without the else, a row could
        // keep another ticket's highlight.
        if (item.select) {
            selectedView.visible()
            selectedView.setBackgroundResource(R.drawable.shape_grey_line_color_7)
        } else {
            selectedView.gone()
        }
        // Name and phone are joined with a space when both exist. Otherwise whichever one is
        // present is used, and "-" is used when neither is.
        var account = "-"
        if (!item.customerName.isNullOrEmpty() && !item.customerPhone.isNullOrEmpty()) {
            account = item.customerName + " " + item.customerPhone
        } else if (!item.customerName.isNullOrEmpty()) {
            account = item.customerName!!
        } else if (!item.customerPhone.isNullOrEmpty()) {
            account = item.customerPhone!!
        }

        holder.setText(
            R.id.tv_Account,
            account,
        )


        holder.setText(
            R.id.tv_deposit_id,
            "寄存单号  " + item.depositId,
        )

        val statusTv = holder.getView<TextView>(R.id.tv_status)

        // Status 2 shows the fully-taken label in the secondary colour and 3 the expired label in
        // red. Every other value, including unknown ones, shows the in-deposit label in the main
        // colour.
        when (item.depositStatus) {
            2 -> {
                statusTv.text = "已取完"
                statusTv.setTextColor(context.getColor(R.color.second_text_color))
            }
            3 -> {
                statusTv.text = "已过期"
                statusTv.setTextColor(context.getColor(R.color.text_red))
            }
            else -> {
                statusTv.text = "寄存中"
                statusTv.setTextColor(context.getColor(R.color.main_color))
            }
        }

        holder.setText(
            R.id.tv_in_time,
            "寄存时间  " + item.depositTime,
        )


        holder.setText(
            R.id.tv_out_time,
            "到期时间  " + item.expireTime,
        )
    }
}
