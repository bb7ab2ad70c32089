/*
 * Collects a payment amount through an on-screen keypad and passes non-empty text to a listener.
 * The layout is set in init, and the binding is created in onViewCreated. The setters all go
 * through that binding, so they depend on onViewCreated having run. Confirming hands the text to
 * the listener, if one is set, and then dismisses the popup, which also clears the field.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.PopupPayInputKeypadBinding
import razerdp.basepopup.BasePopupWindow

class InputPayKeypadPopup(context: Context) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupPayInputKeypadBinding
    private var mListener: OnEditConfirmListener? = null

    init {
        setContentView(R.layout.popup_pay_input_keypad)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        popupGravity = Gravity.CENTER
        mBinding = PopupPayInputKeypadBinding.bind(contentView)

        mBinding.ivClose.setOnClickListener { dismiss() }
        // Empty input shows a toast and keeps the popup open. Otherwise the raw text goes to the
        // listener before the popup dismisses.
        mBinding.keypadView.getConfirmBtn().setOnClickListener {
            val content = mBinding.etInput.text.toString()
            if (TextUtils.isEmpty(content)) {
                Tip.toast("输入内容不能为空")
                return@setOnClickListener
            }
            mListener?.onEditConfirm(content)
            dismiss()
        }

        // Input comes only from the custom keypad, so the soft keyboard is suppressed
        mBinding.etInput.inputType = InputType.TYPE_NULL
        mBinding.keypadView.setEditView(mBinding.etInput)
    }

    override fun dismiss() {
        super.dismiss()
        // The field is cleared on every dismissal, so any text set through setEditContent must be
        // set again before each showing.
        mBinding.etInput.setText("")
    }

    fun setTitle(title: String) {
        mBinding.tvTitle.text = title
    }

    fun setEditContent(content: String) {
        mBinding.etInput.setText(content)
    }

    fun setPrice(price: String) {
        // The price string is inserted exactly as given, on a second line under the confirm label.
        mBinding.keypadView.setConfirmText("确定收款\n￥${price}")
    }

    fun setOnEditConfirmListener(listener: OnEditConfirmListener) {
        this.mListener = listener
    }

    interface OnEditConfirmListener {
        fun onEditConfirm(content: String)
    }

}
