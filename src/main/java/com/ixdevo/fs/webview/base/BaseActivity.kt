/*
 * Specialises BaseVmDbActivity for this module. Subclasses must still supply the layout id and
 * their view setup. The loading indicator and observer hooks default to doing nothing.
 */
package com.ixdevo.fs.webview.base

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.ixdevo.fushi.base.activity.BaseVmDbActivity
import com.ixdevo.fushi.base.viewmodel.BaseViewModel

abstract class BaseActivity<VM: BaseViewModel,DB:ViewDataBinding>:BaseVmDbActivity<VM,DB>() {
    abstract override fun layoutId(): Int

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun showLoading(message: String) {}

    override fun dismissLoading() {}

    override fun createObserver() {}
}
