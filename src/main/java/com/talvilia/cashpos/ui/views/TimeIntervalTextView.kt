package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.talvilia.cashpos.R
import com.talvilia.cashpos.printer.common.thread.runInMainThread
import com.talvilia.cashpos.util.DateUtil
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * desc   : 每分钟更新一次时间的TextView
 */
@Deprecated(message = "列表中使用影响性能，已弃用")
class TimeIntervalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var mTimeJob: Job? = null
    private var mPausedOnDetach = false
    private lateinit var mStartTime: String    //开台时间
    internal var mMinutes = 1

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mTimeJob?.isActive == true) {
            mTimeJob?.cancel()
            mPausedOnDetach = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A job that was cancelled on detach is launched again from the stored start time.
        if (mTimeJob?.isActive != true) {
            mTimeJob?.start()
        }
        if (mPausedOnDetach) {
            mPausedOnDetach = false
            startTimer(mStartTime)
        }
    }

    fun startTimer(startTime: String) {
        if (startTime.isEmpty()) return
        mStartTime = startTime
        // Each call cancels the previous job before launching a new one, so only one job
        // ticks and writes the text.
        mTimeJob?.cancel()
        mTimeJob = CoroutineScope(CoroutineName("Text-Minutes-Show") + Dispatchers.IO)
            .launch(Dispatchers.IO) {
                val timeDifference = System.currentTimeMillis() - DateUtil.strToTime(mStartTime)
                mMinutes = (timeDifference / 60000).toInt()
                // Time left until the next full minute, e.g. 150000 ms elapsed
                // gives 2 minutes and a 30000 ms delay before the next tick.
                val delayTime = 60000 - timeDifference % 60000
                //首次显示的分钟数至少为1
                runInMainThread {
                    text = "${Integer.max(mMinutes, 1)}${context.getString(R.string.table_minutes)}"
                }
                // mMinutes itself is not raised to 1, so with 0 elapsed minutes the display shows
                // 1 and then 1 again after the first tick.
                delay(delayTime)
                runInMainThread {
                    mMinutes += 1
                    text = "$mMinutes${context.getString(R.string.table_minutes)}"
                }
                //以后每60秒执行一次
                while (isActive) {
                    delay(60000)
                    runInMainThread {
                        mMinutes += 1
                        text = "$mMinutes${context.getString(R.string.table_minutes)}"
                    }
                }
            }
    }

    fun stopTimer() {
        mPausedOnDetach = false
        mTimeJob?.cancel()
    }

}
