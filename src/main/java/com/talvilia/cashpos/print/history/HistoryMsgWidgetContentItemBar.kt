/*
 * Renders one row of the print history list, either as a header row or as a data row, chosen once
 * at construction from a boolean styled attribute. Every constructor funnels into the
 * four-argument one, which inflates the row layout and applies the background for the chosen
 * style. setupData then fills the row's text views from a HistoryMsgBean, colours the status by
 * its printResult code and wires the row's action view to the caller's listener.
 */
package com.talvilia.cashpos.print.history

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvilia.cashpos.R
import com.talvilia.cashpos.print.history.bean.HistoryMsgBean
import com.ixdevo.fushi.ext.view.clickNoRepeat

class HistoryMsgWidgetContentItemBar : LinearLayout {

    /**
     * Read from the styled attributes during init and never changed afterwards; it stays false
     * when the attribute is absent, which gives the data style.
     */
    private var isTitleStyle = false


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
        // Runs for every construction path, since each shorter constructor delegates down to this
        // one.
        init(context, attrs)
    }


    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.widget_history_msg_content_item, this)

        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.HistoryMsgWidgetContentItemBar)
        // Index 0 is the first attribute of the HistoryMsgWidgetContentItemBar styleable; it has
        // to be read before the typed array is recycled below.
        isTitleStyle = typedArray.getBoolean(0,
            false)

        if (isTitleStyle) {
            initTitleStyle()
        } else {
            initDataStyle()
        }

        typedArray.recycle()
    }


    private fun initTitleStyle() {
        setBackgroundResource(R.drawable.shape_amount_title)
    }


    private fun initDataStyle() {
        setBackgroundResource(R.drawable.shape_turn_log_item)
    }


    /**
     * 数据更新
     */
    fun setupData(msg: HistoryMsgBean, retryClick: OnClickListener) {
        findViewById<TextView>(R.id.titleDate)!!.text = msg.createTime
        // Shows the first non-empty of tableNo, takeNo and mealCardNo: a null tableNo with takeNo
        // "A12" shows "A12", while an empty tableNo and an empty takeNo fall through to
        // mealCardNo, even if that is empty as well.
        findViewById<TextView>(R.id.titleTableInfo)!!.text =
            if (isStrEmpty(msg.tableNo))
                if (isStrEmpty(msg.takeNo))
                    msg.mealCardNo
                else
                    msg.takeNo
            else
                msg.tableNo
        findViewById<TextView>(R.id.titleOrder)!!.text = msg.orderNo
        findViewById<TextView>(R.id.titlePrintType)!!.text = msg.ticketTypeName
        findViewById<TextView>(R.id.titlePrinterName)!!.text = msg.syjPrinterName
        val titlePrintStatus = findViewById<TextView>(R.id.titlePrintStatus)!!
        // 2: success, 3: failure, anything else: still printing
        when (msg.printResult) {
            2 -> {
                titlePrintStatus.text = "成功"
                titlePrintStatus.setTextColor(
                    ContextCompat.getColor(
                        titlePrintStatus.context,
                        R.color.main_text_color
                    )
                )
            }
            3 -> {
                titlePrintStatus.text = "失败"
                titlePrintStatus.setTextColor(
                    ContextCompat.getColor(
                        titlePrintStatus.context,
                        R.color.text_red
                    )
                )
            }
            else -> {
                titlePrintStatus.text = "打印中"
                titlePrintStatus.setTextColor(
                    ContextCompat.getColor(
                        titlePrintStatus.context,
                        R.color.text_red
                    )
                )
            }
        }
        findViewById<TextView>(R.id.titlePrintMsg)!!.text = msg.failReason
        val titleOption = findViewById<TextView>(R.id.titleOption)!!
        titleOption.apply {
            // Only a successful print (2) gets the gold label; failed rows and rows still printing
            // share the label in the main colour.
            if (msg.printResult == 2) {
                text = "补打"
                setTextColor(ContextCompat.getColor(context, R.color.gold))
            } else {
                text = "重试"
                setTextColor(ContextCompat.getColor(context, R.color.main_color))
            }
        }
        // The same listener serves both labels and receives only the clicked view, so which label
        // was shown is not passed along to it.
        titleOption.clickNoRepeat {
            retryClick.onClick(it)
        }
    }


    /**
     * Treats only null and the zero-length string as empty; a string made of spaces counts as
     * present.
     */
    private fun isStrEmpty(str: String?): Boolean {
        if (str == null) {
            return true
        }
        if (str == "") {
            return true
        }
        return false
    }
}
