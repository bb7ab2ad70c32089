/*
 * Lists sold-out dishes with their size and remaining amount, plus a check mark for batch
 * selection. The batchOpen flag is shared by all rows and changed through setBatchOpen, which
 * rebinds the list. Each row's checked state comes from item.isChoose.
 */
package com.talvilia.cashpos.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.MenuDish

/**
 * 售罄菜品列表适配
 */
class MenuSellOutDishAdapter(var type: Int = 1) :
    BaseQuickAdapter<MenuDish, BaseViewHolder>(R.layout.item_menu_sell_out_dishes) {
    private var batchOpen = false

    override fun convert(helper: BaseViewHolder, item: MenuDish) {
        // The remaining label shows only when size.sellOutFlag is true. Weighed dishes use
        // getWeightSellOutCount and others use size.count, for example 剩3份.
        helper.setText(R.id.tvName, item.dishName).setText(R.id.tvSize, item.size?.sizeName)
            .setText(R.id.tvSize, item.size?.sizeName)
            .setText(
                R.id.tvSizeNumber, String.format(
                    "剩%s%s",
                    if (item.weighDishFlag) item.getWeightSellOutCount() else item.size.count,
                    item.unitString
                )
            )
            .setVisible(R.id.checkView, batchOpen)
            .setGone(R.id.tvSizeNumber, !item.size.sellOutFlag)
        (helper.getView<View>(R.id.checkView) as ImageView).isSelected = item.isChoose
    }

    fun setBatchOpen(open: Boolean) {
        batchOpen = open
        notifyDataSetChanged()
    }
}
