/*
 * Suspending call with no arguments whose return type is inferred from
 * apiService.getMeiTuanAuthStatus.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService

suspend fun checkMeituanAuthRequest() =

    apiService.getMeiTuanAuthStatus()
