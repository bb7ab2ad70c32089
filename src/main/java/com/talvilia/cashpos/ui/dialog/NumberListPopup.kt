/*
 * Shows a list of integers in a popup placed at the bottom end of its anchor, 7dp lower, over a
 * tinted background. The caller fills the list with setNumberData, registers a callback with
 * setIntSelect, and can check isEmpty before showing the popup. Tapping a row passes that row's
 * value to the callback, records the row as the adapter's selectedPosition, and closes the popup.
 * The adapter is created in onViewCreated, so these methods need the view to exist first.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.NumberListAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.databinding.PopupNumberListBinding
import com.ixdevo.fushi.ext.util.dp2px

import razerdp.basepopup.BasePopupWindow

class NumberListPopup(context: Context) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupNumberListBinding
    private lateinit var mAdapter: NumberListAdapter
    private var mBlock: ((Int) -> Unit)? = null

    init {
        setContentView(R.layout.popup_number_list)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE, GravityMode.RELATIVE_TO_ANCHOR)
        setBackgroundColor(Color.parseColor("#0D000000"))
        setOffsetY(context.dp2px(7))
        mBinding = PopupNumberListBinding.bind(contentView)
        mAdapter = NumberListAdapter()
        mBinding.recyclerView.init(
            LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL },
            mAdapter
        )
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(context, R.drawable.shape_divider_grey)?.let { divider.setDrawable(it) }
        mBinding.recyclerView.addItemDecoration(divider)
        // The callback receives the tapped value before selectedPosition changes. With no callback
        // set, a tap only selects the row and dismisses the popup.
        mAdapter.setOnItemClickListener { _, _, pos ->
            mBlock?.invoke(mAdapter.getItem(pos))
            mAdapter.selectedPosition = pos
            dismiss()
        }
    }

    /**
     * Replaces the whole list with the given numbers.
     */
    fun setNumberData(list: ArrayList<Int>) = mAdapter.setList(list)

    fun isEmpty() = mAdapter.data.isEmpty()

    fun setIntSelect(block: (Int) -> Unit) {
        mBlock = block
    }
}
