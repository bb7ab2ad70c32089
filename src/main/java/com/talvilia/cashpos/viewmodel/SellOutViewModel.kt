/*
 * Backs the sold-out dish screen by sending each request through the inherited request helper with
 * a success and a failure callback, then posting a UI state into a LiveData field that the views
 * observe. The paged dish list keeps its position in pageNo, which a refresh resets and each
 * successful load moves forward. Single stop/resume, batch stop/resume and single cancel all call
 * the same sellOut endpoint with different bodies. Single and all-dish cancels post to one shared
 * LiveData field, so its observer cannot tell which call produced a result.
 */
package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.network.stateCallback.ListDataUiState
import com.talvilia.cashpos.app.network.stateCallback.NullUiState
import com.talvilia.cashpos.app.network.stateCallback.UpdateUiState
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.data.model.bean.sellout.SellOutDishDetail
import com.talvilia.cashpos.data.model.bean.sellout.SellOutMenu
import com.talvilia.cashpos.data.model.bean.sellout.SellOutPanelInfo
import com.talvilia.cashpos.data.request.SellOutRequestParam
import com.talvilia.cashpos.data.request.SellOutSettingRequest
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request

class SellOutViewModel : BaseViewModel() {

    /**
     * Next page to request. Only a refresh sets it to 1, and only a successful load adds one, so a
     * first call without refresh asks for page 0.
     */
    var pageNo = 0;

    //售罄菜品列表
    var sellOutListData = MutableLiveData<ListDataUiState<SellOutDishDetail>>()
    //售罄菜单
    var sellOutMenuData = MutableLiveData<ListDataUiState<SellOutMenu>>()

    //停售或启售返回
    var sellOutResultData = MutableLiveData<UpdateUiState<Any>>()

    //取消停售返回
    var cancelsellOutResultData = MutableLiveData<NullUiState>()


    //批量停售返回
    var batchsellOutResultData = MutableLiveData<NullUiState>()

    //售罄数据
    var sellOutPanelInfo = MutableLiveData<SellOutPanelInfo>()


    //获取售罄菜单
    fun getSellOutMenuInfo() {
        // On success, isEmpty comes from the response's own isEmpty() and a null dishList becomes
        // an empty list. On failure an empty list is posted with the error message, and the state
        // is logged.
        request({ apiService.dishListInSellout() }, {
            val state = ListDataUiState<SellOutMenu>(
                isSuccess = true,
                isEmpty = it.isEmpty(),
                listData = it.dishList ?: arrayListOf()
            )
            sellOutMenuData.value = state
        }, {
            //请求失败回调
            val state = ListDataUiState<SellOutMenu>(
                isSuccess = false,
                errMessage = it.errorMsg,
                listData = ArrayList()
            )
            sellOutMenuData.value = state

            LogUtils.e(state)
        }, true)

    }

    //获取售罄列表
    fun getSellOutList(isRefresh: Boolean) {
        // For example, a refresh asks for page 1 with size 20 and a success makes pageNo 2, so the
        // next non-refresh call asks for page 2.
        if (isRefresh) {
            pageNo = 1
        }
        // A failed call leaves pageNo unchanged, so a retry asks for the same page again.
        request({ apiService.sellOutList(pageNo, 20) }, {
            pageNo += 1

            // isFirstEmpty is true only when a refresh returns nothing. MaxTotal carries the
            // server's allSellOutCount, not the length of this page.
            val state = ListDataUiState<SellOutDishDetail>(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.dishList ?: arrayListOf(),
                MaxTotal = it.allSellOutCount
            )

            sellOutListData.value = state

        }, {
            LogUtils.e("sellOutList失败")
            // A failure always reports the list as empty and first-empty with MaxTotal 0, even on
            // a load-more call.
            val state = ListDataUiState<SellOutDishDetail>(
                isSuccess = false,
                isRefresh = isRefresh,
                isEmpty = true,
                isFirstEmpty = true,
                errMessage = it.errorMsg,
                listData = ArrayList(),
                MaxTotal = 0
            )

            sellOutListData.value = state

        }, true)

    }


