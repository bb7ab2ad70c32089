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
     * Casts other without a type check, and compares only the region name and the table list.
     */
    override fun equals(other: Any?): Boolean {
        return TextUtils.equals(regionalName, (other as Region).regionalName)
                && tableList == other.tableList
    }

    /**
     * Hashes the same two fields that equals compares, so equal regions give equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(regionalName, tableList)
    }
}
