/*
 * Shows the receipt-footer print options as a collapsible panel of PrintItemSettingView rows, plus
 * three text fields for the slogan, shop address and shop phone. Every constructor first inflates
 * the layout and binds the rows and fields. setData then copies one PrintBottomSetting into the
 * rows, or hides the whole panel when that setting is null. getData writes each row's state back
 * into that same held object. The three text fields are never copied into the setting; callers
 * read them through sLogan, shopAddress and shopPhone.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.print.PrintBottomSetting
import com.ixdevo.fushi.ext.view.clickNoRepeat

class PrintBottomSettingView : FrameLayout {
    var printBottomSetting: PrintBottomSetting? = null
    /**
     * Tracks whether the option list is open and starts as true, but only the title click changes
     * the list's visibility. Any starting arrow or visibility comes from the layout.
     */
    var expand: Boolean = true

    private lateinit var viewRoot: View
    private lateinit var printBottomSettingTitle: RelativeLayout
    private lateinit var printBottomSettingLl: LinearLayout
    private lateinit var printBottomSettingTitleIv: ImageView

    private lateinit var orderUser: PrintItemSettingView
    private lateinit var orderTime: PrintItemSettingView
    private lateinit var printUser: PrintItemSettingView
    private lateinit var operator: PrintItemSettingView
    private lateinit var printTime: PrintItemSettingView
    private lateinit var cashier: PrintItemSettingView
    private lateinit var finishTime: PrintItemSettingView
    private lateinit var refundReason: PrintItemSettingView
    private lateinit var refundCashier: PrintItemSettingView
    private lateinit var refundFinishTime: PrintItemSettingView
    private lateinit var sloganView: PrintItemSettingView
    private lateinit var sloganEdt: EditText
    private lateinit var shopAddressView: PrintItemSettingView
    private lateinit var shopAddressEdt: EditText
    private lateinit var shopPhoneView: PrintItemSettingView
    private lateinit var shopPhoneEdt: EditText
    private lateinit var qrCode: PrintItemSettingView
    private lateinit var orderNo: PrintItemSettingView
    private lateinit var qrCodeNo: PrintItemSettingView
    private lateinit var bottomSettingLine1: PrintItemSettingView

    /**
     * A code-built view still needs initView, because every lateinit field below is bound there
     * and reading one earlier throws.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * XML inflation comes through here and passes style 0, so it shares the three-argument path
     * that runs initView and then initAttrs.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        initAttrs(attrs)
    }

    private fun initView() {
        // Passing this as the root attaches the inflated layout as a child of this FrameLayout.
        // Each lookup below needs its id to exist in print_bottom_setting_view.
        viewRoot = View.inflate(context, R.layout.print_bottom_setting_view, this)

        printBottomSettingTitle = viewRoot.findViewById(R.id.print_bottom_setting_title)
        printBottomSettingLl = viewRoot.findViewById(R.id.print_bottom_setting_ll)
        printBottomSettingTitleIv = viewRoot.findViewById(R.id.print_bottom_setting_title_iv)

        orderUser = viewRoot.findViewById(R.id.orderUser)
        orderTime = viewRoot.findViewById(R.id.orderTime)
        printUser = viewRoot.findViewById(R.id.printUser)
        operator = viewRoot.findViewById(R.id.operator)
        printTime = viewRoot.findViewById(R.id.printTime)
        cashier = viewRoot.findViewById(R.id.cashier)
        finishTime = viewRoot.findViewById(R.id.finishTime)
        refundReason = viewRoot.findViewById(R.id.refundReason)
        refundCashier = viewRoot.findViewById(R.id.refundCashier)
        refundFinishTime = viewRoot.findViewById(R.id.refundFinishTime)
        sloganView = viewRoot.findViewById(R.id.slogan)
        sloganEdt = viewRoot.findViewById(R.id.sloganEdt)
        shopAddressView = viewRoot.findViewById(R.id.shopAddress)
        shopAddressEdt = viewRoot.findViewById(R.id.shopAddressEdt)
        shopPhoneView = viewRoot.findViewById(R.id.shopPhone)
        shopPhoneEdt = viewRoot.findViewById(R.id.shopPhoneEdt)
        qrCode = viewRoot.findViewById(R.id.qrCode)
        orderNo = viewRoot.findViewById(R.id.orderNo)
        qrCodeNo = viewRoot.findViewById(R.id.qrCodeNo)
        bottomSettingLine1 = viewRoot.findViewById(R.id.bottom_setting_line1)

        // Tapping the title toggles the settings list and its arrow
        printBottomSettingTitle.clickNoRepeat {
            // The flag flips before it is applied. Starting from true, a tap sets it to false,
            // sets the list to GONE so it takes no space, and shows the down arrow.
            expand = !expand
            if (expand) {
                printBottomSettingLl.visibility = View.VISIBLE
                printBottomSettingTitleIv.setImageResource(R.drawable.ic_arrow_up)
            } else {
                printBottomSettingLl.visibility = View.GONE
                printBottomSettingTitleIv.setImageResource(R.drawable.ic_arrow_down)
            }
        }
    }

    /**
     * Passes showMiddle unchanged to every row, so it has the same effect on all of them. A null
     * setting hides this view and leaves rows and fields holding their last values.
     */
    fun setData(
        printBottomSetting: PrintBottomSetting?,
        slogan: String?,
        shopAddress: String?,
        shopPhone: String?,
        showMiddle: Boolean = false
    ) {
        this.printBottomSetting = printBottomSetting
        // The field was just assigned from the parameter, so this test and the let below check the
        // same value and exactly one branch sets the visibility.
        if (null == this.printBottomSetting) {
            visibility = View.GONE
        }
        printBottomSetting?.let { setting ->
            visibility = View.VISIBLE
            orderUser.setData(setting.orderUser, showMiddle)
            orderTime.setData(setting.orderTime, showMiddle)
            printUser.setData(setting.printUser, showMiddle)
            operator.setData(setting.operator, showMiddle)
            printTime.setData(setting.printTime, showMiddle)
            cashier.setData(setting.cashier, showMiddle)
            finishTime.setData(setting.finishTime, showMiddle)
            refundReason.setData(setting.refundReason, showMiddle)
            refundCashier.setData(setting.refundCashier, showMiddle)
            refundFinishTime.setData(setting.refundFinishTime, showMiddle)
            sloganView.setData(setting.slogan, showMiddle)
            // Each edit field shows only when its matching setting entry is non-null. Its text
            // comes from the separate argument, not from the setting. A null entry hides the field
            // but keeps its old text.
            if (null != setting.slogan) {
                sloganEdt.visibility = View.VISIBLE
                sloganEdt.setText(slogan)
            } else {
                sloganEdt.visibility = View.GONE
            }
            shopAddressView.setData(setting.shopAddress, showMiddle)
            if (null != setting.shopAddress) {
                shopAddressEdt.visibility = View.VISIBLE
                shopAddressEdt.setText(shopAddress)
            } else {
                shopAddressEdt.visibility = View.GONE
            }
            shopPhoneView.setData(setting.shopPhone, showMiddle)
            if (null != setting.shopPhone) {
                shopPhoneEdt.visibility = View.VISIBLE
                shopPhoneEdt.setText(shopPhone)
            } else {
                shopPhoneEdt.visibility = View.GONE
            }
            qrCode.setData(setting.qrCode, showMiddle)
            orderNo.setData(setting.orderNo, showMiddle)
            qrCodeNo.setData(setting.qrCodeNo, showMiddle)
            bottomSettingLine1.setData(setting.bottomSettingLine1, showMiddle)
        }
    }

    /**
     * Changes the held setting in place and returns the same reference, so the object passed to
     * setData is updated as well. Before any setData call, or after one with null, no row is read
     * and null is returned.
     */
    fun getData(): PrintBottomSetting? {
        printBottomSetting?.let { setting ->
            setting.orderUser = orderUser.getData()
            setting.orderTime = orderTime.getData()
            setting.printUser = printUser.getData()
            setting.operator = operator.getData()
            setting.printTime = printTime.getData()
            // Only the row state is stored here. The text typed into the slogan, address and phone
            // fields has to be read through the properties below.
            setting.slogan = sloganView.getData()
            setting.shopAddress = shopAddressView.getData()
            setting.shopPhone = shopPhoneView.getData()
            setting.qrCode = qrCode.getData()
            setting.orderNo = orderNo.getData()
            setting.qrCodeNo = qrCodeNo.getData()
            setting.cashier = cashier.getData()
            setting.finishTime = finishTime.getData()
            setting.refundReason = refundReason.getData()
            setting.refundCashier = refundCashier.getData()
            setting.refundFinishTime = refundFinishTime.getData()
            setting.bottomSettingLine1 = bottomSettingLine1.getData()
        }
        return printBottomSetting
    }

    private fun initAttrs(attrs: AttributeSet) {
    }

    /**
     * Reads the live field text, trimmed at both ends, so "  Thanks  " gives "Thanks". It returns
     * the text even while the field is hidden.
     */
    val sLogan: String get() {
        return sloganEdt.text.toString().trim()
    }

    /**
     * Works like sLogan: it returns the trimmed address text whether or not the field is shown.
     */
    val shopAddress: String get() {
        return shopAddressEdt.text.toString().trim()
    }

    /**
     * Works like sLogan: it returns the trimmed phone text whether or not the field is shown.
     */
    val shopPhone: String get() {
        return shopPhoneEdt.text.toString().trim()
    }
}
