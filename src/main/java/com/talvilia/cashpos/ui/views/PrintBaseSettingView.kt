/*
 * A collapsible settings panel that shows each field of a PrintBaseSetting in its own item view,
 * all inflated from one layout. The constructors run initView, which binds every lateinit child
 * view and wires the title row to show or hide the item list. Call setData before getData. setData
 * keeps the given object, hides the whole panel when it is null, and otherwise pushes each field
 * and the showMiddle flag into the matching item view. getData reads every item view back into
 * that same kept object and returns it, so edits land in the instance that setData received.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.print.PrintBaseSetting
import com.ixdevo.fushi.ext.view.clickNoRepeat

/**
 * Extends FrameLayout so the inflated layout can be attached directly under this view as its
 * content.
 */
class PrintBaseSettingView : FrameLayout {

    /**
     * Used when the view is created in code. No AttributeSet is available, so initAttrs is not
     * called on this path.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Delegates to the three-argument constructor with defStyleAttr 0. That constructor already
     * runs initView and initAttrs, so this empty body avoids binding the views twice.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0) {

    }

    /**
     * initView must run first so that every lateinit child view is bound before initAttrs or any
     * caller touches them.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        initAttrs(attrs)
    }

    /**
     * Holds the result of inflate with this as root. That result is this container itself, so
     * every lookup below searches the inflated children.
     */
    private lateinit var viewRoot: View

    private lateinit var baseSettingLlTitle: RelativeLayout
    private lateinit var printBaseSettingLl: LinearLayout
    private lateinit var baseSettingLlTitleIv: ImageView
    private lateinit var shopLogoView: PrintItemLogoSettingView //门店logo
    private lateinit var ticketName:PrintItemSettingView//小票名称
    private lateinit var shopName: PrintItemSettingView//门店名称
    private lateinit var tableNo: PrintItemSettingView//桌号
    /**
     * Bound to the layout id serialNo, but it reads and writes the model's flowNo field in setData
     * and getData.
     */
    private lateinit var flowNo: PrintItemSettingView//流水号
    private lateinit var takeNo: PrintItemSettingView//取餐号
    private lateinit var guestsNum: PrintItemSettingView //就餐人数
    private lateinit var typeString: PrintItemSettingView  //就餐方式
    private lateinit var checkTime: PrintItemSettingView  //下单时间
    private lateinit var cashier: PrintItemSettingView //收银员
    private lateinit var member: PrintItemSettingView //会员信息
    private lateinit var orderNo: PrintItemSettingView //订单号
    private lateinit var ticketTo: PrintItemSettingView //联票名称
    private lateinit var deliveryTime: PrintItemSettingView //送达时间
    private lateinit var orderTime: PrintItemSettingView //下单时间
    private lateinit var recipientAddress: PrintItemSettingView //收货地址
    private lateinit var recipientName: PrintItemSettingView //收货人
    private lateinit var recipientPhone: PrintItemSettingView //收货电话
    private lateinit var remark: PrintItemSettingView //订单备注
    private lateinit var invoiceInfo: PrintItemSettingView //发票抬头
    private lateinit var taxpayerId: PrintItemSettingView //纳税人识别码
    private lateinit var depositNo: PrintItemSettingView  //进货单号
    private lateinit var paperReceiptNo: PrintItemSettingView  //订货单号
    private lateinit var depositTypeString: PrintItemSettingView //奖单类型
    private lateinit var depositRemark: PrintItemSettingView //奖单备注
    private lateinit var customerName: PrintItemSettingView //客户名称
    private lateinit var phone: PrintItemSettingView //联系方式
    private lateinit var businessDate: PrintItemSettingView //营业日期
    private lateinit var queryTime: PrintItemSettingView //查询时间
    private lateinit var printTime: PrintItemSettingView//打印时间
    private lateinit var printUser: PrintItemSettingView//打印人
    private lateinit var indexNo: PrintItemSettingView//接单序号
    private lateinit var bookTime: PrintItemSettingView//订座时间
    private lateinit var bookNo: PrintItemSettingView//订座单号
    private lateinit var tableCount: PrintItemSettingView//桌台数量
    private lateinit var tableInfo: PrintItemSettingView//桌台信息
    private lateinit var bookCreateTime: PrintItemSettingView//下单时间
    private lateinit var bookRemark: PrintItemSettingView//备注信息
    private lateinit var bookRefundTime: PrintItemSettingView//取消时间
    private lateinit var bookRefundReason: PrintItemSettingView//取消原因
    private lateinit var dinerCount: PrintItemSettingView//用餐人数

