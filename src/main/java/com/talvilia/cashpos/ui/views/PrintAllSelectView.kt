/*
 * Provides a "select all" row built from the print-area list item layout, with a fixed label and a
 * CenterCheckBox. setCheck sets the box from code without notifying anyone, then attaches the
 * listener that passes later user toggles to AllSelectListener. Because that listener is attached
 * only inside setCheck, user toggles reach allSelect only after setCheck has run once.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.talvilia.cashpos.R
import com.talvilia.cashpos.widget.CenterCheckBox

class PrintAllSelectView : FrameLayout{

    private var mListener: AllSelectListener? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
        initAttrs(attrs)
    }

    var allSelectCb: CenterCheckBox? = null

    private fun initView() {
        inflate(context, R.layout.print_area_list_item, this)

        findViewById<TextView?>(R.id.print_area_list_item_name).text = "全选"
        allSelectCb = findViewById<CenterCheckBox?>(R.id.print_area_list_item_cb)
    }

    /**
     * If isCheckSame is true and the box already has the requested state, this returns early and
     * leaves the listener untouched.
     */
    fun setCheck(isChecked: Boolean, isCheckSame: Boolean) {
        // A local copy lets the mutable property be smart-cast to non-null.
        val allSelectCb = allSelectCb
        if (allSelectCb != null) {
            if (isCheckSame) {
                if (allSelectCb.isChecked == isChecked) {
                    return
                }
            }
            // The listener is detached before the change so that this programmatic update does not
            // call allSelect.
            allSelectCb.setOnCheckedChangeListener(null)
            allSelectCb.isChecked = isChecked
            allSelectCb.setOnCheckedChangeListener { _, isChecked ->
                mListener?.allSelect(isChecked)
            }
        }

    }

    fun setListener(mListener: AllSelectListener) {
        this.mListener = mListener
    }

    private fun initAttrs(attrs: AttributeSet?) {

    }

    interface AllSelectListener {
        fun allSelect(isChecked: Boolean)
    }
}
