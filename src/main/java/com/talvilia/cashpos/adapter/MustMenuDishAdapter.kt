/*
 * Binds one dish tile: whether it can be picked, its name, its price (with an optional VIP price
 * and a struck-through original), a promotion label, stock state text, a badge with the selected
 * count, and how many lines the name may use. When a dish is unavailable, the item view is
 * disabled and a cover card is shown; the state label below is worked out from the same flags. The
 * VIP flag belongs to each adapter and is read on every bind, and setVipPriceFlag rebinds all
 * tiles.
 */
package com.talvilia.cashpos.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible

class MustMenuDishAdapter :
    BaseQuickAdapter<MenuDish, BaseViewHolder>(R.layout.item_menu_dishes) {

    private var mVipPriceFlag = false

    override fun convert(holder: BaseViewHolder, item: MenuDish) {
        val cardView = holder.getView<CardView>(R.id.CardViewCover)
        // The checks run in order, so an unsellable time period wins over stock. A stock-tracked
        // dish whose stockNum is null reaches the last branch and stays enabled with the cover
        // hidden.
        if (item.periodUnsaleFlag) {
            //时间段售罄
            holder.itemView.isEnabled = false
            cardView.visible()
        } else if (item.stockFlag && item.stockNum != null && item.stockNum!! <= 0) {
            //售罄
            holder.itemView.isEnabled = false
            cardView.visible()
        } else if (item.stockFlag && item.stockNum != null && item.stockNum!! > 0) {
            //有库存
            holder.itemView.isEnabled = true
            cardView.gone()
        } else {
            //无库存
            holder.itemView.isEnabled = true
            cardView.gone()
        }

        // When sizeName is non-empty, the name shows as dishName(sizeName); otherwise only
        // dishName is shown.
        holder
            .setText(
                R.id.tvName,
                if (!TextUtils.isEmpty(item.sizeName)) item.dishName + "(" + item.sizeName + ")" else item.dishName
            )
            .setText(
                R.id.tvPrices,
                AmountUtil.changeF2Y(item.price)
            )
            .setVisible(R.id.tvStart, item.multiSizeFlag) //如果有多个规格，则显示“起”字
        // The VIP price is shown only when the flag is set and vipPrice is zero or more. Both
        // branches overwrite the tvPrices text set above, and the original-price slot is cleared
        // when no VIP price is shown.
        if (mVipPriceFlag && item.vipPrice >= 0) {
            // 如果是会员点单模式，显示会员价
            holder.setText(R.id.tvOriginPrice, AmountUtil.changeF2Y(item.price))
            holder.setText(R.id.tvPrices, AmountUtil.changeF2Y(item.vipPrice))
        } else {
            holder.setText(R.id.tvOriginPrice, "")
            holder.setText(R.id.tvPrices, AmountUtil.changeF2Y(item.price))
        }

        // Setting flags replaces all other paint flags on this view, not just the strike-through
        // flag.
        holder.getView<TextView>(R.id.tvOriginPrice).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        holder.setGone(R.id.tvCurrentPrice, !item.currentPriceFlag) //时价菜品
        holder.setGone(R.id.tvWeighType, !item.weighDishFlag) //称重菜品

        val tvLabel = holder.getView<TextView>(R.id.tvLabel)
        if (item.activityList.isNullOrEmpty()) {
            tvLabel.gone()
        } else {
            tvLabel.visible()
            //判断是否有多个优惠
            if (item.activityList.size > 1) {
                // With more than one activity, the label shows the count on the second background,
                // so 3 activities gives "3个优惠"; with one activity, it shows that rule's ruleDesc.
                tvLabel.text = item.activityList.size.toString() + "个优惠"
                tvLabel.setBackgroundResource(R.drawable.shape_menu_activity_bg_2)
            } else {
                tvLabel.text = item.activityList[0].ruleDesc
                tvLabel.setBackgroundResource(R.drawable.shape_menu_activity_bg)
            }
        }

        //状态
        val tvState = holder.getView<TextView>(R.id.tvState)
        // Unsellable time shows "非可售时间". A stock-tracked dish with null or non-positive stock
        // shows "售罄". Dishes without stock tracking hide the label.
        if (item.periodUnsaleFlag) {
            //时间轮次售罄提示
            tvState.visible()
            tvState.text = "非可售时间"
        } else if (item.stockFlag) {
            tvState.visible()
            if (item.stockNum == null || item.stockNum!! <= 0) {
                tvState.text = "售罄"
            } else {
                //称重菜单库存剩余提示
                val leftNum =
                    if (item.weighDishFlag) item.weightCount
                    else item.stockNum
                // Weighed dishes show weightCount and other dishes show stockNum, followed by
                // unitString; for example, stockNum 5 with unit "份" gives "剩5份".
                val remainStock = String.format("剩%s%s", leftNum, item.unitString)
                tvState.text = remainStock
            }
        } else {
            tvState.gone()
        }
        // showRedPoint is written back into the item. The pointNumber tallies from
        // MustDishTableAdapter decide whether the badge shows.
        item.showRedPoint = item.pointNumber > 0
        holder.setVisible(R.id.tvNumber, item.showRedPoint)
        holder.setText(R.id.tvNumber, item.pointNumber.toString())

        // set max line
        val tvName = holder.getView<TextView>(R.id.tvName)
        // The name is cut to one line when the state label is visible together with a weighed or
        // current-price tag, or with a promotion label; otherwise it may use two lines. Every case
        // ends with an ellipsis.
        if (tvState.isVisible && (item.weighDishFlag || item.currentPriceFlag)) {
            tvName.ellipsize = TextUtils.TruncateAt.END
            tvName.maxLines = 1
        } else if (tvState.isVisible && !item.activityList.isNullOrEmpty()) {
            tvName.ellipsize = TextUtils.TruncateAt.END
            tvName.maxLines = 1
        } else {
            tvName.ellipsize = TextUtils.TruncateAt.END
            tvName.maxLines = 2
        }

    }

    /**
     * Rebinds every tile so the price choice above runs again.
     */
    fun setVipPriceFlag(flag: Boolean) {
        mVipPriceFlag = flag
        notifyDataSetChanged()
    }
}
