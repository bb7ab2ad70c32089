/*
 * Maps message read state to an integer code: 0 unread, 1 read.
 */
package com.talvilia.cashpos.data.model.bean

enum class MsgReadState(val typeInt: Int){
    UNREAD(0),
    READ(1)
}
