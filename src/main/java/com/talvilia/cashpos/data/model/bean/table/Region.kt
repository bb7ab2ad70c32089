package com.talvilia.cashpos.data.model.bean.table

import android.text.TextUtils
import java.io.Serializable
import java.util.Objects

/**
 * 桌位区域（大厅等）
 */
data class Region(
    /**
     * 区域名称
     */
    val regionalName: String,

    /**
     * 餐桌列表
     */
    val tableList: ArrayList<Table>
) : Serializable {

    /**
     * Anything that is not a Region is never equal; compares only the region name and the table list.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Region) return false
        return TextUtils.equals(regionalName, other.regionalName)
                && tableList == other.tableList
    }

    /**
     * Hashes the same two fields that equals compares, so equal regions give equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(regionalName, tableList)
    }
}
