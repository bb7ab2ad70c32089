/*
 * Shows a centered popup where a value is entered into etInput through the keypad view and passed
 * to a listener on confirm. When the keypad's confirm button is pressed with empty input, a toast
 * is shown and the popup stays open. Otherwise the listener receives the text and the popup
 * closes. The setters reach into the binding, so they need onViewCreated to have run.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.PopupCommonKeypadBinding
import razerdp.basepopup.BasePopupWindow

class CommonKeypadPopup(context: Context) : BasePopupWindow(context) {
    private var mListener: OnEditConfirmListener? = null
    private lateinit var mBinding: PopupCommonKeypadBinding

    interface OnEditConfirmListener {
        fun onEditConfirm(content: String?)
    }

    init {
        setContentView(R.layout.popup_common_keypad)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupCommonKeypadBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.keypadView.getConfirmBtn().setOnClickListener {
            val content = mBinding.etInput.text.toString()
            if (TextUtils.isEmpty(content)) {
                Tip.toast("输入内容不能为空")
                return@setOnClickListener
            }
            mListener?.onEditConfirm(content)
            dismiss()
        }
        // TYPE_NULL stops the system keyboard from opening, so input comes from keypadView, which
        // is then given etInput to write into.
        mBinding.etInput.setInputType(InputType.TYPE_NULL)
        mBinding.keypadView.setEditView(mBinding.etInput)
    }

    override fun dismiss() {
        super.dismiss()
        // The input is cleared after super.dismiss, so the next show starts blank unless
        // setEditContent is called again.
        mBinding.etInput.setText("")
    }

    fun setTitle(title:String){
        mBinding.tvTitle.text = title
    }

    fun setEditContent(content:String){
        mBinding.etInput.setText(content)
    }

    fun setUnit(unit:String){
        mBinding.tvUnit.text = unit
    }

    fun setOnEditConfirmListener(listener:OnEditConfirmListener){
        mListener = listener
    }

}
