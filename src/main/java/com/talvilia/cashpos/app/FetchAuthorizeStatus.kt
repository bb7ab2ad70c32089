/*
 * Suspends while asking apiService for the authorization status, and returns its result unchanged.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService

internal suspend fun fetchAuthorizeStatus() = apiService.assertAuthorizeStatus()
