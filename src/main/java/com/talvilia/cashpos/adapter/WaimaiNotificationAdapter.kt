/*
 * Binds each WaimaiNotificationBean to an item_waimai_notification row. It copies the title and
 * content, picks a logo from the item's two platform flags, and styles the agree button by order
 * type. Taps on the detail, agree and reject views are passed to the owning screen as child
 * clicks.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.WaimaiNotificationBean
import com.talvilia.cashpos.databinding.ItemWaimaiNotificationBinding

class WaimaiNotificationAdapter :
    BaseQuickAdapter<WaimaiNotificationBean, BaseDataBindingHolder<ItemWaimaiNotificationBinding>>(R.layout.item_waimai_notification) {

    init {
        // Only views registered here make the adapter's child-click listener fire.
        addChildClickViewIds(R.id.tvViewDetail, R.id.btnAgree, R.id.btnReject)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemWaimaiNotificationBinding>, item: WaimaiNotificationBean) {
        holder.dataBinding?.tvTitle?.text = item.title
        holder.dataBinding?.tvContent?.text = item.content

        if (item.isMeituan) {
            holder.dataBinding?.ivLogo?.setImageResource(R.drawable.ic_logo_meituan)
        } else if (item.isEle) {
            holder.dataBinding?.ivLogo?.setImageResource(R.drawable.ic_logo_ele)
        }

        // Confirm orders are checked before refund orders, so an item that reports both types gets
        // the accept style.
        if (item.isConfirmOrder()) {
            holder.dataBinding?.btnAgree?.text = "接单"
            holder.dataBinding?.btnAgree?.setBackgroundResource(R.drawable.shape_main_color_3)
        } else if (item.isRefundOrder()) {
            holder.dataBinding?.btnAgree?.text = "退款"
            holder.dataBinding?.btnAgree?.setBackgroundResource(R.drawable.shape_orange_3)
        }
    }
}
