/*
 * Runs one shared, endlessly repeating 120-second timer and notifies a single listener at the end
 * of each cycle.
 */
package com.talvilia.cashpos.util

import android.annotation.SuppressLint
import android.os.CountDownTimer

class PollingTimerManager private constructor(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    private var listener: TimerFinishedListener? = null
    fun setListener(listener: TimerFinishedListener) {
        this.listener = listener
    }

    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        // Restarting before the callback means the next cycle is already running when the listener
        // acts, so calling noLeakCancel from inside the listener stops the repetition.
        start()
        listener?.onFinish()
    }

    /*** 取消定时器前没有置空，任然引用了回调接口，可能引起内存泄漏  */
    fun noLeakCancel() {
        listener = null
        cancel()
    }

    companion object {
        @JvmStatic
        val instance: PollingTimerManager
            get() = InstanceHelper.mPollingTimerManager

        /**
         * 1000 * 120 = 120000 ms per cycle; onTick ignores the one-second ticks.
         */
        private const val Future: Long = 1000 * 120
        private const val Interval: Long = 1000
    }

    @SuppressLint("StaticFieldLeak")
    private object InstanceHelper {

        val mPollingTimerManager = PollingTimerManager(Future, Interval)
    }
}
