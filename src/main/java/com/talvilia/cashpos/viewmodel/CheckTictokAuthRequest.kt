/*
 * Suspending, argument-free call whose result type is inferred from
 * apiService.getDouyinAuthStatus.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService

suspend fun checkTictokAuthRequest() =
    apiService.getDouyinAuthStatus()
