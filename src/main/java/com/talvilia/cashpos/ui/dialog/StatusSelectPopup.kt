/*
 * Dropdown that lists the four Status values and reports the one the user taps. onViewCreated
 * builds the list with a divider between rows. It fills the list in the fixed order ALL, IN_TIME,
 * FINISH, OUT_TIME, so each position maps straight to one status. A tap calls the block registered
 * through setStatusSelect, records the position as selected in the adapter, then dismisses.
 * resetStatus returns the selection to position 0, which is ALL.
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
import com.talvilia.cashpos.adapter.StatusAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.databinding.PopupStaffListBinding
import com.ixdevo.fushi.ext.util.dp2px
import razerdp.basepopup.BasePopupWindow

/**
 * viewType is used only as the argument to StatusAdapter.
 */
class StatusSelectPopup(context: Context, var viewType:String) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupStaffListBinding

    private var mBlock: ((Status) -> Unit)? = null

    private lateinit var mAdapter: StatusAdapter

    init {
        setContentView(R.layout.popup_staff_list)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // Aligned to the anchor's end edge and placed below it, with a further 7dp vertical
        // offset.
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        setPopupGravityMode(
            GravityMode.ALIGN_TO_ANCHOR_SIDE,
            GravityMode.RELATIVE_TO_ANCHOR
        )
        setBackgroundColor(Color.parseColor("#0D000000"))
        setOffsetY(context.dp2px(7))

        mBinding = PopupStaffListBinding.bind(contentView)

        mAdapter = StatusAdapter(viewType)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL

        mBinding.recyclerView.init(linearLayoutManager, mAdapter)

        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val bottom_line = ContextCompat.getDrawable(context, R.drawable.shape_divider_grey)
        // The divider drawable is applied only if the resource resolves; otherwise the decoration
        // keeps its default.
        bottom_line?.let {
            itemDecoration.setDrawable(it)
        }

        mBinding.recyclerView.addItemDecoration(itemDecoration)

        // The block receives the tapped status before the selection is stored, and the popup
        // closes right after.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mBlock?.invoke(mAdapter.getItem(position))

            mAdapter.selectedPosition = position

            dismiss()

        }
        val statusList = ArrayList<Status>()
        statusList.add(Status.ALL)
        statusList.add(Status.IN_TIME)
        statusList.add(Status.FINISH)
        statusList.add(Status.OUT_TIME)
        mAdapter.setList(statusList)
    }


    fun setStatusSelect(block: ((Status) -> Unit)){
        mBlock = block
    }

    fun resetStatus() {
        mAdapter.selectedPosition = 0
    }
}
