/*
 * A text view that rewrites itself with DateUtil.getStringDate on the main looper. One runnable
 * reschedules itself each second while registered and stops on unregister or detach.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.talvilia.cashpos.util.DateUtil

/**
 * Shows the current time ("yyyy-MM-dd HH:mm:ss"), ticking every second between registerClock and
 * unregisterClock.
 */
class CustomTextClock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())
    private var registered = false

    private val ticker = object : Runnable {
        override fun run() {
            text = DateUtil.getStringDate()
            val now = System.currentTimeMillis()
            // Delays to the next whole second so the text changes on the second: at 300 ms past,
            // the next run is 700 ms later.
            handler.postDelayed(this, 1000 - now % 1000)
        }
    }

    fun registerClock() {
        // Without this guard, a second register would start a second chain of posts.
        if (registered) return
        registered = true
        ticker.run()
    }

    fun unregisterClock() {
        registered = false
        handler.removeCallbacks(ticker)
    }

    override fun onDetachedFromWindow() {
        unregisterClock()
        super.onDetachedFromWindow()
    }
}
