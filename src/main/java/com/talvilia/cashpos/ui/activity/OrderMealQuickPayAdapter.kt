/*
 * Binds each payment method to a quick-pay tile with its name and background. The MORE_PAY entry,
 * matched by its type value, gets grey text and a hidden icon. Every other entry gets white text
 * and its own icon.
 */
package com.talvilia.cashpos.ui.activity

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.PayMethodType

internal class OrderMealQuickPayAdapter :
    BaseQuickAdapter<PayMethodType, BaseViewHolder>(R.layout.item_quick_pay) {
    override fun convert(holder: BaseViewHolder, item: PayMethodType) {
        holder.setText(R.id.tvPayName, item.payName)
        if (item.type == PayMethodType.MORE_PAY.type) {
            holder.setTextColorRes(R.id.tvPayName, R.color.color_666666)
            holder.setGone(R.id.ivPayIcon, true)
        } else {
            holder.setTextColorRes(R.id.tvPayName, R.color.white)
            // Visibility and text colour are set in both branches, so a recycled tile does not
            // keep the state of its previous item.
            holder.setVisible(R.id.ivPayIcon, true)
            holder.getView<ImageView>(R.id.ivPayIcon).setImageResource(item.icon)
        }
        // The background is set on every bind.
        holder.setBackgroundResource(R.id.layoutPayRoot, item.backgroundRes)
    }
}
