/*
 * Replaces each tab of a TabLayout with an inflated text view and sets its text size and fake bold
 * from "normal" or "select" values. It also replaces the selected-tab indicator with a drawable
 * sized by the stored width and height. The setters only store values, and setColor is the one
 * exception that touches the layout at once. Nothing else reaches the tab layout until bind runs.
 * bind defers its work with post, so the layout's height and the tab widths are measured first.
 * Listeners added there keep each tab's text and the indicator width in step with the selection.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.talvilia.cashpos.R
import com.google.android.material.tabs.TabLayout
import com.ixdevo.fushi.ext.util.dp2px

class CustomTabIndicator {

    companion object {
        /**
         * Sentinel for setHeight: when bind runs, a height equal to this value is replaced by the
         * tab layout's measured height.
         */
        val MATCH = -1
    }

    protected var width: Int = 0
    protected var height: Int = 0
    protected var textPaddingTop: Int = 0
    protected var textPaddingBottom: Int = 0
    protected var textPaddingLeft: Int = 0
    protected var textPaddingRight: Int = 0
    protected var normalTextBold: Boolean = false
    protected var selectTextBold: Boolean = false
    protected var normalTextSize: Float = 14F
    protected var selectTextSize: Float = 14F
    protected var drawable: Drawable? = null
    protected var context: Context? = null
    protected var tabLayout: TabLayout? = null

    /**
     * Must be called first, because setDrawable(resId) and the 3dp fallback in bind use the
     * context stored here with a non-null assertion.
     */
    fun bindTabLayout(tabLayout: TabLayout): CustomTabIndicator {
        this.tabLayout = tabLayout
        this.context = tabLayout.context
        return this
    }

    fun setNormalTextBold(normalTextBold: Boolean): CustomTabIndicator {
        this.normalTextBold = normalTextBold
        return this
    }

    fun setSelectTextBold(selectTextBold: Boolean): CustomTabIndicator {
        this.selectTextBold = selectTextBold
        return this
    }

    fun setNormalTextSize(normalTextSize: Float): CustomTabIndicator {
        this.normalTextSize = normalTextSize
        return this
    }

    fun setSelectTextSize(selectTextSize: Float): CustomTabIndicator {
        this.selectTextSize = selectTextSize
        return this
    }

    fun setDrawable(drawable: Drawable): CustomTabIndicator {
        this.drawable = drawable
        return this
    }

    /**
     * Resolves the drawable at once through the bound context, so calling this before
     * bindTabLayout throws.
     */
    fun setDrawable(resId: Int): CustomTabIndicator {
        this.drawable = ContextCompat.getDrawable(context!!, resId)
        return this
    }

    /**
     * Unlike the other setters, this applies straight to the bound tab layout, and it does nothing
     * when none is bound.
     */
    fun setColor(color: Int): CustomTabIndicator {
        tabLayout?.setSelectedTabIndicatorColor(color)
        return this
    }

    fun setWidth(width: Int): CustomTabIndicator {
        this.width = width
        return this
    }

    fun setHeight(height: Int): CustomTabIndicator {
        this.height = height
        return this
    }

    fun setTextPadding(top: Int, bottom: Int, left: Int, right: Int): CustomTabIndicator {
        textPaddingTop = top
        textPaddingBottom = bottom
        textPaddingLeft = left
        textPaddingRight = right
        return this
    }

    /**
     * The layout given here must hold a TextView with id tvText, which both the initial pass and
     * the listeners look up.
     */
    fun bind(@LayoutRes tabItemLayoutRes: Int = R.layout.item_table_region) {
        // Posting runs the block after pending layout, so tabLayout.height and each tab view's
        // width hold measured values.
        tabLayout?.post {
            //replace each tab with a custom text view
            tabLayout?.let { tabLayout ->
                for (index in 0 until tabLayout.tabCount) {
                    // Only tabs that exist when the posted block runs get a custom view.
                    val tab = tabLayout.getTabAt(index)
                    if (tab != null) {
                        val view = LayoutInflater.from(tabLayout.context).inflate(tabItemLayoutRes, null, false)
                        val tvText = view.findViewById<TextView>(R.id.tvText)
                        tvText.text = tab.text
                        // Initial style depends on the selected position. With tab 1 selected, tab
                        // 0 gets normalTextSize and normalTextBold, and tab 1 gets the select
                        // values.
                        tvText.textSize =
                                if (tabLayout.selectedTabPosition == index) selectTextSize else normalTextSize
                        if (tabLayout.selectedTabPosition == index) {
                            tvText?.paint?.isFakeBoldText = selectTextBold
                        } else {
                            tvText?.paint?.isFakeBoldText = normalTextBold
                        }
                        tvText.gravity = Gravity.CENTER
                        // Uses the layout's own color state list, so the selected and unselected
                        // colors still come from TabLayout.
                        tvText.setTextColor(tabLayout.tabTextColors)
                        tab.customView = view
                    }
                }
                // Re-applies size and bold on every selection change. Custom views without a
                // tvText TextView are skipped by the type check.
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        val tvText = tab?.customView?.findViewById<View?>(R.id.tvText)
                        if (tvText is TextView) {
                            tvText?.apply {
                                textSize = selectTextSize
                                paint?.isFakeBoldText = selectTextBold
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        val tvText = tab?.customView?.findViewById<View?>(R.id.tvText)
                        if (tvText is TextView) {
                            tvText?.apply {
                                textSize = normalTextSize
                                paint?.isFakeBoldText = normalTextBold
                            }
                        }
                    }

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        val tvText = tab?.customView?.findViewById<View?>(R.id.tvText)
                        if (tvText is TextView) {
                            tvText.apply {
                                textSize = selectTextSize
                                paint?.isFakeBoldText = selectTextBold
                            }
                        }
                    }
                })
            }

            // Overwrites the stored height with pixels, so the later zero checks and the indicator
            // height see the measured value.
            if (height == MATCH) {
                height = tabLayout?.height!!
            }

            val mLayerDrawable = LayerDrawable(arrayOf(drawable))
            // A height of 0 falls back to 3dp, and the same fallback is used for the indicator
            // height below.
            mLayerDrawable.setLayerHeight(0, if (height == 0) context!!.dp2px(3) else height)
            mLayerDrawable.setLayerWidth(0, width)
            mLayerDrawable.setLayerGravity(0, Gravity.CENTER)

            // With no size set, the plain drawable is installed as is. Otherwise the layered copy
            // is used, centered and sized by the stored values.
            if (width == 0 && height == 0) {
                tabLayout?.setSelectedTabIndicator(drawable)
            } else {
                tabLayout?.setSelectedTabIndicator(mLayerDrawable)
            }

            if (height == 0) {
                tabLayout?.setSelectedTabIndicatorHeight(context!!.dp2px(3))
            } else {
                tabLayout?.setSelectedTabIndicatorHeight(height)
            }

            // without a fixed width, the indicator follows the selected tab's width
            if (width <= 0) {
                // This holds when the layered copy was installed, for example with width 0 and
                // height 6, so its layer width can follow the tabs.
                if (tabLayout?.tabSelectedIndicator is LayerDrawable) {
                    // Seeds the layer width from the first tab's measured width, before any
                    // selection event occurs.
                    tabLayout?.getTabAt(0)?.let {
                        if (it.view != null) {
                            val w = it.view.width
                            (tabLayout?.tabSelectedIndicator as LayerDrawable).setLayerWidth(0, w);
                        }
                    }
                    tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabReselected(tab: TabLayout.Tab?) {

                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {

                        }

                        // Each newly selected tab sets the layer width to its own view width. For
                        // example, selecting a 120px-wide tab makes the indicator 120px wide.
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            tab?.let {
                                (tabLayout?.tabSelectedIndicator as LayerDrawable).setLayerWidth(0, it.view.width)
                            }


                        }
                    })
                }
            }
        }
    }

}
