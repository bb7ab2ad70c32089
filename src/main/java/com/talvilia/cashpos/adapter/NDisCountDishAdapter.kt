/*
 * Binds each NDiscountActivityDish to a row showing its name, its struck-through original price,
 * its sale price and a chosen count with plus and minus buttons. Taps on the buttons go to the
 * listener set through setListener, together with the item's current position. A change notified
 * with PAYLOAD_UPDATE_COUNT redraws only the count area. Any other change, or one with no payload,
 * rebinds the whole row.
 */
package com.talvilia.cashpos.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.orderMeal.NDiscountActivityDish
import com.talvilia.cashpos.util.AmountUtil

class NDisCountDishAdapter: BaseQuickAdapter<NDiscountActivityDish, BaseViewHolder>(R.layout.item_dish_modify_count){

    companion object {
        /**
         * Payload marker. When it is the first payload of a change, the row rebinds only its count
         * text and its button states.
         */
        const val PAYLOAD_UPDATE_COUNT = "PAYLOAD_UPDATE_COUNT"
    }

    interface DishClickListener{
        fun onPlusClick(coupon:NDiscountActivityDish, position: Int)
        fun onReduceClick(coupon:NDiscountActivityDish, position: Int)
    }

    private var clickListener: DishClickListener? = null

    override fun convert(holder: BaseViewHolder, item: NDiscountActivityDish){
        val tvDishName = holder.getView<TextView>(R.id.tvDishName)
        val tvOriginalPrice = holder.getView<TextView>(R.id.tvOriginalPrice)
        val tvDiscountPrice = holder.getView<TextView>(R.id.tvDiscountPrice)
        val tvOptCount = holder.getView<TextView>(R.id.tvOptCount)
        val btnPlus = holder.getView<ImageView>(R.id.btnPlus)
        val btnReduce = holder.getView<ImageView>(R.id.btnReduce)
        // Plus stays enabled only while more can be chosen and the sum limit is not hit. For
        // example, count 3 with chooseCount 3 disables it even when overSumLimit is false.
        btnPlus.isEnabled = item.chooseCount < item.count && !item.overSumLimit
        btnReduce.isEnabled = item.chooseCount > 0
        tvOptCount.text = item.chooseCount.toString()
        tvDiscountPrice.text =
            AmountUtil.changeF2Y(item.salePrice)
        tvOriginalPrice.text =
            AmountUtil.changeF2Y(item.price)

        tvDishName.text = item.dishName
        tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        btnPlus.setOnClickListener {
            // The position is looked up at tap time rather than captured at bind time, so it gives
            // the item's index after the list has changed.
            clickListener?.onPlusClick(item, getItemPosition(item))
        }

        btnReduce.setOnClickListener {
            clickListener?.onReduceClick(item, getItemPosition(item))
        }
    }

    override fun convert(holder: BaseViewHolder, item: NDiscountActivityDish, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, item)
            return
        }
        // 只更新数量相关信息
        if (payloads[0] == PAYLOAD_UPDATE_COUNT) {
            holder.getView<TextView>(R.id.tvOptCount).text = item.chooseCount.toString()
            holder.getView<TextView>(R.id.tvCount).text = ""
            holder.getView<ImageView>(R.id.btnPlus).isEnabled = item.chooseCount < item.count && !item.overSumLimit
            holder.getView<ImageView>(R.id.btnReduce).isEnabled = item.chooseCount > 0
        } else {
            // 其他情况全量更新
            convert(holder, item)
        }
    }

    fun setListener(listener:DishClickListener){
        clickListener = listener
    }
}
