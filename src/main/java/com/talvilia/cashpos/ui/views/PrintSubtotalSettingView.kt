/*
 * Shows a collapsible panel for the subtotal part of a printout, with five child rows that show
 * and edit the fields of a PrintSubtotalSetting. setData keeps the object and passes each field,
 * with the showMiddle flag, to its child view. getData reads the children back into the kept
 * object and returns it. Tapping the title toggles expand, which shows or hides the rows and flips
 * the arrow icon.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.print.PrintSubtotalSetting
import com.talvilia.cashpos.databinding.PrintSubtotalSettingViewBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat

class PrintSubtotalSettingView : FrameLayout {
    private lateinit var mBinding: PrintSubtotalSettingViewBinding
    /**
     * Null until setData runs; getData changes and returns this same instance.
     */
    var printSubtotalSetting: PrintSubtotalSetting? = null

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
            R.layout.print_subtotal_setting_view,
            this,
            true
        )

        // Each tap flips expand first, then sets the row container's visibility and the arrow to
        // match the new value.
        mBinding.printSubtotalSettingTitle.clickNoRepeat {
            expand = !expand
            if (expand) {
                mBinding.printSubtotalSettingLl.visibility = View.VISIBLE
                mBinding.printSubtotalSettingTitleIv.setImageResource(R.drawable.ic_arrow_up)
            } else {
                mBinding.printSubtotalSettingLl.visibility = View.GONE
                mBinding.printSubtotalSettingTitleIv.setImageResource(R.drawable.ic_arrow_down)
            }
        }
    }

    var expand = true

    private fun initAttrs(attr: AttributeSet) {

    }

    fun setData(printSubtotalSetting: PrintSubtotalSetting?, showMiddle: Boolean = false) {
        this.printSubtotalSetting = printSubtotalSetting
        // Null hides the panel; the apply below then does nothing, because it reads the property
        // that was just set to null.
        if (printSubtotalSetting == null) {
            visibility = View.GONE
        }
        this.printSubtotalSetting?.apply {
            // Shows the panel again in case an earlier null setting hid it.
            visibility = View.VISIBLE
            mBinding.discountSubtotal.setData(this.discountSubtotal, showMiddle)
            mBinding.orderSubtotal.setData(this.orderSubtotal, showMiddle)
            mBinding.dishTotalPrices.setData(this.dishTotalPrices, showMiddle)
            mBinding.serviceFee.setData(this.serviceFee, showMiddle)
            mBinding.orderAmount.setData(this.orderAmount, showMiddle)
        }
    }

    fun getData(): PrintSubtotalSetting? {
        // Changes the object in place, so any caller still holding the instance passed to setData
        // sees these values too.
        printSubtotalSetting?.apply {
            this.discountSubtotal = mBinding.discountSubtotal.getData()
            this.orderSubtotal = mBinding.orderSubtotal.getData()
            this.dishTotalPrices = mBinding.dishTotalPrices.getData()
            this.serviceFee = mBinding.serviceFee.getData()
            this.orderAmount = mBinding.orderAmount.getData()
        }
        return printSubtotalSetting
    }
}
