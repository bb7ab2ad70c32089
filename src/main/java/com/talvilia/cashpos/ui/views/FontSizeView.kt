/*
 * Picks one of three font sizes and shows the choice through the isSelected state of three
 * TextViews in font_size_view. The choice is stored in size as 1 for small, 2 for big or 3 for
 * middle. Both taps and setData go through the choose functions, which write size and mark a
 * single option. getData reads size back, and hideOrShowMiddle can hide the middle option.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.talvilia.cashpos.R
import com.ixdevo.fushi.ext.view.clickNoRepeat

class FontSizeView : FrameLayout {
    private lateinit var viewRoot: View
    private lateinit var fontSizeSmall: TextView
    private lateinit var fontSizeMiddle: TextView
    private lateinit var fontSizeBig: TextView

    /**
     * Stays null until setData or a tap, although the small option starts out highlighted.
     */
    var size: Int? = null

    /**
     * 数据返回
     */
    fun getData(): Int? {
        return size
    }

    /**
     * 数据填充，有默认选择
     * 1/2/3表示不同的字体大小
     */
    fun setData(size: Int?) {
        this.size = size
        // The codes are not in size order: 2 is big and 3 is middle. Any other value, including
        // null, clears every highlight but is still kept in size.
        when (size) {
            1 -> {
                chooseSmall()
            }
            2 -> {
                chooseBig()
            }
            3 -> {
                chooseMiddle()
            }
            else -> {
                clear()
            }
        }
    }

    /**
     * 隐藏或显示中字体
     */
    fun hideOrShowMiddle(visibility: Int) {
        // Expects a View visibility constant. Hiding the option leaves size unchanged, so a stored
        // 3 remains.
        fontSizeMiddle.visibility = visibility
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        initAttrs(attrs)
    }

    private fun initView() {
        viewRoot = inflate(context, R.layout.font_size_view, this)
        fontSizeSmall = viewRoot.findViewById(R.id.font_size_small)
        fontSizeMiddle = viewRoot.findViewById(R.id.font_size_middle)
        fontSizeBig = viewRoot.findViewById(R.id.font_size_big)
        // This is the starting highlight when setData is never called.
        fontSizeSmall.isSelected = true

        fontSizeSmall.clickNoRepeat {
            clear()
            chooseSmall()
        }
        fontSizeBig.clickNoRepeat {
            clear()
            chooseBig()
        }
        fontSizeMiddle.clickNoRepeat {
            clear()
            chooseMiddle()
        }
    }

    private fun initAttrs(attrs: AttributeSet) {}

    /**
     * item 点击逻辑
     */
    private fun clear() {
        // Only the highlights change here, and size keeps its last value.
        fontSizeSmall.isSelected = false
        fontSizeMiddle.isSelected = false
        fontSizeBig.isSelected = false
    }

    private fun chooseBig() {
        size = 2
        fontSizeBig.isSelected = true
        fontSizeSmall.isSelected = false
        fontSizeMiddle.isSelected = false
    }

    private fun chooseSmall() {
        size = 1
        fontSizeSmall.isSelected = true
        fontSizeMiddle.isSelected = false
        fontSizeBig.isSelected = false
    }

    private fun chooseMiddle() {
        size = 3
        fontSizeMiddle.isSelected = true
        fontSizeSmall.isSelected = false
        fontSizeBig.isSelected = false
    }
}
