/*
 * Maps each debut state to its numeric code: 0, 1 or 2.
 */
package com.talvilia.cashpos.data.model.bean

/**
 * CLASS_FUNCTION 营销首秀状态
 **/
enum class MarketingDebutsState constructor(
    /**
     *  开通状态值
     */
    val state: Int
) {
    NOT_ACTIVATED(0), EFFECTIVE(1), EXPIRED(2);
}
