/*
 * Asks the server to start a turn for the current user with the given backup amount.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.network.BaseResponse

internal suspend fun requestBeginTurn(backupAmount: Long) : BaseResponse<Boolean> {
    // Read from the repository singleton at call time.
    val userAccount: String = Repository.getInstance().getUserAccount()
    return apiService.beginTurn(userAccount, backupAmount)
}
