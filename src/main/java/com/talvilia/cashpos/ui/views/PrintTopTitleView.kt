/*
 * Inflates a header of four tab views and keeps one of them marked selected, so the layout can
 * style the active tab through its selected state. Each tab's click handler calls the matching
 * choose method. That method resets all four selected flags and then forwards the change to the
 * registered TabChangeListener, if there is one. The choose methods are public, so code can also
 * switch tabs directly, and the listener is notified the same way as on a click.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PrintTopTitleViewBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat

class PrintTopTitleView : FrameLayout {

    /**
     * Set in initView, which every constructor reaches before any choose method can read this
     * binding.
     */
    private lateinit var mBinding: PrintTopTitleViewBinding
    /**
     * Null until setListener is called or the field is assigned directly. While it is null, tab
     * changes still update the selected flags but notify no one.
     */
    var mListener: TabChangeListener? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * The two-argument constructor delegates here with a default style of 0. The one-argument
     * constructor calls initView on its own.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        initAttrs(attrs)
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.print_top_title_view, this, true)
        // Only these two flags are set at start, so printerManage begins as the active tab. The
        // other two tabs keep whatever selected state the layout gives them.
        mBinding.printerManage.isSelected = true
        mBinding.stallManage.isSelected = false

        mBinding.printerManage.clickNoRepeat {
            choosePrinterManage()
        }
        mBinding.stallManage.clickNoRepeat {
            chooseStallManage()
        }
        mBinding.ticketStyleSetup.clickNoRepeat {
            chooseTicketStyle()
        }
        mBinding.printTask.clickNoRepeat {
            chosePrintTaskStyle()
        }
    }

    fun choosePrinterManage() {
        mBinding.printerManage.isSelected = true
        mBinding.stallManage.isSelected = false
        mBinding.ticketStyleSetup.isSelected = false
        mBinding.printTask.isSelected = false
        // The listener runs after the flags change, so a callback that reads the tabs sees the new
        // selection.
        mListener?.changePrinterManage()
    }

    fun chooseStallManage() {
        mBinding.printerManage.isSelected = false
        mBinding.stallManage.isSelected = true
        mBinding.ticketStyleSetup.isSelected = false
        mBinding.printTask.isSelected = false
        mListener?.changeStallManage()
    }

    fun chooseTicketStyle() {
        mBinding.printerManage.isSelected = false
        mBinding.stallManage.isSelected = false
        mBinding.ticketStyleSetup.isSelected = true
        mBinding.printTask.isSelected = false
        mListener?.changeTicketStyle()
    }

    fun chosePrintTaskStyle() {
        mBinding.printerManage.isSelected = false
        mBinding.stallManage.isSelected = false
        mBinding.ticketStyleSetup.isSelected = false
        mBinding.printTask.isSelected = true
        mListener?.changePrintTask()
    }

    private fun initAttrs(attrs: AttributeSet) {

    }

    fun setListener(listener: TabChangeListener) {
        mListener = listener
    }

    interface TabChangeListener {
        fun changePrinterManage()
        fun changeStallManage()
        fun changeTicketStyle()
        fun changePrintTask()

    }
}
