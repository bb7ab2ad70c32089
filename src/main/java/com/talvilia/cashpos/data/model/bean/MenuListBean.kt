package com.talvilia.cashpos.data.model.bean

import java.io.Serializable

/**
 * Desc : menu data.
 */
data class MenuListBean(
    var iconDrawableId: Int,
    var redirect: String = "",
    var menuName: String?,
    var isH5: Boolean =true
) : Serializable
