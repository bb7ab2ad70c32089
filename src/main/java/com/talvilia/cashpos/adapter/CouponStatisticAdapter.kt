/*
 * Fills one row per discount type for the shift-handover discount statistics. Each row shows the
 * type description, the order count with 单 added, and the discount sum formatted by
 * AmountUtil.changeF2Y with 元 added.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.changeWork.EndTurnDetail
import com.talvilia.cashpos.databinding.ItemDiscountStatisticBinding
import com.talvilia.cashpos.util.AmountUtil

/**
 *@Description 交班 优惠统计
 */
class CouponStatisticAdapter :
    BaseQuickAdapter<EndTurnDetail.PreferentialStatistics, BaseDataBindingHolder<ItemDiscountStatisticBinding>>(R.layout.item_discount_statistic) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDiscountStatisticBinding>,
        item: EndTurnDetail.PreferentialStatistics
    ) {
        // If the holder has no binding, the row is left unfilled.
        holder.dataBinding?.let {
            it.tvDiscountName.text = item.discountTypeDesc
            it.tvDiscountCount.text = item.discountCount.toString() + "单"
            it.tvDiscountAmount.text = AmountUtil.changeF2Y(item.discountSum) + "元"
        }
    }

}
