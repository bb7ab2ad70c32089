/*
 * Shows a staff list popup placed against an anchor view. The caller fills it with setWaiterData
 * and registers a callback with setStaffSelect. Tapping a row passes that Staff to the callback,
 * stores the tapped position as the adapter's selectedPosition and dismisses the popup. isEmpty
 * lets the caller check whether the list has any staff.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.StaffListAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.data.model.bean.deposit.Staff
import com.talvilia.cashpos.databinding.PopupStaffListBinding
import com.ixdevo.fushi.ext.util.dp2px
import razerdp.basepopup.BasePopupWindow

/**
 * 服务员选择列表
 */
class WaiterListPopup(context: Context) : BasePopupWindow(context) {
    private var mBlock: ((Staff)->Unit)? = null
    private lateinit var mBinding: PopupStaffListBinding
    private lateinit var mAdapter: StaffListAdapter

    init {
        setContentView(R.layout.popup_staff_list)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Gravity END|BOTTOM with these modes places the popup against the anchor: horizontally
        // aligned to the anchor's end side and vertically relative to the anchor.
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
        setBackgroundColor(Color.parseColor("#0D000000"))
        // Shifts the popup 7dp down, converted to pixels for this context.
        setOffsetY(context.dp2px(7))
        mBinding = PopupStaffListBinding.bind(contentView)
        mAdapter = StaffListAdapter()
        mBinding.recyclerView.init(
            LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            },
            mAdapter
        )
        var itemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        // The grey divider is applied only if the drawable resolves. Otherwise
        // DividerItemDecoration keeps its default drawable.
        ContextCompat.getDrawable(context, R.drawable.shape_divider_grey)?.let {
            itemDecoration.setDrawable(it)
        }
        mBinding.recyclerView.addItemDecoration(itemDecoration)

        // The callback gets the item at the tapped position before selectedPosition is updated and
        // the popup closes.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mBlock?.invoke(mAdapter.getItem(position))
            mAdapter.selectedPosition = position
            dismiss()
        }
    }

    /**
     * Replaces the adapter's whole list. mAdapter is created in onViewCreated, so this depends on
     * the view having been created.
     */
    fun setWaiterData(list: ArrayList<Staff>) {
        mAdapter.setList(list)
    }

    fun isEmpty ( ) : Boolean {
        return mAdapter.data.isEmpty()
    }

    fun setStaffSelect(block: (Staff) -> Unit) {
        mBlock = block
    }
}
