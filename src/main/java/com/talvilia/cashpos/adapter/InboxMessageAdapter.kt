/*
 * Binds each inbox message into a data-bound row showing its title, creation time and an unread
 * marker, and registers the row's tvView button for child clicks.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.InboxMessage
import com.talvilia.cashpos.data.model.bean.MsgReadState
import com.talvilia.cashpos.databinding.ItemInboxMessageBinding
import com.ixdevo.fushi.ext.view.visibleOrGone

class InboxMessageAdapter :
    BaseQuickAdapter<InboxMessage, BaseDataBindingHolder<ItemInboxMessageBinding>>(R.layout.item_inbox_message) {

    init {
        addChildClickViewIds(R.id.tvView)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemInboxMessageBinding>, item: InboxMessage) {
        holder.dataBinding?.run {
            tvTitle.text=item.title
            tvTime.text=item.createTime
            // The marker shows only when isRead equals the UNREAD state's integer code; any other
            // value leaves it gone.
            vRead.visibleOrGone(item.isRead==MsgReadState.UNREAD.typeInt)
        }
    }

}
