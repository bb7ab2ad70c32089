/*
 * Holds a VIP activity's id and name, and is Serializable for Java serialization.
 */
package com.talvilia.cashpos.data.model.bean.table

import java.io.Serializable

data class Activity(
    val vipActivityId: Long,
    val vipActivityName: String
) : Serializable
