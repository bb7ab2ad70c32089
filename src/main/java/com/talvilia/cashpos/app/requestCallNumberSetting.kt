/*
 * Suspending wrapper returning apiService.getCashierCallNumberSetting's result unchanged.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService

internal suspend fun requestCallNumberSetting() = apiService.getCashierCallNumberSetting()
