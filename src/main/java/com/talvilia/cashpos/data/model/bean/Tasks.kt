/*
 * Wraps a list of printer task ids; isPrinter is true only when the list is non-empty.
 */
package com.talvilia.cashpos.data.model.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * @param printerTaskIds 打印任务id数组
 */
data class Tasks (
    var printerTaskIds: ArrayList<String>
) : Serializable {
    fun isPrinter():Boolean {
        return printerTaskIds.size > 0
    }
}
