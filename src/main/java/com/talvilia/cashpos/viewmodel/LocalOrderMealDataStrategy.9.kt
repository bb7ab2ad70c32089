package com.talvilia.cashpos.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.FinishOrderDTO
import com.talvilia.cashpos.db.AppDatabase
import com.talvilia.cashpos.db.service.ShopCarService
import com.talvilia.cashpos.exception.LocalDishException
import com.talvilia.cashpos.repository.Repository
import com.tencent.bugly.crashreport.CrashReport
import com.ixdevo.fushi.ext.launchSync
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.util.TraceUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Offline order strategy: edits made while mIsFullOrder is false run against the local
 * ShopCarService, while the remaining operations push the cart to the server and hand off to
 * onlineStrategy.
 */
class LocalOrderMealDataStrategy : OrderMealDataStrategy {

    private lateinit var viewModel: OrderMealViewModel
    internal val shopCarService: ShopCarService
    private val onlineStrategy: OnlineOrderMealDataStrategy

    private fun syncOfflineOrder(syncSuccess: () -> Unit = {}) {
        val currentShopCar = viewModel.mShoppingCar.value
        val orderId = currentShopCar?.orderPriKey ?: 0L
        val localShopId = Repository.getInstance().loginInfo.shopId.toInt()
        val appDatabase = AppDatabase.getInstance(App.getInstance())
        // An order key of 0 marks a cart that has no local order yet, so there is nothing to
        // upload and syncSuccess is never called.
        if(orderId == 0L){
            return;
        }
        // The order and its pay list are read concurrently from the local database; the request
        // below waits on both before uploading.
        val orderAsync = GlobalScope.async {
            return@async queryOrder(appDatabase,orderId, localShopId)
        }

        val payListAsync = GlobalScope.async {
            return@async queryPayList(appDatabase,localShopId,orderId)
        }

        viewModel.request({
            return@request awaitOrders(orderAsync, payListAsync)
        },{
            // The local order is updated only after the upload succeeds, so a failed upload leaves
            // it as it was.
            updateLocalOrder(orderId)
            syncSuccess()
        },{ exception ->
            LogUtils.e(exception.errorMsg)
            // the server reports an order that was already uploaded
            if (TextUtils.equals("请勿重复上传订单", exception.errorMsg)) {
                // When the server answers that the order was already uploaded, it is not treated
                // as a plain failure; retryOrderUpload runs for the same order key.
                viewModel.viewModelScope.launch {
                    retryOrderUpload(orderId)
                }
            }
            // The order key is appended to the error text so the report identifies which order
            // failed.
            TraceUtil.reportLocalOrderError(exception.errorMsg + orderId)
        },false)
    }

    private fun updateLocalOrder(orderId: Long) {
        viewModel.launchSync({
            return@launchSync updateOrder(orderId)
        }, ::updateLocalOrderSuccess, ::updateLocalOrderError)
    }

    override fun freeOrderCheck() {
        // While mIsFullOrder is set, the cart is synced first and the online strategy does the
        // work; the local path below is skipped.
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.freeOrderCheck()
            }
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_FREE_CONFLICT_CHECK)
        viewModel.launchSync({
            shopCarService.checkFreeOrder(getCopyShopCar())
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_FREE_CONFLICT_CHECK)
            viewModel.mFreeActivityConflictInfo.value = it
        }, {
            handleException(it)
        })
    }

    override fun freeOrderConfirm(
        reason: String,
        makeOrderFlag: Boolean,
        customerOrderFlag: Boolean,
        printFlag: Boolean,
    ) {
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.freeOrderConfirm(reason, makeOrderFlag, customerOrderFlag, printFlag)
            }
            return
        }

        //确认算赠，埋点开始
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_FREE_ORDER)
        viewModel.launchSync({
            shopCarService.confirmFreeOrder(viewModel.mShoppingCar.value, reason, FinishOrderDTO().also {
                // A cart id that is not numeric becomes a null ordId rather than throwing.
                it.ordId = viewModel.mShopCarId.toLongOrNull()
                it.printFlag = viewModel.mPrintTicketFlag
                it.reverseFlag = viewModel.mIsCancelPay
            })
        }, {
            //重置状态
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_FREE_ORDER)
            // The finished free order is uploaded in the background; its success or failure does
            // not hold back the fast-order finish below.
            syncOfflineOrder()
            viewModel.mFastOrderFinish.value = true
            // Cleared so the next order can select activities automatically again.
            viewModel.mAutoSelectActivityFinished = false
        }, {
            handleException(it)
        })
    }

    override fun freeOrderCancel() {
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.freeOrderCancel()
            }
            return
        }
        TraceUtil.localShopCarOptStartRecord(TraceUtil.MSG_FREE_ORDER_CANCEL)
        viewModel.launchSync({
            shopCarService.cancelFreeOrder(getCopyShopCar())
        }, {
            TraceUtil.localShopCarOptEndRecord(TraceUtil.MSG_FREE_ORDER_CANCEL)
            viewModel.mShoppingCar.value = it
            // Cancelling the free order drops the selected activity, and the order detail is then
            // reloaded for the restored cart.
            viewModel.mSelectedActivityId = ""
            getOrderDetail()
        }, {
            handleException(it)
        })
    }

    private fun handleException(throwable: Throwable) {
        throwable.printStackTrace()
        // LocalDishException messages are shown as they are; any other error gets a generic toast
        // and is reported, with "no msg" used when it has no message.
        if (throwable is LocalDishException) {
            throwable.message?.let { Tip.toast(it) }
        } else {
            Tip.toast("数据异常，请退出重试")
            TraceUtil.reportLocalShopCarError(throwable.message ?: "no msg")
            CrashReport.postCatchedException(throwable)
        }
    }

    override fun editWeight(weight: String) {
        // Weight is only edited when mIsFullOrder is set; otherwise this call does nothing.
        if (viewModel.mIsFullOrder) {
            syncShoppingCarIfNeed {
                onlineStrategy.editWeight(weight)
            }
        }
    }

    override fun overAllCancel() {
        // Overall activities always go through the online strategy, after the cart has been
        // synced.
        syncShoppingCar {
            onlineStrategy.overAllCancel()
        }
    }

    override fun selectOverallActivity(type: Int, value: Int, reason: String) {
        syncShoppingCar {
            onlineStrategy.selectOverallActivity(type, value, reason)
        }
    }

    override fun trialSelectOverallActivity() {
        syncShoppingCar {
            onlineStrategy.trialSelectOverallActivity()
        }
    }

    override fun loginAuthorize(
        tabType: Int,
        account: String,
        code: String,
        payType: String,
        payAmount: Int,
        id: String,
        ordId: String?,
        callBack: () -> Unit
    ) {

    }
}
