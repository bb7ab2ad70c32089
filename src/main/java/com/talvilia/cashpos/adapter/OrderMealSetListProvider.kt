/*
 * Renders one OrderSetInfo node of a node-tree list as a set-meal row. It sets the selection
 * background, the dish name with an optional size, the count, an optional add-price tag and up to
 * four detail lines (box, flavors, sides, remarks). Each detail line is shown or hidden from its
 * own data, and the enclosing detail layout is decided last from their resulting visibility.
 * Because holders are recycled, every branch sets color or visibility explicitly so nothing from a
 * previous item survives.
 */
package com.talvilia.cashpos.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSetInfo
import com.talvilia.cashpos.util.AmountUtil

class OrderMealSetListProvider : BaseNodeProvider() {
    /**
     * The node adapter hands this provider the positions whose item type equals 1.
     */
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_order_set_list

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Nodes of any other type leave the holder untouched.
        if (item !is OrderSetInfo) return

        // Both branches set a color so a recycled, previously selected row does not keep its
        // highlight.
        if (item.isSelected) {
            helper.itemView.setBackgroundColor(Color.parseColor("#FFF6F9FA"))
        }else{
            helper.itemView.setBackgroundColor(Color.WHITE)
        }

        val content = item.dishName
        val sizeName = item.sizeName
        // The size is appended in parentheses only when non-empty, e.g. dish "Rice" with size
        // "Large" gives "Rice(Large)", while a null or "" size gives just "Rice".
        val contentStr =
            if (!TextUtils.isEmpty(sizeName)) item.dishName + "(" + sizeName + ")" else content
        helper.setText(R.id.tvDishName, contentStr)
        helper.setText(R.id.tvDishCount, "x" + item.count)

        val haveAddPriceSpec = item.addPriceFlag
        val skuAddPrice = item.addPrice
        // The tag needs the flag true and a non-null, non-zero price, so a flag of true with a
        // price of 0 still hides it.
        if (haveAddPriceSpec && skuAddPrice != null) {
            if (skuAddPrice != 0) {
                helper.setGone(R.id.tvDishAddPrice, false)
                helper.setText(R.id.tvDishAddPrice, "+¥" + AmountUtil.changeF2Y(skuAddPrice) +"/份")
            } else {
                helper.setGone(R.id.tvDishAddPrice, true)
            }
        } else {
            helper.setGone(R.id.tvDishAddPrice, true)
        }


        // A null boxInfo hides the line and skips setting its text.
        helper.setGone(R.id.tvBox, item.boxInfo == null)
        val boxInfo = item.boxInfo
        if (boxInfo != null) {
            val content =
                "打包盒：" + boxInfo.boxName + " x" + boxInfo.count + " ¥" + AmountUtil.changeF2Y(boxInfo.boxTotalPrice)
            helper.setText(R.id.tvBox, content)
        }

        val spicList = item.flavorDetailList
        // Null and empty lists both hide the line, and each flavor name is followed by a space.
        if (spicList == null || spicList.isEmpty()) {
            helper.setGone(R.id.tvFlavor, true)
        } else {
            helper.setVisible(R.id.tvFlavor, true)
            val content = StringBuilder()
            content.append("做法：")
            for (i in spicList) {
                content.append(i.detailName).append(" ")
            }
            helper.setText(R.id.tvFlavor, content)
        }
        val addFeedList = item.sideList
        if (addFeedList == null || addFeedList.isEmpty()) {
            helper.setGone(R.id.tvFeeding, true)
        } else {
            helper.setVisible(R.id.tvFeeding, true)
            val content = StringBuilder()
            content.append("加料：")
            for ((index, i) in addFeedList.withIndex()) {
                // Sides with a count of 0 or less are skipped, and a separator follows each
                // included side that is not last in the list.
                if (i.count > 0) {
                    content.append(i.sideName).append(" x").append(i.count)
                        .append("  ¥").append(AmountUtil.changeF2Y(i.sideTotalPrice))
                    if (index < addFeedList.size - 1) {
                        content.append("，  ")
                    }
                }
            }
            helper.setText(R.id.tvFeeding, content)
        }

        val remarksList = item.remarkInfoList
        // Remarks are joined with a full-width comma, with none after the last.
        if (remarksList.isNullOrEmpty()) {
            helper.setGone(R.id.tvRemarks, true)
        } else {
            helper.setVisible(R.id.tvRemarks, true)
            val remarks = StringBuilder()
            remarks.append("备注：")
            for ((index, remarkItem) in remarksList.withIndex()) {
                remarks.append(remarkItem.content)
                if (index < remarksList.size - 1) {
                    remarks.append("，")
                }
            }
            helper.setText(R.id.tvRemarks, remarks)
        }

        // Show the detail area only when at least one detail line is visible
        if (helper.getView<View>(R.id.tvBox).visibility == View.VISIBLE
            || helper.getView<View>(R.id.tvFlavor).visibility == View.VISIBLE
            || helper.getView<View>(R.id.tvFeeding).visibility == View.VISIBLE
            || helper.getView<View>(R.id.tvRemarks).visibility == View.VISIBLE
        ) {
            // This check must stay after all four detail lines are set, since it reads their
            // current visibility rather than the item's data.
            helper.setVisible(R.id.detailLayout, true)
        } else {
            helper.setGone(R.id.detailLayout, true)
        }
    }
}
