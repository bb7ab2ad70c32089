/*
 * Lets the user enter a new quantity for a dish on an on-screen keypad, capped at the count
 * already ordered. setDishCount stores that cap and fills the field, showPopupWindow fills it
 * again on each show, and the keypad's confirm button checks the entry before passing it to the
 * listener and closing.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.PopupChangeDishBinding
import razerdp.basepopup.BasePopupWindow

/**
 *
 * 更改菜品数量弹窗。
 *
 */
class ChangeDishPopup(context: Context) : BasePopupWindow(context) {
    /**
     * 菜品数量变更监听器。
     */
    interface OnChangeDishListener {
        /**
         * 菜品数量变更。
         *
         * @param count 菜品数量。
         */
        fun onDishChangeCount(count: Int)
    }

    private lateinit var mBinding: PopupChangeDishBinding
    private var mListener: OnChangeDishListener? = null
    /**
     * Upper bound for the entered quantity, and the value put into the field.
     */
    private var mDishCount = 1
    init {
        setContentView(R.layout.popup_change_dish)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupChangeDishBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.keypadView.getConfirmBtn().setOnClickListener { v ->
            val s = mBinding.etPrice.getText().toString()
            if (TextUtils.isEmpty(s)) {
                Tip.toast("输入内容不能为空")
                return@setOnClickListener
            }
            // With mDishCount 3, "5" is refused while "2" or "0" is passed on.
            if (Integer.parseInt(s) > mDishCount) {
                Tip.toast("输入数量不能超过菜品已点数量")
                return@setOnClickListener
            }
            mListener?.onDishChangeCount(Integer.parseInt(s))
            dismiss()
        }
        // TYPE_NULL keeps the system keyboard closed, so input comes only from keypadView, which
        // the next line links to this field.
        mBinding.etPrice.setInputType(InputType.TYPE_NULL)
        mBinding.keypadView.setEditView(mBinding.etPrice)
    }

    /**
     * 更改数量。
     * @param dishCount 更改的菜品数量。
     */
    fun setDishCount(dishCount: Int) {
        mDishCount = dishCount
        mBinding.etPrice.setText(mDishCount.toString())
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        // Resets the field on each show, so an edit left unconfirmed in an earlier showing is
        // discarded.
        mBinding.etPrice.setText(mDishCount.toString())
    }

    /**
     * 设置回调监听器。
     */
    fun setOnChangeDishListener(listener: OnChangeDishListener) {
        mListener = listener
    }
}
