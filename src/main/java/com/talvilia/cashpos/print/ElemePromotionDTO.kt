/*
 * Holds one Eleme promotion: its ID, type code, discount in fen and title.
 */
package com.talvilia.cashpos.print

data class ElemePromotionDTO(
    var promotionId: String? = null,  //活动ID
    var promotionType: Int? = null,    //活动类型，7-代金券、10-活动、9-赠送商品、8-赠送菜品、11-体验金、12-储值
    var discountAmount: Int? = null,  //活动优惠的金额，分
    var promotionTitle: String? = null    //活动标题
)
