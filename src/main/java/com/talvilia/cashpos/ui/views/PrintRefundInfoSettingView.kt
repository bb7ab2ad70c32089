/*
 * Shows a collapsible panel for a PrintRefundInfoSetting, with its paymentType and totalAmount
 * edited in two child views. setData keeps the given object, and only a non-null object is copied
 * into the children. getData writes the children's values back into that kept object before
 * returning it. A click on the title flips the expand flag, which shows or hides the body and
 * swaps the arrow icon.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.print.PrintRefundInfoSetting
import com.talvilia.cashpos.databinding.PrintRefundInfoSettingViewBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat

class PrintRefundInfoSettingView : FrameLayout {

    private lateinit var mBinding: PrintRefundInfoSettingViewBinding

    /**
     * Holds the object from setData, and getData writes into this same instance.
     */
    var printRefundInfoSetting: PrintRefundInfoSetting? = null

    /**
     * True on creation, so the first click on the title gives GONE and the down arrow.
     */
    var expand: Boolean = true

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Passes defStyleAttr 0, so views built from attributes run initView and then initAttrs.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        initAttrs(attrs)
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.print_refund_info_setting_view,
            this,
            true
        )
        mBinding.printRefundInfoTitle.clickNoRepeat {
            expand = !expand;
            if (expand) {
                mBinding.printRefundInfoLl.visibility = View.VISIBLE
                mBinding.printRefundInfoTitleIv.setImageResource(R.drawable.ic_arrow_up)
            } else {
                mBinding.printRefundInfoLl.visibility = View.GONE
                mBinding.printRefundInfoTitleIv.setImageResource(R.drawable.ic_arrow_down)
            }
        }
    }

    /**
     * Passing null sets the view to GONE and leaves the children unchanged. A non-null setting
     * sets it back to VISIBLE and forwards showMiddle to both children.
     */
    fun setData(printRefundInfoSetting: PrintRefundInfoSetting?, showMiddle: Boolean = false) {
        this.printRefundInfoSetting = printRefundInfoSetting
        if (printRefundInfoSetting == null) {
            visibility = View.GONE
        }
        printRefundInfoSetting?.let {
            visibility = View.VISIBLE
            mBinding.paymentType.setData(it.paymentType, showMiddle);
            mBinding.totalAmount.setData(it.totalAmount, showMiddle);
        }

    }

    /**
     * Calling this before setData, or after setData(null), returns null and reads nothing from the
     * children.
     */
    fun getData(): PrintRefundInfoSetting? {
        printRefundInfoSetting?.let {
            it.paymentType = mBinding.paymentType.getData()
            it.totalAmount = mBinding.totalAmount.getData();
        }
        return printRefundInfoSetting;
    }

    private fun initAttrs(attr: AttributeSet) {


    }


}
