/*
 * Groups stalls into three nullable lists, any of which may be absent.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

data class StallListRsp(
    val stallList: ArrayList<Stall>?,
    val ktStallList: ArrayList<Stall>?,
    val tagStallList: ArrayList<Stall>?
) : Serializable
