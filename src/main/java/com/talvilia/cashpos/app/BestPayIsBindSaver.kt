/*
 * Publishes the bound flag to appViewModel.isBestPayBinded first, then persists it through the
 * Repository singleton.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.repository.Repository

object BestPayIsBindSaver : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        appViewModel.isBestPayBinded.value = it
        Repository.getInstance().savaBestPayIsBind(it)
    }
}
