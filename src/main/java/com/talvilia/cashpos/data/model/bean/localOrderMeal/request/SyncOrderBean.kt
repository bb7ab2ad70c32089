/*
 * Builds a serializable order snapshot from a stored catering order entity. Plain fields are
 * copied across directly. The two JSON text columns, orderInfo and dishInfo, are parsed into typed
 * objects with Gson.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.talvilia.cashpos.data.model.bean.localOrderMeal.OrderInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.cashpos.db.entity.CateringOrderEntity
import java.io.Serializable

data class SyncOrderBean(
    var id: String? = null,
    var shopId: Int? = null,
    var orderState: Int? = null,
    var amount: Int? = null,
    var orderInfo: OrderInfo? = null,
    var sourceType: Int? = null,
    var takeNo: String? = null,
    var dishInfo: ShoppingCar? = null,
    var payTime: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null,
    var cashier: String? = null,
) : Serializable {
    companion object {
        /**
         * Makes a new bean on each call and only reads the entity.
         */
        fun generate(order: CateringOrderEntity): SyncOrderBean {
            val syncOrderBean = SyncOrderBean()
            syncOrderBean.id = order.id.toString()
            syncOrderBean.shopId = order.shopId
            syncOrderBean.orderState = order.orderState
            syncOrderBean.amount = order.amount
            // TextUtils.isEmpty is true for both null and empty text, so such columns skip parsing
            // and the field stays null.
            if (!TextUtils.isEmpty(order.orderInfo)) {
                syncOrderBean.orderInfo = GsonUtils.fromJson(order.orderInfo, OrderInfo::class.java)
            }
            syncOrderBean.sourceType = order.sourceType
            syncOrderBean.takeNo = order.takeNo
            // Same guard as orderInfo. There is no try/catch here, so any exception thrown while
            // parsing reaches the caller.
            if (!TextUtils.isEmpty(order.dishInfo)) {
                syncOrderBean.dishInfo =
                    GsonUtils.fromJson(order.dishInfo, ShoppingCar::class.java)
            }
            syncOrderBean.payTime = order.payTime
            syncOrderBean.createTime = order.createTime
            syncOrderBean.updateTime = order.updateTime
            syncOrderBean.cashier = order.cashier
            return syncOrderBean
        }
    }
}
