/*
 * Binds MemberCoupon items into coupon cards and styles each card by whether the coupon is
 * available and whether any have been chosen. The two-argument convert sets every color, text,
 * background, visibility and click handler. The payload overload can refresh only the count
 * stepper or only the reason panel, using the two payload constants. No click is handled here:
 * each tap is forwarded with the coupon and its current position to the CouponClickListener
 * installed by setListener.
 */
package com.talvilia.cashpos.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberCoupon
import com.ixdevo.fushi.ext.util.dp2px
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import com.ixdevo.fushi.ext.view.visibleOrGone

class MemberCouponAdapter :
    BaseQuickAdapter<MemberCoupon, BaseViewHolder>(R.layout.item_member_coupon) {
    /**
     * Each callback gets the bound coupon and getItemPosition(item), which is looked up when the
     * tap happens, so a row that has moved since binding reports its current index.
     */
    interface CouponClickListener {
        fun onPlusClick(
            coupon: MemberCoupon,
            position: Int,
        )

        fun onReduceClick(
            coupon: MemberCoupon,
            position: Int,
        )

        fun onViewReasonClick(
            coupon: MemberCoupon,
            position: Int,
        )
    }

    /**
     * Stays null until setListener is called, and the safe calls drop every tap while it is null.
     */
    private var clickListener: CouponClickListener? = null

    companion object {
        /**
         * The three-argument convert matches payloads against these tags, and any other payload
         * leads to a full rebind.
         */
        const val PAYLOAD_UPDATE_COUNT = "PAYLOAD_UPDATE_COUNT"
        const val PAYLOAD_VIEW_REASON = "PAYLOAD_VIEW_REASON"
    }

    override fun convert(
        holder: BaseViewHolder,
        item: MemberCoupon,
    ) {
        val tvCouponName = holder.getView<TextView>(R.id.tvCouponName)
        val tvCouponFaceValue = holder.getView<TextView>(R.id.tvCouponFaceValue)
        val tvThresholdDesc = holder.getView<TextView>(R.id.tvThresholdDesc)
        val tvLeftBottom = holder.getView<TextView>(R.id.tvLeftBottom)
        val tvCouponType = holder.getView<TextView>(R.id.tvCouponType)
        val tvRightCenter = holder.getView<TextView>(R.id.tvRightCenter)
        val tvViewReason = holder.getView<TextView>(R.id.tvViewReason)
        val layoutBottom = holder.getView<ConstraintLayout>(R.id.layoutBottom)
        val btnPlus = holder.getView<ImageView>(R.id.btnPlus)
        val btnReduce = holder.getView<ImageView>(R.id.btnReduce)
        val layoutCount = holder.getView<ConstraintLayout>(R.id.layoutCount)
        val tvCount = holder.getView<TextView>(R.id.tvCount)
        val layoutTop = holder.getView<ConstraintLayout>(R.id.layoutTop)
        val root = holder.getView<ConstraintLayout>(R.id.root)
        val tvAvailableDes = holder.getView<TextView>(R.id.tvAvailableDes)
        val layoutUnavailableReason = holder.getView<LinearLayout>(R.id.layoutUnavailableReason)
        // Available coupons show a plus/minus stepper once num > 0 and a tappable count text
        // otherwise. Unavailable coupons always show grey count text and never the stepper.
        if (item.available) {
            // 可用状态的基础颜色设置
            tvCouponName.setTextColor(context.getColor(R.color.main_text_color))
            tvCouponFaceValue.setTextColor(context.getColor(R.color.text_red))
            tvLeftBottom.setTextColor(context.getColor(R.color.second_text_color))
            tvRightCenter.setTextColor(context.getColor(R.color.main_color))
            // 判断选择数量，决定右侧显示哪个组件
            if (item.num > 0) {
                // 有选择数量，显示加减按钮，隐藏按钮样式的数量
                layoutCount.visible()
                tvRightCenter.gone()
                tvCount.text = item.num.toString()
                // totalNum and availableNum fill the coupon_max_use_rule placeholders in that
                // order.
                tvAvailableDes.text = String.format(context.getString(R.string.coupon_max_use_rule), item.totalNum, item.availableNum)
                // 加减按钮的可用性
                btnPlus.isEnabled = item.num < item.availableNum
                btnReduce.isEnabled = item.num > 0
            } else {
                // 未选择，显示按钮样式的数量，隐藏加减按钮
                layoutCount.gone()
                tvRightCenter.visible()
                // Both texts are set for every availableNum, so recycled views never keep old text.
                if (item.availableNum > 0) {
                    tvRightCenter.text =
                        String.format(
                            context.getString(R.string.coupon_available_count_format),
                            item.totalNum.toString(),
                        )
                    tvAvailableDes.text = String.format(context.getString(R.string.coupon_max_use_rule), item.totalNum, item.availableNum)
                } else {
                    tvRightCenter.text =
                        String.format(
                            context.getString(R.string.coupon_available_count_format),
                            item.totalNum.toString(),
                        )
                    tvAvailableDes.text = String.format(context.getString(R.string.coupon_max_use_rule), item.totalNum, item.availableNum)
                }
                // Cleared so that a recycled row never keeps a count that was bound for another
                // coupon.
                tvCount.text = ""
            }
            layoutTop.background =
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.bg_coupon_available,
                )
            // Available coupons show their validity text here, while unavailable ones put a fixed
            // reason label in the same view.
            tvLeftBottom.text = item.validTimeStr
        } else {
            // 不可用状态的基础颜色设置 - 全部为灰色
            tvCouponName.setTextColor(context.getColor(R.color.second_text_color))
            tvCouponFaceValue.setTextColor(context.getColor(R.color.second_text_color))
            tvLeftBottom.setTextColor(context.getColor(R.color.color_666666))
            tvRightCenter.setTextColor(context.getColor(R.color.second_text_color))
            // 不可用时显示按钮样式的数量，隐藏加减按钮
            layoutCount.gone()
            tvRightCenter.visible()
            tvRightCenter.text =
                String.format(
                    context.getString(R.string.coupon_unavailable_count_format),
                    item.totalNum.toString(),
                )
            // Cleared because available rows fill this view and a recycled view would otherwise
            // keep their text.
            tvAvailableDes.text = ""
            // 不可用状态背景
            layoutTop.background =
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.bg_coupon_unavailable,
                )
            tvLeftBottom.text = context.getString(R.string.coupon_unavailable_reason)
        }
        // 处理查看原因按钮的显示
        tvViewReason.visibleOrGone(!item.available)
        // 其他文本设置
        tvCouponName.text = item.couponName
        tvCouponFaceValue.text = item.faceValue
        // Joins the two descriptions: both present gives "threshold，overlay", only one present
        // gives that one alone, and an empty threshold gives the overlay value unchanged.
        tvThresholdDesc.text =
            if (TextUtils.isEmpty(item.thresholdAmountDesc)) {
                item.couponOverlayFlagDesc
            } else {
                if (TextUtils.isEmpty(item.couponOverlayFlagDesc)) {
                    item.thresholdAmountDesc
                } else {
                    item.thresholdAmountDesc + "，" + item.couponOverlayFlagDesc
                }
            }
        // 优惠券类型显示和样式
        tvCouponType.text = item.couponTypeDesc
        // For available coupons the badge style is picked by exact text match of couponTypeDesc
        // against the localized type names.
        if (item.available) {
            tvCouponType.visible()
            when (item.couponTypeDesc) {
                context.getString(R.string.coupon_type_cash) -> {
                    tvCouponType.background = AppCompatResources.getDrawable(context, R.drawable.shape_bg_stroke_orange_3)
                    tvCouponType.setTextColor(context.getColor(R.color.text_orange))
                }

                context.getString(R.string.coupon_type_discount) -> {
                    tvCouponType.background = AppCompatResources.getDrawable(context, R.drawable.shape_bg_stroke_red_3)
                    tvCouponType.setTextColor(context.getColor(R.color.dark_red))
                }

                context.getString(R.string.coupon_type_exchange) -> {
                    tvCouponType.background = AppCompatResources.getDrawable(context, R.drawable.shape_bg_stroke_green_3)
                    tvCouponType.setTextColor(context.getColor(R.color.light_green))
                }

                context.getString(R.string.coupon_type_cash) -> {
                    tvCouponType.gone()
                }
            }
        } else {
            // Unavailable coupons with any type text get the same grey badge whatever their type
            // is.
            if (!TextUtils.isEmpty(item.couponTypeDesc)) {
                tvCouponType.visible()
                tvCouponType.background = AppCompatResources.getDrawable(
                    context,
                    R.drawable.shape_bg_stroke_grey_3
                )
                tvCouponType.setTextColor(context.getColor(R.color.second_text_color))
            } else {
                tvCouponType.gone()
            }
        }
        // Runs on every full bind so that the arrow, the reason panel and the row height follow
        // item.showReason after recycling.
        toggleReasonShow(item, holder.getView(R.id.tvViewReason),holder.getView(R.id.layoutUnavailableReason))
        updateRootHeight(root,item.showReason)

        // 事件监听
        btnPlus.setOnClickListener { clickListener?.onPlusClick(item, getItemPosition(item)) }
        btnReduce.setOnClickListener { clickListener?.onReduceClick(item, getItemPosition(item)) }
        tvViewReason.setOnClickListener { clickListener?.onViewReasonClick(item, getItemPosition(item)) }
        // The bottom strip is a second way to open the reason for unavailable coupons, and taps on
        // it are ignored for available ones.
        layoutBottom.setOnClickListener{
            if (!item.available) {
                clickListener?.onViewReasonClick(item, getItemPosition(item))
            }
        }
        // 右侧按钮样式点击也可以增加数量
        tvRightCenter.setOnClickListener {
            // Only the first pick comes through here, because once num > 0 this text is hidden and
            // the stepper takes over. An availableNum of 0 blocks the pick.
            if (item.num == 0 && item.availableNum > 0) {
                clickListener?.onPlusClick(item, getItemPosition(item))
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: MemberCoupon,
        payloads: List<Any>,
    ) {
        // An empty payload list is an ordinary bind, so it runs the full convert.
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            // Only the first payload is read, so later tags in a merged notification are ignored.
            val payload = payloads[0]
            when (payload) {
                PAYLOAD_UPDATE_COUNT -> {
                    // Covers only the count part of the full bind. Colors, backgrounds and
                    // tvAvailableDes stay as the last full bind left them.
                    if (item.num >= 1) {
                        holder.getView<View>(R.id.layoutCount).visible()
                        holder.getView<TextView>(R.id.tvCount).text = item.num.toString()
                        holder.getView<View>(R.id.tvRightCenter).gone()
                    } else {
                        holder.getView<View>(R.id.layoutCount).gone()
                        holder.getView<TextView>(R.id.tvCount).text = ""
                        holder.getView<View>(R.id.tvRightCenter).visible()
                    }
                    // Uses the same enable rules as the full bind, so the stepper stays consistent
                    // after a partial refresh.
                    holder.getView<ImageView>(R.id.btnPlus).isEnabled = item.num < item.availableNum
                    holder.getView<ImageView>(R.id.btnReduce).isEnabled = item.num > 0
                }

                PAYLOAD_VIEW_REASON -> {
                    // Refreshes the arrow, the panel and the row height and leaves every other
                    // view untouched.
                    toggleReasonShow(item,holder.getView(R.id.tvViewReason),holder.getView(R.id.layoutUnavailableReason))
                    updateRootHeight(holder.getView(R.id.root),item.showReason)
                }

                else -> {
                    convert(holder, item)
                }
            }
        }
    }

    /**
     * Shows an up arrow when expanded and a down arrow when collapsed, and rebuilds the reason
     * text only while the panel is visible.
     */
    private fun toggleReasonShow(
        memberCoupon: MemberCoupon,
        textView: TextView,
        reasonLayout: LinearLayout
    ) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (memberCoupon.showReason) R.drawable.ic_arrow_up_grey else R.drawable.ic_arrow_down_grey,
            0
        )
        reasonLayout.visibleOrGone(memberCoupon.showReason)
        if (memberCoupon.showReason) {
            // This local shadows the parameter and refers to the reason text inside the panel. If
            // the view is absent, the text is simply not set.
            val textView = reasonLayout.findViewById<TextView>(R.id.tvUnavailableReason)
            if (textView !=null){
                var reasonStr = ""
                // Puts a full-width comma between reasons and none after the last: ["A","B","C"]
                // becomes "A，B，C".
                memberCoupon.unavailableReasonList.forEach {
                    reasonStr += it
                    if (memberCoupon.unavailableReasonList.indexOf(it)<memberCoupon.unavailableReasonList.size-1){
                        reasonStr += "，"
                    }
                }
                textView.text = reasonStr
            }
        }

    }

    /**
     * Holds one listener at a time, and each call replaces the previous one.
     */
    fun setListener(listener: CouponClickListener) {
        this.clickListener = listener
    }

    private var normalItemHeight: Int? = null

    /**
     * Sets the row to 160dp while the reason panel is open and 120dp otherwise, converted through
     * dp2px. requestLayout makes the new height take effect.
     */
    private fun updateRootHeight(
        root: ConstraintLayout,
        showReason: Boolean = false
    ) {
        val layoutParams = root.layoutParams
        val heightDp = if (showReason) 160 else 120
        layoutParams.height = context.dp2px(heightDp)
        root.requestLayout()
    }
}
