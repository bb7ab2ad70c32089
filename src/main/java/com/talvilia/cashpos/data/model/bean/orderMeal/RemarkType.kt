/*
 * Maps each remark kind to an explicit typeInt code rather than its ordinal, so ORDER_REMARK has
 * ordinal 1 but typeInt 3.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

enum class RemarkType(val typeInt: Int) {
    DISH_REMARK(0),             // 菜品备注
    ORDER_REMARK(3),            // 整单备注
    GIVE_REMARK(4),             // 赠送说明
    REFUND_REMARK(5)            // 退款备注
}
