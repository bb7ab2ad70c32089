/*
 * A centered popup whose list view is hidden; tvTips shows the entries joined by line breaks.
 * Close and cancel only dismiss, while confirm dismisses first and then calls the listener if one
 * is set.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupFreeOrderConflictBinding
import com.ixdevo.fushi.ext.view.gone
import razerdp.basepopup.BasePopupWindow

/**
 * 免单决策: shows the offers a free order conflicts with; confirming goes on to the free-order
 * confirmation.
 */
class FreeOrderConflictPopUp(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupFreeOrderConflictBinding

    private var mListener: FreeConflictListener? = null

    init {
        setContentView(R.layout.popup_free_order_conflict)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupFreeOrderConflictBinding.bind(contentView)
        mBinding.rvConflict.gone()
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.btnCancel.setOnClickListener { dismiss() }
        mBinding.btnConfirm.setOnClickListener {
            dismiss()
            mListener?.onConfirmClick()
        }
    }

    /**
     * Uses mBinding, so this can only be called after onViewCreated. An empty list leaves the text
     * empty.
     */
    fun setData(discountInfoList: List<String>) {
        mBinding.tvTips.text = discountInfoList.joinToString("\n")
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setListener(listener: FreeConflictListener) {
        mListener = listener
    }

    interface FreeConflictListener {
        fun onConfirmClick()
    }
}
