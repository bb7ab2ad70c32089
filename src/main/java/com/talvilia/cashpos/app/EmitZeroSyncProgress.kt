/*
 * Emits 0 into a LiveData builder scope, resetting the progress value that observers see.
 */
package com.talvilia.cashpos.app

import androidx.lifecycle.LiveDataScope

suspend fun LiveDataScope<Float>.emitZeroSyncProgress() {
	emit(0F)
}
