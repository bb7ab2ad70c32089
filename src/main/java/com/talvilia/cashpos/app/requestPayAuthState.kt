/*
 * Suspending wrapper that returns apiService.getPayAuthState's result unchanged.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService

internal suspend fun requestPayAuthState() = apiService.getPayAuthState()
