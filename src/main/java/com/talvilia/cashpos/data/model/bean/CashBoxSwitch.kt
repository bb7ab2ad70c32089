/*
 * Cash box opening modes, each with an integer status from 0 to 2 and a label.
 */
package com.talvilia.cashpos.data.model.bean

//0: 自动开； 1： 手动开；2：询问后开
enum class CashBoxSwitch(var status:Int, var msg:String){
    BOX_AUTO(0, "自动开"),
    BOX_HANDLE(1, "手动开"),
    BOX_ASK(2,  "询问后开")
}
