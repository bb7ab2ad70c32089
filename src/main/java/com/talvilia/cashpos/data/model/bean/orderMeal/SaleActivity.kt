/*
 * Serializable, mutable record of one discount activity, with a companion that supplies fixed id
 * and type constants for the overall and free activities.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

/**
 * 折扣活动
 */
data class SaleActivity(
        var activityName: String,
        var activityId: String?,
        var activityType: Int,
        var activityDesc: String,
        var startDate: String,
        var endDate: String,
        var activityTimeType: Int,
        var derateAmount: Int,
        var needAutoSelect: Boolean? = null     // true：无论规格、口味、加料价格是否达到活动要求，都自动选中该活动
) : Serializable {
        /**
         * The ID constants are plain strings, so they match a nullable activityId only by string
         * equality.
         */
        companion object {
                const val ACTIVITY_ID_OVERALL = "ACTIVITY_ID_OVERALL"
                const val ACTIVITY_TYPE_OVERALL = 102
                const val ACTIVITY_ID_FREE = "ACTIVITY_ID_FREE"
                const val ACTIVITY_TYPE_FREE = 101
        }
}
