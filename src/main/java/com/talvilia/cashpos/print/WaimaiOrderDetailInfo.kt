/*
 * Holds contact, target time and location fields for an order; every field but areaCode is
 * nullable and defaults to null, and areaCode defaults to 0.
 */
package com.talvilia.cashpos.print

data class WaimaiOrderDetailInfo(
    var targetTime: String? = null,
    var contactName: String? = null,
    var gender: String? = null,
    var contactPhone: String? = null,
    var longitude: Double? = null,
    var latitude: Double? = null,
    var mapName: String? = null,
    var mapAddr: String? = null,
    var detailAddr: String? = null,
    var addrId: Long? = null,
    var areaCode: Int = 0       // 区域代码
)
