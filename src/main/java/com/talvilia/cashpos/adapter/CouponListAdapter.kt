/*
 * Shows coupons as selectable cards with name, type, price and valid period. A group-buying coupon
 * also shows a platform logo. Selection is stored on each CouponInfo's selected flag:
 * toggleSelectedIndex flips it and redraws that one row, and getSelectedList gathers every flagged
 * item. Because the flag lives on the data, it survives scrolling and rebinding. More than one
 * coupon can be selected at once.
 */
package com.talvilia.cashpos.adapter

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.enum_.CouponPlatformType
import com.talvilia.cashpos.data.enum_.CouponType
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponInfo
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import android.widget.ImageView

/**
 * @ClassName CouponListAdapter
 * @description: 优惠券列表
 **/

class CouponListAdapter: BaseQuickAdapter<CouponInfo, BaseViewHolder>(R.layout.item_coupon_cash, arrayListOf()) {

    override fun convert(holder: BaseViewHolder, item: CouponInfo) {
        holder.setText(R.id.tvCouponName, item.couponName)
        // Any type other than the cash coupon is labelled as a set-meal coupon.
        holder.setText(R.id.tvType, "类型：${if (item.couponType == CouponType.CASH_COUPON.typeInt) context.getString(R.string.cash_coupon) else context.getString(R.string.set_meal_coupon)}")

        holder.setText(R.id.tvPrice, "售价：${AmountUtil.changeF2Y(item.marketPrice.toString())}")
        holder.setText(R.id.tvValidTime, "有效期：${item.couponStartTime}至${item.couponEndTime}")
        // The stroke drawable, the row's selected state and the check view's selected state all
        // follow the same flag, so they always agree.
        holder.getView<ConstraintLayout>(R.id.root).background = if (item.selected) AppCompatResources.getDrawable(
            context,
            R.drawable.shape_main_stroke_7
        ) else AppCompatResources.getDrawable(context, R.drawable.shape_grey_stroke_7)
        holder.itemView.isSelected = item.selected
        holder.getView<ImageView>(R.id.checkView).isSelected = item.selected
        val ivLogo = holder.getView<ImageView>(R.id.ivLogo)
        // One platform type gets its own square logo. Every other platform falls back to the
        // second logo.
        if (item.couponType == CouponType.GROUP_BUYING.typeInt) {
            ivLogo.visible()
            when (item.platformType) {
                CouponPlatformType.MEITUAN.typeInt -> {
                    ivLogo.setImageResource(R.drawable.ic_logo_meituan_square)
                }

                else -> {
                    ivLogo.setImageResource(R.drawable.ic_logo_tictok)
                }
            }
        } else {
            // Hidden rather than left alone, so a recycled row does not keep a logo from an
            // earlier group-buying coupon.
            ivLogo.gone()
        }
    }

    //选中与反选
    fun toggleSelectedIndex(position: Int) {
        // The position must be inside data or the index lookup throws. Calling it twice on the
        // same row restores the original state.
        data[position].selected = !data[position].selected
        notifyItemChanged(position)
    }

    fun getSelectedList(): List<CouponInfo> {
        // Keeps the adapter's list order. The result is empty when nothing is selected.
        val selectedList = arrayListOf<CouponInfo>()
        data.forEach {
            if (it.selected) selectedList.add(it)
        }
        return selectedList
    }
}
