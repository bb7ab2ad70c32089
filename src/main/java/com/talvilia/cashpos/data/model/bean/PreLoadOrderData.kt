/*
 * Carries two order strings that default to empty, and renders them separated by a blank line.
 */
package com.talvilia.cashpos.data.model.bean

import java.io.Serializable

data class PreLoadOrderData(var orderData:String = "",var orderDetailData:String = ""): Serializable {
    override fun toString(): String {
        return "pre load order \n$orderData\n\n$orderDetailData"
    }
}
