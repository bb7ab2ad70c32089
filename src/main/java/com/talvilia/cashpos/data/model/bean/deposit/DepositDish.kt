/*
 * Holds one reserved dish: its price and VIP price as Long, its name and codes, the reserved
 * count, a state code and a select flag. Every field is var, so any of them can change after
 * creation.
 */
package com.talvilia.cashpos.data.model.bean.deposit

/**
 * ***************************************************************************************
 * Des ：      预订菜品数据
 * ***************************************************************************************
 */
data class DepositDish(
    var price: Long = 0L,           //单价
    var dishName: String = "",      //菜品名称
    var shortcutCode: String = "",  //快捷码
    var dishId: String = "",       //菜品id
    var vipPrice: Long = 0L,       //vip价
    var count: Int = 0,                 //数量(预定数量)
    var unitName: String = "",      //单位
    var dishState: Int = DISH_STATE_WHOLE,               //1 全点 2 开放点
    var select: Boolean = false
) {
    /**
     * Codes for dishState. A new dish defaults to whole (1).
     */
    companion object {
        const val DISH_STATE_WHOLE = 1
        const val DISH_STATE_OPEN = 2
    }
}
