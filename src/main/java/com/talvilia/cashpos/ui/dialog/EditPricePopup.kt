/*
 * Lets the user type a new price for an order dish on the in-popup keypad. It returns the price to
 * OnEditPriceConfirmListener as a Long made by AmountUtil.changeY2F. setData fills the title,
 * clears the field and uses mBinding, so onViewCreated must have run first. Confirming with an
 * empty field only shows a toast and keeps the popup open.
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
import razerdp.basepopup.BasePopupWindow

/**
 * 改价
 */
class EditPricePopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupEditPriceBinding

    private var mListener: OnEditPriceConfirmListener? = null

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
            mListener?.onGiveDishConfirm(AmountUtil.changeY2F(count))
            dismiss()
        }
        // TYPE_NULL stops the system soft keyboard, so text comes only from keypadView, which is
        // bound to this field.
        mBinding.etPrice.inputType = InputType.TYPE_NULL
        mBinding.keypadView.setEditView(mBinding.etPrice)
    }


    fun setData(data: OrderDishDetail) {
        var title = "修改-${data.dishName}"
        // The size is added to the title only when it is non-empty and not "标准". For example, dish
        // Tea with size L gives 修改-Tea(L).
        if (!TextUtils.isEmpty(data.sizeName) && data.sizeName != "标准")
            title = "修改-${data.dishName}(${data.sizeName})"
        mBinding.tvTitle.text = title
        // Clears any value left from the last time the popup was shown.
        mBinding.etPrice.setText("")
    }

    fun setOnEditPriceConfirmListener(listener: OnEditPriceConfirmListener) {
        mListener = listener
    }

    interface OnEditPriceConfirmListener {
        fun onGiveDishConfirm(price: Long)
    }
}