    /**
     * Two extra item rows that the model's baseSettingLine1 and baseSettingLine2 fields fill and
     * read back in the same way as the named items.
     */
    private lateinit var baseSettingLine1: PrintItemSettingView
    private lateinit var baseSettingLine2: PrintItemSettingView

    /**
     * The object last passed to setData. It is null until then, or after setData(null). getData
     * mutates and returns this same reference.
     */
    var printBaseSetting:PrintBaseSetting?=null

    /**
     * true means the item list is shown and the arrow points up. Only the title click handler
     * flips it; nothing here syncs it to the layout's initial visibility.
     */
    var expand = true



    private fun initView() {
        // Accessing any lateinit field before this method has run throws
        // UninitializedPropertyAccessException, which is why every constructor calls it.
        viewRoot = inflate(context, R.layout.print_base_setting_view, this)
        baseSettingLlTitle = viewRoot.findViewById(R.id.base_setting_ll_title)
        printBaseSettingLl = viewRoot.findViewById(R.id.print_base_setting_ll)
        baseSettingLlTitleIv = viewRoot.findViewById(R.id.base_setting_ll_title_iv)
        shopLogoView = viewRoot.findViewById(R.id.shopLogo)
        ticketName = viewRoot.findViewById(R.id.ticketName)
        ticketTo = viewRoot.findViewById(R.id.ticketTo)
        shopName = viewRoot.findViewById(R.id.shopName)
        tableNo = viewRoot.findViewById(R.id.tableNo)
        flowNo = viewRoot.findViewById(R.id.serialNo)
        takeNo = viewRoot.findViewById(R.id.takeNo)
        guestsNum = viewRoot.findViewById(R.id.guestsNum)
        typeString = viewRoot.findViewById(R.id.typeString)
        checkTime = viewRoot.findViewById(R.id.checkTime)
        cashier = viewRoot.findViewById(R.id.cashier)
        member = viewRoot.findViewById(R.id.member)
        deliveryTime = viewRoot.findViewById(R.id.deliveryTime)
        orderTime = viewRoot.findViewById(R.id.orderTime)
        orderNo = viewRoot.findViewById(R.id.orderNo)
        recipientAddress = viewRoot.findViewById(R.id.recipientAddress)
        recipientName = viewRoot.findViewById(R.id.recipientName)
        recipientPhone = viewRoot.findViewById(R.id.recipientPhone)
        remark = viewRoot.findViewById(R.id.remark)
        invoiceInfo = viewRoot.findViewById(R.id.invoiceInfo)
        taxpayerId = viewRoot.findViewById(R.id.taxpayerId)
        depositNo = viewRoot.findViewById(R.id.depositNo)
        paperReceiptNo = viewRoot.findViewById(R.id.paperReceiptNo)
        depositTypeString = viewRoot.findViewById(R.id.depositTypeString)
        depositRemark = viewRoot.findViewById(R.id.depositRemark)
        customerName = viewRoot.findViewById(R.id.customerName)
        phone = viewRoot.findViewById(R.id.phone)
        businessDate = viewRoot.findViewById(R.id.businessDate)
        queryTime = viewRoot.findViewById(R.id.queryTime)
        printTime = viewRoot.findViewById(R.id.printTime)
        printUser = viewRoot.findViewById(R.id.printUser)
        indexNo = viewRoot.findViewById(R.id.indexNo)
        bookTime = viewRoot.findViewById(R.id.bookTime)
        bookNo = viewRoot.findViewById(R.id.bookNo)
        tableCount = viewRoot.findViewById(R.id.tableCount)
        tableInfo = viewRoot.findViewById(R.id.tableInfo)
        bookCreateTime = viewRoot.findViewById(R.id.bookCreateTime)
        bookRemark = viewRoot.findViewById(R.id.bookRemark)
        bookRefundTime = viewRoot.findViewById(R.id.bookRefundTime)
        bookRefundReason = viewRoot.findViewById(R.id.bookRefundReason)
        dinerCount = viewRoot.findViewById(R.id.dinerCount)

        baseSettingLine1 = viewRoot.findViewById(R.id.base_setting_line1)
        baseSettingLine2 = viewRoot.findViewById(R.id.base_setting_line2)

        // Each click on the title row flips expand and then applies the new value. For example, a
        // first click turns true into false, hides the list with GONE so it takes no space, and
        // shows the down arrow.
        baseSettingLlTitle.clickNoRepeat {
            expand = !expand
            if (expand) {
                printBaseSettingLl.visibility = View.VISIBLE
                baseSettingLlTitleIv.setImageResource(R.drawable.ic_arrow_up)
            } else {
                printBaseSettingLl.visibility = View.GONE
                baseSettingLlTitleIv.setImageResource(R.drawable.ic_arrow_down)
            }
        }

    }

