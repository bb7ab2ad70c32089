/*
 * When the offsite-credit order list sync finishes, this closes the loading popup and resets the
 * shared loading progress in the app-wide view model.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.ui.dialog.DataSyncLoadingPopup

/**
 * 离店赊
 * 同步订单列表进度加载完成
 */
class DataSyncProgressListener(private val activity: OrderMealActivity) :
    DataSyncLoadingPopup.ProgressListener {

    override fun onProgressFinished() {
        activity.mDataSyncLoadingPopup.dismiss()
        appViewModel.resetOffsiteOrderLoadingProgress()
    }
}
