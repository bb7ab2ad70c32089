package com.talvilia.cashpos.print

/**
 * Every field is nullable with a default, so an empty instance is valid and printing must handle
 * missing contact or address data.
 */
data class OrderDetailInfo(
    var targetTime: String? = null, //targetTime 预约配送时间
    var contactName: String? = null, //contactName 收货人名字
    var gender: String? = null, //gender 收货人性别
    var contactPhone: String? = null, //contactPhone 收货人电话
    var longitude: Double? = null, //longitude 经度
    var latitude: Double? = null, //latitude 纬度
    var mapName: String? = null, //mapName 收货地址名字
    var mapAddr: String? = null, // 取货地址
    var detailAddr: String? = null, // 详细地址
    var addrId: Long? = null, // 地址id
)
