/*
 * Shows a drop-down popup under a target view that lists fixed reason strings. It highlights the
 * row equal to the current reason and reports a tapped row to an OnSelectListener. The popup, list
 * and adapter are built only on the first showPopup call. Later calls reuse them and refresh the
 * rows only when the current reason has changed. Choosing a row passes its string to the listener
 * and closes the popup.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R

class ReasonView(val context: Context, private val reasonData: List<String>) {

    private var recyclerView: RecyclerView? = null
    private var popupWindow: PopupWindow? = null
    var reasonStr: String? = null
    private var mListener: OnSelectListener? = null

    var mAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null

    /**
     * Example: a first call with reason "A" builds the popup with "A" highlighted. A later call
     * with "B" sets reasonStr and rebinds the rows so only "B" shows as selected. A later call
     * with "A" when "A" is already current skips the rebind.
     */
    fun showPopup(targetView: View, reason: String?) {
        if (popupWindow == null) {
            reasonStr = reason
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.refund_reason_popup, null)
            popupWindow = PopupWindow(inflate)
            // The width is taken from targetView only once, on the first show. If the popup is
            // later shown for a resized or different target, it keeps this width.
            popupWindow?.width = targetView.width
            popupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow?.setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_grey_stroke_5))
            // The popup is focusable, accepts outside touches and has a background set, so a tap
            // outside it dismisses it.
            popupWindow?.run {
                isFocusable = true
                isTouchable = true
                isOutsideTouchable = true
            }

            recyclerView = inflate.findViewById(R.id.refund_reason_list)
            mAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.refund_reason_item_layout) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.getView<TextView>(R.id.refund_reason_item_tv).run {
                        text = item
                        // This reads reasonStr at bind time, which is why a change to it needs
                        // notifyDataSetChanged to update rows already on screen.
                        isSelected = item == reasonStr
                    }
                }
            }
            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.adapter = mAdapter
            mAdapter?.setList(reasonData)
            // Index i maps straight into reasonData because the adapter was filled from that same
            // list and the list is never replaced.
            mAdapter?.setOnItemClickListener { _, _, i: Int ->
                mListener?.select(reasonData[i])
                dismiss()
            }
        } else {
            if (reasonStr != reason) {
                reasonStr = reason
                mAdapter?.notifyDataSetChanged()
            }
        }

        popupWindow?.showAsDropDown(targetView, 0, 0, Gravity.BOTTOM)
    }

    fun setListener(listener: OnSelectListener) {
        mListener = listener
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    interface OnSelectListener {
        fun select(reason: String?)
    }
}
