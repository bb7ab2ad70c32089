/*
 * Asks the API service whether it is the current user's turn, sending the account held by the
 * Repository singleton.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.network.BaseResponse

suspend fun fetchIsCurrentUserTurn(): BaseResponse<Boolean> {
    val account = Repository.getInstance().userAccount
    return apiService.isTurn(account)
}
