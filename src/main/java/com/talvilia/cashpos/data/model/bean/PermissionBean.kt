/*
 * Holds one permission node with its parent id and child permissions, forming a tree.
 */
package com.talvilia.cashpos.data.model.bean

import java.io.Serializable

data class PermissionBean(
    val id: Int,
    val parentId:Int,
    val children: ArrayList<PermissionBean>
) : Serializable
