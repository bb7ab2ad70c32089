/*
 * Gives each fragment a data-binding view and a view model of its VM type argument, set up in
 * onViewCreated in the order view model, initView, createObserver, loading observers, initData.
 * lazyLoadData is deferred: the first onResume after the view is created posts it on a main-thread
 * Handler after lazyLoadTime(), and isFirst keeps later resumes from posting it again until a new
 * view is created. Loading requests from the view model reach showLoading and dismissLoading while
 * the view exists.
 */
package com.ixdevo.fushi.base.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.ixdevo.fushi.base.getTypeArgumentClazz
import com.ixdevo.fushi.base.viewmodel.BaseViewModel

/**
 * Base of the fragments: inflates the layout through data binding (mDatabind), creates the view
 * model of the VM type argument (mViewModel; the activity's one when initVMShared says so), calls
 * initView, createObserver and initData, and lazyLoadData once, lazyLoadTime() ms after the
 * fragment first shows.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    /**
     * Carries the delayed lazy load; its pending callbacks are removed in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())

    //是否第一次加载
    private var isFirst: Boolean = true

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    /**
     * Set in onAttach; the cast throws ClassCastException when the context is not an Activity.
     */
    lateinit var mActivity: Activity

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 懒加载
     */
    abstract fun lazyLoadData()

    /**
     * 创建观察者
     */
    abstract fun createObserver()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    /**
     * Fragment执行onCreate后触发的方法
     */
    open fun initData() {}

    /**
     * 延迟加载 防止 切换动画还没执行完毕时数据就已经加载好了，这时页面会有渲染卡顿
     */
    open fun lazyLoadTime(): Long = 300

    /**
     * Whether the view model is the host activity's (shared by its fragments) rather than this
     * fragment's own; [shared] is the default answer.
     */
    open fun initVMShared(shared: Boolean): Boolean = shared

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // The view's lifecycle, not the fragment's, so binding observers stop with the view while
        // the fragment sits on the back stack.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view, so a view rebuilt after returning from the back stack loads
        // lazily again.
        isFirst = true
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        registerUiChange()
        initData()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * 是否需要懒加载
     */
    private fun onVisible() {
        // During onResume the fragment's lifecycle still reads STARTED, since RESUMED is only
        // reached after onResume returns, so this check passes on the first resume.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            // With the default 300 ms, lazyLoadData runs on the main thread 300 ms after the first
            // resume.
            handler.postDelayed({
                lazyLoadData()
            }, lazyLoadTime())
            isFirst = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    private fun createViewModel(): VM {
        val clazz = getTypeArgumentClazz<VM>(this, BaseVmDbFragment::class.java, 0)
        // initVMShared(false) returns false unless a subclass overrides it; true gives the
        // activity's instance, which every fragment of that activity asking for the same class
        // receives.
        return if (initVMShared(false)) {
            ViewModelProvider(requireActivity()).get(clazz)
        } else {
            ViewModelProvider(this).get(clazz)
        }
    }

    private fun registerUiChange() {
        // Tied to viewLifecycleOwner, so these observers are dropped with the view and registered
        // anew on the next onViewCreated.
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) {
            showLoading(it)
        }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) {
            dismissLoading()
        }
    }
}
