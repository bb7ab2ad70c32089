/*
 * Holds a table's cart details in mutable fields with defaults, where only regionalId may be null;
 * it implements Serializable so it can pass through Java serialization.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class ShopCarTable(
    var qrCodeNo: String = "",
    var tableNo: String = "",
    var humanCount: Int = 0,
    var actualHumanCount: Int = 0,
    var regionalName: String = "",
    var regionalId: Int ?= null,
    var openTableTime: String = "",
    var miniProgramFlag: Boolean = false
) : Serializable
