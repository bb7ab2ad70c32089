/*
 * Carries one stall's detailed print settings; all fields but id and stallName are nullable, so
 * callers must handle absent values.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

/**
 * As a plain class it gets no generated equals or copy, so instances compare by identity.
 */
class StallDetailRsp(
    val id: Int,
    var stallName: String,
    var tableNos: Array<String>?,
    var printOrderTypeList: Array<Int?>?,
    var cashTicketList: Array<Int?>?,
    var tagTicketList: Array<Int?>?,
    var dishIdList: Array<String>?,
    var preset: Boolean?,
    var kitchenPrintType: Int?,
    var mealSetPrintType: Int?,
    var ktTicketList: Array<Int?>?,
    var meituanDishIdList: Array<String>?,
    var elemeDishIdList: Array<String>?,
    var reportTicketList: Array<Int?>?,
    var kitchenSeparateType: Int?,
    var cashDishPrintOrder: Int?,
    var cashMergeDishBehavior: Int?
) : Serializable
