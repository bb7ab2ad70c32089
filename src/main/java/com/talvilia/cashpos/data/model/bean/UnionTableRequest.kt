/*
 * Holds one mutable QR code number; the default allows a no-argument constructor.
 */
package com.talvilia.cashpos.data.model.bean

data class UnionTableRequest(
    var qrCodeNo: String = "",
)
