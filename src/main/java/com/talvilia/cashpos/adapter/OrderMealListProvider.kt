/*
 * Renders one OrderDishDetail row for OrderMealListAdapter. An entry that carries an operator name
 * or an order time becomes a header line showing when and by whom the order was placed. Any other
 * entry shows its name, count, prices, packing box, state icons, discount tags, flavors, sides and
 * remarks. Batch mode and the checked id list are read from the owning adapter at bind time, so
 * the adapter's notifyDataSetChanged calls are what refresh them.
 */
package com.talvilia.cashpos.adapter

import android.graphics.Color
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.util.LogUtils

class OrderMealListProvider :
    BaseNodeProvider() {
    override val layoutId: Int
        get() = R.layout.item_order_list

    /**
     * Type 0 matches what OrderMealListAdapter.getItemType returns for OrderDishDetail.
     */
    override val itemViewType: Int
        get() = 0

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Nodes of any other class are left unbound.
        val entity=item as? OrderDishDetail?:return

        // Header rows hide the dish views and reuse tvRemarks for the order time and operator.
        // Because views are recycled, the normal branch sets each of these views visible or gone
        // again.
        if(entity.operatorName != null || entity.placeOrderTime != null){
            helper.itemView.setBackgroundColor(Color.WHITE)
            helper.setGone(R.id.ivCheckBox, true)
            helper.setGone(R.id.tvDishName, true)
            helper.setGone(R.id.tvDishCount, true)
            helper.setGone(R.id.tvScribingPrice, true)
            helper.setGone(R.id.tvDishPrice, true)
            helper.setGone(R.id.iconLayout, true)
            helper.setGone(R.id.tvFlavor, true)
            helper.setGone(R.id.tvFeeding, true)
            helper.setGone(R.id.tvBox, true)
            helper.setVisible(R.id.tvRemarks, true)
            helper.setText(R.id.tvRemarks, "下单时间：${entity.placeOrderTime}----下单人：${entity.operatorName}")
        }else{
            // The selection highlight comes from isSelected, which the adapter's item clicks set.
            if (entity.isSelected) {
                helper.itemView.setBackgroundColor(Color.parseColor("#4D20AEE5"))
            } else {
                helper.itemView.setBackgroundColor(Color.WHITE)
            }
            var nameStr = entity.dishName
            // A size suffix is added only for multi-size dishes that have a size name. For
            // example, a name with size Large becomes Name(Large).
            if (entity.isMultiSize && !entity.sizeName.isNullOrEmpty()) {
                nameStr += "(${entity.sizeName})"
            }
            helper.setVisible(R.id.tvDishName, true)
            helper.setText(R.id.tvDishName, nameStr)
            helper.setVisible(R.id.tvDishCount, true)
            // Weighed dishes show getWeightCount() instead of the raw count field, and both values
            // are logged for debugging.
            if(entity.weighDishFlag){
                LogUtils.debugInfo("weighCount before:${entity.count}")
                val weighCount = entity.getWeightCount()
                LogUtils.debugInfo("weighCount:${weighCount}")
                helper.setText(R.id.tvDishCount, "x$weighCount")
            }else{
                helper.setText(R.id.tvDishCount, "x${entity.count}")
            }

            helper.setVisible(R.id.tvDishPrice, true)
            helper.setText(
                R.id.tvDishPrice,
                "¥${AmountUtil.changeF2Y(entity.totalPrice)}"
            )
            helper.setText(
                R.id.tvScribingPrice,
                "¥${AmountUtil.changeF2Y(entity.originalTotalPrice)}"
            )
            // The crossed-out original total is shown only when cutPriceFlag is set.
            helper.setGone(
                R.id.tvScribingPrice,
                !entity.cutPriceFlag
            )
            helper.getView<TextView>(R.id.tvScribingPrice).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            helper.setGone(R.id.ivPack, !entity.packFlag)
            var boxInfoList = entity.boxInfo
            // The box line appears only when boxInfo exists, showing the box name, count and
            // formatted box total.
            helper.setGone(R.id.tvBox, boxInfoList == null)
            if(boxInfoList != null){
                val boxInfo = boxInfoList
                helper.setText(
                    R.id.tvBox,
                    "打包盒：" + boxInfo.boxName + " x" + boxInfo.count + " ¥" + AmountUtil.changeF2Y(
                        boxInfo.boxTotalPrice
                    )
                )
            }
            helper.setGone(R.id.ivDishRefund, !entity.exitFlag)
            helper.setGone(R.id.ivMust, !entity.necessityFlag)
            // The waiting icon shows only when dishMake is 1, and the cross-out icon only when it
            // is 4. A null value hides both.
            helper.setGone(R.id.ivWait, (entity.dishMake == null) || (entity.dishMake != 1))
            helper.setGone(R.id.ivCrossOut, (entity.dishMake == null) || (entity.dishMake != 4))

            if (entity.saleFlag && !entity.saleTag.isNullOrEmpty()) {
                helper.setVisible(R.id.tvSale, true)
                helper.setText(R.id.tvSale, entity.saleTag)
            } else {
                helper.setGone(R.id.tvSale, true)
            }

            // The whole-order discount tag is hidden when the flag is off, the value is null or 0,
            // the dish is refunded, or saleTag equals one fixed value. Otherwise the value is
            // divided by 10, so 85 shows as 8.5.
            if (!entity.overallDiscountFlag || entity.overallDiscountValue == null || entity.overallDiscountValue == 0 || entity.exitFlag || entity.saleTag == "赠") {
                helper.setGone(R.id.tvOverAllSale, true)
            } else {
                helper.setVisible(R.id.tvOverAllSale, true)
                helper.setText(
                    R.id.tvOverAllSale,
                    "整单打折" + (entity.overallDiscountValue?.toFloat()?.div(10)) + "折"
                )
            }

            // Flavor names are joined with a space after each one.
            if (entity.flavorDetailList.isNullOrEmpty()) {
                helper.setGone(R.id.tvFlavor, true)
            } else {
                helper.setVisible(R.id.tvFlavor, true)
                val sb = StringBuilder()
                sb.append("做法：")
                for (sideItem in entity.flavorDetailList!!) {
                    sb.append(sideItem.detailName)
                    sb.append(" ")
                }

                helper.setText(R.id.tvFlavor, sb)
            }

            if (entity.sideList.isNullOrEmpty()) {
                helper.setGone(R.id.tvFeeding, true)
            } else {
                val sb = StringBuilder()
                sb.append("加料：")
                var iconGone = true
                // Only sides with a positive count are appended. tvFeeding stays gone unless at
                // least one side is appended, so a list where every side has count 0 shows
                // nothing.
                for ((index, sideItem) in entity.sideList!!.withIndex()) {
                    if(sideItem.count > 0){
                        sb.append(sideItem.sideName)
                        sb.append(" x" + sideItem.count + "  ¥" + AmountUtil.changeF2Y(sideItem.sideTotalPrice))
                        if (index < entity.sideList!!.size - 1) {
                            sb.append("，  ")
                        }
                        iconGone = false
                    }

                }

                helper.setText(R.id.tvFeeding, sb)
                helper.setGone(R.id.tvFeeding, iconGone)
            }

            if (entity.remarkInfoList.isNullOrEmpty()) {
                helper.setGone(R.id.tvRemarks, true)
            } else {
                helper.setVisible(R.id.tvRemarks, true)
                val sb = StringBuilder()
                sb.append("备注：")
                // Remark contents are joined with a comma between entries and none after the last.
                for ((index, remarkItem) in entity.remarkInfoList!!.withIndex()) {
                    sb.append(remarkItem.content)
                    if (index < entity.remarkInfoList!!.size - 1) {
                        sb.append("，")
                    }
                }

                helper.setText(R.id.tvRemarks, sb)
            }

            val adapter = getAdapter() as OrderMealListAdapter
            // Batch mode forces a white background, which overrides the selection highlight, and
            // checks the box when the dish id is in mSelectIdList.
            if(adapter.mBatchSelectModel){
                helper.itemView.setBackgroundColor(Color.WHITE)
                helper.setVisible(R.id.ivCheckBox, true)
                val ivCheckBox = helper.getView<ImageView>(R.id.ivCheckBox)
                val adapter = getAdapter() as OrderMealListAdapter
                ivCheckBox.isSelected = adapter.mSelectIdList.contains(entity.id)
            }else{
                helper.setGone(R.id.ivCheckBox, true)
            }
        }

    }
}
