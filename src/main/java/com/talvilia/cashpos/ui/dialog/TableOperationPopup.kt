/*
 * The adapter is an anonymous BaseQuickAdapter whose rows each show one string. onViewCreated
 * fills it with three resource strings, anchors the popup with bottom gravity and binds the list.
 * A row tap dismisses first and then tells the listener.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.ItemTableOperationBinding
import com.talvilia.cashpos.databinding.PopupTableOperationBinding
import razerdp.basepopup.BasePopupWindow

/**
 * Drop-down under the table map's operation button: turn, merge and union, in that order; the
 * listener gets the row position (0 turn, 1 merge, 2 union) and its text.
 */
class TableOperationPopup(context: Context) : BasePopupWindow(context) {

    interface OperationClickListener {
        fun onOperationClick(position: Int, operation: String)
    }

    private lateinit var mBinding: PopupTableOperationBinding

    private var mListener: OperationClickListener? = null

    /**
     * Declared as a property, so it exists before onViewCreated installs it on rvOperation.
     */
    private val mAdapter = object :
        BaseQuickAdapter<String, BaseDataBindingHolder<ItemTableOperationBinding>>(R.layout.item_table_operation) {
        override fun convert(holder: BaseDataBindingHolder<ItemTableOperationBinding>, item: String) {
            holder.dataBinding?.tvOperation?.text = item
            // The click listener is set again on every bind, so a recycled view always reports the
            // item it now shows.
            holder.itemView.setOnClickListener {
                dismiss()
                // The position comes from the item's first match in data, not from the holder, so
                // each row is looked up by its text.
                mListener?.onOperationClick(data.indexOf(item), item)
            }
        }
    }

    init {
        setContentView(R.layout.popup_table_operation)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.BOTTOM)
        mBinding = PopupTableOperationBinding.bind(contentView)
        mBinding.rvOperation.adapter = mAdapter
        // The order here fixes the positions the listener receives.
        mAdapter.setList(
            arrayListOf(
                context.getString(R.string.table_turn),
                context.getString(R.string.table_combine),
                context.getString(R.string.table_union)
            )
        )
    }

    fun setOperationClickListener(listener: OperationClickListener) {
        mListener = listener
    }
}
