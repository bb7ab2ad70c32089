/*
 * Serializable snapshot of a member's point balances and their converted amounts, plus the
 * rounding mode applied to points.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class MemberPointsInfo (
    //    可用积分
    val availablePoints: String? = "0",
    //    可用积分折算金额
    val availablePointsAmount: Int? = 0,
    //  	累计积分
    val totalPoints: String? = "0",
    //    取整
    val points: String? = "0",
    //    取整折算金额
    val pointsAmount: Int? = 0,

    //积分取整方式
    val pointRounding: Int? = 0

): Serializable {

    /**
     * True only when pointRounding equals PointRoundingType.INTEGER's type; a null pointRounding
     * never matches, so it yields false.
     */
    fun isIntegerInput(): Boolean = pointRounding == PointRoundingType.INTEGER.type
}
