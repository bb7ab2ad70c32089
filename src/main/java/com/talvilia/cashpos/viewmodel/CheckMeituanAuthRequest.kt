package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.getApiService

/**
 * Takes no parameters; the return type is whatever getMeiTuanAuthStatus returns.
 */
suspend fun checkMeituanAuthRequest() =

    getApiService().getMeiTuanAuthStatus()
