/*
 * Binds each Table to an item_table card in a BaseQuickAdapter list. convert works in a fixed
 * order: it styles the card from convertTableUiState, then fills the table number and guest count,
 * then the badge row, and last the selection overlay and clickability. Later steps overwrite the
 * root's clickable and enabled flags set by earlier ones. Apart from the ShareTable sums, the
 * state data comes from carList[0], so convert expects every table to hold at least one car. The
 * payload overload rewrites only the elapsed-minutes text when it gets "updateTime", so a timer
 * can refresh the cards without a full rebind.
 */
package com.talvilia.cashpos.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.event.TableStateEvent
import com.talvilia.cashpos.data.model.bean.table.Table
import com.talvilia.cashpos.data.model.bean.table.TableUIState
import com.talvilia.cashpos.ui.views.HorizontalCircleView
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.util.DateUtil
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import com.ixdevo.fushi.ext.view.visibleOrGone

open class TableAdapter() : BaseQuickAdapter<Table, BaseViewHolder>(R.layout.item_table) {

    /**
     * Full bind for one card. Holders are recycled, so each branch sets the text, colours and
     * visibility of the views it uses.
     */
    override fun convert(holder: BaseViewHolder, item: Table) {

        val root: ConstraintLayout = holder.getView(R.id.root)
        val table: TextView = holder.getView(R.id.tvTableName)
        val consumers: TextView = holder.getView(R.id.tvConsumerCount)
        val circle: HorizontalCircleView = holder.getView(R.id.hcv)
        val shareText: TextView = holder.getView(R.id.tvTableShareText)
        val userIcon: ImageView = holder.getView(R.id.ivUserIcon)
        val state: TextView = holder.getView(R.id.tvTableState)
        val homeLogo: TextView = holder.getView(R.id.tvMemberLogo)
        val settleBackLogo: TextView = holder.getView(R.id.tvSettleBackLogo)
        val scanCodeLogo: TextView = holder.getView(R.id.tvScanCodeLogo)
        val unionLogo: TextView = holder.getView(R.id.tvUnionLogo)
        val timeIcon: ImageView = holder.getView(R.id.ivTimeIcon)
        val openTime: TextView = holder.getView(R.id.tvOpenTime)
        val lockLayout: ConstraintLayout = holder.getView(R.id.bgLock)
        val tvOperationText: TextView = holder.getView(R.id.tvOperationText)
        val operationLayout = holder.getView<ConstraintLayout>(R.id.bgOperation)

        // One of six UI states picks the background, text colours, user icon and status text; any
        // other state falls into else and leaves these views as they are.
        when (item.convertTableUiState()) {
            TableUIState.ShareTable -> {
                root.background = AppCompatResources.getDrawable(context, R.drawable.shape_white_7)
                table.setTextColor(context.getColor(R.color.main_text_color))
                circle.visible()
                shareText.visible()
                userIcon.setImageResource(R.drawable.ic_table_user_grey)
                consumers.setTextColor(context.getColor(R.color.color_666666))
                state.gone()
                shareText.visible()
                shareText.setTextColor(context.getColor(R.color.main_text_color))
                shareText.text =
                    String.format(context.getString(R.string.table_state_share_format), item.carList.size)
                // The three circle slots default to R, so unused slots stay R; for example, two
                // cars in TABLE_TO_ORDER and TABLE_TO_CLEAR give G, B, R.
                val circleList =
                    arrayListOf(
                        HorizontalCircleView.TableColor.R,
                        HorizontalCircleView.TableColor.R,
                        HorizontalCircleView.TableColor.R
                    )
                // A car's slot is its indexOf position, and positions above 2 are skipped so that
                // circleList, which has three entries, is never indexed past its end.
                item.carList.forEach {
                    // Only the first three cars are shown in the circle view
                    if (item.carList.indexOf(it) > 2) return@forEach
                    val color: HorizontalCircleView.TableColor = when (it.tableState) {
                        TableStateEvent.TABLE_TO_ORDER -> HorizontalCircleView.TableColor.G
                        TableStateEvent.TABLE_TO_SETTLE -> HorizontalCircleView.TableColor.R
                        TableStateEvent.TABLE_TO_CLEAR -> HorizontalCircleView.TableColor.B
                        else -> HorizontalCircleView.TableColor.R
                    }
                    circleList[item.carList.indexOf(it)] = color
                }
                // The circle draws only three colours, but updateCount gets the full car count,
                // which can be more than three.
                circle.updateColor(circleList[0], circleList[1], circleList[2])
                circle.updateCount(item.carList.size)
                timeIcon.gone()
                openTime.gone()
            }
            TableUIState.EmptyTable -> {
                root.background = AppCompatResources.getDrawable(context, R.drawable.shape_white_7)
                table.setTextColor(context.getColor(R.color.main_text_color))
                circle.gone()
                shareText.gone()
                userIcon.setImageResource(R.drawable.ic_table_user_grey)
                consumers.setTextColor(context.getColor(R.color.color_666666))
                state.visible()
                state.text = context.getString(R.string.table_state_empty_text)
                state.setTextColor(context.getColor(R.color.main_color))
                timeIcon.gone()
                openTime.gone()
                homeLogo.gone()
                settleBackLogo.gone()
                scanCodeLogo.gone()
                unionLogo.gone()
            }
            TableUIState.ToOrderTable -> {
                root.background = AppCompatResources.getDrawable(context, R.drawable.shape_green_7)
                table.setTextColor(context.getColor(R.color.white))
                circle.gone()
                shareText.gone()
                userIcon.setImageResource(R.drawable.ic_table_user_white)
                userIcon.alpha = 0.5f
                consumers.setTextColor(context.getColor(R.color.white))
                state.visible()
                state.text = context.getString(R.string.table_state_order_text)
                state.setTextColor(context.getColor(R.color.white))
                timeIcon.visible()
                openTime.visible()
                // The elapsed minutes come from the first car's open time, and the text is written
                // only when openTableTime is non-null.
                item.carList[0].openTableTime?.let { openTime.text = getMinutesUtilNow(it) }
            }
            TableUIState.ToSettleTable -> {
                root.background = AppCompatResources.getDrawable(context, R.drawable.shape_dark_red_7)
                table.setTextColor(context.getColor(R.color.white))
                circle.gone()
                shareText.gone()
                userIcon.setImageResource(R.drawable.ic_table_user_white)
                userIcon.alpha = 0.5f
                consumers.setTextColor(context.getColor(R.color.white))
                state.visible()
                // The first car's unpaid amount goes through AmountUtil.changeF2Y as a Long, and a
                // null amount counts as 0L.
                state.text = "¥${AmountUtil.changeF2Y(item.carList[0].unpayAmount?.toLong()?:0L)}"
                state.setTextColor(context.getColor(R.color.white))
                timeIcon.visible()
                openTime.visible()
                item.carList[0].openTableTime?.let { openTime.text = getMinutesUtilNow(it) }
            }
            TableUIState.ToClearTable -> {
                root.background = AppCompatResources.getDrawable(context, R.drawable.shape_main_color_7)
                table.setTextColor(context.getColor(R.color.white))
                circle.gone()
                shareText.gone()
                userIcon.setImageResource(R.drawable.ic_table_user_white)
                userIcon.alpha = 0.5f
                consumers.setTextColor(context.getColor(R.color.white))
                state.visible()
                state.text = context.getString(R.string.table_state_clear_text)
                state.setTextColor(context.getColor(R.color.white))
                timeIcon.visible()
                openTime.visible()
                item.carList[0].openTableTime?.let { openTime.text = getMinutesUtilNow(it) }
            }
            TableUIState.UnionTable -> {
                // A union table is styled by its first car's tableState, with the same background
                // as the single-state branches; any unlisted state falls back to dark red.
                root.background = when (item.carList[0].tableState) {
                    TableStateEvent.TABLE_EMPTY -> AppCompatResources.getDrawable(context, R.drawable.shape_white_7)
                    TableStateEvent.TABLE_TO_ORDER -> AppCompatResources.getDrawable(context, R.drawable.shape_green_7)
                    TableStateEvent.TABLE_TO_SETTLE -> AppCompatResources.getDrawable(context, R.drawable.shape_dark_red_7)
                    TableStateEvent.TABLE_TO_CLEAR -> AppCompatResources.getDrawable(context, R.drawable.shape_main_color_7)
                    else -> AppCompatResources.getDrawable(context, R.drawable.shape_dark_red_7)
                }
                // Only TABLE_EMPTY keeps the dark-on-white scheme. Every other state uses white
                // text and the white user icon.
                table.setTextColor(context.getColor(if (item.carList[0].tableState == TableStateEvent.TABLE_EMPTY) R.color.main_text_color else R.color.white))
                circle.gone()
                shareText.gone()
                userIcon.setImageResource(if (item.carList[0].tableState == TableStateEvent.TABLE_EMPTY) R.drawable.ic_table_user_grey else R.drawable.ic_table_user_white)
                consumers.setTextColor(context.getColor(if (item.carList[0].tableState == TableStateEvent.TABLE_EMPTY) R.color.color_666666 else R.color.white))
                state.visible()
                // Status text follows the same mapping as the single-state branches, and any other
                // state, including TABLE_TO_SETTLE, shows the unpaid amount.
                state.text = when (item.carList[0].tableState) {
                    TableStateEvent.TABLE_EMPTY -> context.getString(R.string.table_state_empty_text)
                    TableStateEvent.TABLE_TO_ORDER -> context.getString(R.string.table_state_order_text)
                    TableStateEvent.TABLE_TO_CLEAR -> context.getString(R.string.table_state_clear_text)
                    else -> "¥${AmountUtil.changeF2Y(item.carList[0].unpayAmount?.toLong()?:0L)}"
                }
                state.setTextColor(context.getColor(if (item.carList[0].tableState == TableStateEvent.TABLE_EMPTY) R.color.main_color else R.color.white))
                timeIcon.visible()
                openTime.visible()
                item.carList[0].openTableTime?.let { openTime.text = getMinutesUtilNow(it) }
            }
            else -> {}
        }

        table.text = item.tableNo
        // A second pass over the UI state, used only for the guest count text.
        when (item.convertTableUiState()) {
            TableUIState.ShareTable -> {
                // A shared table totals its guests over all cars. For example, cars with 2 actual
                // of 4 and 0 actual of 3 give "2/7" plus the suffix; if no car has actual guests,
                // only the total such as "7" is shown.
                var actualHumanCount = 0
                var humanCount = 0
                item.carList.forEach {
                    actualHumanCount += it.actualHumanCount
                    humanCount += it.humanCount
                }
                consumers.text =
                    if (actualHumanCount > 0) "${actualHumanCount}/${humanCount}${context.getString(R.string.table_state_human)}"
                    else "${humanCount}${context.getString(R.string.table_state_human)}"
            }
            else -> {
                // Every other state uses only the first car's counts, in the same
                // "actual/expected" or "expected" format.
                consumers.text =
                    if (item.carList[0].actualHumanCount > 0) "${item.carList[0].actualHumanCount}/${item.carList[0].humanCount}${context.getString(R.string.table_state_human)}"
                    else "${item.carList[0].humanCount}${context.getString(R.string.table_state_human)}"
            }
        }

        // Shared tables hide every badge and the lock overlay. Other tables take the union badge
        // from unionFlag and the member, reverse-pay, mini-program and lock flags from the first
        // car.
        if (item.shareFlag) {
            unionLogo.gone()
            homeLogo.gone()
            settleBackLogo.gone()
            scanCodeLogo.gone()
            lockLayout.gone()
        } else {
            if (item.unionFlag) {
                unionLogo.visible()
                // The union badge formats the first car's seq into table_union_prefix_format.
                unionLogo.text = String.format(context.getString(R.string.table_union_prefix_format), item.carList[0].seq)
            } else {unionLogo.gone()}
            homeLogo.visibleOrGone(item.carList[0].memberFlag)
            settleBackLogo.visibleOrGone(item.carList[0].reversePayFlag)
            scanCodeLogo.visibleOrGone(item.carList[0].miniProgramFlag)
            lockLayout.visibleOrGone(item.carList[0].lockFlag)
        }
        tvOperationText.text = item.operationStateText
        // Overlay visibility is settled in three steps: isSelected shows it, selectedUnEditable
        // then forces it visible and hides the check mark, and neither flag hides it.
        operationLayout.visibleOrGone(item.isSelected)
        if (item.isSelected){
            root.isClickable = true
            operationLayout.visible()
            holder.getView<View>(R.id.ivCheck).visible()
        }
        if (item.selectedUnEditable) {
            root.isClickable = !item.selectedUnEditable
            root.isEnabled = false
            holder.getView<View>(R.id.ivCheck).gone()
            operationLayout.visible()
        }
        if (!item.isSelected&&!item.selectedUnEditable) {
            operationLayout.gone()
        }

        // This block decides the final clickable and enabled state and replaces the values set
        // above. selectedUnEditable wins: the card is disabled but stays fully opaque. Otherwise
        // canClick drives clickable and enabled, and sets alpha to 1.0 or 0.5.
        val canClick = item.canClick
        if (item.selectedUnEditable){
            root.isClickable = false
            root.isEnabled = false
            root.alpha = 1.0f
        }else{
            root.isClickable = canClick
            root.isEnabled = canClick
            root.alpha = if (canClick) 1.0f else 0.5f
        }
    }

    /**
     * Empty payloads trigger a full convert. If the first payload is "updateTime", only tvOpenTime
     * is rewritten, from the first car's open time. Any other payload changes nothing.
     */
    override fun convert(holder: BaseViewHolder, item: Table, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            if (payloads[0] == "updateTime")
                item.carList[0].openTableTime?.let { holder.getView<TextView>(R.id.tvOpenTime).text = getMinutesUtilNow(it) }
        }
    }

    /**
     * Returns the whole minutes from startTime, as parsed by DateUtil.strToTime, until now,
     * followed by the table_minutes suffix. For example, 150000 ms truncates to "2". Null or empty
     * input gives "", and a start time in the future gives a negative count.
     */
    private fun getMinutesUtilNow(startTime: String?): String {
        if (startTime.isNullOrEmpty()) return ""
        val startMillis = DateUtil.strToTime(startTime)
        val duration = System.currentTimeMillis() - startMillis
        val minutes = (duration / (1000 * 60)).toInt()
        return minutes.toString() + context.getString(R.string.table_minutes)
    }
}
