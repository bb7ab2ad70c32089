/*
 * Binds each service fee to an item_order_price row. The name shows the fee type after a fixed
 * label, the price shows AmountUtil.changeF2Y of the amount with a ¥ prefix, and the row's cancel
 * view stays hidden.
 */
package com.talvilia.cashpos.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.orderMeal.ServerFeeInfo
import com.talvilia.cashpos.util.AmountUtil

class FullOrderActivityOrderPriceFeeAdapter :
    BaseQuickAdapter<ServerFeeInfo, BaseViewHolder>(R.layout.item_order_price) {

    override fun convert(holder: BaseViewHolder, item: ServerFeeInfo) {
        holder.setText(R.id.tvItemName, "服务费 " + item.typeStr)
        holder.setText(R.id.tvItemPrice, "¥" + AmountUtil.changeF2Y(item.amount))
        holder.setVisible(R.id.tvItemCancel, false)
    }

}
