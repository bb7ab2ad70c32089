/*
 * Shows a collapsible panel for the settlement part of a printout, with seven child rows. setData
 * keeps the given PrintSettlementSetting and sends each of its fields, with the showMiddle flag,
 * to the matching child view. getData copies each child's current value back into that same kept
 * object and returns it, so setData must run first or the result is null. Tapping the title flips
 * expand, which shows or hides the rows and swaps the arrow icon.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.print.PrintSettlementSetting
import com.talvilia.cashpos.databinding.PrintSettlementSettingViewBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat

class PrintSettlementSettingView : FrameLayout {
    private lateinit var mBinding: PrintSettlementSettingViewBinding
    /**
     * Holds the object last given to setData; getData writes into this instance instead of
     * building a new one.
     */
    var printSettlementSetting: PrintSettlementSetting? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Passes defStyleAttr 0 to the three-argument constructor, so the layout is inflated only
     * once.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        initAttrs(attrs)
    }

    private fun initView() {
        // Attaches the layout as this view's child; the click handler below uses the binding, so
        // inflation must come first.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.print_settlement_setting_view,
            this,
            true
        )

        mBinding.printSettlementSettingTitle.clickNoRepeat {
            expand = !expand
            if (expand) {
                mBinding.printSettlementSettingLl.visibility = View.VISIBLE
                mBinding.printSettlementSettingTitleIv.setImageResource(R.drawable.ic_arrow_up)
            } else {
                mBinding.printSettlementSettingLl.visibility = View.GONE
                mBinding.printSettlementSettingTitleIv.setImageResource(R.drawable.ic_arrow_down)
            }
        }
    }

    /**
     * Starts true, so the first title tap sets it false and hides the rows.
     */
    var expand = true

    private fun initAttrs(attr: AttributeSet) {

    }

    fun setData(printSettlementSetting: PrintSettlementSetting?, showMiddle: Boolean = false) {
        this.printSettlementSetting = printSettlementSetting
        // With null, the whole panel is hidden, and the child views keep whatever they last
        // showed.
        if (printSettlementSetting == null) {
            visibility = View.GONE
        }
        printSettlementSetting?.apply {
            visibility = View.VISIBLE
            mBinding.deliveryFee.setData(this.deliveryFee, showMiddle)
            mBinding.boxFee.setData(this.boxFee, showMiddle)
            mBinding.boxCount.setData(this.boxCount, showMiddle)
            mBinding.discountInfo.setData(this.discountInfo, showMiddle)
            mBinding.payAmount.setData(this.payAmount, showMiddle)
            mBinding.serialNo.setData(this.serialNo, showMiddle)
            mBinding.barCode.setData(this.barCode, showMiddle)
        }
    }

    fun getData(): PrintSettlementSetting? {
        // If nothing or null was set, no child is read and null is returned.
        printSettlementSetting?.apply {
            this.deliveryFee = mBinding.deliveryFee.getData()
            this.boxFee = mBinding.boxFee.getData()
            this.boxCount = mBinding.boxCount.getData()
            this.discountInfo = mBinding.discountInfo.getData()
            this.payAmount = mBinding.payAmount.getData()
            this.serialNo = mBinding.serialNo.getData()
            this.barCode = mBinding.barCode.getData()
        }
        return printSettlementSetting
    }
}
