/*
 * Fragment counterpart of BaseActivity. Subclasses supply the layout id and view setup, and the
 * data, observer and loading hooks default to empty.
 */
package com.ixdevo.fs.webview.base

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.ixdevo.fushi.base.fragment.BaseVmDbFragment
import com.ixdevo.fushi.base.viewmodel.BaseViewModel

abstract class BaseFragment<VM: BaseViewModel,DB:ViewDataBinding>:BaseVmDbFragment<VM,DB>() {

    abstract override fun layoutId(): Int

    abstract override fun initView(savedInstanceState: Bundle?)

    /**
     * Returns 300 as the lazy-load delay. Because lazyLoadData is empty, a subclass must override
     * it for that delay to lead to any loading.
     */
    override fun lazyLoadTime(): Long {
        return 300
    }

    override fun lazyLoadData() {}

    override fun createObserver() {}

    override fun initData() {}

    override fun showLoading(message: String) {}

    override fun dismissLoading() {}
}
