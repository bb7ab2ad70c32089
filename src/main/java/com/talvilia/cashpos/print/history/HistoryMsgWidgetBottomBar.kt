/*
 * Horizontal bar that inflates its layout into itself and passes the page count and page-click
 * listener through to the BottomPageSelectorView inside that layout.
 */
package com.talvilia.cashpos.print.history

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talvilia.cashpos.R
import com.talvilia.cashpos.ui.views.BottomPageSelectorView

/**
 * 历史列表底部分页栏
 */
class HistoryMsgWidgetBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var bottomPageSelectorView: BottomPageSelectorView


    init {
        init(context)
    }


    private fun init(context: Context) {

        LayoutInflater.from(context).inflate(R.layout.widget_history_msg_bottom_bar, this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Assigned right after inflation in the constructor path; setupPageCount and
        // setupPageChangeListener both depend on this lateinit field.
        bottomPageSelectorView = findViewById(R.id.bvPage)
    }

    fun setupPageCount(pageCount: Int) {
        bottomPageSelectorView.setPageCount(pageCount)
    }

    fun setupPageChangeListener(listener: BottomPageSelectorView.PageSelectorClickListener) {

        bottomPageSelectorView.setListener(listener)

    }

}
