package com.talvilia.cashpos.data.model.bean

/**
 * 系统消息列表 with the number of unread messages.
 */
data class InboxMessageListRsp(
    val list: ArrayList<InboxMessage> = arrayListOf(),
    val unReadCount: Int = 0
)
