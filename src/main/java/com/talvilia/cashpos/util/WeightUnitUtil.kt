/*
 * Converts between a weight in a named unit and a whole-number count, using each Unit entry's
 * multiple as the factor. weightToCount multiplies and then truncates. countToWeight divides
 * through BigDecimal and returns a Double. The two functions undo each other only when no fraction
 * was cut off by the truncation.
 */
package com.talvilia.cashpos.util

import java.math.BigDecimal

object WeightUnitUtil {
    /**
     * weight 按照单位类型转成次
     */
    fun weightToCount(unitName: String, weight: Double): Int {
        // An unrecognised unit name leaves the weight unscaled, so the weight comes back only
        // truncated.
        var count = weight
        if (unitName == Unit.KE.unitName) {
            count *= Unit.KE.multiple
        } else if (unitName == Unit.LIANG.unitName) {
            count *= Unit.LIANG.multiple
        } else if (unitName == Unit.JIN.unitName) {
            count *= Unit.JIN.multiple
        } else if (unitName == Unit.GONG_JIN.unitName) {
            count *= Unit.GONG_JIN.multiple
        } else if (unitName == Unit.QIAN_KE.unitName) {
            count *= Unit.QIAN_KE.multiple
        }
        // toInt truncates toward zero, so a product of 12.7 becomes 12 and -0.5 becomes 0.
        return count.toInt()
    }

    /**
     * count 次 转成 weight 斤或者公斤
     */
    fun countToWeight(unitName: String, count: Int?): Double? {
        if (count == null) return null
        // A null count gives null. With an unrecognised unit name, this plain conversion of the
        // count is what gets returned.
        var weight = count.toDouble()
        if (unitName == Unit.KE.unitName) {
            weight = BigDecimal(count).divide(BigDecimal(Unit.KE.multiple)).toDouble()
        } else if (unitName == Unit.LIANG.unitName) {
            weight = BigDecimal(count).divide(BigDecimal(Unit.LIANG.multiple)).toDouble()
        } else if (unitName == Unit.JIN.unitName) {
            weight = BigDecimal(count).divide(BigDecimal(Unit.JIN.multiple)).toDouble()
        } else if (unitName == Unit.GONG_JIN.unitName) {
            weight = BigDecimal(count).divide(BigDecimal(Unit.GONG_JIN.multiple)).toDouble()
        } else if (unitName == Unit.QIAN_KE.unitName) {
            weight = BigDecimal(count).divide(BigDecimal(Unit.QIAN_KE.multiple)).toDouble()
        }
        return weight
    }
}
