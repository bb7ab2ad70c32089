package com.talvilia.cashpos.util

import android.text.TextUtils
import android.util.LruCache

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

import java.text.NumberFormat

object SaleActivityUtil {

    // 快速点餐购物车id
    const val FAST_SHOP_CAR_ID = ""
    private const val KEY_CURRENT_FAST_SHOP_CAR_ID = "key_current_fast_shop_car_id"

    // 购物车缓存大小
    private const val SHOP_CAR_CACHE_SIZE = 1024 * 1024 * 50

    /**
     * The LruCache counts entries, not bytes, since sizeOf is not overridden, so this allows about
     * 52 million cars.
     */
    private val shopCarCache = LruCache<String, ShoppingCar>(SHOP_CAR_CACHE_SIZE)

    fun getCacheShopCar(shopCarId: String?): ShoppingCar? {
        if (TextUtils.isEmpty(shopCarId)) {
            return null
        }
        // Empty or null ids return null without touching the cache.
        return shopCarCache[shopCarId]
    }

    fun saveCacheShopCar(shopCarId: String, shopCar: ShoppingCar) {
        shopCarCache.put(shopCarId, shopCar)
    }

    private var lastRowIdTime = 0L

    @Synchronized
    private fun nextRowIdTime(): Long {
        val now = System.currentTimeMillis()
        lastRowIdTime = if (now > lastRowIdTime) now else lastRowIdTime + 1
        return lastRowIdTime
    }

    fun newShopCarDishRowId(): String {
        // The time is padded to exactly 16 digits with no separators, so 1700000000000 becomes
        // "0001700000000000" and the id is "2330001700000000000". Calls in the same
        // millisecond take the next free value, so ids stay distinct.
        return with(NumberFormat.getNumberInstance()) {
            isGroupingUsed = false
            minimumIntegerDigits = 16
            maximumIntegerDigits = 16
            "233${format(nextRowIdTime())}"
        }.also {
            LogUtils.i("newShopCarDishRowId : ", it)
        }
    }


}
