/*
 * Carries the printer task ids and an optional clear-table flag returned after confirming a free
 * order.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class FreeOrderConfirmBean(var printerTaskIds: ArrayList<Long>?, var clearTableStatus: Boolean? = false) : Serializable{


    /**
     * A null or empty printerTaskIds gives false.
     */
    fun shouldPrint(): Boolean {
        printerTaskIds?.let {
            return it.isEmpty().not()
        }
        return false
    }

}
