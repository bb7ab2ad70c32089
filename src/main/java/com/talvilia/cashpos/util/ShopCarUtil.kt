/*
 * Keeps the current fast-order shopping cart in memory and as JSON in Repository, hands out daily
 * take numbers and builds 64-bit local ids for dish rows, orders and payments.
 * getCurrentFastShopCar loads the cart lazily and replaces one that belongs to another shop.
 * saveCurrentFastShopCar and clearCurrentFastShopCar update memory and storage together. The id
 * methods share lastTimeId and lastCountId through getCountId, and because they are synchronized
 * on this object they draw from one sequence. checkLocalDataMode reads the local-data switch from
 * live settings first and from stored settings second.
 */
package com.talvilia.cashpos.util

import android.text.TextUtils
import android.util.LruCache

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.data.model.bean.SyjSettings
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SourceType
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.cashpos.repository.Repository

import kotlin.random.Random

object ShopCarUtil {

    // 快速点餐购物车id
    const val FAST_SHOP_CAR_ID = ""
    private const val KEY_CURRENT_FAST_SHOP_CAR_ID = "key_current_fast_shop_car_id"

    // 购物车缓存大小
    private const val SHOP_CAR_CACHE_SIZE = 1024 * 1024 * 50

    /**是否快速在线支付 */
    var isFastOnlinePay = false

    private val shopCarCache = LruCache<String, ShoppingCar>(SHOP_CAR_CACHE_SIZE)

    /**
     * Null means the cart is not loaded yet, so the next getCurrentFastShopCar call restores it
     * from storage or creates a new one.
     */
    private var currentFastShopCar: ShoppingCar? = null
    fun getCurrentFastShopCar(): ShoppingCar {
        if (currentFastShopCar == null) {
            if (null ==Repository.getInstance().currentShopCarDate || Repository.getInstance().currentShopCarDate.isEmpty()) {
                currentFastShopCar = generateShopCar()
            } else {
                currentFastShopCar =
                    GsonUtils.fromJson(Repository.getInstance().currentShopCarDate, ShoppingCar::class.java)
                val shopCarShopId = currentFastShopCar?.shopId
                // 购物车所属门店与当前登录门店不一致时重新生成
                if (shopCarShopId != null && shopCarShopId != Repository.getInstance().loginInfo.shopId.toIntOrNull()) {
                    clearCurrentFastShopCar()
                    // The new cart stays in memory only until saveCurrentFastShopCar persists it.
                    currentFastShopCar = generateShopCar()
                }
            }
        }
        return currentFastShopCar!!
    }

    private fun generateShopCar(): ShoppingCar {
        val shoppingCar = ShoppingCar()
        shoppingCar.sourceType = SourceType.CASHIER_FAST.value
        shoppingCar.shopId = Repository.getInstance().loginInfo.shopId.toIntOrNull()
        shoppingCar.lastModify = 1

        shoppingCar.amount = 0
        shoppingCar.originalAmount = 0
        shoppingCar.takeNoFlag=false
        return shoppingCar
    }

    fun saveCurrentFastShopCar(shopCar: ShoppingCar) {
        currentFastShopCar = shopCar
        Repository.getInstance().saveCurrentShopCarDate(GsonUtil.toJson(shopCar))
    }

    fun clearCurrentFastShopCar(){
        currentFastShopCar = null
        Repository.getInstance().saveCurrentShopCarDate("")
    }

