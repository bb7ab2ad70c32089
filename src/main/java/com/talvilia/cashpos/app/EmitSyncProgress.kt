/*
 * Emits progress divided by allLocalizationRequestCount, so 3 finished out of 12 emits 0.25.
 */
package com.talvilia.cashpos.app

import androidx.lifecycle.LiveDataScope

suspend fun LiveDataScope<Float>.emitSyncProgress(progress: Float, viewModel: AppViewModel) {
	emit(progress / viewModel.allLocalizationRequestCount)
}
