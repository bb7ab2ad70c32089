package com.talvilia.cashpos.data.model.bean

import java.io.Serializable

/**
 * 收件箱消息
 */
data class InboxMessage(
    val id: String,
    val title: String,
    var isRead: Int,//是否阅读 0 未阅读  1 已经阅读
    val createTime: String
) : Serializable
