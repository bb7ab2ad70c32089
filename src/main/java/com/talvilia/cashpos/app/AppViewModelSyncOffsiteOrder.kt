/*
 * Uploads one offline order together with its stored payments, and on success clears the order's
 * offline flag in the local database. Payments are read on the IO dispatcher before the request
 * body is built. The request call takes a body block, a success handler and a failure handler. On
 * success, a shared progress value goes up by one only when notify is set and the localization
 * loading view is shown. A duplicate-upload error deletes the local order and its payments, and
 * any other error is shown as a toast.
 */
package com.talvilia.cashpos.app

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.SyncOrderBean
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.SyncPaymentBean
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.entity.CateringOrderEntity
import com.talvilia.cashpos.db.service.ShopCarService
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.ext.launchSync
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.util.TraceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun AppViewModel.syncOffsiteOrderCoroutine(cateringOrderEntity: CateringOrderEntity, notify: Boolean) {
    withContext(Dispatchers.IO) {
        //查数据库
        val database = AppDatabase.getInstance(App.getInstance())
        // Payments are looked up by the entity's own shop id and order id, so the payList may be
        // empty.
        val selectOrderPayment = database.paymentDao()
            .selectOrderPaymentByOrdId(cateringOrderEntity.shopId, cateringOrderEntity.id)

        request({
            val body = RequestBodyBuilder()
                .put("order", SyncOrderBean.generate(cateringOrderEntity))
                .put("payList", SyncPaymentBean.generateList(selectOrderPayment))
                .build()
            apiService.syncOfflineOrder(body)
        }, { //请求成功
            launchSync({
                //更新状态
                val loginShopId = Repository.getInstance().loginInfo.shopId
                // The row is re-read using the login shop id instead of the entity's shop id;
                // toInt throws on a non-numeric id, which the error block below prints.
                val order = database.orderDao().selectById(cateringOrderEntity.id, loginShopId.toInt())
                order.offlineFlag = false
                LogUtils.e("同步后更新状态")
                database.orderDao().updateOrder(order)
            }, {

            }, {
                it.printStackTrace()
            })

            if (notify) {
                if (appViewModel.isShowLocalizationLoading) {
                    // If the progress value is null, the safe call skips plus and null is written
                    // back, so counting starts only after a value is set.
                    currentOffsiteOrderSyncProgress.value = currentOffsiteOrderSyncProgress.value?.plus(1f)
                }
            }
        }, { //请求失败

            // 上报错误信息
            TraceUtil.reportLocalOrderError(it.errorMsg + cateringOrderEntity.id)

            //屏蔽后台重复上传订单的问题
            if (TextUtils.equals("请勿重复上传订单", it.errorMsg)) {
                // The deletion runs in viewModelScope and is not awaited.
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        //删除订单和支付信息
                        ShopCarService.getInstance().deleteOrderAndPayment(cateringOrderEntity.id)
                    }
                }
            } else {
                Tip.toast(it.errorMsg)
            }
        }, true)
    }
}
