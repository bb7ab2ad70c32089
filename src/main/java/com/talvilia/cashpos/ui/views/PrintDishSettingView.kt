/*
 * A collapsible settings panel for the print options of a dish: it inflates a fixed layout and
 * binds one PrintItemSettingView child per field of a PrintDishSetting. setData keeps the given
 * object and pushes each field into its child. getData reads every child back into that same
 * object and returns it. setData must run before getData, or getData returns null. Tapping the
 * title row flips expand, which shows or hides the item container and swaps the arrow icon.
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
import com.talvilia.cashpos.data.model.bean.print.PrintDishSetting
import com.ixdevo.fushi.ext.view.clickNoRepeat

class PrintDishSettingView : FrameLayout {
    /**
     * Set to the result of inflate with this view as the root, so the ID lookups in initView
     * search this panel's own children.
     */
    private lateinit var viewRoot: View

    /**
     * The title row is the only click target; printDishSettingLl holds every item row and
     * printDishSettingTitleIv shows the arrow for the current expand state.
     */
    private lateinit var printDishSettingTitle: RelativeLayout
    private lateinit var printDishSettingLl: LinearLayout
    private lateinit var printDishSettingTitleIv: ImageView

    private lateinit var cartId: PrintItemSettingView //购物车编号

    private lateinit var dishInfo: PrintItemSettingView//菜品信息
    private lateinit var dishSpec: PrintItemSettingView //菜品规格
    private lateinit var dishDetail: PrintItemSettingView //菜品详情
    private lateinit var dishOrderNote: PrintItemSettingView //菜品订单备注
    private lateinit var dishTotal: PrintItemSettingView //菜品金额
    private lateinit var dishFee: PrintItemSettingView //菜品服务费

    private lateinit var dishName: PrintItemSettingView //菜品名称
    private lateinit var dishAttribute: PrintItemSettingView //菜品属性
    private lateinit var dishNote: PrintItemSettingView //菜品备注
    private lateinit var dishRefundReason: PrintItemSettingView // "退菜原因"

    private lateinit var serialNo: PrintItemSettingView //序号
    private lateinit var orderTime: PrintItemSettingView //点单时间
    private lateinit var urgeDishTime: PrintItemSettingView //催菜时间
    private lateinit var refundDishTime: PrintItemSettingView //退菜时间

    private lateinit var dishPrice: PrintItemSettingView
    private lateinit var takeNo: PrintItemSettingView

    private lateinit var unitStr: PrintItemSettingView //菜品单位  "unitStr"

    private lateinit var tagSinglePrice: PrintItemSettingView // 单价

    private lateinit var count: PrintItemSettingView

    private lateinit var dishOriginalAmount: PrintItemSettingView // 小计

    private lateinit var dishAmount: PrintItemSettingView // 优惠券


    private lateinit var dishDiscount: PrintItemSettingView // 菜品优惠

    /**
     * The object last passed to setData; getData writes the children's values into it in place, so
     * null here means getData has nothing to fill.
     */
    var printDishSetting: PrintDishSetting? = null

    private lateinit var subDishSetting: PrintItemSettingView //子菜品设置

    private lateinit var dishSettingLine1: PrintItemSettingView //菜品设置Line1

    private lateinit var refundDishInfo: PrintItemSettingView //退菜说明

    /**
     * Starts true, so the first tap on the title collapses the panel and sets the down arrow.
     */
    var expand = true


    /**
     * The code-only constructor runs initView but not initAttrs.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Views must be inflated and bound in initView before initAttrs runs.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
        initAttrs(attrs)
    }

    /**
     * Delegates with a defStyleAttr of 0, so creating the view from two arguments, as an XML
     * attribute set gives, still goes through initView and initAttrs.
     */
    constructor(context: Context, attrs: AttributeSet) : this(
        context,
        attrs,
        0
    )

    /**
     * Every lateinit child is assigned here, so setData and getData can't run on this view before
     * a constructor finishes.
     */
    private fun initView() {
        viewRoot = inflate(getContext(), R.layout.print_dish_setting_view, this)

        printDishSettingTitle = viewRoot.findViewById(R.id.print_dish_setting_title)
        printDishSettingLl = viewRoot.findViewById(R.id.print_dish_setting_ll)
        printDishSettingTitleIv = viewRoot.findViewById(R.id.print_dish_setting_title_iv)

        cartId = viewRoot.findViewById(R.id.cart_id)

        dishInfo = viewRoot.findViewById(R.id.dish_info)
        dishSpec = viewRoot.findViewById(R.id.dish_spec)
        dishDetail = viewRoot.findViewById(R.id.dish_detail)
        dishOrderNote = viewRoot.findViewById(R.id.dish_order_note)
        dishTotal = viewRoot.findViewById(R.id.dish_total)
        dishFee = viewRoot.findViewById(R.id.dish_fee)

        dishName = viewRoot.findViewById(R.id.dish_name)
        dishAttribute = viewRoot.findViewById(R.id.dish_attribute)
        dishNote = viewRoot.findViewById(R.id.dish_note)
        dishRefundReason = viewRoot.findViewById(R.id.dish_refund_reason)

        serialNo = viewRoot.findViewById(R.id.serialNo)
        orderTime = viewRoot.findViewById(R.id.orderTime)
        urgeDishTime = viewRoot.findViewById(R.id.urgeDishTime)
        refundDishTime = viewRoot.findViewById(R.id.refundDishTime)

        dishPrice = viewRoot.findViewById(R.id.dishPrice)
        takeNo = viewRoot.findViewById(R.id.takeNo)

        unitStr = viewRoot.findViewById(R.id.unit_str)
        tagSinglePrice = viewRoot.findViewById(R.id.tagSinglePrice)
        count = viewRoot.findViewById(R.id.count)
        dishOriginalAmount = viewRoot.findViewById(R.id.dishOriginalAmount)
        dishAmount = viewRoot.findViewById(R.id.dishAmount)

        dishDiscount = viewRoot.findViewById(R.id.dish_discount)

        subDishSetting = viewRoot.findViewById(R.id.sub_dish_setting)
        dishSettingLine1 = viewRoot.findViewById(R.id.dish_setting_line1)

        refundDishInfo = viewRoot.findViewById(R.id.dish_refund)
        // 点击标题展开/收起设置项
        printDishSettingTitle.clickNoRepeat {
            // The flag flips before it is read, so each branch shows the state after the tap.
            expand = !expand
            if (expand) {
                printDishSettingLl.visibility = View.VISIBLE
                printDishSettingTitleIv.setImageResource(R.drawable.ic_arrow_up)
            } else {
                printDishSettingLl.visibility = View.GONE
                printDishSettingTitleIv.setImageResource(R.drawable.ic_arrow_down)
            }
        }
    }

    private fun initAttrs(attrs: AttributeSet) {
    }

    /**
     * A null setting hides the whole panel and leaves the children's contents as they were. A
     * non-null setting makes it visible again and passes the same showMiddle to every child. For
     * example, setData(null) followed by getData() returns null.
     */
    fun setData(printDishSetting: PrintDishSetting?, showMiddle: Boolean = false) {
        this.printDishSetting = printDishSetting
        if (printDishSetting == null) {
            visibility = View.GONE
        }
        // Each child here must read the same field of the setting that getData writes back, or
        // saving would move values between fields.
        printDishSetting?.let {
            visibility = View.VISIBLE
            cartId.setData(it.cartId, showMiddle)
            dishInfo.setData(it.dishInfo, showMiddle)
            dishSpec.setData(it.dishSpec, showMiddle)
            dishDetail.setData(it.dishDetail, showMiddle)
            // The order-note row maps to remark, while the dish-note row below maps to dishRemark.
            dishOrderNote.setData(it.remark, showMiddle)
            dishTotal.setData(it.dishTotalPrices, showMiddle)
            dishFee.setData(it.serviceFee, showMiddle)

            dishName.setData(it.dishName, showMiddle)
            dishAttribute.setData(it.dishAttribute, showMiddle)
            dishNote.setData(it.dishRemark, showMiddle)
            dishRefundReason.setData(it.dishRefundReason, showMiddle)

            serialNo.setData(it.serialNo, showMiddle)
            orderTime.setData(it.orderTime, showMiddle)
            urgeDishTime.setData(it.urgeDishTime, showMiddle)
            refundDishTime.setData(it.refundDishTime, showMiddle)

            dishPrice.setData(it.dishPrice, showMiddle)
            takeNo.setData(it.takeNo, showMiddle)

            unitStr.setData(it.dishUnit, showMiddle)
            // tagSinglePrice shows unitPrice, dishOriginalAmount shows subtotal and dishAmount
            // shows coupon; getData writes these same pairs back.
            tagSinglePrice.setData(it.unitPrice, showMiddle)
            count.setData(it.count, showMiddle)
            dishOriginalAmount.setData(it.subtotal, showMiddle)
            dishAmount.setData(it.coupon, showMiddle)
            dishDiscount.setData(it.dishDiscount, showMiddle)
            subDishSetting.setData(it.subDishSetting, showMiddle)
            dishSettingLine1.setData(it.dishSettingLine1, showMiddle)
            refundDishInfo.setData(it.refundDishInfo, showMiddle)
        }
    }

    /**
     * Does not build a new object: it overwrites the fields of the instance given to setData and
     * returns that same reference. Any other holder of that instance sees the edits.
     */
    fun getData(): PrintDishSetting? {
        printDishSetting?.let {
            it.cartId = cartId.getData()
            it.dishInfo = dishInfo.getData()
            it.dishSpec = dishSpec.getData()
            it.dishDetail = dishDetail.getData()
            // The mirror of the mapping in setData: the order-note row writes remark, and dishNote
            // writes dishRemark.
            it.remark = dishOrderNote.getData()
            it.dishTotalPrices = dishTotal.getData()
            it.serviceFee = dishFee.getData()
            it.dishName = dishName.getData()
            it.dishAttribute = dishAttribute.getData()
            it.dishRemark = dishNote.getData()
            it.dishRefundReason = dishRefundReason.getData()
            it.serialNo = serialNo.getData()
            it.orderTime = orderTime.getData()
            it.urgeDishTime = urgeDishTime.getData()
            it.refundDishTime = refundDishTime.getData()
            it.dishPrice = dishPrice.getData()
            it.takeNo = takeNo.getData()
            it.dishUnit = unitStr.getData()
            it.unitPrice = tagSinglePrice.getData()
            it.count = count.getData()
            it.subtotal = dishOriginalAmount.getData()
            it.coupon = dishAmount.getData()
            it.dishDiscount = dishDiscount.getData()
            it.subDishSetting = subDishSetting.getData()
            it.dishSettingLine1 = dishSettingLine1.getData()
            it.refundDishInfo = refundDishInfo.getData()
        }
        // Returns null when setData was never called or was last called with null; no child is
        // read in that case.
        return printDishSetting
    }
}
