/*
 * Success callback that wraps the received quick pay method list in a QuickPayMethodRsp and passes
 * that wrapper to the Repository singleton's setQuickPayMethod.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.transaction.QuickPayMethodBean
import com.talvilia.cashpos.data.model.bean.transaction.QuickPayMethodRsp
import com.talvilia.cashpos.repository.Repository

internal object QuickPayMethodListSaver : (ArrayList<QuickPayMethodBean>) -> Unit {
    override fun invoke(it: ArrayList<QuickPayMethodBean>) {
        Repository.getInstance().setQuickPayMethod(QuickPayMethodRsp(it))
    }
}
