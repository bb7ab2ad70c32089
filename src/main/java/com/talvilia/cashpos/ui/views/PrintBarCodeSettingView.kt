/*
 * Provides a collapsible section for editing a PrintBarCodeSetting through two child views,
 * barCode and depositNoForBarCode. Tapping the title flips expand, which shows or hides the
 * content and swaps the arrow icon. setData keeps a reference to the setting and fills the child
 * views from its two fields. getData writes the child views' values back into that same object and
 * returns it.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.print.PrintBarCodeSetting
import com.talvilia.cashpos.databinding.PrintBarCodeSettingViewBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat

class PrintBarCodeSettingView : FrameLayout {

    private lateinit var mBinding: PrintBarCodeSettingViewBinding

    /**
     * Starts as true. The click handler flips it before applying it, so the first tap collapses
     * the content.
     */
    var expand = true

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

    private fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.print_bar_code_setting_view,
            this,
            true
        )

        mBinding.printBarCodeTitle.clickNoRepeat {
            expand = !expand
            if (expand) {
                mBinding.printBarCodeLl.visibility = VISIBLE
                mBinding.printBarCodeTitleIv.setImageResource(R.drawable.ic_arrow_up)
            } else {
                mBinding.printBarCodeLl.visibility = GONE
                mBinding.printBarCodeTitleIv.setImageResource(R.drawable.ic_arrow_down)
            }
        }
    }

    var printBarCodeSetting: PrintBarCodeSetting? = null

    /**
     * showMiddle, false by default, is passed unchanged to both child views.
     */
    fun setData(printBarCodeSetting: PrintBarCodeSetting?, showMiddle: Boolean = false) {
        this.printBarCodeSetting = printBarCodeSetting

        // A null setting hides the view, and the let block below is skipped. A non-null setting
        // makes the view visible again.
        if (printBarCodeSetting == null) {
            this.visibility = GONE
        }

        printBarCodeSetting?.let {
            this.visibility = VISIBLE
            mBinding.barCode.setData(it.barCode, showMiddle)
            mBinding.depositNoForBarCode.setData(it.depositNoForBarCode, showMiddle)
        }
    }

    /**
     * Changes the stored object in place instead of creating a new one. If setData was last called
     * with null, this returns null and nothing is read from the children.
     */
    fun getData(): PrintBarCodeSetting? {
        printBarCodeSetting?.let {
            it.barCode = mBinding.barCode.getData()
            it.depositNoForBarCode = mBinding.depositNoForBarCode.getData()
        }
        return printBarCodeSetting
    }

    private fun initAttrs(attrs: AttributeSet?) {

    }
}
