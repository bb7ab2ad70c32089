/*
 * Read-only record of a printer tied to a shop and a syjDeviceId, with its names and its type,
 * brand and paper codes.
 */
package com.talvilia.cashpos.data.model.bean.ticket

data class SyjPrinter(
    val id: Int,
    val shopId: Int,
    val createTime: String,
    val updateTime: String,

    val syjDeviceId: String,
    val printerName: String,
    val printerRealName: String,
    val printerType: Int,
    val brand: Int,
    val paperType: Int,
)
