/*
 * Converts between fen and yuan with BigDecimal and half-up rounding to two decimals, and builds
 * the quick cash amounts for a payment. The Double overload goes through the String conversion.
 * The Double results are the converted text parsed back.
 */
package com.talvilia.cashpos.util

import com.talvilia.cashpos.data.model.bean.orderMeal.QuickAmountInfo
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Amounts are kept in fen (分, 1/100 yuan) and shown in yuan (元) with two decimals.
 */
object AmountUtil {

    private val HUNDRED = BigDecimal(100)

    /**
     * 分转元: 1250 -> "12.50"
     */
    @JvmStatic
    fun changeF2Y(amount: Long?): String {
        // Null counts as 0, giving "0.00".
        return BigDecimal(amount ?: 0L).divide(HUNDRED, 2, RoundingMode.HALF_UP).toPlainString()
    }

    @JvmStatic
    fun changeF2Y(amount: Int?): String = changeF2Y(amount?.toLong())

    /**
     * 分转元 for fen given as text ("1250" -> "12.50"); text that is no number counts as 0.
     */
    @JvmStatic
    fun changeF2Y(amount: String?): String {
        // Fractional fen round half up: "1250.5" gives 12.505, shown as "12.51".
        val fen = amount?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        return fen.divide(HUNDRED, 2, RoundingMode.HALF_UP).toPlainString()
    }

    /**
     * The Double is taken at its exact binary value before the String conversion rounds it to two
     * decimals.
     */
    @JvmStatic
    fun changeF2Y(amount: Double?): String = changeF2Y(BigDecimal(amount ?: 0.0).toPlainString())

    /**
     * 分转元 as a number: "1250" -> 12.5
     */
    @JvmStatic
    fun changeF2YDouble(amount: String?): Double = changeF2Y(amount).toDouble()

    @JvmStatic
    fun changeF2YDouble(amount: Long?): Double = changeF2Y(amount).toDouble()

    @JvmStatic
    fun changeF2YDouble(amount: Int?): Double = changeF2Y(amount).toDouble()

    /**
     * 元转分: "12.5" -> 1250; text that is no amount counts as 0.
     */
    @JvmStatic
    fun changeY2F(amount: String?): Long {
        val yuan = amount?.trim()?.toBigDecimalOrNull() ?: return 0L
        // "12.345" becomes 1234.5 fen and rounds half up to 1235.
        return yuan.multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP).toLong()
    }

    @JvmStatic
    fun changeY2FInt(amount: String?): Int = changeY2F(amount).toInt()

    /**
     * The cash amounts a customer is likely to hand over for [remainAmount] fen: the amount itself,
     * then the next whole 10, 50 and 100 yuan above it (each once).
     */
    @JvmStatic
    fun getQuickAmountList(remainAmount: Int): MutableList<QuickAmountInfo> {
        val list = ArrayList<QuickAmountInfo>()
        if (remainAmount <= 0) return list
        val amounts = LinkedHashSet<Long>()
        amounts.add(remainAmount.toLong())
        for (step in longArrayOf(1000, 5000, 10000)) {
            // For 2350 fen and step 1000, 2350 / 1000 is 2, so the next whole 10 yuan is 3000;
            // steps 5000 and 10000 give 5000 and 10000.
            val rounded = (remainAmount / step + 1) * step
            // An amount already on the step stays itself, and the set drops repeats: 5000 fen
            // gives only 5000 and 10000.
            amounts.add(if (remainAmount % step == 0L) remainAmount.toLong() else rounded)
        }
        for (amount in amounts) {
            list.add(QuickAmountInfo(amount, changeF2Y(amount)))
        }
        return list
    }
}