    /**
     * showMiddle defaults to false and is forwarded unchanged to every text item. The shopLogo
     * string goes only to the logo item, together with the model's own shopLogo value.
     */
    fun setData(printBaseSetting:PrintBaseSetting?,shopLogo:String?,showMiddle:Boolean=false){
        // The reference is stored even when it is null, so a later getData also returns null.
        this.printBaseSetting = printBaseSetting
        // A null setting hides the whole panel and skips the let block below, which leaves the
        // item views holding whatever they showed before.
        if (printBaseSetting==null) visibility = View.GONE

        printBaseSetting?.let {
            // Set back to VISIBLE so that a panel hidden by an earlier null call reappears once
            // real data arrives.
            visibility = View.VISIBLE
            // The logo item takes the model's value plus the separate shopLogo string, not the
            // showMiddle flag that the other items use.
            shopLogoView.setData(it.shopLogo,shopLogo)
            ticketName.setData(it.ticketName,showMiddle)
            ticketTo.setData(it.ticketTo,showMiddle)
            shopName.setData(it.shopName,showMiddle)
            tableNo.setData(it.tableNo,showMiddle)
            flowNo.setData(it.flowNo,showMiddle)
            takeNo.setData(it.takeNo,showMiddle)
            guestsNum.setData(it.guestsNum,showMiddle)
            typeString.setData(it.typeString,showMiddle)
            checkTime.setData(it.checkTime,showMiddle)
            cashier.setData(it.cashier,showMiddle)
            member.setData(it.member,showMiddle)
            deliveryTime.setData(it.deliveryTime,showMiddle)
            orderTime.setData(it.orderTime,showMiddle)
            orderNo.setData(it.orderNo,showMiddle)
            recipientAddress.setData(it.recipientAddress,showMiddle)
            recipientName.setData(it.recipientName,showMiddle)
            recipientPhone.setData(it.recipientPhone,showMiddle)
            remark.setData(it.remark,showMiddle)
            invoiceInfo.setData(it.invoiceInfo,showMiddle)
            taxpayerId.setData(it.taxpayerId,showMiddle)
            depositNo.setData(it.depositNo,showMiddle)
            paperReceiptNo.setData(it.paperReceiptNo,showMiddle)
            depositTypeString.setData(it.depositTypeString,showMiddle)
            depositRemark.setData(it.depositRemark,showMiddle)
            customerName.setData(it.customerName,showMiddle)
            phone.setData(it.phone,showMiddle)
            businessDate.setData(it.businessDate,showMiddle)
            queryTime.setData(it.queryTime,showMiddle)
            printTime.setData(it.printTime,showMiddle)
            printUser.setData(it.printUser,showMiddle)
            indexNo.setData(it.indexNo,showMiddle)
            bookTime.setData(it.bookTime,showMiddle)
            bookNo.setData(it.bookNo,showMiddle)
            tableCount.setData(it.tableCount,showMiddle)
            tableInfo.setData(it.tableInfo,showMiddle)
            bookCreateTime.setData(it.bookCreateTime,showMiddle)
            bookRemark.setData(it.bookRemark,showMiddle)
            bookRefundTime.setData(it.bookRefundTime,showMiddle)
            bookRefundReason.setData(it.bookRefundReason,showMiddle)
            dinerCount.setData(it.dinerCount,showMiddle)

            // The two extra line rows are filled last, but each setData call is independent, so
            // the order of these assignments has no effect.
            baseSettingLine1.setData(it.baseSettingLine1,showMiddle)
            baseSettingLine2.setData(it.baseSettingLine2,showMiddle)
        }
    }

