/*
 * An OrderDishDetail variant whose getChildNode override reports no child nodes.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import com.chad.library.adapter.base.entity.node.BaseNode

class OrderSetInfo : OrderDishDetail() {
    override fun getChildNode(): List<BaseNode>? = null
}
