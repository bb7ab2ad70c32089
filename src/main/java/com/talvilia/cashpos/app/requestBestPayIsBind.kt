/*
 * Suspending wrapper that returns apiService.getBestPayIsBind's result unchanged.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService

internal suspend fun requestBestPayIsBind() = apiService.getBestPayIsBind()
