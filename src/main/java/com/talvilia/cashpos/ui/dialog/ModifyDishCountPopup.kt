/*
 * Lets the cashier set a dish quantity on an on-screen keypad, in a popup placed above and to the
 * right of an anchor. The title comes from initDishData or initName. tvConfirm validates the
 * entry, passes a positive Int to DishCountModifyListener and then closes. Every dismiss clears
 * the entry and shows the hint again, so the next opening starts blank.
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
import com.talvilia.cashpos.databinding.PopupModifyDishCountBinding
import com.ixdevo.fushi.ext.view.afterTextChange
import com.ixdevo.fushi.ext.view.visible
import com.ixdevo.fushi.ext.view.visibleOrGone
import razerdp.basepopup.BasePopupWindow

/**
 *@Description 修改点单的菜品数量
 */
class ModifyDishCountPopup(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.popup_modify_dish_count)
    }

    private lateinit var mBinding: PopupModifyDishCountBinding
    private var mListener: DishCountModifyListener? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravityMode(
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE
        )
        popupGravity = Gravity.TOP or Gravity.RIGHT
        setBackgroundColor(Color.TRANSPARENT)
        mBinding = PopupModifyDishCountBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvConfirm.setOnClickListener {
            val numStr = mBinding.etNum.text.toString()
            if (TextUtils.isEmpty(numStr)) {
                Tip.toast("输入内容不能为空")
                return@setOnClickListener
            }
            // The keypad is the only input; a value that does not parse as an Int is refused below,
            // and the empty check above avoids parsing an empty string.
            val dishCount = mBinding.etNum.text.toString().toIntOrNull()
            if (dishCount == null) {
                Tip.toast("请输入有效的菜品数量")
                return@setOnClickListener
            }
            // Zero and negative values both stop here, so the listener only ever receives counts
            // of 1 or more.
            if (dishCount <= 0) {
                Tip.toast("菜品数量不能为0")
                return@setOnClickListener
            }
            mListener?.onDishCountConfirm(dishCount)
            dismiss()
        }
        mBinding.etNum.afterTextChange {
            // The hint shows only while the field is empty: it hides after typing 3 and shows
            // again after deleting it.
            mBinding.tvNumHint.visibleOrGone(TextUtils.isEmpty(it))
        }
        mBinding.etNum.maxEms = 5
        // TYPE_NULL keeps the system soft keyboard from editing the field. Digits come from
        // keypadView, which receives etNum on the next line.
        mBinding.etNum.inputType = InputType.TYPE_NULL
        mBinding.keypadView.setEditView(mBinding.etNum)
    }

    fun initDishData(orderDishDetail: OrderDishDetail) {
        // With sizeName 标准 the title is just the dish name, while sizeName L gives "Dish（L）" with
        // full-width brackets.
        val size =
            if (orderDishDetail.sizeName == "标准") "" else "（${orderDishDetail.sizeName}）"
        mBinding.tvTitle.text = "${orderDishDetail.dishName}$size"
    }

    fun initName(name: String) {
        mBinding.tvTitle.text = name
    }

    override fun dismiss() {
        // The reset runs on every dismiss, whether from ivClose, a confirmed count or any other
        // close, so a reused instance never shows the previous entry.
        super.dismiss()
        mBinding.etNum.setText("")
        mBinding.tvNumHint.visible()
    }

    public fun setDishCountModifyListener(listener: DishCountModifyListener) {
        this.mListener = listener
    }

    interface DishCountModifyListener {
        fun onDishCountConfirm(count: Int)
    }
}
