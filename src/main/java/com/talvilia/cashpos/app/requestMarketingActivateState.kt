/*
 * File-private suspending wrapper returning apiService.getMarketingOpened's result unchanged.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService

private suspend fun requestMarketingActivateState() = apiService.getMarketingOpened()
