/*
 * Turns a list of quick pay entries into the ordered pay method types to show, always ending with
 * MORE_PAY.
 */
package com.talvilia.cashpos.data.model.bean.transaction

import com.talvilia.cashpos.data.model.bean.PayMethodType
import com.talvilia.cashpos.data.model.bean.getPayMethodByType
import java.io.Serializable

data class QuickPayMethodRsp(
    var data: ArrayList<QuickPayMethodBean>,
) : Serializable {
    fun sortQuickPayList(): ArrayList<PayMethodType> {
        val list = ArrayList<PayMethodType>()
        if (data.size > 1) {
            // Sorts data in place, so this object's own list is reordered; sortBy is stable, so
            // equal quickSort values keep their order.
            data.sortBy { it.quickSort }
        }
        data.forEach {

            if (it.quickState == 1) { //开启状态，需要显示
                list.add(getPayMethodByType(it.methodId))
            }
        }
        // Appended even when no entry is enabled, so the result is never empty.
        list.add(PayMethodType.MORE_PAY)
        return list
    }
}
