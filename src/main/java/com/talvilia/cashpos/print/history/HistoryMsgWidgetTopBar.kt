/*
 * Builds the filter bar above the print history list, with printer and ticket type selectors, an
 * order number field, and search, clear and refresh buttons. Construction inflates the layout,
 * sets the padding and background, and caches the child views. The caller then registers one
 * handler per control through the set…ClickEvent methods and pushes the chosen selector texts back
 * with the update methods. Each handler is attached to its view with clickNoRepeat.
 */
package com.talvilia.cashpos.print.history

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.talvilia.cashpos.R
import com.ixdevo.fushi.ext.view.clickNoRepeat

class HistoryMsgWidgetTopBar : LinearLayout {

    /**
     * Property initializers run before the constructor body calls init, so these pixel values are
     * already set when setPadding uses them.
     */
    private val topAndBottomPadding = ConvertUtils.dp2px(13f)
    private val leftAndRightPadding = ConvertUtils.dp2px(12f)

    /**
     * Assigned once by initWidgets during construction, so every public method can use these views
     * without an initialization check.
     */
    private lateinit var printerSelector: TextView
    private lateinit var typeSelector: TextView
    private lateinit var orderInputEdit: EditText
    private lateinit var searchButton: TextView
    private lateinit var clearButton: TextView
    private lateinit var refreshButton: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.widget_history_msg_top_bar, this)

        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        setBackgroundResource(R.drawable.shape_white_7)
        setPadding(leftAndRightPadding, topAndBottomPadding, leftAndRightPadding, topAndBottomPadding)

        initWidgets()
    }


    private fun initWidgets() {
        printerSelector = findViewById(R.id.printerSelector)
        typeSelector = findViewById(R.id.typeSelector)
        orderInputEdit = findViewById(R.id.orderInputEdit)
        searchButton = findViewById(R.id.searchButton)
        clearButton = findViewById(R.id.clearButton)
        refreshButton = findViewById(R.id.refreshButton)
    }


    fun setPrinterSelectorClickEvent(onClickListener: OnClickListener) {
        printerSelector.clickNoRepeat { onClickListener.onClick(it) }
    }


    fun setPrintTypeSelectorClickEvent(onClickListener: OnClickListener) {
        typeSelector.clickNoRepeat { onClickListener.onClick(it) }
    }


    /**
     * Resets the field, drops focus and hides the soft keyboard before the caller's listener runs,
     * so the listener sees an empty input.
     */
    fun setClearButtonClickEvent(onClickListener: OnClickListener) {
        clearButton.clickNoRepeat {
            orderInputEdit.setText("")
            orderInputEdit.clearFocus()
            KeyboardUtils.hideSoftInput(this)
            onClickListener.onClick(it)
        }
    }


    fun setSearchButtonClickEvent(listener: OnSearchClickListener) {
        searchButton.clickNoRepeat {
            // The text is trimmed before it is handed on: "  1024 " arrives as "1024", and an
            // empty or blank field arrives as an empty string.
            val inputValue = orderInputEdit.text.toString().trim()
            listener.onClick(it, inputValue)
        }
    }


    fun setRefreshButtonClickEvent(onClickListener: OnClickListener) {
        refreshButton.clickNoRepeat { onClickListener.onClick(it) }
    }


    fun updateShowPrinterData(show: String) {
        printerSelector.text = show
    }


    fun updateShowPrintTypeData(show: String) {
        typeSelector.text = show
    }


    /**
     * Lets a search click carry the trimmed input text alongside the clicked view, which a plain
     * OnClickListener cannot do.
     */
    interface OnSearchClickListener {
        fun onClick(view:View, inputValue: String)
    }
}
