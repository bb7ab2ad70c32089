/*
 * Each constant carries its Int code in type: 1 for INTEGER and 2 for DECIMAL.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

/**
 * How member points are rounded for payment: INTEGER allows whole points only.
 */
enum class PointRoundingType(val type: Int) {
    INTEGER(1),
    DECIMAL(2)
}
