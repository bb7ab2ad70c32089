/*
 * Gives each screen a data-binding layout and a view model whose class is read from the VM type
 * argument, both created in a fixed order in onCreate. The view model's loadingChange events are
 * forwarded to the screen's own showLoading and dismissLoading, so a view model can ask for a
 * loading dialog without touching the view. setShowLogFAB can add a floating button that shows
 * NetLogManager's recorded network calls in a dialog.
 */
package com.ixdevo.fushi.base.activity

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.ixdevo.fushi.base.getTypeArgumentClazz
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.network.manager.NetLogManager
import com.ixdevo.fushi.widget.LogFAButton

/**
 * Base of the screens: sets the layout through data binding (mDatabind), creates the view model
 * of the VM type argument (mViewModel), then calls initView and createObserver. The view model's
 * loadingChange drives showLoading / dismissLoading.
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    /**
     * Non-null only while the log button is on screen; setShowLogFAB uses it to avoid adding a
     * second button and to remove the one it added.
     */
    private var mLogFAButton: LogFAButton? = null

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    /**
     * 创建LiveData数据观察者
     */
    abstract fun createObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        // Without a lifecycle owner, LiveData used in binding expressions would not update the
        // layout.
        mDatabind.lifecycleOwner = this
        // Index 0 is the VM parameter of BaseVmDbActivity; ViewModelProvider hands back the same
        // instance after a configuration change.
        mViewModel = createViewModel()
        // The observers are registered before initView and createObserver, because EventLiveData
        // ignores values set before an observer joins.
        registerUiChange()
        initView(savedInstanceState)
        createObserver()
    }

    /**
     * 创建viewModel
     */
    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getTypeArgumentClazz<VM>(this, BaseVmDbActivity::class.java, 0))
    }

    /**
     * 注册UI 事件: the view model asks for the loading dialog and for its end
     */
    private fun registerUiChange() {
        mViewModel.loadingChange.showDialog.observe(this) {
            showLoading(it)
        }
        mViewModel.loadingChange.dismissDialog.observe(this) {
            dismissLoading()
        }
    }

    /**
     * Shows (true) or removes (false) a draggable button over the screen that opens the log of
     * the latest network calls.
     */
    fun setShowLogFAB(show: Boolean) {
        val content = findViewById<FrameLayout>(android.R.id.content) ?: return
        if (!show) {
            mLogFAButton?.let { content.removeView(it) }
            mLogFAButton = null
            return
        }
        // A second show call leaves the existing button in place.
        if (mLogFAButton != null) return
        // 48 dp in pixels, e.g. 144 px at density 3.0; the button then sits at the bottom end
        // corner, 72 px from the side and 288 px above the bottom.
        val size = (48 * resources.displayMetrics.density).toInt()
        val button = LogFAButton(this)
        button.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(0x803F51B5.toInt())
        }
        button.setOnClickListener { showNetLog() }
        content.addView(button, FrameLayout.LayoutParams(size, size, Gravity.END or Gravity.BOTTOM).apply {
            setMargins(0, 0, size / 2, size * 2)
        })
        mLogFAButton = button
    }

    private fun showNetLog() {
        // msgList is shown in reverse order with a line of dashes between entries; an empty log
        // shows "-" in the dialog.
        val log = NetLogManager.instance.msgList.reversed().joinToString("\n--------\n") { it.getShowLog() }
        AlertDialog.Builder(this)
            .setTitle("Network log")
            .setMessage(if (log.isEmpty()) "-" else log)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
