/*
 * Success callback that wraps the received permission list in a PermissionRsp and hands it to the
 * repository singleton for storage.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.PermissionBean
import com.talvilia.cashpos.data.model.bean.PermissionRsp
import com.talvilia.cashpos.repository.Repository

val CashierAuthMenuListSuccess: (ArrayList<PermissionBean>) -> Unit = {
    Repository.getInstance().setPermissionInfo(PermissionRsp(data = it))
}
