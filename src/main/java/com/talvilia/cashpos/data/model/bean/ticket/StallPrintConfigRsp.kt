/*
 * Holds a shop's stall list and its master register serial.
 */
package com.talvilia.cashpos.data.model.bean.ticket

import android.os.Build

data class StallPrintConfigRsp(
    val shopId: Int,
    val masterSyjSn: String,
    val stallInfoList: List<StallInfo>
){
    /**
     * Filtered anew on each read by comparing Build.SERIAL.
     */
    val usefulStallList: List<StallInfo>
        // 非主收银机时排除后厨档口
        get() = if (masterSyjSn == Build.SERIAL) stallInfoList  else stallInfoList.filter { it.stallType != PrintType.KITCHEN.type }
}
