/*
 * Emits the sync progress as a fraction of the total order count.
 */
package com.talvilia.cashpos.app

import androidx.lifecycle.LiveDataScope

/**
 * 更新拉取 远程订单更新 进度(分数)
 */
internal suspend fun LiveDataScope<Float>.emitOffsiteOrderSyncFraction(progress: Float, viewModel: AppViewModel) {
    // For example, a progress of 5 with 20 orders gives 0.25.
    emit( progress/ viewModel.allOffsiteOrderCount )
}
