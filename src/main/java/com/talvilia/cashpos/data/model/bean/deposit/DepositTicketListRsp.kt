/*
 * Wraps a list of deposit tickets with a total count, and can be serialized.
 */
package com.talvilia.cashpos.data.model.bean.deposit

import java.io.Serializable
import java.util.ArrayList

data class DepositTicketListRsp (
    var totalCount: Int = 0,
    var list: ArrayList<DepositTicket> = arrayListOf()
) : Serializable {
    /**
     * Looks only at the list, so totalCount plays no part in the result.
     */
    fun isEmpty(): Boolean {
        if (this.list.isEmpty()) {
            return true;
        }
        return false;
    }
}
