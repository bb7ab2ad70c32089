/*
 * Shows a centered two-button prompt whose title, tip, content and button texts are supplied by
 * the caller, and reports the choice through a Tip.OnTipBtnListener. Each button dismisses the
 * popup before calling the listener. The setters write to the binding created in onViewCreated, so
 * they need the content view to exist first.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.PopupSaleConflictBinding

import razerdp.basepopup.BasePopupWindow

class SaleConflictPopup(context: Context): BasePopupWindow(context) {
    private lateinit var mBinding: PopupSaleConflictBinding
    /**
     * Stays null until setListener is called, and until then the buttons only close the popup.
     */
    private var mListener: Tip.OnTipBtnListener? = null

    init {
        setContentView(R.layout.popup_sale_conflict)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupSaleConflictBinding.bind(contentView)

        mBinding.tvOk.setOnClickListener {
            dismiss()
            mListener?.onOk()
        }

        mBinding.tvCancel.setOnClickListener {
            dismiss()
            mListener?.onCancel()
        }
    }

    fun setTitle(title: String) {
        mBinding.tvTitle.text = title
    }

    fun setTipText(content: String) {
        mBinding.tvTips.text = content
    }

    fun setContent(content: String) {
        mBinding.tvContent.text = content
    }

    fun setOkText(okText: String) {
        mBinding.tvOk.text = okText
    }

    fun setCancelText(cancelText: String) {
        mBinding.tvCancel.text = cancelText
    }

    fun setListener(listener: Tip.OnTipBtnListener) {
        mListener = listener
    }
}
