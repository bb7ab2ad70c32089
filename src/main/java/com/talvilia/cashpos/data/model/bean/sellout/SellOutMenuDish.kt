/*
 * Row for a dish found by a sold-out search, with its size and sold-out count, shown in a
 * multi-item list adapter.
 */
package com.talvilia.cashpos.data.model.bean.sellout

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * <p>搜索沽清对应的菜品列表</p>
 **/
data class SellOutMenuDish(
        val dishName: String,             //菜品名称
        var dishId: Int,                  //菜品CODE
        var sizeName: String,             //菜品规格大小
        var count: Int                    //沽清数量
) : MultiItemEntity {
    /**
     * Returns 1, the same item type SellOutDishDetail reports.
     */
    override val itemType: Int get() {
        return 1
    }
}
