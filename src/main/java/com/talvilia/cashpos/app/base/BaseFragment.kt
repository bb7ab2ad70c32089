/*
 * Fills in the BaseVmDbFragment hooks for the app's fragments: subclasses must supply a layout and
 * set up their views, the lazy-load, observer and data hooks default to nothing, and
 * loading-dialog requests go to the app's extension functions.
 */
package com.talvilia.cashpos.app.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.ixdevo.fushi.base.fragment.BaseVmDbFragment
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.talvilia.cashpos.app.ext.dismissLoadingExt
import com.talvilia.cashpos.app.ext.showLoadingExt

/**
 * Base of the app's fragments: the app's loading dialog, and no-op defaults for the hooks a
 * fragment does not need.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    /**
     * Redeclared abstract, so every concrete fragment must return its own layout resource id.
     */
    abstract override fun layoutId(): Int

    /**
     * Also abstract, so each fragment must set up its own views and cannot rely on an inherited
     * body.
     */
    abstract override fun initView(savedInstanceState: Bundle?)

    /**
     * 懒加载
     */
    override fun lazyLoadData() {}

    /**
     * 创建LiveData观察者
     */
    override fun createObserver() {}

    /**
     * Fragment执行onViewCreated后触发的方法
     */
    override fun initData() {}

    /**
     * 打开等待框
     */
    override fun showLoading(message: String) {
        showLoadingExt(message)
    }

    /**
     * 关闭等待框
     */
    override fun dismissLoading() {
        dismissLoadingExt()
    }
}
