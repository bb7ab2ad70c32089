/*
 * Stores a fetched payment-method list in the shared Repository singleton by wrapping it in a
 * PayMethodRsp. An empty list is stored as it is.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.PayMethodBean
import com.talvilia.cashpos.data.model.bean.PayMethodRsp
import com.talvilia.cashpos.repository.Repository

object CheckoutMethodlistSuccessHandler : (ArrayList<PayMethodBean>) -> Unit {
    override fun invoke(it: ArrayList<PayMethodBean>) {
        val rsp = PayMethodRsp(it)
        Repository.getInstance().apply {
            setPayMethodRsp(rsp)
        }
    }
}
