/*
 * Holds report data: a time range, filter text, a total and a mutable list of named counts.
 */
package com.talvilia.cashpos.print

data class ReportDishReceipt (
    var startTime: String? = null,
    var endTime: String? = null,
    var filterTypeString: String? = null,
    var totalCount: String = "0",
    var dishStatisticsList: MutableList<Item> = mutableListOf()
){
    class Item(
    ){
        var name: String? = null
        /**
         * Like totalCount, the count is kept as text and defaults to "0".
         */
        var count: String = "0"
    }

}
