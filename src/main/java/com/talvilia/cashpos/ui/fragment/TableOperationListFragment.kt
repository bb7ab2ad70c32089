/*
 * Shows one region's tables in a seven-column grid and turns taps into selections on the
 * activity-shared TableOperationViewModel. tabIndex is read from the arguments and later changed
 * by updateTableIndex. It picks both the region passed with every selection and the region redrawn
 * when allData changes. A tap on a shared table goes through ShareTablePopup, whose item click is
 * forwarded with the popup's positions; other taps call selectedItem with the adapter position.
 * Both observers feed showTables, which swaps the grid for the empty layout when the list has no
 * tables.
 */
package com.talvilia.cashpos.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.DivideEquallyItemDecoration
import com.talvilia.cashpos.adapter.TableAdapter
import com.talvilia.cashpos.app.base.BaseFragment
import com.talvilia.cashpos.data.model.bean.table.Table
import com.talvilia.cashpos.data.model.bean.table.TableUIState
import com.talvilia.cashpos.databinding.FragmentTableListBinding
import com.talvilia.cashpos.ui.dialog.ShareTablePopup
import com.talvilia.cashpos.viewmodel.TableOperationViewModel
import com.ixdevo.fushi.ext.util.dp2px
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible

/**
 * The tables of one region while a turn, merge, union or dish transfer is chosen; it shares the
 * activity's TableOperationViewModel, which keeps the selection. A shared table opens its carts in
 * a popup, any other table is selected directly.
 */
class TableOperationListFragment : BaseFragment<TableOperationViewModel, FragmentTableListBinding>() {

    companion object {
        private const val REGION_NAME = "regionalName"
        private const val TABLE_INDEX = "tabIndex"
        fun newInstance(regionalName: String = "", tabIndex: Int): TableOperationListFragment {
            val args = Bundle()
            args.putString(REGION_NAME, regionalName)
            args.putInt(TABLE_INDEX, tabIndex)
            val fragment = TableOperationListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Index of the region this page shows; 0 until initView reads the argument.
     */
    private var tabIndex: Int = 0
    private val mAdapter = TableAdapter()
    /**
     * Built on the first tap of a shared table, since it needs a context. The listener reads
     * tabIndex at click time, so a later updateTableIndex is honoured.
     */
    private val mSharePopup: ShareTablePopup by lazy {
        ShareTablePopup(requireContext(), isOperation = true).apply {
            setOperationListener(object : ShareTablePopup.ShareTableOperationListener {
                override fun onItemClick(firstClickPosition: Int, secondClickPosition: Int, outerPosition: Int, currentClickPosition: Int) {
                    mViewModel.selectedSharePopItem(tabIndex, outerPosition, firstClickPosition, secondClickPosition, currentClickPosition)
                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument bundle or key falls back to region 0.
        tabIndex = arguments?.getInt(TABLE_INDEX, 0) ?: 0
        mDatabind.layoutBottom.gone()
        mDatabind.rvTable.layoutManager = GridLayoutManager(requireContext(), 7)
        mDatabind.rvTable.addItemDecoration(
            DivideEquallyItemDecoration(7, requireContext().dp2px(15), requireContext().dp2px(13), requireContext().dp2px(13))
        )
        mDatabind.rvTable.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val clickTable = adapter.data[position] as Table
            if (clickTable.convertTableUiState() == TableUIState.ShareTable) {
                mSharePopup.setTable(clickTable, position)
                mSharePopup.showPopupWindow()
            } else {
                mViewModel.selectedItem(tabIndex, position)
            }
        }
    }

    /** The activity's region tabs switch the list shown here. */
    fun updateTableIndex(index: Int) {
        // Only the index changes; the grid is redrawn by the next emission of either observer.
        tabIndex = index
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.tabTableListData.observe(this) { showTables(it) }
        // Selection changes rewrite allData in place; the tables of the shown region are drawn again.
        mViewModel.allData.observe(this) { data ->
            data?.regionList?.getOrNull(tabIndex)?.let { showTables(it.tableList) }
        }
    }

    private fun showTables(tableList: ArrayList<Table>) {
        if (tableList.isEmpty()) {
            mDatabind.rvTable.gone()
            mDatabind.layoutEmpty.visible()
        } else {
            mDatabind.layoutEmpty.gone()
            mDatabind.rvTable.visible()
        }
        // setList runs for an empty list too, so the tables of an earlier region do not stay in
        // the adapter.
        mAdapter.setList(tableList)
    }

    override fun layoutId() = R.layout.fragment_table_list

    /**
     * The argument is ignored and true is always returned.
     */
    override fun initVMShared(viewModelShared: Boolean) = true // activity共用viewModel
}
