/*
 * Holds one menu dish for a list, with prices, flags, stock, units, barcodes and a chosen size;
 * itemType selects its row type. Equality uses only dishId plus size.sizeId, so each size of a
 * dish counts as its own entry. The weight getters turn stored counts into display strings by
 * dividing by the grams in one unit of unitName.
 */
package com.talvilia.cashpos.data.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CashierDishListActyDTO
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CashierMealSetInfoDTO
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSizeBarcode
import com.talvilia.cashpos.data.model.bean.sellout.SellOutDishSize
import java.math.BigDecimal

/**
 * Because equals and hashCode are overridden below, the data-class copy and toString still cover
 * every property but equality does not.
 */
data class MenuDish(
    var isAvailable: Boolean? = true,
    var showRedPoint: Boolean = false,
    var pointNumber: Int = 0,
    var isBatch: Boolean = false,
    var isChoose: Boolean = false,
    var price: Long = 0,
    var memberPriceFlag: Boolean = false,
    var vipPrice: Long = 0,
    var minNum: Int = 1,
    var chooseDetailFlag: Boolean = false,
    var mainSizeId: String? = null,
    var multiSizeFlag: Boolean = false,
    var currentPriceFlag: Boolean = false,
    var periodUnsaleFlag: Boolean = false,
    var dishName: String = "",
    var shortcutCode: String = "",
    var dishId: String = "",
    var type: Int = 0,
    var activityList: List<CashierDishListActyDTO> = arrayListOf(),
    var stockFlag: Boolean = false,
    var stockNum: Int? = 0,
    var weighDishFlag: Boolean = false,
    var mealSetInfoList: List<CashierMealSetInfoDTO>? = arrayListOf(),
    var pinYin: String? = "",
    var barcodeList: List<DishSizeBarcode>? = arrayListOf(),
    var unitId: String? = "",
    var unitName: String = "",
    var miniCopiesCount: Int = 1,
    var size: SellOutDishSize = SellOutDishSize(),
    var sizeId: String? = "",
    var sizeName: String? = "",
    var necessityFlag: Boolean? = false,
    override val itemType: Int = 0,
) : MultiItemEntity {

    override fun equals(other: Any?): Boolean {
        // Anything that is not a MenuDish is never equal.
        if (other !is MenuDish) return false
        // Objects that match on these two fields are equal even if price, stock or flags differ.
        return dishId == other.dishId && size.sizeId == other.size.sizeId
    }

    override fun hashCode(): Int {
        // Hashes the same two fields as equals; since both are mutable, changing them while the
        // object is in a HashSet or is a HashMap key makes it unfindable.
        return java.util.Objects.hash(dishId, size.sizeId)
    }


    /**
     * Dishes that are not weighed always use the fixed portion word, whatever unitName holds.
     */
    val unitString: String get() {
        if (weighDishFlag) {
            //是称重商品，沽清菜品显示单位
            return unitName
        }
        //固定份
        return "份"
    }

    val weightCount: String get() {
        // A null stock gives an empty string, not "0".
        if (stockNum == null)  return ""
        var count = BigDecimal(stockNum!!)
        // Each divisor is the grams in one 两, 斤, 公斤 or 千克, so every quotient is a terminating
        // decimal and divide without a MathContext cannot throw. For example, 1250 with 斤 gives
        // "2.5".
        when(unitName) {
            "两" -> {
                count = count.divide(BigDecimal("50"))
            }

            "斤" -> {
                count = count.divide(BigDecimal("500"))
            }

            "公斤" -> {
                count = count.divide(BigDecimal("1000"))
            }

            "千克" -> {
                count = count.divide(BigDecimal("1000"))
            }

            else -> {
                // Any other unit, including an empty unitName, leaves the number unchanged and
                // prints it as a plain integer.
                count = count.divide(BigDecimal("1"))
            }
        }
        return count.toString()
    }

    fun getWeightSellOutCount(): String {
        // Applies the same conversion as weightCount to size.count.
        var count = BigDecimal(size.count)
        when(unitName) {
            "两" -> {
                count = count.divide(BigDecimal("50"))
            }

            "斤" -> {
                count = count.divide(BigDecimal("500"))
            }

            "公斤" -> {
                count = count.divide(BigDecimal("1000"))
            }

            "千克" -> {
                count = count.divide(BigDecimal("1000"))
            }

            else -> {
                count = count.divide(BigDecimal("1"))
            }
        }
        return count.toString()
    }

    val weightMiniCopiesCount: String get() {
        // Applies the same conversion to miniCopiesCount; the default of 1 with 斤 prints "0.002".
        var count = BigDecimal(miniCopiesCount)
        when(unitName) {
            "两" -> {
                count = count.divide(BigDecimal("50"))
            }

            "斤" -> {
                count = count.divide(BigDecimal("500"))
            }

            "公斤" -> {
                count = count.divide(BigDecimal("1000"))
            }

            "千克" -> {
                count = count.divide(BigDecimal("1000"))
            }

            else -> {
                count = count.divide(BigDecimal("1"))
            }
        }
        return count.toString()
    }

    val weightMinNumCount: String get() {
        // Applies the same conversion to minNum; 100 with 两 prints "2".
        var count = BigDecimal(minNum)
        when(unitName) {
            "两" -> {
                count = count.divide(BigDecimal("50"))
            }

            "斤" -> {
                count = count.divide(BigDecimal("500"))
            }

            "公斤" -> {
                count = count.divide(BigDecimal("1000"))
            }

            "千克" -> {
                count = count.divide(BigDecimal("1000"))
            }

            else -> {
                count = count.divide(BigDecimal("1"))
            }
        }
        return count.toString()
    }
}
