/*
 * Carries one dish line's prices, quantity, box charge, category and sub-details. Because it is a
 * data class, equals, hashCode, toString and copy are generated from every constructor property.
 */
package com.talvilia.cashpos.print

data class DishVo(
    var boxNum: Int,
    var boxPrice: Double,
    var cartId: String,
    var foodName: String,
    var price: Double,
    var totalPrice: Double,
    var actualPrice: Double,
    var spec: String,
    var quantity: Int,
    var unit: String,
    var foodProperty: String,
    var mtTagId: Long,
    var meituanDishCategoryName: String,
    var mtSpuId: Long,
    var mtSkuId: Long,
    var attrCounts: String,
    var foodDiscount: Double,
    var categoryName: String,
    var isSoldOut: Int,
    var sequence: Int,
    var importStatus: Int,
    var dishId: Long,
    var sub_detail_list: List<SubDetailList>
)
