/*
 * Binds the home screen's module tiles in a big or normal layout, chosen by each item's type. Big
 * tiles show a name and icon. Only the table and meal tiles dim and disable themselves when the
 * item is not enabled. A normal tile either shows its name and icon or turns into a disabled
 * "more" tile. Clicks are then wired by matching the item name against localized strings. Most
 * modules get permissionClick with their own permission type, while a few get clickNoRepeat with
 * no permission type.
 */
package com.talvilia.cashpos.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.enum_.MainModuleType
import com.talvilia.cashpos.data.model.bean.MainItem
import com.talvilia.cashpos.data.model.bean.PermissionType
import com.talvilia.cashpos.data.model.bean.permissionClick
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import com.ixdevo.fushi.ext.view.visibleOrGone

/**
 * 首页某个大类下的所有小模块的adapter
 */
class MainItemAdapter() : BaseMultiItemQuickAdapter<MainItem, BaseViewHolder>() {

    /**
     * An item's itemType must equal one of these two module types to be given a layout.
     */
    init {
        addItemType(MainModuleType.BIG.moduleType, R.layout.item_main_item_big)
        addItemType(MainModuleType.NORMAL.moduleType, R.layout.item_main_item_normal)
    }

    override fun convert(holder: BaseViewHolder, item: MainItem) {
        if (item.itemType == MainModuleType.BIG.moduleType) {
            holder.setText(R.id.tvModuleName, item.itemName)
                .setImageResource(R.id.vModuleIcon, item.itemIcon)
            val tvDisableText = holder.getView<TextView>(R.id.tvDisableText)
            // This first pass ties the disable text to itemEnable for every big tile; the when
            // below then sets it again explicitly.
            tvDisableText.visibleOrGone(!item.itemEnable)
            when {
                // Names are compared with the current locale's strings, so a tile matches only if
                // its itemName holds exactly that localized text.
                TextUtils.equals(item.itemName, context.getString(R.string.main_table))
                        || TextUtils.equals(item.itemName, context.getString(R.string.main_meal)) -> {
                    if (!item.itemEnable) {
                        // A disabled table or meal tile keeps its name but fades its icon to 0.2
                        // alpha and uses the secondary text colour. Turning isEnabled off stops
                        // the row from acting on presses, including the click wired below.
                        holder.itemView.isEnabled = false
                        holder.getView<ImageView>(R.id.vModuleIcon).alpha = 0.2f
                        tvDisableText.visible()
                        holder.getView<TextView>(R.id.tvModuleName).setTextColor(context.getColor(R.color.second_text_color))
                    } else {
                        holder.itemView.isEnabled = true
                        holder.getView<ImageView>(R.id.vModuleIcon).alpha = 1f
                        tvDisableText.gone()
                        holder.getView<TextView>(R.id.tvModuleName).setTextColor(context.getColor(R.color.main_text_color))
                    }

                }
                else -> {
                    // Every other big tile is reset to the enabled look, because a recycled holder
                    // may still carry the dimmed state from a table or meal tile.
                    holder.itemView.isEnabled = true
                    holder.getView<ImageView>(R.id.vModuleIcon).alpha = 1f
                    tvDisableText.gone()
                    holder.getView<TextView>(R.id.tvModuleName).setTextColor(context.getColor(R.color.main_text_color))
                }
            }

        } else if (item.itemType == MainModuleType.NORMAL.moduleType) {
            // Both branches set all three views and the enabled flag in opposite directions, so a
            // recycled holder never keeps the other branch's look.
            if (!item.isMoreItem) {
                holder.getView<TextView>(R.id.tvMoreModule).gone()
                holder.getView<TextView>(R.id.tvModuleName).visible()
                holder.getView<ImageView>(R.id.vModuleIcon).visible()
                holder.setText(R.id.tvModuleName, item.itemName)
                    .setImageResource(R.id.vModuleIcon, item.itemIcon)
                holder.itemView.isEnabled = true
            } else {
                holder.getView<TextView>(R.id.tvMoreModule).visible()
                holder.getView<TextView>(R.id.tvModuleName).gone()
                holder.getView<ImageView>(R.id.vModuleIcon).gone()
                // The more tile is disabled, so it does not fire the click that is still attached
                // to it below.
                holder.itemView.isEnabled = false
            }
        }
        // The when compares strings by equality and takes the first matching branch; a name
        // matching no branch falls to else and gets clickNoRepeat.
        when (item.itemName) {
            context.getString(R.string.main_table) -> {
                // Each permission branch passes its own PermissionType but runs the same item
                // clickListener.
                holder.itemView.permissionClick(type = PermissionType.TABLE) {
                    item.clickListener.invoke()
                }
            }
            context.getString(R.string.main_take_order) -> {
                holder.itemView.permissionClick(type = PermissionType.TAKE_ORDER) {
                    item.clickListener.invoke()
                }
            }
            context.getString(R.string.main_order)  -> {
                holder.itemView.permissionClick (type = PermissionType.ORDER){
                    item.clickListener.invoke()
                }
            }
            context.getString(R.string.main_meal) -> {
                holder.itemView.permissionClick (type = PermissionType.CATERING){
                    item.clickListener.invoke()
                }
            }
            context.getString(R.string.main_sell_out) -> {
                holder.itemView.permissionClick (type = PermissionType.SELL_OUT){
                    item.clickListener.invoke()
                }
            }
            context.getString(R.string.main_member) -> {
                holder.itemView.permissionClick (type = PermissionType.MEMBER){
                    item.clickListener.invoke()
                }
            }
            context.getString(R.string.main_turn) -> {
                holder.itemView.permissionClick (type = PermissionType.HANDINGOFF){
                    item.clickListener.invoke()
                }
            }
            context.getString(R.string.main_setting) -> {
                holder.itemView.permissionClick (type = PermissionType.SETTING){
                    item.clickListener.invoke()
                }
            }
            context.getString(R.string.main_report) -> {
                holder.itemView.permissionClick (type = PermissionType.REPORT){
                    item.clickListener.invoke()
                }
            }
            // Call number, remote help and dinner book are handled like unmatched names:
            // clickNoRepeat with no PermissionType.
            context.getString(R.string.main_call_number) -> {
                holder.itemView.clickNoRepeat {
                    item.clickListener.invoke()
                }
            }
            context.getString(R.string.main_print) -> {
                holder.itemView.permissionClick (type = PermissionType.PRINTER){
                    item.clickListener.invoke()
                }
            }
            context.getString(R.string.main_remote_help) -> {
                holder.itemView.clickNoRepeat {
                    item.clickListener.invoke()
                }
            }
            context.getString(R.string.main_deposit) -> {
                holder.itemView.permissionClick(type = PermissionType.DEPOSIT) {
                    item.clickListener.invoke()
                }
            }

            context.getString(R.string.main_on_account) -> {
                holder.itemView.permissionClick(type = PermissionType.ON_CREDIT) {
                    item.clickListener.invoke()
                }
            }

            context.getString(R.string.main_dinner_book) -> {
                holder.itemView.clickNoRepeat {
                    item.clickListener.invoke()
                }
            }
            else -> {
                holder.itemView.clickNoRepeat {
                    item.clickListener.invoke()
                }
            }
        }
    }

}
