/*
 * Holds one sold-out dish row for a multi-item list and formats its stored counts as text for
 * weighed dishes: each count is divided by a factor picked from unitName, so known weight units
 * show a converted amount while any other unit shows the raw count.
 */
package com.talvilia.cashpos.data.model.bean.sellout

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.math.BigDecimal

/**
 * <p>沽清菜品详细数据 </p>
 **/

data class SellOutDishDetail(
        val dishName: String,//菜品名称
        var dishId: String,//菜ID
        var unitId: String,//单位ID
        var unitName: String,//单位
        var sizeId: String,//规格ID
        var sizeName: String,//规格名称
        var sellOutCount: Int,//当前库存（沽清）数量
        var miniCopiesCount: Int, //最少份数
        var weighDishFlag: Boolean, //是否为称重类型菜品，或按重量份数计算价格
        var stockType: Int?, //当前库存类型
        var newSellOutCount: Int?, //四舍五入之后的数量
        var sellOutPerDayCount: Int? //每日限定份数
) : MultiItemEntity {
    fun getWeighCount(count: Int?): String {
        // A missing count shows as a dash.
        if (null == count) {
            return "-"
        }
        val d1 = BigDecimal(count)
        // Divisors are 50, 500, 1000 or 1, and each divides exactly, e.g. a count of 750 under "斤"
        // gives "1.5".
        return when (unitName) {
            "两" -> d1.divide(BigDecimal("50")).toString()
            "斤" -> d1.divide(BigDecimal("500")).toString()
            "公斤", "千克" -> d1.divide(BigDecimal("1000")).toString()
            else -> d1.divide(BigDecimal("1")).toString()
        }
    }

    /**
     * Applies the same unit conversion to miniCopiesCount, recomputed on every read.
     */
    val weightMiniCopiesCount: String get() {
        val d1 = BigDecimal(miniCopiesCount)
        return when (unitName) {
            "两" -> d1.divide(BigDecimal("50")).toString()
            "斤" -> d1.divide(BigDecimal("500")).toString()
            "公斤", "千克" -> d1.divide(BigDecimal("1000")).toString()
            else -> d1.divide(BigDecimal("1")).toString()
        }
    }


    override val itemType: Int get() {
        return 1
    }
}
