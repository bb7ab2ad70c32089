/*
 * Lists upgrade rules showing level name, VIP text and rule text. The row at selectedPosition gets
 * a visible mark and a tinted background, and every other row gets a white background with the
 * mark hidden.
 */
package com.talvilia.cashpos.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.orderMeal.UpgradeRule
import com.talvilia.cashpos.databinding.ItemMemberLevelRuleBinding
import com.ixdevo.fushi.ext.view.visibleOrGone

class MemberLevelRuleAdapter :
    BaseQuickAdapter<UpgradeRule, BaseDataBindingHolder<ItemMemberLevelRuleBinding>>(R.layout.item_member_level_rule) {
    /**
     * Public and writable from outside. Assigning a new value does not notify the adapter, so rows
     * keep their highlight until they are rebound.
     */
    var selectedPosition = 0

    override fun convert(
        holder: BaseDataBindingHolder<ItemMemberLevelRuleBinding>,
        item: UpgradeRule,
    ) {
        val bind = holder.dataBinding
        bind?.apply {
            // A row's index comes from data.indexOf(item), which is the first element equal to
            // item, and that index is compared with selectedPosition.
            vMark.visibleOrGone(selectedPosition == data.indexOf(item))
            root.background =
                when (selectedPosition == data.indexOf(item)) {
                    true -> ContextCompat.getDrawable(context, R.color.main_color_5_percent)
                    false -> ContextCompat.getDrawable(context, R.color.white)
                }
            tvLevelName.text = item.levelName
            tvVipDecs.text = item.vipDesc
            tvUpgradeRuleDesc.text = item.upgradeRuleDesc
        }
    }
}
