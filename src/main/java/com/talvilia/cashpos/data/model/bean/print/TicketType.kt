/*
 * Mutable display row for a ticket type: index is fixed, while the name, value and show flag can
 * change.
 */
package com.talvilia.cashpos.data.model.bean.print

class TicketType(val index:Int,typeName: String, typeValue: Int, var show: Boolean) {
    var  typeName:String = typeName
    var typeValue:Int = typeValue
}
