/*
 * Carries a marketing debut's switch state, end date and remaining days. Equality is hand-written
 * over all three fields, and isActivated checks the state against EFFECTIVE.
 */
package com.talvilia.cashpos.data.model.bean

import android.text.TextUtils
import java.io.Serializable
import java.util.Objects

/**
 * CLASS_FUNCTION 营销首秀说详
 **/
data class MarketingDebutsBean(
    /**
     *  营销首秀状态
     */
    var switchState: Int = 0,

    /**
     *  结束日期
     */
    var endDate: String = "",

    /**
     *  剩余天数
     */
    var remainDays: Int = 0
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (other !is MarketingDebutsBean) return false
        // TextUtils.equals compares the dates by content and treats two nulls as equal.
        return this.switchState == other.switchState && TextUtils.equals(this.endDate,
            other.endDate) && this.remainDays == other.remainDays
    }


    override fun hashCode(): Int {
        return Objects.hash(this.switchState, this.endDate, this.remainDays)
    }

    /**
     * 营销首秀是否已经激活, 且未过期
     */
    val isActivated: Boolean
        get() = switchState == MarketingDebutsState.EFFECTIVE.state
}
