/*
 * Renders each payment method as a tile whose background, name and logo all come from the
 * PayMethodType item, with the name drawn in fake bold.
 */
package com.talvilia.cashpos.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.PayMethodType

class PayMethodAdapter : BaseQuickAdapter<PayMethodType, BaseViewHolder>(R.layout.item_order_pay_method) {

    override fun convert(holder: BaseViewHolder, item: PayMethodType) {
        holder.itemView.setBackgroundResource(item.backgroundRes)
        holder.getView<TextView>(R.id.tvPay).apply {
            text = item.payName
            paint.isFakeBoldText = true
        }
        holder.getView<ImageView>(R.id.ivLogo).setImageResource(item.icon)
    }

}
