/*
 * Keeps the scale barcode type for a settings screen: reading copies it from the repository's
 * cached settings into live data; editing sends it to the server first.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.repository.Repository
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.callback.livedata.IntLiveData
import com.ixdevo.fushi.ext.request

class ScaleBarCodeSettingViewModel : BaseViewModel() {

    var barcodeTypeData = IntLiveData()

    fun getBarcodeType() {
        barcodeTypeData.value = Repository.getInstance().getSyjSettings().barcodeType
    }

    fun editBarcodeType(barcodeType:Int){
        request(
            { apiService.editBarcodeType(barcodeType) },
            {
                // Runs only after the server accepts the change; a failed edit leaves the live
                // data and cached settings untouched.
                barcodeTypeData.value = barcodeType

                val syjSettings = Repository.getInstance().getSyjSettings()
                syjSettings.barcodeType =  barcodeType
                Repository.getInstance().setBaseSetting(syjSettings)
            },
            {
                Tip.toast(it.errorMsg)
            },
            true
        )
    }

}
