/*
 * Binds dish cards in the menu grid. Only item type 0 (a regular dish) is filled in here; type 1
 * rows use their own layout and get no binding. For a regular dish, convert works in order: it
 * decides whether the dish can be sold and greys out the card, sets the name and price, shows or
 * hides the attribute badges when attrShowFlag is on, updates the count badge, and then picks how
 * many lines the name may wrap to. The VIP price mode applies to every row, and setVipPriceFlag
 * rebinds the whole list when it changes.
 */
package com.talvilia.cashpos.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible

//商品列表的适配
class MenuDishAdapter(private var attrShowFlag: Boolean) : BaseMultiItemQuickAdapter<MenuDish, BaseViewHolder>(null) {
    /**
     * When true, a row with a non-negative vipPrice shows that as its main price, with the regular
     * price struck through beside it.
     */
    private var mVipPriceFlag = false

    /**
     * MenuDish.itemType picks the layout: 0 is a regular dish and 1 a temporary dish.
     */
    init {
        addItemType(0, R.layout.item_menu_dishes)
        addItemType(1, R.layout.item_menu_temp_dish)
    }

    override fun convert(helper: BaseViewHolder, item: MenuDish) {
        // Type 1 rows are not bound, so their views show only what their layout defines.
        if (item.itemType == 0) {
            //不可售商品、售罄商品需要加蒙层
            val cardView = helper.getView<CardView>(R.id.CardViewCover)
            val periodUnsaleFlag = item.periodUnsaleFlag
            val stockNum = item.stockNum
            // Being outside the selling period wins over stock. A stock-tracked dish with stockNum
            // 0 or below (for example -2) is disabled and covered, and a null stockNum or
            // stockFlag false keeps the dish enabled. Every branch sets both enabled and the
            // cover, because recycled holders carry over the previous row's state.
            if (!periodUnsaleFlag) {
                if (item.stockFlag && stockNum != null) {
                    if (stockNum <= 0) {
                        helper.itemView.setEnabled(false)
                        cardView.visible()
                    } else {
                        helper.itemView.setEnabled(true)
                        cardView.gone()
                    }

                } else {
                    helper.itemView.setEnabled(true)
                    cardView.gone()
                }
            } else {
                helper.itemView.setEnabled(false)
                cardView.visible()
            }

            helper.setText(R.id.tvName, item.dishName)
                .setText(R.id.tvPrices, AmountUtil.changeF2Y(item.price))
                .setVisible(R.id.tvStart, item.multiSizeFlag)

            // A vipPrice of 0 still counts. A negative value falls back to the regular price, and
            // the origin label is cleared so a recycled row shows no stale struck-through price.
            if (mVipPriceFlag && item.vipPrice >= 0) {
                helper.setText(R.id.tvOriginPrice, AmountUtil.changeF2Y(item.price))

                helper.setText(R.id.tvPrices, AmountUtil.changeF2Y(item.vipPrice))
            } else {
                helper.setText(R.id.tvOriginPrice, "")

                helper.setText(R.id.tvPrices, AmountUtil.changeF2Y(item.price))
            }
            //定义TextView中间横线
            helper.getView<TextView>(R.id.tvOriginPrice).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            val stateView = helper.getView<TextView>(R.id.tvState)
            // With attributes off, the else branch hides every badge and the state label.
            if (attrShowFlag) {
                helper.setGone(R.id.tvCurrentPrice, !item.currentPriceFlag)

                helper.setGone(R.id.tvWeighType, !item.weighDishFlag)
                val labelView = helper.getView<TextView>(R.id.tvLabel)
                val activityList = item.activityList
                // A single activity shows its ruleDesc. Several show a count such as 3个优惠 on a
                // different background.
                if (activityList == null || activityList.isEmpty()) {
                    labelView.gone()
                } else {
                    labelView.visible()
                    if (activityList.size > 1) {
                        labelView.text = activityList.size.toString() + "个优惠"
                        labelView.setBackgroundResource(R.drawable.shape_menu_activity_bg_2)
                    } else {
                        labelView.text = activityList.get(0).ruleDesc
                        labelView.setBackgroundResource(R.drawable.shape_menu_activity_bg)
                    }
                }

                // Weighed dishes display weightMinNumCount, but for both kinds the label is hidden
                // whenever minNum is 1 or less.
                if (item.weighDishFlag) {
                    helper.setText(R.id.tvMinNum, "起售" + item.weightMinNumCount)
                        .setGone(R.id.tvMinNum, item.minNum <= 1)
                } else {
                    helper.setText(R.id.tvMinNum, "起售" + item.minNum)
                        .setGone(R.id.tvMinNum, item.minNum <= 1)
                }

                // State label priority: out-of-period text first, then the remaining stock or 售罄
                // for stock-tracked dishes. A null stockNum is labelled sold out here.
                if (item.periodUnsaleFlag) {
                    stateView.visible()
                    stateView.text = "非可售时间"
                } else if (item.stockFlag) {
                    stateView.visible()
                    if (stockNum != null) {
                        if (stockNum > 0) {
                            // For example, stockNum 5 with unitString 份 gives 剩5份. Weighed dishes
                            // show weightCount instead of stockNum.
                            stateView.text = String.format(
                                "剩%s%s",
                                if (item.weighDishFlag) item.weightCount else item.stockNum,
                                item.unitString
                            )
                        } else {//售罄
                            stateView.text = "售罄"
                        }
                    } else {
                        stateView.text = "售罄"
                    }
                } else {
                    stateView.gone()
                }
            } else {
                helper.setGone(R.id.tvCurrentPrice, true)
                helper.setGone(R.id.tvLabel, true)
                helper.setGone(R.id.tvWeighType, true)
                helper.setGone(R.id.tvMinNum, true)
                stateView.gone()
            }
            // The badge flag is recomputed on every bind and written back to the item, so
            // showRedPoint matches what the row shows.
            val show = item.pointNumber > 0
            item.showRedPoint = show
            val isShowRedPoint = item.showRedPoint
            helper.setText(R.id.tvNumber, item.pointNumber.toString())
            helper.setVisible(R.id.tvNumber, isShowRedPoint)
            val nameView = helper.getView<TextView>(R.id.tvName)
            // This reads the state label visibility set earlier in this call. If the label is
            // shown together with a weigh, current-price or activity badge, the name is cut to one
            // line. Otherwise it may wrap to two.
            if (stateView.visibility == View.VISIBLE) {
                //称重菜品或者当前售价
                if (item.weighDishFlag || item.currentPriceFlag) {
                    nameView.maxLines = 1
                    nameView.ellipsize = TextUtils.TruncateAt.END
                } else {
                    val activityList = item.activityList
                    if (activityList != null && !activityList.isEmpty()) {
                        nameView.maxLines = 1
                        nameView.ellipsize = TextUtils.TruncateAt.END
                    } else {
                        nameView.maxLines = 2
                        nameView.ellipsize = TextUtils.TruncateAt.END
                    }
                }
            } else {
                nameView.maxLines = 2
                nameView.ellipsize = TextUtils.TruncateAt.END
            }

        }
    }

    /**
     * The flag affects every row, so the whole list is rebound.
     */
    fun setVipPriceFlag(flag: Boolean) {
        mVipPriceFlag = flag
        notifyDataSetChanged()
    }


}
