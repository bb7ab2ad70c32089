/*
 * Shows a list of cashiers in a popup placed next to an anchor view and reports which one the user
 * picks. init sets the layout, and onViewCreated binds it, creates the adapter and installs the
 * click handling, so setCashiersData and isEmpty can only run after that. The adapter holds the
 * current selection: the listener hears only about a different row, and the popup closes on every
 * tap.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.CashierAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.data.model.bean.changeWork.Cashier
import com.talvilia.cashpos.databinding.PopupCashiersListBinding
import com.ixdevo.fushi.ext.util.dp2px
import razerdp.basepopup.BasePopupWindow

/**
 *
 * 收银员列表弹窗。
 *
 */
class CashierListPopup(context: Context) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupCashiersListBinding
    private var mListener: CashiersClickListener? = null
    private lateinit var mAdapter: CashierAdapter

    /**
     * 初始化弹窗。
     */
    init {
        setContentView(R.layout.popup_cashiers_list)
    }

    /**
     * 点击事件监听器。
     */
    interface CashiersClickListener {
        /**
         * 收银员点击。
         *
         * @param position 位置。
         * @param cashier  对象
         */
        fun onCashierClick(position: Int, cashier: Cashier)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // END|BOTTOM with these modes aligns the popup's end edge with the anchor's and puts it
        // below the anchor, shifted 7dp further down.
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setBackgroundColor(0x00000000)
        offsetY = context.dp2px( 7)

        mBinding = PopupCashiersListBinding.bind(contentView)
        mAdapter = CashierAdapter()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.rvCashiers.init(layoutManager, mAdapter)
        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.shape_divider_grey)
        // If the drawable is missing, the decoration keeps its default divider.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        mBinding.rvCashiers.addItemDecoration(dividerItemDecoration)
        // Tapping the row that is already selected only closes the popup. For example, with
        // selectedPosition 2, tapping 2 just dismisses, while tapping 0 reports position 0 and its
        // cashier, moves the selection to 0, redraws the list and dismisses.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (position == mAdapter.selectedPosition) {
                dismiss()
            } else {
                mListener?.onCashierClick(position, mAdapter.getItem(position))
                mAdapter.selectedPosition = position
                mAdapter.notifyDataSetChanged()
                dismiss()
            }
        }
    }

    /**
     * 设置收银台数据。
     *
     * @param list 收银台列表。
     */
    fun setCashiersData(list: ArrayList<Cashier>) {
        // Replaces the rows shown and needs mAdapter, which onViewCreated creates.
        mAdapter.setList(list)
    }


    /**
     * 是否存在数据。
     */
    fun isEmpty(): Boolean {
        // True while the adapter holds no cashiers, such as before setCashiersData or after an
        // empty list.
        return mAdapter.data.isEmpty()
    }

    /**
     * 设置收银台点击监听器。
     *
     * @param listener 收银台点击监听器。
     */
    fun setCashiersClickListener(listener: CashiersClickListener) {
        mListener = listener
    }
}
