/*
 * Wraps a non-null, possibly empty list of CustomTableInfo entries.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

data class TableInfoRsp(
    val customTableInfos: ArrayList<CustomTableInfo>
): Serializable
