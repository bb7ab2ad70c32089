package com.talvilia.cashpos.data.model.bean

/**
 * 系统消息未读数
 */
data class InboxMsgUnreadCountRsp(val unReadCount: Int = 0)
