/*
 * Pairs a seq number with a mutable, serializable list of tables.
 */
package com.talvilia.cashpos.data.model.bean.table

import java.io.Serializable

data class UnionTableBean(
    var seq: Int,
    var unionList: ArrayList<Table>
) : Serializable
