/*
 * A paging control made of a row of numbered tabs, previous/next arrows and first/last shortcuts
 * that reports the chosen 1-based page to a PageSelectorClickListener. setPageCount rebuilds one
 * tab per page, stores each in tabs keyed by its page number and clears inited. Selecting a tab
 * reads the page number from the tab's label, updates the arrow and shortcut states, and reports
 * the page unless it is the first selection after a rebuild. Arrow and shortcut clicks change
 * currentSelectIndex, refresh the states and then select the matching tab, using a flag so each
 * page is reported once. setPageCount has to be called before the arrows or tabs do anything
 * useful.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.talvilia.cashpos.R
import com.google.android.material.tabs.TabLayout
import com.ixdevo.fushi.ext.util.dp2px
import com.ixdevo.fushi.util.LogUtils

class BottomPageSelectorView : LinearLayout , View.OnClickListener{

    private lateinit var ivPre: ImageButton
    private lateinit var ivNext: ImageButton
    private lateinit var tvFirstPage: TextView
    private lateinit var tvLastPage: TextView
    private lateinit var clRoot: LinearLayout
    private lateinit var tabLayout: TabLayout
    /**
     * The current page, counted from 1, so a new view starts on page 1.
     */
    private var currentSelectIndex: Int = 1
    private var pageCount: Int = 0
    /**
     * Maps each page number to its tab so onClick can find the tab to select; setPageCount creates
     * it on first use.
     */
    private var tabs : MutableMap<Int , TabLayout.Tab > ?= null
    /**
     * Stays false until the first onTabSelected after the tabs are built. resetTab clears it again
     * so the automatic selection that TabLayout makes when the first new tab is added is not
     * reported.
     */
    private var inited = false
    private var listener: PageSelectorClickListener ?= null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    /**
     * Every shorter constructor delegates here, so init runs once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_bottom_page_selector, this)
        ivPre = findViewById(R.id.ivPre)
        ivNext = findViewById(R.id.ivNext)
        tvFirstPage = findViewById(R.id.tvFirstPage)
        tvLastPage = findViewById(R.id.tvLastPage)
        tabLayout = findViewById(R.id.tabLayout)
        clRoot = findViewById(R.id.root)

        // Both arrows start disabled until setPageCount supplies pages and a tab selection runs
        // refreshBtnState.
        ivPre.isEnabled = false
        ivNext.isEnabled = false
        ivPre.setOnClickListener(this)
        ivNext.setOnClickListener(this)
        tvFirstPage.setOnClickListener(this)
        tvLastPage.setOnClickListener(this)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tvIndex: TextView? = tab?.customView?.findViewById(R.id.tvIndex)
                // The page number is parsed from the tab's visible label, so labels must be plain
                // integers, as addItemTab writes them.
                currentSelectIndex = tvIndex?.text.toString().toInt()
                refreshBtnState()
                // The first selection after the tabs are (re)built is not reported to the listener
                if(listener != null && tvIndex!= null && inited){
                    listener?.onPositionClick(currentSelectIndex)
                }
                inited = true
            }

        })

    }

    private fun refreshBtnState(){
        // Order matters here. With pageCount 1, index 1 takes the first branch, and the pageCount
        // < 2 block below then disables both arrows. With pageCount 5 and index 5, the second
        // branch enables ivPre, disables ivNext, and selects and disables the last-page shortcut.
        when(currentSelectIndex){
            1 ->  {
                ivPre.isEnabled = false
                ivNext.isEnabled = true
                tvFirstPage.isSelected = true
                tvLastPage.isSelected = false
                tvFirstPage.isEnabled = false
                tvLastPage.isEnabled = true
            }
            pageCount -> {
                ivPre.isEnabled = true
                ivNext.isEnabled = false
                tvFirstPage.isSelected = false
                tvLastPage.isSelected = true
                tvFirstPage.isEnabled = true
                tvLastPage.isEnabled = false
            }
            else -> {
                ivPre.isEnabled = true
                ivNext.isEnabled = true
                tvFirstPage.isSelected = false
                tvLastPage.isSelected = false
                tvFirstPage.isEnabled = true
                tvLastPage.isEnabled = true
            }
        }
        // With fewer than two pages the first/last shortcuts are hidden; otherwise they are shown.
        if(pageCount < 2){
            ivPre.isEnabled = false
            ivNext.isEnabled = false
            tvFirstPage.visibility = View.GONE
            tvLastPage.visibility = View.GONE
        } else {
            tvFirstPage.visibility = View.VISIBLE
            tvLastPage.visibility = View.VISIBLE
        }
    }

    fun setPageCount(pageCount : Int){
        // Repeating the same count returns early and keeps the existing tabs and selection.
        if(pageCount == this.pageCount) return
        this.pageCount = pageCount
        if(tabs == null) tabs = HashMap()
        // Removing the old tabs also resets inited, so the selection that comes with the first
        // rebuilt tab is not reported as a click.
        if(tabLayout.tabCount > 0) resetTab()
        for (i in 1..pageCount){
            addItemTab(i.toString())
        }
        val layoutParams = tabLayout.layoutParams
        // Sets the width to 110dp in pixels, or to the current measured width if that is larger.
        layoutParams.width = Math.max(tabLayout.width, dp2px(context, 110))
    }

    private fun addItemTab(content: String){
        val tab = tabLayout.newTab()
        val inflate = LinearLayout.inflate(context, R.layout.item_text_page_selector, null)
        val tvIndex = inflate.findViewById<TextView>(R.id.tvIndex)
        tvIndex.text = content
        // Marks the label of the current page as selected while the tab is built.
        tvIndex.isSelected = content.toInt() == currentSelectIndex
        tab.customView = inflate
        tabLayout.addTab(tab)
        // The key is the parsed page number, which matches the values that onClick computes.
        tabs?.put(content.toInt(), tab)
        LogUtils.debugInfo("add tab $content")
    }

    private fun resetTab(){
        tabLayout.removeAllTabs()
        inited = false
    }

    override fun onClick(v: View?) {
        if(v == null) return
        when(v.id){
            // The arrows move by one page. They are only enabled inside the range set by
            // refreshBtnState, since ivPre is disabled at page 1 and ivNext at pageCount.
            R.id.ivPre -> currentSelectIndex --
            R.id.ivNext -> currentSelectIndex ++
            R.id.tvFirstPage -> currentSelectIndex = 1
            R.id.tvLastPage -> currentSelectIndex = pageCount
        }
        refreshBtnState()
        // Selecting the tab triggers onTabSelected, which may report the page too, so the listener
        // is only called here when that did not happen.
        val tab = tabs?.get(currentSelectIndex)
        // Example: on page 2, ivNext makes the index 3. Tab 3 exists, is not selected and inited
        // is true, so selectTab fires onTabSelected, which reports 3, and the direct call below is
        // skipped. If the tab is missing or already selected, no selection callback reports the
        // page, so the listener is called directly.
        val reported = tab != null && !tab.isSelected && inited
        tabLayout.selectTab(tab)
        if(!reported) listener?.onPositionClick(currentSelectIndex)
    }

    interface PageSelectorClickListener{
        fun onPositionClick(position: Int)
    }

    fun setListener(listener: PageSelectorClickListener){
        this.listener = listener
    }
}
