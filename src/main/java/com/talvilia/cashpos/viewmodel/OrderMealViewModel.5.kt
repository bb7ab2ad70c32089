package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.Tasks
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.cashpos.data.model.bean.table.ShareTableReturnBean
import com.talvilia.cashpos.print.PrintTaskManager
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request
import com.ixdevo.fushi.network.BaseResponse

// Order-meal actions that send dish requests (urge, row, transfer, reprint), the
// service-fee toggle and table sharing.
class OrderMealViewModel : BaseViewModel() {
    companion object {

    }

    var mShopCarId: String = ""

    //数据策略
    private var mDataStrategy: OrderMealDataStrategy = mOnlineStrategy

    fun urgeDish() {
        // The body is built inside the task, so the cart id and dish selection are read when the
        // request runs.
        val task: suspend () -> BaseResponse<ShoppingCar> = {
            val builder =
                RequestBodyBuilder()
                    .put("shopCarId", mShopCarId)
            // In batch mode all selected dishes are sent, otherwise only the current dish
            if (mBatchModel.value == true) {
                // In batch mode a null selection sends an empty list.
                builder.put("dishList", (mSelectedDishList.value?.map { it.id }?: ArrayList()))
            } else {
                // Outside batch mode the list always has one entry; with no current dish that
                // entry is an empty string.
                builder.put("dishList", arrayListOf(mCurrentOrderDish.value?.id ?: ""))
            }
            apiService.urgeDish(builder.build())
        }
        // Urging only queues the returned print tasks; the cart shown is not replaced.
        val success: (ShoppingCar) -> Unit = {
            PrintTaskManager.getInstance(App.getInstance()).addTasks(it.printerTaskIds)
        }
        request(task, success, {}, true)
    }

    fun rowDish(rowFlag: Boolean) {
        val task: suspend () -> BaseResponse<ShoppingCar> = {
            val builder =
                RequestBodyBuilder()
                    .put("shopCarId", mShopCarId)
                    .put("rowFlag", rowFlag)
            if (mBatchModel.value == true) {
                builder.put("dishList", (mSelectedDishList.value?.map { it.id }?: ArrayList()))
            } else {
                builder.put("dishList", arrayListOf(mCurrentOrderDish.value?.id ?: ""))
            }
            apiService.rowDish(builder.build())
        }

        // A successful row leaves batch mode, then re-applies the selected index so the current
        // dish is taken from the new cart.
        val success: (ShoppingCar) -> Unit = {
            if (mBatchModel.value == true) {
                toggleBatchModel()
            }
            mShoppingCar.value = it
            setSelectedIndex(mSelectedIndex.value)
        }
        request(task, success, {}, true)
    }

    fun transferDish(newShopCarId: String) {
        val task: suspend () -> BaseResponse<ShoppingCar> = {
            val builder = RequestBodyBuilder()
                .put("shopCarId", mShopCarId)
                .put("newShopCarId", newShopCarId)
                .put("count", mTurnDishCount)
            if (mBatchModel.value == true) {
                builder.put("dishList", (mSelectedDishList.value?.map { it.id }?: ArrayList()))
            } else {
                builder.put("dishList", arrayListOf(mCurrentOrderDish.value?.id ?: ""))
            }
            apiService.transferDish(builder.build())
        }
        // Transfer updates the cart, reloads the order detail, re-applies the selection and queues
        // the returned print tasks.
        val success: (ShoppingCar) -> Unit = {
            mShoppingCar.value = it
            getOrderDetail()
            setSelectedIndex(mSelectedIndex.value)
            PrintTaskManager.getInstance(App.getInstance()).addTasks(it.printerTaskIds)
        }
        request(task, success, {}, true)
    }

    fun reprintMakeTicket() {
        val task: suspend () -> BaseResponse<Tasks> = {
            val builder = RequestBodyBuilder()
                .put("shopCarId", mShopCarId)
            if (mBatchModel.value == true) {
                builder.put("dishList", (mSelectedDishList.value?.map { it.id }?: ArrayList()))
            } else {
                builder.put("dishList", arrayListOf(mCurrentOrderDish.value?.id ?: ""))
            }
            apiService.reprintMakeTicket(builder.build())
        }
        val success: (Tasks) -> Unit = {
            PrintTaskManager.getInstance(App.getInstance()).addTasks(it.printerTaskIds)
        }
        request(task, success, {}, true)
    }

    /**
     * The customer ticket is reprinted for the whole cart, with no dish list.
     */
    fun reprintCustomerTicket() {
        val task: suspend () -> BaseResponse<Tasks> = {
            val builder = RequestBodyBuilder()
                .put("shopCarId", mShopCarId)
            apiService.reprintCustomerTicket(builder.build())
        }
        val success: (Tasks) -> Unit = {
            PrintTaskManager.getInstance(App.getInstance()).addTasks(it.printerTaskIds)
        }
        request(task, success, {}, true)
    }


    fun openOrCloseServiceFee(useServiceFeeFlag: Boolean) {
        // Delegates to the current data strategy, the online one by default.
        mDataStrategy.openOrCloseServiceFee(useServiceFeeFlag)
    }

    fun shareTable(customerNum: String, memberPhone: String) {
        val body =
            RequestBodyBuilder()
                .put("customerNum", customerNum)
                .put("memberPhone", memberPhone)
                .put("targetShopCarId", mShopCarId)
                .build()
        // The body is built before the task, so it holds the customer count, phone and cart id as
        // they were when shareTable was called.
        val task: suspend () -> BaseResponse<ShareTableReturnBean> = { apiService.shareTable(body) }
        // On success the screen switches to the returned cart: the id is replaced, the version is
        // reset to an empty string and stored in the app-wide map under the new id, and only then
        // are the cart and must-have dishes reloaded.
        val success : (ShareTableReturnBean) -> Unit = {
            mShopCarId = it.shopCarId
            mCurVersion = ""
            appViewModel.dishListParamsMap.put(mShopCarId, mCurVersion)
            getNewShopCar()
            hidePayOrderLayout()
            getMustDishList()
        }
        request(task, success, {}, true)
    }
}
