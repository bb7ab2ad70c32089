/*
 * Base activity that ties the shared top bar to app-wide notification state. In createObserver it
 * looks up the topBar view and observes three appViewModel LiveData values, redrawing the message
 * list and the print-error hint on each change. Loading dialogs are handed to extension helpers,
 * and onDestroy removes the observers again.
 */
package com.talvilia.cashpos.app.base

import android.os.Bundle

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding

import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.ext.dismissLoadingExt
import com.talvilia.cashpos.app.ext.showLoadingExt
import com.talvilia.cashpos.app.util.AppEnvironment
import com.talvilia.cashpos.ui.views.TopBar
import com.ixdevo.fushi.base.activity.BaseVmDbActivity
import com.ixdevo.fushi.base.viewmodel.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    var topBar:TopBar?=null
    /**
     * Subclasses that override createObserver must call super, or topBar stays null and no
     * notification observers are registered.
     */
    @CallSuper
    override fun createObserver() {
        //处理顶部消息动画效果
        topBar = mDatabind.root.findViewById(R.id.topBar)

        appViewModel.waimaiNotificationList.observe(this, { result ->
            //刷新消息列表
            if (result?.data != null)
                // Pairs the takeaway messages from the result with the current system count, which
                // may still be null.
                topBar?.refreshMessage(result?.data!!, appViewModel.systemNotificationCount.value)
        })
        appViewModel.systemNotificationCount.observe(this, { result ->
            //刷新消息列表
            topBar?.refreshMessage(appViewModel.waimaiNotificationList.value?.data
                ?: arrayListOf(), appViewModel.systemNotificationCount.value)
        })

        appViewModel.printNotificationErrorNum.observe(this, { result ->
            //刷新打印异常提示
            topBar?.refreshPrintErrorMessage(appViewModel.printNotificationErrorNum.value)
        })

    }

    /**
     * 显示加载框
     */
    override fun showLoading(message: String) {
        showLoadingExt(message)
    }

    /**
     * 隐藏加载框
     */
    override fun dismissLoading() {
        dismissLoadingExt()
    }

    /**
     * 初始化 View
     */
    abstract override fun initView(savedInstanceState: Bundle?)

    /**
     * กำหนด Layout
     * @return Int
     */
    abstract override fun layoutId(): Int


    override fun onResume() {
        // The log button shows in every build except product release; it is set before
        // super.onResume runs.
        setShowLogFAB(!AppEnvironment.isProductRelease)
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes every observer registered with this activity as owner on the three shared
        // LiveData values.
        appViewModel.systemNotificationCount.removeObservers(this)
        appViewModel.waimaiNotificationList.removeObservers(this)
        appViewModel.printNotificationErrorNum.removeObservers(this)
    }

}
