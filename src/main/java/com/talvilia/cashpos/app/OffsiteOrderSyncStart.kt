/*
 * Emits zero progress before fetching starts.
 */
package com.talvilia.cashpos.app

import androidx.lifecycle.LiveDataScope

/**
 * 更新拉取 远程订单列表 为0
 */
internal suspend fun LiveDataScope<Float>.emitOffsiteOrderSyncStart() {
    emit(0f)
}
