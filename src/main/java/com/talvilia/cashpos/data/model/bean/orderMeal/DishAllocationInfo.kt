/*
 * Serializable record linking a QR code and table to current and starting counts.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class DishAllocationInfo (
    var qrCodeNo:String="",
    var tableNo:String="",
    var count:Int=0, //现在总分配数量
    var originCount:Int = 0         //原始分配数量，如果未分配，则为0
): Serializable
