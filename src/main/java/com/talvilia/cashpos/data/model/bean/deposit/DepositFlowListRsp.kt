/*
 * One page of flow tickets, with the total, page number and page size.
 */
package com.talvilia.cashpos.data.model.bean.deposit

import java.io.Serializable
import java.util.ArrayList

data class DepositFlowListRsp(
    var total: Int = 0,
    var pageNo: Int = 0,
    var pageSize: Int = 0,
    var list:ArrayList<FlowTicket> = arrayListOf()
):Serializable{
    /**
     * Checks only this page's list, not total.
     */
    fun isEmpty(): Boolean {
        return list.isEmpty()
    }
}
