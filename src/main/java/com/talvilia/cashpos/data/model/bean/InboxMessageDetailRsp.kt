package com.talvilia.cashpos.data.model.bean

/**
 * 系统消息详情
 */
data class InboxMessageDetailRsp(
    val id: String? = null,
    val title: String? = null,
    val content: String? = null,
    val createTime: String? = null
)
