/*
 * Serializable grouping of custom table details under one region's name and id.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable
import java.util.ArrayList

data class CustomTableInfo(
        val regionalName: String, val regionalId: Int, val customTableInfoDetails: ArrayList<CustomTableInfoDetail>
) : Serializable
