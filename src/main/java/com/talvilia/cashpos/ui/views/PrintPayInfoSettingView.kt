/*
 * Shows a collapsible section that binds a PrintPayInfoSetting to two child rows, payment type and
 * total amount. setData hands each sub-setting to its row, and getData collects the rows' results
 * back into the same object. Clicking the title expands or collapses the rows.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.print.PrintPayInfoSetting
import com.talvilia.cashpos.databinding.PrintPayInfoSettingViewBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat

class PrintPayInfoSettingView : FrameLayout {
    private lateinit var mBinding: PrintPayInfoSettingViewBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        initAttrs(attrs)
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.print_pay_info_setting_view, this, true
        )

        mBinding.printPayInfoTitle.clickNoRepeat {
            // expand starts true, so the first click collapses; assigning expand elsewhere does
            // not update the views, only this handler does.
            expand = !expand

            if (expand) {
                mBinding.printPayInfoLl.visibility = View.VISIBLE
                mBinding.printPayInfoTitleIv.setImageResource(R.drawable.ic_arrow_up)
            } else {
                mBinding.printPayInfoLl.visibility = View.GONE
                mBinding.printPayInfoTitleIv.setImageResource(R.drawable.ic_arrow_down)
            }
        }
    }

    private fun initAttrs(attrs: AttributeSet) {
    }

    var printPayInfoSetting: PrintPayInfoSetting? = null
    var expand: Boolean = true

    fun setData(printPayInfoSetting: PrintPayInfoSetting?, showMiddle: Boolean = false) {
        this.printPayInfoSetting = printPayInfoSetting
        // A null setting hides the section; the let block makes it visible again for a non-null
        // one.
        if (this.printPayInfoSetting == null) {
            visibility = GONE
        }
        printPayInfoSetting?.let {
            visibility = VISIBLE
            mBinding.paymentType.setData(it.paymentType, showMiddle)
            mBinding.totalAmount.setData(it.totalAmount, showMiddle)
        }
    }

    fun getData(): PrintPayInfoSetting? {
        return printPayInfoSetting?.apply {
            // Each child's getData result, possibly null, replaces the field on the stored object,
            // which is changed in place and returned.
            paymentType = mBinding.paymentType.getData()
            totalAmount = mBinding.totalAmount.getData()
        }
    }
}
