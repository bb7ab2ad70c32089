/*
 * Describes one electronic scale; every field has a default, so ElectricScale() builds an empty,
 * unselected entry.
 */
package com.talvilia.cashpos.data.model.bean

data class ElectricScale(
    var scaleName: String = "",
    var scaleModel: String = "",//秤类
    var scaleId: String = "",//设备号
    var isSelected: Boolean = false//true:当前电子秤
)
