/*
 * Builds a horizontal row of bold title tabs and reports which one the user picks. When built with
 * titles, initView inflates the layout, adds one TextView per title to the root LinearLayout and
 * selects the first. The click handlers then keep one tab selected, store its index in
 * mSelectedIndex and pass the tab's text and index to mListener.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.ViewWebTabTitleBinding
import com.ixdevo.fushi.ext.util.dp2px

class CommonWebTabTitleView : FrameLayout {

    /**
     * Set only when titles are given. A view built from XML attributes leaves it unset, so that
     * path must not read it.
     */
    private lateinit var mTextViews: ArrayList<TextView>
    private lateinit var mBinding: ViewWebTabTitleBinding
    private var mTitles: ArrayList<String>? = null
    /**
     * Starts at 0 to match the first tab being selected at build time.
     */
    private var mSelectedIndex = 0
    var mListener: TabChangeListener? = null

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, titles: ArrayList<String>) : super(context) {
        mTitles = titles
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // The tabs are added to this binding's root, which must be a LinearLayout.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_web_tab_title, this, true
        )
        // With no titles, only the empty layout is shown and no click handlers are set.
        if (mTitles.isNullOrEmpty()) {
            return
        }

        mTextViews = arrayListOf()
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // This one params object is shared by every tab except the first, giving each a 27dp gap
        // before it. The first tab keeps default params, so the row starts flush.
        layoutParams.setMargins(context.dp2px(27), 0, 0, 0)
        mTitles?.forEach {
            val textView = TextView(context)
            textView.text = it
            textView.setTextColor(context.getColorStateList(R.color.selector_print_title))
            textView.textSize = 20f
            textView.setPadding(0, context.dp2px(5), 0, context.dp2px(5))
            textView?.typeface = Typeface.DEFAULT_BOLD
            if (mTitles?.indexOf(it) == 0) {
                textView.isSelected = true
            } else {
                textView.layoutParams = layoutParams
                textView.isSelected = false
            }
            (mBinding.root as LinearLayout).addView(textView)
            mTextViews.add(textView)
        }


        mTextViews.forEach {textView ->
            if (mTextViews.indexOf(textView) == 0) {
                textView.isSelected = true
            }
            textView.setOnClickListener {
                // Tapping the tab that is already selected does nothing, so the listener only
                // hears real changes.
                if (mSelectedIndex == mTextViews.indexOf(textView)) {
                    return@setOnClickListener
                }
                mTextViews.forEach { tv ->
                    tv.isSelected = false
                }
                mSelectedIndex = mTextViews.indexOf(textView)
                it?.isSelected = true

                // For example, with titles A, B and C, tapping C while A is selected calls
                // onTabChange with "C" and 2.
                mListener?.onTabChange(textView.text.toString(), mSelectedIndex)
            }
        }
    }

    fun setListener(mListener: TabChangeListener) {
        this.mListener = mListener
    }

    /**
     * 标签切换事件
     */
    interface TabChangeListener {
        fun onTabChange(tabName: String?, tabIndex: Int)
    }
}
