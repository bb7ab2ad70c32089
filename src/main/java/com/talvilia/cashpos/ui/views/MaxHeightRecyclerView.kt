/*
 * A RecyclerView whose height can be capped by a maximum read from XML and applied while
 * measuring.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.cashpos.R

/**
@Desc: 能限制最大高度的 RecycleView
 **/
class MaxHeightRecyclerView : RecyclerView {

    private var mMaxHeight = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context, attrs!!)
    }

    private fun initialize(context: Context, attrs: AttributeSet) {
        val arr: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        // Layout constants such as wrap_content come back as negative values, and like the default
        // 0 they leave the height uncapped.
        mMaxHeight = arr.getLayoutDimension(0, mMaxHeight)
        arr.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var heightSpecValue = heightSpec
        if (mMaxHeight > 0) {
            // 高度限制只在mMaxHeight有效时启用
            heightSpecValue = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
        }
        // With AT_MOST the list wraps its content but never exceeds mMaxHeight, regardless of the
        // parent's own height spec.
        super.onMeasure(widthSpec, heightSpecValue)
    }
}
