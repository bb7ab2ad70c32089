/*
 * Holds the loading-dialog events every view model can raise; both are EventLiveData, so a screen
 * that starts observing later does not replay an old show or dismiss.
 */
package com.ixdevo.fushi.base.viewmodel

import androidx.lifecycle.ViewModel
import com.ixdevo.fushi.callback.livedata.event.EventLiveData

/**
 * Base of every view model. The screen that owns it observes loadingChange and shows or hides its
 * loading dialog (BaseVmDbActivity / BaseVmDbFragment).
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        //显示加载框, the value is the message to show
        val showDialog by lazy { EventLiveData<String>() }

        //隐藏加载框
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
