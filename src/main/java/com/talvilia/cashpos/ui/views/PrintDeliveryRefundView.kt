/*
 * Shows a collapsible panel for editing the refund-slip print settings of a delivery order, built
 * from a data-binding layout attached to this FrameLayout. Each constructor inflates the layout,
 * and clicking the title opens or closes the detail section. setData stores a setting object and
 * pushes each of its eleven fields into a matching child view. getData reads the child views back
 * into that same stored object and returns it. A null setting hides the whole view.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.print.PrintDeliveryRefundSetting
import com.talvilia.cashpos.databinding.PrintDeliveryRefundSettingViewBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat

/**
 *
 * desc:服务商-打印管理-配送类单退款单-单退款单设置
 *
 */
class PrintDeliveryRefundView : FrameLayout {

    /**
     * Assigned in initView, which every constructor runs, so it is set before setData or getData
     * can be called.
     */
    private lateinit var mBinding: PrintDeliveryRefundSettingViewBinding
    /**
     * Holds the same object passed to setData; getData writes the child views' values into it in
     * place, so the caller's instance is changed too.
     */
    var printDeliveryRefundSetting: PrintDeliveryRefundSetting? = null

    /**
     * Tracks the state for the title toggle; starting from true, the first click turns it false
     * and hides the detail section.
     */
    var expand = true//是否展开，默认展开

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Delegates with defStyleAttr 0, so initView runs only once on this path.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        initAttrs(attrs)
    }


    private fun initAttrs(attrs: AttributeSet) {

    }

    private fun initView() {
        // Passing true for attachToRoot makes the inflated layout a child of this FrameLayout.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.print_delivery_refund_setting_view,
            this,
            true
        )

        // Each click flips expand, then either shows the detail section with the up arrow or sets
        // it to GONE, so it takes no space, with the down arrow.
        mBinding.printDeliveryRefundTitle.clickNoRepeat {
            expand = !expand
            if (expand) {
                mBinding.printDeliveryRefundLl.visibility = View.VISIBLE
                mBinding.printDeliveryRefundTitleIv.setImageResource(
                    R.drawable.ic_arrow_up
                )
            } else {
                mBinding.printDeliveryRefundLl.visibility = View.GONE
                mBinding.printDeliveryRefundTitleIv.setImageResource(
                    R.drawable.ic_arrow_down
                )
            }
        }
    }


    /**
     * 设置数据
     */
    fun setData(printDeliveryRefundSetting: PrintDeliveryRefundSetting?, showMiddle: Boolean = false) {
        this.printDeliveryRefundSetting = printDeliveryRefundSetting
        // A null setting hides the whole view; the let block below is then skipped, leaving the
        // child views as they were.
        if(printDeliveryRefundSetting == null) visibility = View.GONE
        printDeliveryRefundSetting?.let { data ->
            visibility = View.VISIBLE


            // showMiddle is passed unchanged to every child view.
            mBinding.customerTag.setData(data.customerTag,showMiddle)
            mBinding.recipientAddress.setData(data.recipientAddress,showMiddle)
            mBinding.recipientName.setData(data.recipientName,showMiddle)
            mBinding.recipientPhone.setData(data.recipientPhone,showMiddle)
            mBinding.deliverymanInfo.setData(data.deliverymanInfo,showMiddle)
            mBinding.refundInfo.setData(data.refundInfo,showMiddle)
            mBinding.refundAmount.setData(data.refundAmount,showMiddle)
            mBinding.reason.setData(data.reason,showMiddle)
            mBinding.refundProcessResult.setData(data.refundProcessResult,showMiddle)
            mBinding.serialNo.setData(data.serialNo,showMiddle)
            mBinding.barCode.setData(data.barCode,showMiddle)

        }
    }

    /**
     * 获取数据
     */
    fun getData(): PrintDeliveryRefundSetting? {
        // Returns null without reading any child view when setData has not stored a setting.
        printDeliveryRefundSetting?.apply {

            customerTag = mBinding.customerTag.getData()
            recipientAddress = mBinding.recipientAddress.getData()
            recipientName = mBinding.recipientName.getData()
            recipientPhone = mBinding.recipientPhone.getData()
            deliverymanInfo = mBinding.deliverymanInfo.getData()
            refundInfo = mBinding.refundInfo.getData()
            refundAmount = mBinding.refundAmount.getData()
            reason = mBinding.reason.getData()
            refundProcessResult = mBinding.refundProcessResult.getData()
            serialNo = mBinding.serialNo.getData()
            barCode = mBinding.barCode.getData()

        }
        return printDeliveryRefundSetting
    }


}
