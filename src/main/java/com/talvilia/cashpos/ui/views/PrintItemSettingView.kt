/*
 * Shows one print option as a row with a label, a checkbox and a font-size picker, and writes the
 * user's choices back into the bound PrintItemSetting. setData fills the row from the object and
 * keeps a reference to it. The checkbox listener only changes the picker's visibility. getData
 * later copies the checkbox and picker values onto that same object. setData must run first,
 * otherwise getData returns null.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.widget.CenterCheckBox

/**
 * 打印设置单项View
 *
 */
class PrintItemSettingView : FrameLayout {

    constructor(context: Context, name: String) : super(context) {
        initView(name)
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    /**
     * XML constructor: the label is first set to null, then replaced by the styled attribute in
     * initAttrs.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(null)
        initAttrs(attrs)
    }

    private lateinit var viewRoot: View
    private lateinit var printItemSettingName: TextView
    private lateinit var printItemSettingCk: CenterCheckBox
    private lateinit var printItemSettingFontSize: FontSizeView

    private var printItemSetting: PrintItemSetting? = null

    private fun initView(name: String?) {
        // Inflates attached to this view, so viewRoot is this FrameLayout and the lookups below
        // search its children.
        viewRoot = inflate(context, R.layout.print_item_setting_view, this)
        printItemSettingName = viewRoot.findViewById(R.id.print_item_setting_name)
        printItemSettingCk = viewRoot.findViewById(R.id.print_item_setting_ck)
        printItemSettingFontSize = viewRoot.findViewById(R.id.print_item_setting_font_size)
        printItemSettingName.text = name
    }

    private fun initAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.PrintItemSettingView).apply {
            val name: String? = getString(0)
            printItemSettingName.text = name
            this.recycle()
        }
    }

    fun setData(printItemSetting: PrintItemSetting?, showMiddle: Boolean) {
        this.printItemSetting = printItemSetting
        // A null setting hides the whole row; the let block below shows it again for a non-null
        // one.
        if (this.printItemSetting == null) {
            visibility = GONE
        }
        printItemSetting?.let {
            visibility = VISIBLE
            printItemSettingCk.isChecked = it.isPrint()
            // The listener captures this call's setting and only changes picker visibility; the
            // stored values change only in getData.
            printItemSettingCk.setOnCheckedChangeListener { _, isChecked ->
                fontSizeUpdate(it, isChecked)
            }
            fontSizeUpdate(it)
            printItemSettingFontSize.hideOrShowMiddle(if (showMiddle) View.VISIBLE else View.GONE)
            // Only an editFlag of true lets the user toggle the checkbox; a false flag also gets
            // the disabled drawable.
            printItemSettingCk.isClickable = it.editFlag == true
            if (it.editFlag == false) {
                printItemSettingCk.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_unenable, 0, 0, 0)
            } else {
                printItemSettingCk.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.order_list_check, 0, 0, 0)
            }

        }
    }

    /**
     * Applies the saved state: with no font size the picker is GONE; otherwise its size is loaded
     * and it is shown when printed, or INVISIBLE, keeping its space, when not.
     */
    private fun fontSizeUpdate(printItemSetting: PrintItemSetting) {
        if (!printItemSetting.hasFontSize()) {
            printItemSettingFontSize.visibility = View.GONE
        } else {
            printItemSettingFontSize.setData(printItemSetting.size)
            if (printItemSetting.isPrint()) {
                printItemSettingFontSize.visibility = View.VISIBLE
            } else {
                printItemSettingFontSize.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Same visibility rules, driven by the live checkbox state; the size is not reloaded, so a
     * size the user already picked stays.
     */
    private fun fontSizeUpdate(printItemSetting: PrintItemSetting, isChecked: Boolean) {
        if (!printItemSetting.hasFontSize()) {
            printItemSettingFontSize.visibility = View.GONE
        } else {
            if (isChecked) {
                printItemSettingFontSize.visibility = View.VISIBLE
            } else {
                printItemSettingFontSize.visibility = View.INVISIBLE
            }
        }
    }

    fun getData(): PrintItemSetting? {
        return printItemSetting?.apply {
            // Checked writes 0 and unchecked writes 1, in place on the stored object; e.g. an
            // unchecked box with no picked size gives print = 1 and size = 1.
            print = if (printItemSettingCk.isChecked) 0 else 1
            if (hasFontSize()) {
                size = printItemSettingFontSize.getData() ?: 1
            }
        }
    }
}
