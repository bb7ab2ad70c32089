/*
 * Carries a table's state, shopping cart id, amount and customer count, with every field
 * defaulting to 0 or empty.
 */
package com.talvilia.cashpos.data.event

class TableStateEvent(
    var tableState:Int=0, //0 空 1 去点餐 2 去结账 3 待清理 4 锁定 5 释放
    var shopCarId:String="",
    var amount:Int=0,
    var customerCount:Int=0){

    /**
     * The codes 0 to 5 match the tableState comment, and the default 0 is TABLE_EMPTY.
     */
    companion object{
        const val TABLE_EMPTY=0
        const val TABLE_TO_ORDER=1
        const val TABLE_TO_SETTLE=2
        const val TABLE_TO_CLEAR=3
        const val TABLE_LOCK=4
        const val TABLE_UNLOCK=5
    }

}
