/*
 * Binds each service fee to an item_service_fee row, showing the fee type after a fixed label and
 * AmountUtil.changeF2Y of the amount with a ¥ prefix. The adapter starts with a null list.
 */
package com.talvilia.cashpos.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.orderMeal.ServerFeeInfo
import com.talvilia.cashpos.util.AmountUtil

class FullOrderActivityServiceFeeAdapter :
  BaseQuickAdapter<ServerFeeInfo, BaseViewHolder>(R.layout.item_service_fee, null) {

  override fun convert(holder: BaseViewHolder, item: ServerFeeInfo) {
    holder.setText(R.id.tvTypeStr, "服务费 " + item.typeStr)
    holder.setText(R.id.tvAmount, "¥" + AmountUtil.changeF2Y(item.amount))
  }

}