    //停售或启售
    fun sellOut(
        dishId: String,
        sizeId: String,
        count: Int,
        sellOut: Boolean,
        stockType: Int,
        sellOutPerDayCount: Int,
        totalSellOutPerDayCount: Int
    ) {

        request({
            // The body is built inside the request lambda. It wraps the single dish/size pair in a
            // one-element dishList, and the sellOut argument goes out as sellOutFlag.
            val body = RequestBodyBuilder()
                .put("dishList", arrayListOf(SellOutSettingRequest(dishId, sizeId)))
                .put("sellOutCount", count)
                .put("sellOutFlag", sellOut)
                .put("stockType", stockType)
                .put("sellOutPerDayCount", sellOutPerDayCount)
                .put("totalSellOutPerDayCount", totalSellOutPerDayCount)
                .build()
            return@request apiService.sellOut(body)
        }, {
            //请求成功回调
            val state = UpdateUiState<Any>(
                isSuccess = true,
            )
            sellOutResultData.value = state
        }, {
            //请求失败回调
            val state = UpdateUiState<Any>(
                isSuccess = false,
                errorMsg = it.errorMsg
            )
            sellOutResultData.value = state
        }, true)

    }

    //批量停售或批量启售
    fun setSellOutList(
        dishList: ArrayList<MenuDish>,
        count: Int,
        sellOutFlag: Boolean,
        stockType: Int,
        sellOutPerDayCount: Int,
        totalSellOutPerDayCount: Int
    ) {

        // Uses the same keys and endpoint as sellOut, but converts the dishes with
        // castToBatchRequestParam and reports to batchsellOutResultData instead of
        // sellOutResultData.
        request({
            val body = RequestBodyBuilder()
                .put("dishList", SellOutRequestParam.castToBatchRequestParam(dishList))
                .put("sellOutCount", count)
                .put("sellOutFlag", sellOutFlag)
                .put("stockType", stockType)
                .put("sellOutPerDayCount", sellOutPerDayCount)
                .put("totalSellOutPerDayCount", totalSellOutPerDayCount)
                .build()
            return@request apiService.sellOut(body)
        }, {
            //请求成功回调
            val state = NullUiState(isSuccess = true)
            batchsellOutResultData.value = state
        }, {
            //请求失败回调
            val state = NullUiState(
                isSuccess = false, errorMsg = it.errorMsg
            )
            batchsellOutResultData.value = state
        }, true)

    }

    //取消全部停售
    fun allCancelSellOut() {

        // Posts to cancelsellOutResultData, the same field cancelSellOut uses.
        request({
            //取消停售
            return@request apiService.cancelSellOutAll()
        }, {

            val state = NullUiState(isSuccess = true)
            cancelsellOutResultData.value = state
            //请求成功回调
        }, {
            //请求失败回调
            val state = NullUiState(isSuccess = false, errorMsg = it.errorMsg)
            cancelsellOutResultData.value = state
        }, true)
    }

    //取消单个菜品停售
    fun cancelSellOut(dishId: String, sizeId: String) {

        request({
            // Reuses the sellOut endpoint with sellOutFlag false and only dishList set. The count,
            // stockType and per-day fields are left out of the body.
            val body = RequestBodyBuilder()
                .put("dishList", arrayListOf(SellOutSettingRequest(dishId, sizeId)))
                .put("sellOutFlag", false)
                .build()
            //取消停售
            return@request apiService.sellOut(body)
        }, {
            val state = NullUiState(isSuccess = true)
            cancelsellOutResultData.value = state
            //请求成功回调
        }, {
            //请求失败回调
            val state = NullUiState(isSuccess = false)
            cancelsellOutResultData.value = state
        }, true)
    }

    //获取菜品售罄面板信息
    fun getSellOutPanel(sizeId: String) {
        request({
            return@request apiService.sellOutPanel(sizeId)
        }, {
            // The response is posted as is. On failure nothing is posted and only a toast appears,
            // so observers keep the previous panel value.
            sellOutPanelInfo.value = it
        }, {
            Tip.toast(it.errorMsg)
        }, true)
    }

}
