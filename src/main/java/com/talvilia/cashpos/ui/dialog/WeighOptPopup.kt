/*
 * A popup for entering the weight of a weighed dish, either typed on the embedded keypad or
 * reported by an electric scale. One of setAddData, setEditData or setDetailData sets type, title,
 * unit label and multiple before the popup is shown. onShowing then routes scale readings into
 * setWeightData, which fills the input field. Confirm multiplies the entered value by multiple,
 * rounds it and hands the integer count and multiple to OnSaleConfirmListener. dismiss unregisters
 * the scale listener and resets the field.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.data.model.bean.orderMeal.DishDetailBean
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.databinding.PopupWeighOptBinding
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.util.ElectricScaleManager
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import java.math.BigDecimal
import java.text.DecimalFormat
import razerdp.basepopup.BasePopupWindow
import kotlin.math.roundToInt

class WeighOptPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupWeighOptBinding

    private var mAddDish: MenuDish? = null

    /**
     * Receives a raw scale reading and returns the value to display instead; set only when
     * continuous weighing is enabled in Repository.
     */
    private var mAccumulateWeightBlock: ((mConfirmWeightCount: BigDecimal) -> BigDecimal)? = null

    var mCacheWeightClearBlock: (() -> Unit)? = null

    private var mListener: OnSaleConfirmListener? = null

    /**
     * Upper bound compared against the entered value already multiplied by multiple, so with
     * multiple 1000 the largest accepted entry is just under 100.
     */
    private val MAX_INPUT_WEIGHT_COUNT = 100000.0

    private var mDetailDish: DishDetailBean? = null
    private var mOrderDish: OrderDishDetail? = null

    // 数据类型
    companion object {
        const val SALE_TYPE_Add = 1       //新增菜品
        const val SALE_TYPE_EDIT = 2      //编辑购物车菜品
        const val SALE_TYPE_DETAIL = 3      //菜品详情
    }

    /**
     * Chooses which of mAddDish, mOrderDish or mDetailDish supplies the unit name and title; the
     * setters overwrite it each time.
     */
    private var type: Int = SALE_TYPE_Add

    private var mResultCount = 1

    // 状态单位，克，或者其他单位，多次折算系数。
    private var multiple = 1

    private var mSumOriginPrice: Long = 0

    init {
        setContentView(R.layout.popup_weigh_opt)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Anchors the popup to the top-right of its anchor view with a transparent background.
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR, GravityMode.ALIGN_TO_ANCHOR_SIDE)
        popupGravity = Gravity.TOP or Gravity.RIGHT
        setBackgroundColor(0)
        mBinding = PopupWeighOptBinding.bind(contentView)

        mBinding.ivClose.setOnClickListener { dismiss() }

        mBinding.tvConfirm.setOnClickListener {
            val sale = mBinding.etSale.text.toString()
            if (TextUtils.isEmpty(sale)) {
                Tip.toast("输入内容不能为空")
                return@setOnClickListener
            }
            // Example: entry 120 with multiple 1000 gives 120000, which is not below the limit, so
            // the toast shows 100000.0 / 1000 = 100.0 followed by the unit name.
            if (sale.toDouble() * multiple >= MAX_INPUT_WEIGHT_COUNT) {
                val unitName = when (type) {
                    SALE_TYPE_Add -> mAddDish?.unitName
                    SALE_TYPE_EDIT -> mOrderDish?.unitName
                    else -> mDetailDish?.unitName
                }
                Tip.toast("称重菜输入需要小于" + MAX_INPUT_WEIGHT_COUNT / multiple + unitName)
                return@setOnClickListener
            }
            // roundToInt turns the scaled entry into a whole count: 1.2345 × 1000 = 1234.5 becomes
            // 1235.
            val resultCount = (mBinding.etSale.text.toString().toDouble() * multiple).roundToInt()
            LogUtils.i("mResultCount : $resultCount ${mBinding.etSale.text.toString().toDouble()} $multiple  ${(mBinding.etSale.text.toString().toDouble() * multiple).roundToInt()}")
            mListener?.onSaleConfirm(resultCount, multiple)
            dismiss()
        }
        // TYPE_NULL keeps the system soft keyboard from appearing, so digits come only from
        // keypadView, which is bound to this field.
        mBinding.etSale.inputType = InputType.TYPE_NULL
        mBinding.keypadView.setEditView(mBinding.etSale)
    }

    fun setWeightData(weightData: String?) {
        // In edit mode, scale readings are ignored so the count loaded by setEditData is not
        // overwritten.
        if (type == SALE_TYPE_EDIT) {
            return
        }

        // An empty reading or one that parses to 0 shows the weighing tip and clears the field;
        // only the zero case also calls the cache-clear block.
        if (TextUtils.isEmpty(weightData) || (weightData != null && if (weightData.toInt() == 0) true else false)) {
            if (weightData != null && if (weightData.toInt() == 0) true else false) {
                mCacheWeightClearBlock?.invoke()
            }
            mBinding.tvWeighTip.visible()
            mBinding.etSale.setText("")
            return
        }
        if (weightData != null) {
            mBinding.tvWeighTip.gone()
            // Without an accumulate block, the reading is shown unchanged.
            var showWeight: BigDecimal? = mAccumulateWeightBlock?.invoke(BigDecimal(weightData)) ?: BigDecimal(weightData)
            if (showWeight != null) {
                var subString = showWeight.toString()
                val string = when (type) {
                    SALE_TYPE_Add -> mAddDish?.unitName
                    SALE_TYPE_EDIT -> mOrderDish?.unitName
                    else -> mDetailDish?.unitName
                }
                // Each divisor contains only the factors 2 and 5, so BigDecimal.divide always has
                // an exact result. For example, 1250 / 500 = 2.5. Any unit not listed leaves the
                // reading and multiple unchanged.
                when (string) {
                    "千克" -> {
                        subString = showWeight.divide(BigDecimal("1000")).toString()
                        multiple = 1000
                    }
                    "两" -> {
                        subString = showWeight.divide(BigDecimal("50")).toString()
                        multiple = 50
                    }
                    "斤" -> {
                        subString = showWeight.divide(BigDecimal("500")).toString()
                        multiple = 500
                    }
                    "公斤" -> {
                        subString = showWeight.divide(BigDecimal("1000")).toString()
                        multiple = 1000
                    }
                }
                LogUtils.i("showWeight : $subString")
                mBinding.etSale.setText(subString)
            }
        }
    }

    /**
     * A listener is registered only when a scale has been added. Otherwise the user is told that
     * only manual entry is available.
     */
    override fun onShowing() {
        if (ElectricScaleManager.isAddElectricScale) {
            ElectricScaleManager.getScaleStatus()
            ElectricScaleManager.setScaleDataListener(object : ElectricScaleManager.ScaleDataListener {
                override fun onDataReport(data: String?) {
                    setWeightData(data)
                }
            })
        } else {
            Tip.toast("系统未检测到电子秤，无法实现自动称重功能；如需系统自动称重，请到【设置-外设管理】手动添加电子秤后使用")
        }
    }

    /**
     * Removes the scale listener so readings stop reaching setWeightData after the popup closes.
     * It also resets the field and tip for the next showing.
     */
    override fun dismiss() {
        super.dismiss()
        ElectricScaleManager.cancelScaleDataListener()
        mBinding.etSale.setText("")
        mBinding.tvWeighTip.visible()
    }

    /**
     * refreshData clears the field, so the converted count must be written after it. Example:
     * count 1250 with multiple 500 displays 2.500; with multiple 50 it displays 25.00.
     */
    fun setEditData(data: OrderDishDetail) {
        type = SALE_TYPE_EDIT
        mOrderDish = data
        mBinding.tvUnit.text = mOrderDish?.unitName
        mBinding.keypadView.visible()
        refreshData()
        //加工下数据
        var etData: String = ""
        // Compares the unit label just set from data.unitName; for any other unit, etData stays
        // empty and the field is blank.
        when (mBinding.tvUnit.text) {
            "克" -> {
                multiple = 1
                etData = "${data.count}"
            }
            "公斤" -> {
                multiple = 1000
                val parserDouble = data.count.toDouble() / multiple
                etData = DecimalFormat("#####0.000").format(parserDouble)
            }
            "斤" -> {
                multiple = 500
                val parserDouble = data.count.toDouble() / multiple
                etData = DecimalFormat("#####0.000").format(parserDouble)
            }
            "两" -> {
                multiple = 50
                val parserDouble = data.count.toDouble() / multiple
                etData = DecimalFormat("#####0.00").format(parserDouble)
            }
        }
        mBinding.etSale.setText(etData)
        // Sets the same multiple again and configures the decimal point and input type for the
        // unit.
        adjustKeyPadView()
    }

    fun setAddData(data: MenuDish) {
        type = SALE_TYPE_Add
        mAddDish = data
        mBinding.tvUnit.text = mAddDish?.unitName
        mBinding.keypadView.visible()
        refreshData()
        adjustKeyPadView()
    }

    fun setDetailData(data: DishDetailBean) {
        type = SALE_TYPE_DETAIL
        mDetailDish = data
        mBinding.tvUnit.text = mDetailDish?.unitName
        mBinding.keypadView.visible()
        refreshData()
        adjustKeyPadView()
    }

    /**
     * Sets multiple and keypad behaviour from the unit label. Only the multiple-1 unit hides the
     * decimal point. An unlisted unit keeps the previous multiple.
     */
    fun adjustKeyPadView() {
        when (mBinding.tvUnit.text) {
            "克" -> {
                multiple = 1
                mBinding.keypadView.setPointVisible(false)
                mBinding.keypadView.setInputType(InputType.TYPE_CLASS_NUMBER)
            }
            "公斤" -> {
                multiple = 1000
                mBinding.keypadView.setPointVisible(true)
                mBinding.keypadView.setInputType(InputType.TYPE_CLASS_NUMBER)
            }
            "斤" -> {
                multiple = 500
                mBinding.keypadView.setPointVisible(true)
                mBinding.keypadView.setInputType(InputType.TYPE_CLASS_NUMBER)
            }
            "两" -> {
                multiple = 50
                mBinding.keypadView.setPointVisible(true)
                mBinding.keypadView.setInputType(InputType.TYPE_NULL)
            }
        }
    }

    /**
     * Clears the entry and rebuilds the title and price tip. The detail case reads the first entry
     * of sizeList, so that list must not be empty.
     */
    private fun refreshData() {
        mBinding.etSale.setText("")
        when (type) {
            SALE_TYPE_Add -> {
                mBinding.tvTitle.text = "称重-${mAddDish?.dishName}"
                mBinding.tvTip.text = String.format("请输入重量，价格¥%s", AmountUtil.changeF2Y(mAddDish?.price))
            }
            SALE_TYPE_EDIT -> {
                mBinding.tvTitle.text = "称重-${mOrderDish?.dishName}"
                mBinding.tvTip.text = String.format("请输入重量，价格¥%s", AmountUtil.changeF2Y(mOrderDish?.totalPrice))
            }
            else -> {
                mBinding.tvTitle.text = "称重-${mDetailDish?.dishName}"
                mBinding.tvTip.text = String.format("请输入重量，价格¥%s", AmountUtil.changeF2Y(mDetailDish!!.sizeList.get(0).price))
            }
        }
    }

    /**
     * When continuous weighing is off, the block is dropped and readings are displayed as they
     * arrive.
     */
    fun setAccumulateWeightBlock(weightBlock: (mConfirmedWeightCount: BigDecimal) -> BigDecimal) {
        if (!Repository.getInstance().continuationWeighState) return
        mAccumulateWeightBlock = weightBlock
    }

    /**
     * Gated by the same continuous-weighing flag; setWeightData invokes this block when the scale
     * reports zero.
     */
    fun setCacheClearBlock(clearBlock: () -> Unit) {
        if (!Repository.getInstance().continuationWeighState) return
        mCacheWeightClearBlock = clearBlock
    }

    fun setOnSaleConfirmListener(listener: OnSaleConfirmListener) {
        mListener = listener
    }

    /**
     * count is the entered value times multiple, rounded; multiple is passed along so the receiver
     * can convert it back.
     */
    interface OnSaleConfirmListener {
        fun onSaleConfirm(count: Int, multiple: Int)
    }
}
