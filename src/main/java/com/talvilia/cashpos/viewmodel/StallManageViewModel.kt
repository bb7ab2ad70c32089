/*
 * Loads the stall lists from the server into live data and lets callers read the latest response
 * synchronously, substituting a response of three empty lists when none has arrived.
 */
package com.talvilia.cashpos.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.print.StallListRsp
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.request

class StallManageViewModel : BaseViewModel() {

    private val _stallListLiveData = MutableLiveData<StallListRsp>()
    val stallListLiveData: MutableLiveData<StallListRsp>
        get() = _stallListLiveData

    fun getStallList() : StallListRsp{
        return _stallListLiveData.value ?: StallListRsp(arrayListOf(),arrayListOf(),arrayListOf())
    }

    fun stallList(){
        request(
            {
                apiService.stallList()
            },
            {
                LogUtils.d(it.stallList)
                _stallListLiveData.value = it
            },
            {
                // A failed load still publishes an empty response, so observers get a value on
                // failure too and any previously shown stalls are cleared.
                _stallListLiveData.value = StallListRsp(
                    arrayListOf(),arrayListOf(),arrayListOf()
                )
                Tip.toast(it.errorMsg)
            },
            true
        )
    }



}
