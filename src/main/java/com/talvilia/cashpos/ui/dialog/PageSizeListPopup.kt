/*
 * Shows an anchored popup listing four page-size labels and reports the chosen size as a number.
 * The init block builds the labels and sets the layout, and onViewCreated then binds the view,
 * builds the list adapter and wires the click handler. mSelectedPosition is shared between the row
 * renderer, which colours the matching row, and the click handler, which updates it. A tap sends
 * getSize(position) to the listener only when the row changed, then repaints the list and
 * dismisses.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.databinding.PopupPageSizeBinding
import com.ixdevo.fushi.ext.util.dp2px
import razerdp.basepopup.BasePopupWindow

class PageSizeListPopup(context: Context) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupPageSizeBinding
    /**
     * Label order must match the index mapping in getSize, so index 2 means 50.
     */
    private var mData: List<String>
    private lateinit var mAdapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * Index of the highlighted row; it starts at 0, the first label.
     */
    private var mSelectedPosition = 0

    private var mListener: PageSizeClickListener? = null

    init {
        mData = listOf(
            context.getString(R.string.ten_per_page),
            context.getString(R.string.twenty_per_page),
            context.getString(R.string.fifty_per_page),
            context.getString(R.string.hundred_per_page)
        )
        setContentView(R.layout.popup_page_size)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.RIGHT or Gravity.TOP)
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setBackgroundColor(Color.TRANSPARENT)
        // Lifts the popup 7dp so it overlaps the anchor slightly.
        offsetY = -context.dp2px(7)
        mBinding = PopupPageSizeBinding.bind(contentView)

        mAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_cashiers) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tvCashier, item)
                // Colours a row by comparing its list position with the stored selection.
                if (getItemPosition(item) == mSelectedPosition) {
                    holder.getView<TextView>(R.id.tvCashier)
                        .setTextColor(context.getColor(R.color.main_color))
                } else {
                    holder.getView<TextView>(R.id.tvCashier)
                        .setTextColor(context.getColor(R.color.main_text_color))
                }
            }
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.rvPageSize.init(layoutManager, mAdapter)

        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_grey)
        // If the drawable is missing, the decoration keeps its default divider.
        if (drawable != null) {
            divider.setDrawable(drawable)
        }
        mBinding.rvPageSize.addItemDecoration(divider)

        mAdapter.setList(mData)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (mListener != null && position != mSelectedPosition) {
                mListener?.onSizeClick(getSize(position))
            }
            mSelectedPosition = position
            // A full refresh repaints both the old and the new row colours.
            adapter.notifyDataSetChanged()
            dismiss()
        }
    }

    fun setPageSizeClickListener(listener: PageSizeClickListener) {
        mListener = listener
    }

    /**
     * Positions outside 0..3 fall back to 20, for example getSize(5) returns 20.
     */
    fun getSize(position: Int): Int {
        return when (position) {
            0 -> 10
            1 -> 20
            2 -> 50
            3 -> 100
            else -> 20
        }
    }

    interface PageSizeClickListener {
        /**
         * 选中分页数量回调
         * @param pageSize 每页数量：10、20、50、100
         */
        fun onSizeClick(pageSize: Int)
    }
}
