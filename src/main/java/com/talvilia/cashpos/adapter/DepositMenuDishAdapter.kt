/*
 * Fills a dish-picking list with each MenuDish's name and unit, its price converted by
 * AmountUtil.changeF2Y, and a start marker that is shown only for multi-size dishes.
 */
package com.talvilia.cashpos.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.util.AmountUtil

/**
 * 选择 显示餐品的适配器
 */
class DepositMenuDishAdapter :
    BaseQuickAdapter<MenuDish, BaseViewHolder>(R.layout.item_deposit_menu_dishes) {

    override fun convert(holder: BaseViewHolder, item: MenuDish) {
        holder.setText(R.id.tvName, item.dishName + "(" + item.unitName + ")")
            .setText(R.id.tvPrices, AmountUtil.changeF2Y(item.price))
            .setVisible(R.id.tvStart, item.multiSizeFlag)
        // The name is capped at two lines with a trailing ellipsis on every bind, so a long name
        // plus the unit suffix stays inside the cell.
        holder.getView<TextView>(R.id.tvName).also {
            it.maxLines = 2
            it.ellipsize = TextUtils.TruncateAt.END
        }
    }
}
