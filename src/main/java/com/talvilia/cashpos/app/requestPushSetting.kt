/*
 * Suspending wrapper returning apiService.getCashierVoiceSetting's result unchanged.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService

internal suspend fun requestPushSetting() = apiService.getCashierVoiceSetting()
