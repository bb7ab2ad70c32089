/*
 * Loads the deposit dish list with an empty built request body and publishes it through
 * orderMenuData as a ListDataUiState. Both success and failure post a state whose list is
 * non-null. Failure also shows the error message as a toast.
 */
package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talvilia.cashpos.app.network.RequestBodyBuilder
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.network.stateCallback.ListDataUiState
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.LeposBaseDishListRsp
import com.talvilia.cashpos.data.model.bean.deposit.DepositMenu
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request

class DepositChooseViewModel : BaseViewModel() {

    var orderMenuData: MutableLiveData<ListDataUiState<DepositMenu>> = MutableLiveData()


    /**
     * 获取菜品列表
     */
    fun getMenuDishList() {
        request(
            {
                apiService.dishListForDeposit(
                    RequestBodyBuilder().build()
                )
            },
            { f: LeposBaseDishListRsp<ArrayList<DepositMenu>> ->
                val uiState = ListDataUiState<DepositMenu>(
                    isSuccess = true,
                    isEmpty = f.isEmpty(),
                    listData = f.dishList ?: arrayListOf()
                )
                // isEmpty comes from the response's own isEmpty check, while a null dishList
                // becomes an empty list, so the posted list is never null.
                orderMenuData.value = uiState
            },
            {
                Tip.toast(it.errorMsg)

                // Built after the toast with an empty list, which replaces any list posted
                // earlier.
                val uiState = ListDataUiState<DepositMenu>(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    listData = arrayListOf()
                )
                orderMenuData.value = uiState
            },
            true
        )
    }

}
