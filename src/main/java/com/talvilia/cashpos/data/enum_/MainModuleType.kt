/*
 * Pairs the big and normal main module sizes with codes 1 and 2.
 */
package com.talvilia.cashpos.data.enum_

enum class MainModuleType(val moduleType:Int){
    //大
    BIG(1),

    //小
    NORMAL(2)
}
