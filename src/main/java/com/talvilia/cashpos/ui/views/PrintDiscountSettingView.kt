/*
 * A collapsible settings panel that shows the fields of a PrintDiscountSetting in seventeen
 * PrintItemSettingView rows and writes the edited values back into it. The constructors run
 * initView, which inflates the layout, finds every row and wires the title tap that shows or hides
 * the row list. setData stores the object and pushes each field into its row. getData later reads
 * every row back into that same stored object and returns it, so setData must come first or
 * getData yields null.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.print.PrintDiscountSetting
import com.ixdevo.fushi.ext.view.clickNoRepeat

class PrintDiscountSettingView : FrameLayout {


    /**
     * Holds the object last passed to setData. getData changes this same instance in place and
     * hands it back. It stays null until setData gets a non-null value.
     */
    var printDiscountSetting: PrintDiscountSetting? = null

    private lateinit var viewRoot: View

    private lateinit var printDiscountSettingTitle: RelativeLayout
    private lateinit var printDiscountSettingLl: LinearLayout
    private lateinit var printDiscountSettingTitleIv: ImageView


    /**
     * Tracks whether the row list is shown. Each title tap flips it, so the first tap sets it to
     * false and hides the list.
     */
    var expand = true

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Delegates with defStyle 0, so initView and initAttrs run through the three-argument
     * constructor only once.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
        initAttrs(attrs)


    }


    //region 优惠支付


    private lateinit var tvItemTitle : TextView

    private lateinit var dishTotalPrices : PrintItemSettingView
    private lateinit var serviceFee : PrintItemSettingView
    private lateinit var discountAmount : PrintItemSettingView
    private lateinit var discountDetail : PrintItemSettingView
    private lateinit var orderAmount : PrintItemSettingView
    private lateinit var wipeZero : PrintItemSettingView
    private lateinit var sumPayable : PrintItemSettingView
    private lateinit var payAmountToTal : PrintItemSettingView
    private lateinit var payInfoDetail : PrintItemSettingView
    private lateinit var refundAmount : PrintItemSettingView
    private lateinit var refundDetail : PrintItemSettingView
    private lateinit var refundReason : PrintItemSettingView


    private lateinit var discountSettingLine1 : PrintItemSettingView
    private lateinit var discountSettingLine2 : PrintItemSettingView
    private lateinit var discountSettingLine3 : PrintItemSettingView
    private lateinit var discountSettingLine4 : PrintItemSettingView
    private lateinit var discountSettingLine5 : PrintItemSettingView

    //endregion



    private fun initView() {
        // Inflating with this as the parent attaches the layout's children to this view, and every
        // findViewById call below depends on that. The row ids must exist in
        // print_discount_setting_view, or the lateinit fields would receive null from
        // findViewById.
        viewRoot = inflate(context, R.layout.print_discount_setting_view, this)
        printDiscountSettingTitle = viewRoot.findViewById(R.id.print_discount_setting_title)
        printDiscountSettingLl = viewRoot.findViewById(R.id.print_discount_setting_ll)
        printDiscountSettingTitleIv = viewRoot.findViewById(R.id.print_discount_setting_title_iv)


        //region 优惠支付
        tvItemTitle = viewRoot.findViewById(R.id.tvItemTitle)
        dishTotalPrices = viewRoot.findViewById(R.id.dishTotalPrices)
        serviceFee = viewRoot.findViewById(R.id.serviceFee)
        discountAmount = viewRoot.findViewById(R.id.discountAmount)
        discountDetail = viewRoot.findViewById(R.id.discountDetail)
        orderAmount = viewRoot.findViewById(R.id.orderAmount)
        wipeZero = viewRoot.findViewById(R.id.wipeZero)
        sumPayable = viewRoot.findViewById(R.id.sumPayable)
        payAmountToTal = viewRoot.findViewById(R.id.payAmountToTal)
        payInfoDetail = viewRoot.findViewById(R.id.payInfoDetail)
        refundAmount = viewRoot.findViewById(R.id.refundAmount)
        refundDetail = viewRoot.findViewById(R.id.refundDetail)
        refundReason = viewRoot.findViewById(R.id.refundReason)


        discountSettingLine1 = viewRoot.findViewById(R.id.discount_setting_line1)
        discountSettingLine2 = viewRoot.findViewById(R.id.discount_setting_line2)
        discountSettingLine3 = viewRoot.findViewById(R.id.discount_setting_line3)
        discountSettingLine4 = viewRoot.findViewById(R.id.discount_setting_line4)
        discountSettingLine5 = viewRoot.findViewById(R.id.discount_setting_line5)


        //endregion




        //优惠标题
        printDiscountSettingTitle.clickNoRepeat {
            // Flips the state before applying it. The list visibility and the arrow icon therefore
            // always match the new value: collapsed gives GONE with a down arrow, expanded gives
            // VISIBLE with an up arrow.
            expand = !expand
            if (expand) {
                printDiscountSettingLl.visibility = View.VISIBLE
                printDiscountSettingTitleIv.setImageResource(R.drawable.ic_arrow_up)
            } else {
                printDiscountSettingLl.visibility = View.GONE
                printDiscountSettingTitleIv.setImageResource(R.drawable.ic_arrow_down)
            }
        }
    }


    private fun initAttrs(attrs: AttributeSet) {

    }

    /**
     * showMiddle : passed on to every item and switches the title to the order info one
     */
    fun setData(printDiscountSetting: PrintDiscountSetting?,showMiddle:Boolean = false) {
        this.printDiscountSetting = printDiscountSetting
        // A null setting hides the whole panel and leaves the rows holding whatever they showed
        // before. A later non-null call makes the panel visible again below.
        if(this.printDiscountSetting==null)visibility = View.GONE
        printDiscountSetting?.let {
            // The same panel serves two sections. showMiddle picks the order info title, and the
            // same flag is also passed to every row.
            tvItemTitle.text = if (showMiddle) "订单信息设置" else "优惠支付信息" //优惠支付信息/订单信息设置
            visibility = View.VISIBLE

            dishTotalPrices.setData(it.dishTotalPrices,showMiddle)
            serviceFee.setData(it.serviceFee,showMiddle)
            discountAmount.setData(it.discountAmount,showMiddle)
            discountDetail.setData(it.discountDetail,showMiddle)
            orderAmount.setData(it.orderAmount,showMiddle)
            wipeZero.setData(it.wipeZero,showMiddle)
            sumPayable.setData(it.sumPayable,showMiddle)
            payAmountToTal.setData(it.payAmountToTal,showMiddle)
            payInfoDetail.setData(it.payInfoDetail,showMiddle)
            refundAmount.setData(it.refundAmount,showMiddle)
            refundDetail.setData(it.refundDetail,showMiddle)
            refundReason.setData(it.refundReason,showMiddle)

            // These five rows are bound to the orderInfoSettingLine fields, not to fields named
            // after the rows. They must keep the same pairing as the writes in getData.
            discountSettingLine1.setData(it.orderInfoSettingLine1, showMiddle)
            discountSettingLine2.setData(it.orderInfoSettingLine2, showMiddle)
            discountSettingLine3.setData(it.orderInfoSettingLine3, showMiddle)
            discountSettingLine4.setData(it.orderInfoSettingLine4, showMiddle)
            discountSettingLine5.setData(it.orderInfoSettingLine5, showMiddle)

        }
    }

    fun getData(): PrintDiscountSetting? {
        // apply runs only when setData stored a non-null object. Otherwise nothing is read and
        // null is returned. Inside apply the setting's properties share names with this view's row
        // fields, so the this@PrintDiscountSettingView qualifier is needed to reach the rows
        // rather than the setting itself.
        printDiscountSetting?.apply {

            dishTotalPrices = this@PrintDiscountSettingView.dishTotalPrices.getData()
            serviceFee = this@PrintDiscountSettingView.serviceFee.getData()
            discountAmount = this@PrintDiscountSettingView.discountAmount.getData()
            discountDetail = this@PrintDiscountSettingView.discountDetail.getData()
            orderAmount = this@PrintDiscountSettingView.orderAmount.getData()

            wipeZero = this@PrintDiscountSettingView.wipeZero.getData()
            sumPayable = this@PrintDiscountSettingView.sumPayable.getData()
            payAmountToTal = this@PrintDiscountSettingView.payAmountToTal.getData()
            payInfoDetail = this@PrintDiscountSettingView.payInfoDetail.getData()
            refundAmount = this@PrintDiscountSettingView.refundAmount.getData()
            refundDetail = this@PrintDiscountSettingView.refundDetail.getData()
            refundReason = this@PrintDiscountSettingView.refundReason.getData()


            // No qualifier is needed here, because the row field names differ from the
            // orderInfoSettingLine property names.
            orderInfoSettingLine1 = discountSettingLine1.getData()
            orderInfoSettingLine2 = discountSettingLine2.getData()
            orderInfoSettingLine3 = discountSettingLine3.getData()
            orderInfoSettingLine4 = discountSettingLine4.getData()
            orderInfoSettingLine5 = discountSettingLine5.getData()
        }
        // Returns the stored instance itself, not a copy, so any caller holding the object from
        // setData sees these writes too.
        return printDiscountSetting
    }


}