    /**
     * Returns null if setData was never called or was last called with null. In that case no item
     * view is read.
     */
    fun getData(): PrintBaseSetting? {
        // Writes each item view's current value over the matching field of the stored object in
        // place. For example, if setData received object A, the caller's references to A see these
        // values after the call.
        printBaseSetting?.let {
            it.shopLogo = shopLogoView.getData()
            it.ticketName = ticketName.getData()
            it.shopName = shopName.getData()
            it.tableNo = tableNo.getData()
            it.flowNo = flowNo.getData()
            it.takeNo = takeNo.getData()
            it.guestsNum = guestsNum.getData()
            it.typeString = typeString.getData()
            it.checkTime = checkTime.getData()
            it.cashier = cashier.getData()
            it.member = member.getData()
            it.orderNo = orderNo.getData()
            it.ticketTo = ticketTo.getData()
            it.deliveryTime = deliveryTime.getData()
            it.orderTime = orderTime.getData()
            it.recipientAddress = recipientAddress.getData()
            it.recipientName = recipientName.getData()
            it.recipientPhone = recipientPhone.getData()
            it.remark = remark.getData()
            it.invoiceInfo = invoiceInfo.getData()
            it.taxpayerId = taxpayerId.getData()
            it.depositNo = depositNo.getData()
            it.paperReceiptNo = paperReceiptNo.getData()
            it.depositTypeString = depositTypeString.getData()
            it.depositRemark = depositRemark.getData()
            it.customerName = customerName.getData()
            it.phone = phone.getData()
            it.businessDate = businessDate.getData()
            it.queryTime = queryTime.getData()
            it.printTime = printTime.getData()
            it.printUser = printUser.getData()
            it.indexNo = indexNo.getData()
            it.bookTime = bookTime.getData()
            it.bookNo = bookNo.getData()
            it.tableCount = tableCount.getData()
            it.tableInfo = tableInfo.getData()
            it.bookCreateTime = bookCreateTime.getData()
            it.bookRemark = bookRemark.getData()
            it.bookRefundTime = bookRefundTime.getData()
            it.bookRefundReason = bookRefundReason.getData()
            it.dinerCount = dinerCount.getData()
            it.baseSettingLine1 = baseSettingLine1.getData()
            it.baseSettingLine2 = baseSettingLine2.getData()
        }
        // This is the same instance that setData stored, not a new copy.
        return printBaseSetting
    }

    /**
     * Called only from the constructors that receive an AttributeSet, and only after initView has
     * bound the child views.
     */
    private fun initAttrs(attrs: AttributeSet) {

    }

}
