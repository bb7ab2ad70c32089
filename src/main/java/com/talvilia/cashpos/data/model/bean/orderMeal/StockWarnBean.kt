package com.talvilia.cashpos.data.model.bean.orderMeal

import android.text.TextUtils
import java.io.Serializable
import java.math.BigDecimal
import java.math.MathContext

data class StockWarnBean(
    var dishName: String = "",
    var sizeName: String = "",
    var sizeId: String = "",
    var count: Int = 0,
    var stockCount: Int = 0,
    var multiple: Int = 0//份数
) : Serializable {

    /**
     * Counts are stored in base units. When multiple is above 1, the stock is shown in portions,
     * e.g. 6 / 4 = 1.5. A non-terminating quotient such as 10 / 3 is rounded to DECIMAL64
     * precision.
     */
    fun stockCountString(): String {
        return if (multiple > 1) {
            BigDecimal(stockCount).divide(BigDecimal(multiple), MathContext.DECIMAL64).toString()
        } else {
            stockCount.toString()
        }
    }

    /**
     * The selected count is converted with the same rule as the stock count, so both figures in
     * the warning use the same unit.
     */
    fun countString(): String {
        return if (multiple > 1) {
            BigDecimal(count).divide(BigDecimal(multiple), MathContext.DECIMAL64).toString()
        } else {
            count.toString()
        }
    }

    fun getWarnText(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(dishName)
        // The size in brackets is added only when sizeName is non-empty.
        if (!TextUtils.isEmpty(sizeName)) {
            stringBuilder.append("(")
                .append(sizeName)
                .append(")")
        }
        stringBuilder.append("菜品剩余数量为")
            .append(stockCountString()).append("，选择数量为").append(countString())
            .append(",菜品库存不足,请增加库存！")
        return stringBuilder.toString()
    }
}
