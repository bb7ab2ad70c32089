/*
 * Pairs the pass and fail outcomes with the integer codes 1 and 0.
 */
package com.talvilia.cashpos.data.model.bean

enum class AuthPassState(val value:Int){
    PASS(1),FAILED(0)
}
