/*
 * Renders shared-table cards. Each card's background and state text come from tableState. The card
 * also shows the name built from a prefix and seq, a guest count, flag badges, the minutes since
 * the table opened, and selection or lock overlays with matching clickability. The payload
 * overload lets a caller pass "updateTime" to redraw only the open-time text, so a periodic clock
 * refresh does not rebind the whole card.
 */
package com.talvilia.cashpos.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.event.TableStateEvent
import com.talvilia.cashpos.data.model.bean.table.Car
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.util.DateUtil
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import com.ixdevo.fushi.ext.view.visibleOrGone

/**
 * @description:获取台桌列表的adapter
 */
class ShareTableAdapter : BaseQuickAdapter<Car, BaseViewHolder>(R.layout.item_share_table) {

    override fun convert(holder: BaseViewHolder, item: Car) {
        val root = holder.getView<ConstraintLayout>(R.id.root)
        val tvTableName = holder.getView<TextView>(R.id.tvTableName)
        val tvConsumerCount = holder.getView<TextView>(R.id.tvConsumerCount)
        val ivUserIcon = holder.getView<ImageView>(R.id.ivUserIcon)
        val tvTableState = holder.getView<TextView>(R.id.tvTableState)
        val tvMemberLogo = holder.getView<TextView>(R.id.tvMemberLogo)
        val tvSettleBackLogo = holder.getView<TextView>(R.id.tvSettleBackLogo)
        val tvScanCodeLogo = holder.getView<TextView>(R.id.tvScanCodeLogo)
        val tvOpenTime = holder.getView<TextView>(R.id.tvOpenTime)
        val bgLock = holder.getView<ConstraintLayout>(R.id.bgLock)
        val tvOperationText = holder.getView<TextView>(R.id.tvOperationText)
        val bgOperation = holder.getView<ConstraintLayout>(R.id.bgOperation)
        // A tableState outside these three leaves the background and state text as they were on
        // the reused view.
        when (item.tableState) {
            TableStateEvent.TABLE_TO_ORDER -> {
                root.background =
                    AppCompatResources.getDrawable(context, R.drawable.shape_green_7)
                tvTableState.text = context.getString(R.string.table_state_order_text)
            }
            TableStateEvent.TABLE_TO_SETTLE -> {
                root.background =
                    AppCompatResources.getDrawable(context, R.drawable.shape_dark_red_7)
                // A null unpaid amount counts as 0. The value goes through AmountUtil.changeF2Y
                // and is prefixed with "¥".
                tvTableState.text = "¥" + AmountUtil.changeF2Y(item.unpayAmount?.toLong() ?: 0L)
            }
            TableStateEvent.TABLE_TO_CLEAR -> {
                root.background =
                    AppCompatResources.getDrawable(context, R.drawable.shape_main_color_7)
                tvTableState.text = context.getString(R.string.table_state_clear_text)
            }
        }
        tvConsumerCount.setTextColor(context.getColor(R.color.white))
        ivUserIcon.setImageResource(R.drawable.ic_table_user_white)
        ivUserIcon.alpha = 0.5f
        tvTableName.setTextColor(context.getColor(R.color.white))
        tvTableState.setTextColor(context.getColor(R.color.white))
        // With no openTableTime, tvOpenTime is not touched and keeps whatever text it had.
        item.openTableTime?.let {
            tvOpenTime.text = getMinutesUtilNow(it)
        }
        // A null or non-positive seq adds nothing, so prefix "A1" with seq 2 gives "A1-2", while
        // seq 0 gives "A1".
        val shareTableNo = item.shareTableNoPrefix +
                (item.seq.let { if (it != null && it > 0) ("-" + it) else "" })
        tvTableName.text = shareTableNo
        val actualHumanCount = item.actualHumanCount
        val humanCount = item.humanCount
        // When actualHumanCount is positive it is shown against humanCount, such as 3 and 4 giving
        // "3/4" plus the unit string. Otherwise only humanCount is shown.
        tvConsumerCount.text =
            if (item.actualHumanCount > 0)
                "$actualHumanCount" + "/" + humanCount + context.getString(R.string.table_state_human)
            else
                item.humanCount.toString() + context.getString(R.string.table_state_human)
        tvMemberLogo.visibleOrGone(item.memberFlag)
        tvSettleBackLogo.visibleOrGone(item.reversePayFlag)
        tvScanCodeLogo.visibleOrGone(item.miniProgramFlag)
        bgLock.visibleOrGone(item.lockFlag)
        tvOperationText.text = item.operationStateText
        // The operation overlay follows isSelected here, but the lock branch below can show it
        // again for a row that is not selected.
        bgOperation.visibleOrGone(item.isSelected)
        if (item.isSelected) {
            root.isClickable = true
            bgOperation.visible()
            holder.getView<ImageView>(R.id.ivCheck).visible()
        }
        // A locked row keeps the overlay but hides the check mark. Because the flag is true here,
        // isClickable is set to false.
        if (item.selectedUnEditable) {
            //已经锁定不可编辑
            root.isClickable = !item.selectedUnEditable
            root.isEnabled = false
            holder.getView<ImageView>(R.id.ivCheck).gone()
            bgOperation.visible()
        }
        if (!item.isSelected && !item.selectedUnEditable) {
            bgOperation.gone()   //未选中没有已完结
        }
        // This final block sets clickability and alpha for every row and overrides the earlier
        // assignments. Locked rows are disabled at full opacity, canClick rows are enabled, and
        // all others are disabled at half opacity.
        val canClick = item.canClick
        if (item.selectedUnEditable) {
            root.isClickable = false
            root.isEnabled = false
            root.alpha = 1f
        } else if (canClick) {
            root.isClickable = true
            root.isEnabled = true
            root.alpha = 1f
        } else {
            root.isClickable = false
            root.isEnabled = false
            root.alpha = 0.5f
        }
    }

    /**
     * An empty payload list means a full rebind through the two-argument convert.
     */
    override fun convert(holder: BaseViewHolder, item: Car, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            // Only the first payload is read. Any payload other than "updateTime" changes nothing.
            when (payloads[0]) {
                "updateTime" -> {
                    val tvOpenTime = holder.getView<TextView>(R.id.tvOpenTime)
                    item.openTableTime?.let {
                        tvOpenTime.text = getMinutesUtilNow(it)
                    }
                }
            }
        }

    }

    /**
     * An empty start time yields an empty string. Otherwise the elapsed milliseconds are divided
     * by 60000 and truncated, so 150000 ms shows as 2 followed by the minutes string.
     */
    private fun getMinutesUtilNow(startTime: String): String {
        if (startTime.isEmpty()) return ""
        val str2time = DateUtil.strToTime(startTime)
        return ((System.currentTimeMillis() - str2time) / (60 * 1000)).toInt()
            .toString() + context.getString(
            R.string.table_minutes
        )
    }


}
