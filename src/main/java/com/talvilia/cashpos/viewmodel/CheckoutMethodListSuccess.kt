/*
 * Success callback that wraps the received payment method list in a PayMethodRsp and hands it to
 * the repository singleton for storage.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.PayMethodBean
import com.talvilia.cashpos.data.model.bean.PayMethodRsp
import com.talvilia.cashpos.repository.Repository

val CheckoutMethodListSuccess: (ArrayList<PayMethodBean>) -> Unit = {
    Repository.getInstance().setPayMethodRsp(PayMethodRsp(data = it))
}
