/*
 * Displays a progress popup for local data sync, placed relative to an anchor and aligned to its
 * end side. updateProgress feeds values to the bubble progress view. When that view reports
 * completion, the popup notifies its ProgressListener and writes a "last updated" timestamp into
 * appViewModel.lastDataUpdateTime. Progress is reset before every show, and the lifecycle is
 * borrowed from the current activity.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View

import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.ActivityManager
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.databinding.PopupDataSyncLoadingBinding
import com.talvilia.cashpos.widget.BubbleProgressView

import io.flutter.embedding.android.FlutterActivity

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import razerdp.basepopup.BasePopupWindow

/**
 * title is copied into tvTip once, when the view is created.
 */
class DataSyncLoadingPopup(context: Context, var title: String = context.getString(R.string.local_data_sync_tip)): BasePopupWindow(context), LifecycleOwner {

    private lateinit var mBinding: PopupDataSyncLoadingBinding

    private var mListener: ProgressListener? = null

    init {
        setContentView(R.layout.popup_data_sync_loading)

        // Zeroing the bar keeps a reused popup from starting at the previous run's progress;
        // returning true lets the show proceed.
        setOnBeforeShowCallback { _, _, _ ->
            mBinding.bpv?.progress = 0f
            true
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravityMode(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE)
        setPopupGravity(Gravity.CENTER_HORIZONTAL or GravityCompat.END)
        setBackgroundColor(Color.TRANSPARENT)
        // Outside taps and the back key cannot close it, so it stays until code calls dismiss.
        setOutSideDismiss(false)
        setBackPressEnable(false)

        mBinding = PopupDataSyncLoadingBinding.bind(contentView)

        mBinding.tvTip.text = title

        mBinding.bpv.setListener(object : BubbleProgressView.BubbleProgressListener {
            override fun onProgressUpdate(progress: Float) {

            }

            // The listener is told first, then observers of lastDataUpdateTime receive the finish
            // time to the second.
            override fun onProgressFinished() {
                mListener?.onProgressFinished()
                // 设置当前时间到 appViewModel
                val currentTime = LocalDateTime.now()
                // 设置时间显示格式（精确到秒）
                val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
                val formattedDateTime = currentTime.format(formatter)
                appViewModel.lastDataUpdateTime.value = "最近更新：$formattedDateTime"
            }

        })
    }

    /**
     * Uses a BaseActivity's own lifecycle, otherwise treats the current activity as a
     * FlutterActivity.
     */
    override fun getLifecycle(): Lifecycle {
        val currentActivity = ActivityManager.instance.currentActivity
        if (currentActivity is BaseActivity<*, *>){
            return currentActivity.lifecycle
        }else{
            return (currentActivity as FlutterActivity).lifecycle
        }
    }

    /**
     * Requires mBinding to be bound by onViewCreated first.
     */
    fun updateProgress(progress: Float) {
        mBinding.bpv?.setProgressWithAnim(progress)
    }

    fun setListener(listener: ProgressListener) {
        mListener = listener
    }

    interface ProgressListener {
        fun onProgressFinished()
    }
}
