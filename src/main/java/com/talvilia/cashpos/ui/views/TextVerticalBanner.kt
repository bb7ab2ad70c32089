/*
 * Drives an outside TextSwitcher as a vertical text ticker. It supplies the switcher's TextViews,
 * builds slide-and-fade animations from the switcher's height, and cycles through textList with a
 * Runnable posted on the given Handler. update shows the first entry and starts cycling only when
 * there are at least two entries. start waits delayTime before the first switch, and after that
 * task repeats every 4000 ms. marker is the index on screen and is shared by nextView, onClick and
 * getMarker.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import com.talvilia.cashpos.R

class TextVerticalBanner(
    private val context: Context,
    private var textList: ArrayList<String> = arrayListOf(),
    private var mTextSwitcher: TextSwitcher?,
    private var mHandler: Handler

) : ViewSwitcher.ViewFactory, View.OnClickListener {

    /**
     * Index of the entry on screen, kept in the range 0 until textList.size by nextView.
     */
    private var marker = 0
    private var inAnimationSet: AnimationSet? = null
    private var outAnimationSet: AnimationSet? = null

    private var task: Runnable? = null
    private var listener: OnItemClickListener? = null

    companion object {
        private const val DURATION = 1000L //view切换动画持续时间
        private const val delayTime = 2000L //首次切换前的延迟时间

    }

    init {
        init()
    }

    private fun init() {
        mTextSwitcher?.setFactory(this)
        mTextSwitcher?.setText("")
        createAnimation()
        inAnimationSet?.let { mTextSwitcher?.setInAnimation(it) }
        outAnimationSet?.let { mTextSwitcher?.setOutAnimation(it) }
        mTextSwitcher?.setOnClickListener(this)
        // The task reposts itself, so cycling continues until stop removes it.
        task = Runnable {
            nextView()
            mHandler?.postDelayed(task!!, 4000L)
        }
    }

    private fun nextView() {
        // Wraps to the start; with 3 entries and marker 2, the result is 3 % 3 = 0. textList must
        // not be empty here.
        marker = ++marker % textList.size
        mTextSwitcher?.setText(textList[marker])
    }


    /**
     * The TextSwitcher calls this to create its views. The CENTER_VERTICAL inside run replaces the
     * START set just above it.
     */
    override fun makeView(): View {
        val textView = TextView(context)
        textView.gravity = Gravity.START
        textView.run {
            isSingleLine = true
            gravity = Gravity.CENTER_VERTICAL
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(ContextCompat.getColor(context, R.color.text_orange))
        }
        return textView
    }


    /**
     * Passes the whole list and the index on screen, so the receiver can tell which entry was
     * tapped.
     */
    override fun onClick(v: View?) {
        if (listener != null && textList.size > 0) {
            listener?.onClick(textList, marker)
        }
    }

    private fun createAnimation() {
        mTextSwitcher?.let {
            var height = it.height
            // Before layout the height is 0. measure(0, 0) measures with UNSPECIFIED specs, which
            // gives the content height instead.
            if (height <= 0) {
                it.measure(0, 0)
                height = it.measuredHeight
            }
            inAnimationSet = AnimationSet(true)
            outAnimationSet = AnimationSet(true)
            val alphaAnimation_in = AlphaAnimation(0f, 1.0f)
            // New text slides up from one switcher height below to its resting place. The out
            // animation moves the old text from 0 to minus that height, so both scroll upward
            // together.
            val translateAnimation_in = TranslateAnimation(
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                height.toFloat(),
                Animation.ABSOLUTE,
                0f
            )
            inAnimationSet?.addAnimation(alphaAnimation_in)
            inAnimationSet?.addAnimation(translateAnimation_in)
            inAnimationSet?.duration = DURATION

            val alphaAnimation_out = AlphaAnimation(1.0f, 0f)
            val translateAnimation_out = TranslateAnimation(
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                -height.toFloat()
            )
            outAnimationSet?.addAnimation(alphaAnimation_out)
            outAnimationSet?.addAnimation(translateAnimation_out)
            outAnimationSet?.duration = DURATION
        }
    }


    /**
     * An empty list is ignored and the current text stays. Otherwise stop runs first so no pending
     * switch reads the old list.
     */
    public fun update(list: ArrayList<String>) {
        if (list.size == 0)
            return
        stop()
        textList = list
        marker = 0
        mTextSwitcher?.setText(textList[marker])
        if (textList.size > 1)
            start()
    }

    public fun start() {
        // Clearing earlier posts first keeps repeated start calls from stacking several cycling
        // tasks.
        stop()
        task?.let { mHandler?.postDelayed(it, delayTime) }
    }


    public fun stop() {
        task?.let { mHandler?.removeCallbacks(it) }
    }

    public fun getMarker(): Int {
        return marker
    }

    /**
     * Replaces the list without resetting marker or the text on screen, and without stopping or
     * starting the cycle as update does.
     */
    public fun setTextList(textList: ArrayList<String>) {
        this.textList = textList
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onClick(list: ArrayList<String>, index: Int)
    }
}
