/*
 * Suspending call that returns the inbox unread message count response wrapped in a BaseResponse,
 * sending no parameters.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.InboxMsgUnreadCountRsp
import com.ixdevo.fushi.network.BaseResponse

internal suspend fun fetchSystemNotificationMsgCount(): BaseResponse<InboxMsgUnreadCountRsp> =
    apiService.getInboxUnreadCount()
