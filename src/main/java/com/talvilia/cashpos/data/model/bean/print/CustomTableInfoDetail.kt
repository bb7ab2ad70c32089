/*
 * Serializable record of one custom table: number, head count, QR code data, region and usage
 * flag.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

data class CustomTableInfoDetail(
        val id: Int,
        val tableNo: String, val humanCount: Int,// 人数
        val qrCodeUrl: String,
        val regionalId: Int,
        val regionalName: String,
        val qrCodeNo: String, val used: Boolean
) : Serializable
