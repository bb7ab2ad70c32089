/*
 * Describes one ordered dish as receipt printing sees it: name, prices, count, flags, flavors,
 * side items, box data and amounts. A set meal nests its component dishes as further DishData in
 * mealSetDetail, and FlavorData and SideData carry the names and prices of each flavor and side.
 * All fields are public and mutable, and most are nullable.
 */
package com.talvilia.cashpos.print

/**
 * isSetMeal is true unless dishType is exactly 0, so a null dishType counts as a set meal.
 * weightCount divides count by multiple, or by 100 when multiple is null: a count of 250 gives
 * 2.5, or 0.25 with a multiple of 1000. A null count throws NullPointerException, and a multiple
 * of 0 gives Infinity or NaN.
 */
class DishData {
    /**
     * 菜品名称
     */
    var dishName: String? = null

    /**
     * 单品价格
     */
    var singlePrice: Int? = null

    /**
     * 数量
     */
    var count: Int? = null

    /**
     * 菜品类型
     */
    var dishType: Int? = null

    var unitName: String? = null

    var tagSinglePrice: Int? = null

    /**
     * 规格
     */
    var size: String? = null

    var categoeyNo: String? = null

    /**
     * 退菜标记
     */
    var exitFlag: Boolean? = null

    /**
     * 送菜标记
     */
    var giveFlag: Boolean? = null

    /**
     * 送菜数量
     */
    var giveNum: Int? = null

    /**
     * CashReceipt.sortDishByCategoryName groups dishes on this value and puts null and empty names
     * in one group.
     */
    var categoryName: String? = null

    /**
     * 称重数量的倍数，为空时按100计算
     */
    var multiple: Int? = null

    /**
     * 称重菜品标记
     */
    var weighDishFlag: Boolean? = null

    /**
     * 口味
     */
    var flavor: List<String>? = null

    /**
     * 口味
     */
    var flavorV2: List<FlavorData>? = null

    /**
     * 销售标签
     */
    var saleTag: String? = null

    /**
     * 菜品备注
     */
    var dishRemark: String? = null

    /**
     * 打包标记
     */
    var packFlag: Boolean? = null

    /**
     * 待提交菜品标记
     */
    var waitFlag  = false

    /**
     * 套餐明细
     */
    var mealSetDetail: List<DishData>? = null

    var side: List<SideData>? = null

    /**
     * 数量类型字符串
     */
    var unitStr: String? = null

    /**
     * 餐盒名称
     */
    var boxName: String? = null

    /**
     * 餐盒数量
     */
    var boxCount: Int? = null

    /**
     * 餐盒单价
     */
    var boxSinglePrice: Int? = null

    /**
     * 单品明细金额
     */
    var dishAmount: Long? = null

    /**
     * 单品原金额
     */
    var dishOriginalAmount: Long? = null

    /**
     * 免单标记
     */
    var freeOrderFlag  = false

    /**
     * 判断是否是套餐
     */
    val isSetMeal: Boolean
        get() = dishType == null || dishType != 0

    /**
     * 得到称重菜品的数量
     */
    val weightCount: Double
        get() = count!! / (multiple ?: 100).toDouble()


    class FlavorData {
        /**
         * 口味名称
         */
        var flavorName: String? = null

        var flavorSinglePrice: Int? = null
    }

    class SideData {
        /**
         * 配菜名称
         */
        var sideName: String? = null

        /**
         * 配菜单价
         */
        var sideSinglePrice: Int? = null

        /**
         * 配菜数量
         */
        var sideCount: Int? = null

        var sideAmount: Long? = null
    }
}
