/*
 * Mutable barcode record for a size, with a nullable price and a toString that prints all six
 * properties.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

class DishSizeBarcode {
    var sizeId: String = ""//规格id
    var barcode: String = "" //条码
    var price: Int? = null
    /**
     * Kotlin's Transient marks the backing field with the Java transient modifier, so serializers
     * that honor it skip dishId, unitName and type.
     */
    @Transient
    var dishId: String = ""
    @Transient
    var unitName: String = "" //单位名称
    @Transient
    var type: Int = 0

    override fun toString(): String {
        return "DishSizeBarcode(sizeId='$sizeId', barcode='$barcode', price=$price, dishId='$dishId', unitName='$unitName', type=$type)"
    }

}
