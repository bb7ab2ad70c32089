/*
 * Shows a modal panel for setting sell-out limits on one dish or on a batch of menu dishes. Its
 * three numeric fields are typed through on-screen keypads. A setDishInfo or setDishList call
 * loads the dishes, resets the fields to the total mode and sets up the keypads for the unit;
 * setDishSellOutPanelInfo can then prefill the mode and counts. The three mode buttons change
 * mStockType, and refreshSettingMode shows the fields for that mode. Confirm checks only the
 * active mode's fields and then calls the confirm listener, which can read the scaled counts
 * through the sellOut* properties.
 */
package com.talvilia.cashpos.widget.dialog

import android.app.Dialog
import android.content.Context
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.ResUtils
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.data.model.bean.sellout.SellOutDishDetail
import com.talvilia.cashpos.data.model.bean.sellout.SellOutPanelInfo
import com.talvilia.cashpos.databinding.DialogSellOutSingleSettingBinding
import com.talvilia.cashpos.util.Unit
import com.talvilia.cashpos.util.WeightUnitUtil
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.invisible
import com.ixdevo.fushi.ext.view.visible

/**
 * Inflates its own data-binding layout in init, so dataBinding is ready before any setter below
 * runs.
 */
class SellOutSettingDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    /**
     * Filled by setOnCancelListener and setOnConfirmListener; while null, the ?. calls in the
     * click handlers do nothing.
     */
    private var cancelListener: OnCancelListener? = null
    private var confirmListener: OnConfirmListener? = null
    var dataBinding: DialogSellOutSingleSettingBinding
    /**
     * Set true by setDishList and false by both setDishInfo overloads.
     */
    private var mIsBatch = false// 是否为批量设置
    /**
     * Reading dishId or sizeId before a setDishInfo call throws
     * UninitializedPropertyAccessException, and setDishList never assigns them.
     */
    lateinit var dishId: String
    lateinit var sizeId: String
    private var sellOutPanelInfo: SellOutPanelInfo? = null
    /**
     * Assigned by setDishInfo, and by setDishList only for a single weighed dish; adjustKeyPadView
     * reads it only when weighDishFlag is true, and every path that sets that flag true also sets
     * this.
     */
    lateinit var unitName: String
    private var weighDishFlag: Boolean = false // 是否是计重商品
    /**
     * Factor the sellOut* getters apply to typed values; chosen per unit by adjustKeyPadView and 1
     * for dishes that are not weighed.
     */
    private var multiple = 1
    /**
     * These values are compared with SellOutPanelInfo.stockType, which setDishSellOutPanelInfo
     * copies straight into mStockType.
     */
    private val STOCK_SUM_TYPE = 1   // 总量
    private val STOCK_CYCLE_TYPE = 2  // 周期
    private val STOCK_SUM_AND_CYCLE_TYPE = 3  // 总量+周期
    /**
     * Assigning this from outside does not update the view; only the mode buttons and the setters
     * call refreshSettingMode.
     */
    var mStockType = STOCK_SUM_TYPE  // 默认为总量
    var menuDishList: ArrayList<MenuDish> = arrayListOf()

    init {
        dataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_sell_out_single_setting,
            null,
            false
        )
        setContentView(dataBinding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        // Input type 0 keeps the system soft keyboard from opening; the keypad bound by
        // setEditView writes into the field instead.
        dataBinding.etSumCount.setInputType(0)
        dataBinding.keypadSum.setEditView(dataBinding.etSumCount)

        dataBinding.etDayCount.setInputType(0)
        dataBinding.keypadDayCount.setEditView(dataBinding.etDayCount)

        dataBinding.etDayRemainCount.setInputType(0)
        dataBinding.keypadDayRemainCount.setEditView(dataBinding.etDayRemainCount)

        // Only notifies the listener; the dialog stays open unless the listener dismisses it.
        dataBinding.tvCancel.setOnClickListener {
            cancelListener?.onCancel()
        }

        // Closes without calling either listener.
        dataBinding.ivClose.clickNoRepeat {
            dismiss()
        }

        dataBinding.tvConfirmSetting.setOnClickListener {
            // All three fields are read, but only those used by the current mode are checked.
            val sumTotal = dataBinding.etSumCount.text.toString()
            val dayTotal = dataBinding.etDayCount.text.toString()
            val dayRemain = dataBinding.etDayRemainCount.text.toString()
            if (mStockType == STOCK_SUM_TYPE) {
                if (sumTotal.isEmpty()) {
                    Tip.toast("输入内容不能为空")
                    return@setOnClickListener
                }
                // The limit applies to the typed number before scaling; with 斤 (multiple 500),
                // 99999 passes and sellOutCount returns 49,999,500.
                if (sumTotal.toDouble() > 99999) {  // 不超过99999
                    Tip.toast("总数不能大于99999")
                    return@setOnClickListener
                }
                confirmListener?.onConfirm()
            } else if (mStockType == STOCK_CYCLE_TYPE) {

                // Cycle mode needs both the per-day total and the per-day remaining count.
                if (dayTotal.isEmpty() || dayRemain.isEmpty()) {
                    Tip.toast("输入内容不能为空")
                    return@setOnClickListener
                }
                if (dayTotal.toDouble() > 99999 || dayRemain.toDouble() > 99999) {  // 不超过99999
                    Tip.toast("总数不能大于99999")
                    return@setOnClickListener
                }
                confirmListener?.onConfirm()
            } else if (mStockType == STOCK_SUM_AND_CYCLE_TYPE) {
                // Combined mode requires all three fields to be non-empty and within the limit.
                if (sumTotal.isEmpty() || dayTotal.isEmpty() || dayRemain.isEmpty()) {
                    Tip.toast("输入内容不能为空")
                    return@setOnClickListener
                }
                if (sumTotal.toDouble() > 99999 || dayTotal.toDouble() > 99999 || dayRemain.toDouble() > 99999) {  // 不超过99999
                    Tip.toast("总数不能大于99999")
                    return@setOnClickListener
                }
                confirmListener?.onConfirm()
            }

        }

        // Each mode button stores its type and redraws, which also hides any open keypad.
        dataBinding.tvSumSetting.clickNoRepeat {
            mStockType = STOCK_SUM_TYPE
            refreshSettingMode()
        }

        dataBinding.tvCycleSetting.clickNoRepeat {
            mStockType = STOCK_CYCLE_TYPE
            refreshSettingMode()
        }

        dataBinding.tvSumAndCycleSetting.clickNoRepeat {
            mStockType = STOCK_SUM_AND_CYCLE_TYPE
            refreshSettingMode()
        }

        // The focused field gets the highlighted background and its keypad; losing focus restores
        // the grey border and hides that keypad.
        dataBinding.etSumCount.setOnFocusChangeListener { view, b ->
            if (b) {
                view.setBackgroundResource(R.drawable.shape_num_key_edit_bg)
                dataBinding.keypadSum.visible()
            } else {
                view.setBackgroundResource(R.drawable.shape_grey_stroke_7)
                dataBinding.keypadSum.gone()
            }
        }

        dataBinding.etDayCount.setOnFocusChangeListener { view, b ->
            if (b) {
                view.setBackgroundResource(R.drawable.shape_num_key_edit_bg)
                dataBinding.keypadDayCount.visible()
            } else {
                view.setBackgroundResource(R.drawable.shape_grey_stroke_7)
                dataBinding.keypadDayCount.gone()
            }
        }

        dataBinding.etDayRemainCount.setOnFocusChangeListener { view, b ->
            if (b) {
                view.setBackgroundResource(R.drawable.shape_num_key_edit_bg)
                dataBinding.keypadDayRemainCount.visible()
            } else {
                view.setBackgroundResource(R.drawable.shape_grey_stroke_7)
                dataBinding.keypadDayRemainCount.gone()
            }
        }

        // A tap shows the keypad again even when the field already has focus, for example after a
        // tap on the blank area hid it without a focus change.
        dataBinding.etSumCount.setOnClickListener {
            dataBinding.keypadSum.visible()
        }

        dataBinding.etDayCount.setOnClickListener {
            dataBinding.keypadDayCount.visible()
        }

        dataBinding.etDayRemainCount.setOnClickListener {
            dataBinding.keypadDayRemainCount.visible()
        }

        // Clearing writes "0" rather than empty text, so the field passes the non-empty check and
        // its getter returns 0.
        dataBinding.tvSumClear.clickNoRepeat { dataBinding.etSumCount.setText("0") }
        dataBinding.tvDayClear.clickNoRepeat { dataBinding.etDayCount.setText("0") }
        dataBinding.tvDayRemainClear.clickNoRepeat { dataBinding.etDayRemainCount.setText("0") }

        // 点空白处 停止软键盘触发
        dataBinding.layoutRoot.clickNoRepeat {
            hideAllKeypadView()
        }

    }

    /**
     * Hides all three keypads without changing focus or text.
     */
    private fun hideAllKeypadView() {
        dataBinding.keypadSum.gone()
        dataBinding.keypadDayCount.gone()
        dataBinding.keypadDayRemainCount.gone()
    }

    /**
     * Highlights the selected mode button, greys the other two, and shows the layouts for that
     * mode with its rule tip. Cycle mode hides the total field but shows both day layouts. Keypads
     * are hidden first so none stays open over a field that becomes hidden.
     */
    private fun refreshSettingMode() {
        hideAllKeypadView()
        if (mStockType == STOCK_SUM_TYPE) {
            dataBinding.tvSumSetting.setBackgroundResource(R.drawable.shape_main_color_7)
            dataBinding.tvCycleSetting.setBackgroundResource(R.drawable.shape_grey_stroke_7)
            dataBinding.tvSumAndCycleSetting.setBackgroundResource(R.drawable.shape_grey_stroke_7)
            dataBinding.tvSumSetting.setTextColor(ResUtils.getColor(R.color.white))
            dataBinding.tvCycleSetting.setTextColor(ResUtils.getColor(R.color.main_text_color))
            dataBinding.tvSumAndCycleSetting.setTextColor(ResUtils.getColor(R.color.main_text_color))
            dataBinding.layoutSumSetting.visible()
            dataBinding.layoutDaySetting.gone()
            dataBinding.layoutSumAndDaySetting.gone()
            dataBinding.tvRulerTip.setText(R.string.sellout_type_sum_tip)
        } else if (mStockType == STOCK_CYCLE_TYPE) {
            dataBinding.tvSumSetting.setBackgroundResource(R.drawable.shape_grey_stroke_7)
            dataBinding.tvCycleSetting.setBackgroundResource(R.drawable.shape_main_color_7)
            dataBinding.tvSumAndCycleSetting.setBackgroundResource(R.drawable.shape_grey_stroke_7)
            dataBinding.tvSumSetting.setTextColor(ResUtils.getColor(R.color.main_text_color))
            dataBinding.tvCycleSetting.setTextColor(ResUtils.getColor(R.color.white))
            dataBinding.tvSumAndCycleSetting.setTextColor(ResUtils.getColor(R.color.main_text_color))
            dataBinding.layoutSumSetting.gone()
            dataBinding.layoutDaySetting.visible()
            dataBinding.layoutSumAndDaySetting.visible()
            dataBinding.tvRulerTip.setText(R.string.sellout_type_cycle_tip)
        } else if (mStockType == STOCK_SUM_AND_CYCLE_TYPE) {
            dataBinding.tvSumSetting.setBackgroundResource(R.drawable.shape_grey_stroke_7)
            dataBinding.tvCycleSetting.setBackgroundResource(R.drawable.shape_grey_stroke_7)
            dataBinding.tvSumAndCycleSetting.setBackgroundResource(R.drawable.shape_main_color_7)
            dataBinding.tvSumSetting.setTextColor(ResUtils.getColor(R.color.main_text_color))
            dataBinding.tvCycleSetting.setTextColor(ResUtils.getColor(R.color.main_text_color))
            dataBinding.tvSumAndCycleSetting.setTextColor(ResUtils.getColor(R.color.white))
            dataBinding.layoutSumSetting.visible()
            dataBinding.layoutDaySetting.visible()
            dataBinding.layoutSumAndDaySetting.visible()
            dataBinding.tvRulerTip.setText(R.string.sellout_type_all_tip)
        }
    }

    /**
     * Returns 0 for empty text; otherwise multiple × typed value, cut toward zero by toInt.
     * Example: with 两 (multiple 50), "1.25" gives 62.5 and returns 62.
     */
    val sellOutCount: Int get() {
        val sumTotal = dataBinding.etSumCount.text.toString()
        return if (sumTotal.isEmpty()) 0 else (multiple * sumTotal.toDouble()).toInt()
    }

    /**
     * Same scaling as sellOutCount, applied to the per-day total field.
     */
    val sellOutDayCount: Int get() {
        val dayTotal = dataBinding.etDayCount.text.toString()
        return if (dayTotal.isEmpty()) 0 else (multiple * dayTotal.toDouble()).toInt()
    }

    /**
     * Same scaling as sellOutCount, applied to the per-day remaining field.
     */
    val sellOutDayRemainCount: Int get() {
        val dayRemain = dataBinding.etDayRemainCount.text.toString()
        return if (dayRemain.isEmpty()) 0 else (multiple * dayRemain.toDouble()).toInt()
    }

    /**
     * Empties all three fields, returns to total mode and reconfigures the keypads. Callers must
     * set weighDishFlag and unitName first, because adjustKeyPadView reads them.
     */
    private fun resetCountView() {
        findViewById<EditText>(R.id.et_sum_count).apply {
            setText("")
        }
        findViewById<EditText>(R.id.et_day_count).apply {
            setText("")
        }
        findViewById<EditText>(R.id.et_day_remain_count).apply {
            setText("")
        }
        mStockType = STOCK_SUM_TYPE  // 默认为总量
        refreshSettingMode()
        adjustKeyPadView()
    }

    /**
     * Shows the cancel button only when this size already has sell-out set. The starting-quantity
     * tip uses the weighed quantity for weighed dishes.
     */
    fun setDishInfo(dish: MenuDish) {
        mIsBatch = false
        dishId = dish.dishId
        sizeId = dish.size.sizeId
        unitName = dish.unitName
        weighDishFlag = dish.weighDishFlag
        dataBinding.tvTitle.text = String.format("%s(%s)", dish.dishName, dish.size.sizeName)
        dataBinding.tvSizeTip.text = String.format("单位：%s | 起售份数：%s", dish.unitName, if (dish.weighDishFlag) dish.weightMiniCopiesCount else dish.miniCopiesCount)
        dataBinding.tvConfirmSetting.text = "确认沽清设置"
        if (dish.size.sellOutFlag) {
            // 如果已经设置沽清
            dataBinding.tvCancel.visible()
        } else {
            // 如果没有设置沽清
            dataBinding.tvCancel.invisible()
        }
        resetCountView()
    }

    /**
     * Unlike the MenuDish overload, this always shows the cancel button.
     */
    fun setDishInfo(dish: SellOutDishDetail) {
        mIsBatch = false
        dishId = dish.dishId
        sizeId = dish.sizeId
        unitName = dish.unitName
        weighDishFlag = dish.weighDishFlag
        dataBinding.tvTitle.text = String.format("%s(%s)", dish.dishName, dish.sizeName)
        dataBinding.tvSizeTip.text = String.format("单位：%s | 起售份数：%s", dish.unitName, if (dish.weighDishFlag) dish.weightMiniCopiesCount else dish.miniCopiesCount)
        dataBinding.tvConfirmSetting.text = "确认沽清设置"
        dataBinding.tvCancel.visible()
        resetCountView()
    }

    /**
     * Call it after setDishInfo, because resetCountView there empties the fields and forces total
     * mode. It sets only the fields that the stored stockType uses; the others keep their empty
     * text. It does not call adjustKeyPadView, so the keypad setup and multiple stay as the
     * earlier setter left them.
     */
    fun setDishSellOutPanelInfo(panelInfo: SellOutPanelInfo) {
        this.sellOutPanelInfo = panelInfo
        panelInfo?.apply {
            mStockType = stockType
            // Inside apply, unqualified names resolve to panelInfo's members before the dialog's
            // properties of the same name. Weighed dishes whose unit is not 克 have their stored
            // counts converted by WeightUnitUtil.countToWeight, so the text is in the unit the
            // getters later scale.
            if (weighDishFlag && unitName != Unit.KE.unitName) {
                if (mStockType == STOCK_SUM_TYPE || mStockType == STOCK_SUM_AND_CYCLE_TYPE) {
                    findViewById<EditText>(R.id.et_sum_count).apply {
                        // A null conversion result leaves the field empty.
                        setText(WeightUnitUtil.countToWeight(panelInfo.unitName ,sellOutCount)?.toString() ?: "")
                    }
                }

                if (mStockType == STOCK_CYCLE_TYPE ||  mStockType == STOCK_SUM_AND_CYCLE_TYPE) {
                    findViewById<EditText>(R.id.et_day_count).apply {
                        setText(WeightUnitUtil.countToWeight(panelInfo.unitName ,totalSellOutPerDayCount)?.toString() ?: "")
                    }
                    findViewById<EditText>(R.id.et_day_remain_count).apply {
                        setText(WeightUnitUtil.countToWeight(panelInfo.unitName ,sellOutPerDayCount)?.toString() ?: "")
                    }
                }


            } else {
                // Counts for dishes that are not weighed, and for dishes in 克, are shown as
                // stored.
                if (mStockType == STOCK_SUM_TYPE || mStockType == STOCK_SUM_AND_CYCLE_TYPE) {
                    findViewById<EditText>(R.id.et_sum_count).apply {
                        setText(sellOutCount?.toString() ?: "")
                    }
                }

                if (mStockType == STOCK_CYCLE_TYPE ||  mStockType == STOCK_SUM_AND_CYCLE_TYPE) {
                    findViewById<EditText>(R.id.et_day_count).apply {
                        setText(totalSellOutPerDayCount?.toString() ?: "")
                    }
                    findViewById<EditText>(R.id.et_day_remain_count).apply {
                        setText(sellOutPerDayCount?.toString() ?: "")
                    }
                }


            }
            refreshSettingMode()
        }
    }

    /**
     * Weight handling applies only when exactly one dish is selected. With several dishes the
     * keypads accept whole numbers with multiple 1, even if some dishes are weighed.
     */
    fun setDishList(dish: ArrayList<MenuDish>) {
        mIsBatch = true
        // Cleared first so a weighed flag from an earlier single-dish call does not carry over.
        weighDishFlag = false
        menuDishList = dish
        if (dish.size == 1) {
            if (dish[0].weighDishFlag) {
                weighDishFlag = true
                unitName = dish[0].unitName
            }
        }
        dataBinding.tvTitle.text = "批量设置沽清"
        dataBinding.tvSizeTip.text = String.format("已选菜品：%s", menuDishList.size)
        dataBinding.tvConfirmSetting.text = String.format("确认沽清设置(已选菜品:%s)", menuDishList.size)
        // The cancel button is made visible if any selected size already has sell-out set.
        for (dish1 in menuDishList) {
            if (dish1.size.sellOutFlag) {
                // 如果里面有已经设置了沽清
                dataBinding.tvCancel.visible()
            }
        }
        resetCountView()
    }

    /**
     * 根据单位调整键盘显示
     */
    fun adjustKeyPadView() {
        // Non-weighed dishes get whole-number keypads and multiple 1.
        if (!weighDishFlag) {
            multiple = 1
            dataBinding.keypadSum.setPointVisible(false)
            dataBinding.keypadSum.setInputType(0)
            dataBinding.keypadDayCount.setPointVisible(false)
            dataBinding.keypadDayCount.setInputType(0)
            dataBinding.keypadDayRemainCount.setPointVisible(false)
            dataBinding.keypadDayRemainCount.setInputType(0)
        } else {
            // 两, 斤 and 公斤 show the decimal-point key and use multiples 50, 500 and 1000. For
            // example, 公斤 with "0.75" gives 750. 克 stays whole-number with multiple 1. Any other
            // unit leaves the multiple and keypad settings from the previous call.
            when(unitName) {
                "两" -> {
                    multiple = 50
                    dataBinding.keypadSum.setPointVisible(true)
                    dataBinding.keypadSum.setInputType(0)
                    dataBinding.keypadDayCount.setPointVisible(true)
                    dataBinding.keypadDayCount.setInputType(0)
                    dataBinding.keypadDayRemainCount.setPointVisible(true)
                    dataBinding.keypadDayRemainCount.setInputType(0)
                }
                "斤" -> {
                    multiple = 500
                    dataBinding.keypadSum.setPointVisible(true)
                    dataBinding.keypadSum.setInputType(2)
                    dataBinding.keypadDayCount.setPointVisible(true)
                    dataBinding.keypadDayCount.setInputType(2)
                    dataBinding.keypadDayRemainCount.setPointVisible(true)
                    dataBinding.keypadDayRemainCount.setInputType(2)
                }
                "公斤" -> {
                    multiple =1000
                    dataBinding.keypadSum.setPointVisible(true)
                    dataBinding.keypadSum.setInputType(2)
                    dataBinding.keypadDayCount.setPointVisible(true)
                    dataBinding.keypadDayCount.setInputType(2)
                    dataBinding.keypadDayRemainCount.setPointVisible(true)
                    dataBinding.keypadDayRemainCount.setInputType(2)
                }
                "克" -> {
                    multiple = 1
                    dataBinding.keypadSum.setPointVisible(false)
                    dataBinding.keypadSum.setInputType(2)
                    dataBinding.keypadDayCount.setPointVisible(false)
                    dataBinding.keypadDayCount.setInputType(2)
                    dataBinding.keypadDayRemainCount.setPointVisible(false)
                    dataBinding.keypadDayRemainCount.setInputType(2)
                }
            }
        }
    }

    /**
     * Replaces any earlier cancel listener; only one is kept.
     */
    fun setOnCancelListener(listener: OnCancelListener) {
        cancelListener = listener
    }

    /**
     * Replaces any earlier confirm listener; only one is kept.
     */
    fun setOnConfirmListener(listener: OnConfirmListener) {
        confirmListener = listener
    }

    /**
     * Carries no data; the receiver decides what cancelling removes.
     */
    interface OnCancelListener {
        fun onCancel()
    }

    /**
     * Carries no data; the receiver reads mStockType and the sellOut* properties from the dialog.
     */
    interface OnConfirmListener {
        fun onConfirm()
    }

}
