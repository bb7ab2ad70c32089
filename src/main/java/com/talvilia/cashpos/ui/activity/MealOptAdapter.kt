/*
 * Binds each meal option to a button cell whose selected and enabled states mirror the bean, and
 * whose label switches to selectedOptText while the option is selected.
 */
package com.talvilia.cashpos.ui.activity

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptBean
import com.ixdevo.fushi.ext.view.visibleOrGone

class MealOptAdapter : BaseQuickAdapter<MealOptBean, BaseViewHolder>(R.layout.item_meal_opt_btn) {

    override fun convert(holder: BaseViewHolder, item: MealOptBean) {
        val tv: TextView = holder.getView(R.id.tvOptName)
        tv.text = if (item.selected) item.selectedOptText else item.title
        tv.isSelected = item.selected
        tv.isEnabled = item.enable
        val tvOptRedPoint = holder.getView<TextView>(R.id.tvOptRedPoint)
        // The red badge shows the redPoint count and appears only when that count is above zero.
        tvOptRedPoint.visibleOrGone(item.redPoint > 0)
        tvOptRedPoint.text = item.redPoint.toString()
    }

}
