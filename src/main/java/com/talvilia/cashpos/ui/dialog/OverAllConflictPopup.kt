/*
 * A centered popup that shows conflicting offers as text in tvTips while its list view stays
 * hidden. Close and cancel just dismiss, and confirm dismisses before notifying the listener.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.orderMeal.InValidSales
import com.talvilia.cashpos.databinding.PopupOverallConflictBinding
import com.ixdevo.fushi.ext.view.gone
import razerdp.basepopup.BasePopupWindow

/**
 * 优惠冲突弹窗: lists the offers a whole-order discount would drop; the discount is applied only
 * when the cashier confirms.
 */
class OverAllConflictPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupOverallConflictBinding

    private var mListener: OverAllConflictListener? = null

    init {
        setContentView(R.layout.popup_overall_conflict)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupOverallConflictBinding.bind(contentView)
        mBinding.rvConflict.gone()
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.btnCancel.setOnClickListener { dismiss() }
        mBinding.btnConfirm.setOnClickListener {
            dismiss()
            mListener?.onConfirmClick()
        }
    }

    /** 营销活动 (type 1) and 券 (type 2) are shown one a line. */
    fun setData(inValidSales: ArrayList<InValidSales>) {
        // Every entry's name is used, one per line; for example, entries named A and B give
        // "A\nB". mBinding must already be bound by onViewCreated.
        mBinding.tvTips.text = inValidSales.joinToString("\n") { it.name }
    }

    /**
     * A later call replaces the earlier listener; with none set, confirm only dismisses.
     */
    fun setListener(listener: OverAllConflictListener) {
        mListener = listener
    }

    interface OverAllConflictListener {
        fun onConfirmClick()
    }
}
