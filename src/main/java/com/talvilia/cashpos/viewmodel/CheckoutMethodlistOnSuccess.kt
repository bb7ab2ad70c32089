/*
 * Success handler that wraps the received payment method list in a PayMethodRsp and stores it in
 * the Repository singleton.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.PayMethodBean
import com.talvilia.cashpos.data.model.bean.PayMethodRsp
import com.talvilia.cashpos.repository.Repository

import java.util.ArrayList

val CheckoutMethodlistOnSuccess: (isSucess: ArrayList<PayMethodBean>) -> Unit = {
    Repository.getInstance().setPayMethodRsp(PayMethodRsp(it))
	}
