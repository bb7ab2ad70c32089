/*
 * Weighing popup that reuses the price-edit layout. setData shows the dish's current weight, unit
 * and total price and keeps its multiple. Confirm turns the typed decimal into a whole-number
 * string for OnEditConfirmListener: the value is multiplied by that multiple, or by 100 when it is
 * null, and then rounded. As with price editing, setData must follow onViewCreated, and an empty
 * field only raises a toast.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.databinding.PopupEditPriceBinding
import com.talvilia.cashpos.util.AmountUtil
import kotlin.math.roundToInt
import razerdp.basepopup.BasePopupWindow

/**
 * 称重
 */
class EditWeightPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupEditPriceBinding

    /**
     * Null until setData runs, and also whenever data.multiple is null; either way, confirm scales
     * by 100.
     */
    private var mCurrentMultiple : Int ? = null
    private var mListener: OnEditConfirmListener? = null

    init {
        setContentView(R.layout.popup_edit_price)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravityMode(
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE
        )
        popupGravity = Gravity.TOP or Gravity.RIGHT
        setBackgroundColor(Color.TRANSPARENT)
        mBinding = PopupEditPriceBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvConfirm.setOnClickListener {
            val count = mBinding.etPrice.text.toString()
            if (TextUtils.isEmpty(count)) {
                Tip.toast("输入内容不能为空")
                return@setOnClickListener
            }
            // Example: input 1.25 with no multiple gives "125", and with multiple 1000 it gives
            // "1250". Input 0.126 with no multiple gives 12.6, which rounds to "13".
            val weight : String= if(mCurrentMultiple == null){
                (count.toDouble() * 100).roundToInt().toString()
            } else{
               (count.toDouble() * mCurrentMultiple!!).roundToInt().toString()
            }
            mListener?.onConfirm(weight)
            dismiss()
        }
        mBinding.etPrice.inputType = InputType.TYPE_NULL
        mBinding.keypadView.setEditView(mBinding.etPrice)
        mBinding.keypadView.setLayoutRightShow(true)
    }


    fun setData(data: OrderDishDetail) {
        val title = "称重-${data.dishName}"
        mBinding.tvTitle.text = title
        // The price line formats data.totalPrice with AmountUtil.changeF2Y and follows the current
        // weight and unit.
        val tips =
            "当前重量：" + data.getWeightCount().toString() + data.unitName + "，请输入修改后重量\n" + "价格￥" + AmountUtil.changeF2Y(
                data.totalPrice
            )
        mCurrentMultiple = data.multiple
        mBinding.tvTips.text = tips
        mBinding.tvUnit.text = (data.unitName)
        mBinding.etPrice.setText("")
    }

    fun setOnEditConfirmListener(listener: OnEditConfirmListener) {
        mListener = listener
    }

    interface OnEditConfirmListener {
        fun onConfirm(count: String)
    }
}