    /**
     * The number restarts at takeFlowNoBegin on the very first call and on each new day. Within a
     * day the stored last number is incremented and wraps to the start once it leaves the range,
     * so with range 1 to 9999 a last number of 9999 gives 1.
     */
    fun getNewTakeNo():String{
        val takeFlowNoBegin=Repository.getInstance().merchantSetting?.takeFlowNoBegin ?:1

        val takeFlowNoEnd=Repository.getInstance().merchantSetting?.takeFlowNoEnd ?:9999

        LogUtils.d("takeFlowNoBegin："+takeFlowNoBegin, "takeFlowNoEnd: "+takeFlowNoEnd)

        var takeNo = takeFlowNoBegin
        val lastDate = Repository.getInstance().takeNoDate

        val nowDate = DateUtil.getNowDateStr()

        if (TextUtils.isEmpty(lastDate)){
            Repository.getInstance().saveTakeNoDate(nowDate)
        }
        else{
            if (nowDate==lastDate){
                takeNo = Repository.getInstance().lastTakeNo+1
                if (takeNo>takeFlowNoEnd || takeNo<takeFlowNoBegin){
                    takeNo = takeFlowNoBegin
                }
            }
            else{
                takeNo = takeFlowNoBegin
                Repository.getInstance().saveTakeNoDate(nowDate)
            }
        }
        saveLastTakeNo(takeNo)
        // Pads to at least four digits and then keeps only the last four, so 7 becomes "0007" and
        // 12345 becomes "2345".
        var strTakeNo = String.format("%04d",takeNo)
        LogUtils.d("getNewTakeNo",strTakeNo)
        if (strTakeNo.length>4){
            strTakeNo = strTakeNo.substring(strTakeNo.length - 4, strTakeNo.length)
        }
        LogUtils.d("getNewTakeNo 2",strTakeNo)
        return strTakeNo
    }
    fun saveLastTakeNo(takeNo:Int){
        Repository.getInstance().saveLastTakeNo(takeNo)
    }
    /**
     * Bit layout from high to low: bit 62 is a local flag, the seconds start at bit 30, a 26-bit
     * device id fills bits 4 to 29 and a counter from 0 to 15 fills bits 0 to 3. For example
     * second 1, device 1 and count 0 give 4611686018427387904 + 1073741824 + 16 =
     * 4611686019501129744.
     */
    @Synchronized
    fun newShopCarDishRowId(): String {
        //秒级时间左移 30 位
        val timeMilliSeconds: Long = System.currentTimeMillis() / 1000
        val timeId: Long = timeMilliSeconds shl 30

        //设备 id 左移 4 位
        val syjSnowId = Repository.getInstance().loginInfo.syjSnowId?.let {
            it
        } ?: Random.nextBits(26)
        val deviceSnowId: Int = syjSnowId shl 4

        //count 4 位
        var countId = getCountId(timeId).toLong()

        // lastTimeId, not timeId, supplies the time bits, because getCountId may have moved it one
        // second ahead after a second's 16 counts ran out.
        val rowId = (0x4000000000000000L) or deviceSnowId.toLong() or lastTimeId or countId
        LogUtils.i(
            "localFlag:", 0x4000000000000000L, 0x4000000000000000L.toString(2),
            "timeId:", timeId, timeId.toString(2),
            "deviceSnowId:", deviceSnowId, deviceSnowId.toString(2),
            "countId:", countId, countId.toString(2),
        )

        LogUtils.i(
            "rowId:", rowId, rowId.toString(2)
        )

        return rowId.toString()
    }

    /**
     * Payment ids come from the same sequence as order ids. The nested synchronized call reenters
     * the monitor it already holds.
     */
    @Synchronized
    fun newPaymentId(): Long {
        return newOrderId()
    }

    /**
     * Uses the same bit layout as newShopCarDishRowId but returns a Long.
     */
    @Synchronized
    fun newOrderId(): Long {
        //秒级时间左移 30 位
        val timeMilliSeconds: Long = System.currentTimeMillis() / 1000
        val timeId: Long = timeMilliSeconds shl 30

        //设备 id 左移 4 位
        val syjSnowId = Repository.getInstance().loginInfo.syjSnowId?.let {
            it
        } ?: Random.nextBits(26)
        val deviceSnowId: Int = syjSnowId shl 4

        //count 4 位
        var countId = getCountId(timeId).toLong()

        val rowId = (0x4000000000000000L) or deviceSnowId.toLong() or lastTimeId or countId
        LogUtils.i(
            "localFlag:", 0x4000000000000000L, 0x4000000000000000L.toString(2),
            "timeId:", timeId, timeId.toString(2),
            "deviceSnowId:", deviceSnowId, deviceSnowId.toString(2),
            "countId:", countId, countId.toString(2),
        )

        LogUtils.i(
            "rowId:", rowId, rowId.toString(2)
        )

        return rowId
    }

    /**
     * 返回同一时间 计数Id
     */
    private var lastTimeId = 0L
    private var lastCountId = 0
    /**
     * Returns 0 for a second later than the last one seen. Otherwise it counts up to 15, and the
     * 17th call in one second resets to 0 and moves lastTimeId one second forward. A clock that
     * steps back also falls into the later branches, so ids keep rising from lastTimeId.
     */
    private fun getCountId(timeId: Long): Int {
        if (timeId > lastTimeId) {
            lastCountId = 0
            lastTimeId = timeId
            return lastCountId
        } else if (lastCountId >= 15) {
            lastCountId = 0
            lastTimeId += 1L shl 30
            return lastCountId
        }
        return ++lastCountId
    }

    /**
     * 检查本地数据开关是否开启
     */
    fun checkLocalDataMode(): Boolean {
        // Live settings win, so a non-null value returns its shopLocalDataSwitch. Only when that
        // value is null is the stored Repository setting used, and the result is true when neither
        // exists.
        LogUtils.d("syjsettting"+appViewModel.syjSettings.value)
        if (appViewModel.syjSettings.value != null) {
            val value = appViewModel.syjSettings.value as SyjSettings
            if (!value.shopLocalDataSwitch) {
                // 机器本地数据开关未开启, 则不使用本地数据
                return false
            }
        }
        else return Repository.getInstance().syjSettings?.let {
            it.shopLocalDataSwitch
        }?:true
        return true
    }
}
