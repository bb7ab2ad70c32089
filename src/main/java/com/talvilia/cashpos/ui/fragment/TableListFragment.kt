/*
 * Shows the tables of one region, picked by tabIndex, either as a seven-column grid or, when the
 * region name matches the union-area string, as a horizontal list of union groups. The first
 * render uses Repository data once the main queue goes idle; later renders come from the allData
 * LiveData. The bottom tab writes its position into bottomSelectPosition, and that observer
 * filters the grid by table state through getFilterStateTable. A Timer runs between onResume and
 * onPause and repaints opening times once a minute. Table clicks are handed to the
 * TableOnClickListener set by the host.
 */
package com.talvilia.cashpos.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.DivideEquallyItemDecoration
import com.talvilia.cashpos.adapter.TableAdapter
import com.talvilia.cashpos.adapter.TableBottomTabAdapter
import com.talvilia.cashpos.app.base.BaseFragment
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.event.TableStateEvent
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean
import com.talvilia.cashpos.data.model.bean.table.Table
import com.talvilia.cashpos.data.model.bean.table.TableUIState
import com.talvilia.cashpos.data.model.bean.table.UnionTableBean
import com.talvilia.cashpos.databinding.FragmentTableListBinding
import com.talvilia.cashpos.printer.common.thread.runInMainThread
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.activity.FullOrderActivity
import com.talvilia.cashpos.viewmodel.TableViewModel
import com.ixdevo.fushi.ext.util.dp2px
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import layout.UnionTableAdapter

/**
 * 桌位组
 */
class TableListFragment : BaseFragment<TableViewModel, FragmentTableListBinding>() {

    companion object {
        private const val REGION_NAME = "regionalName"
        private const val TABLE_INDEX = "tabIndex"
        /**
         * tabIndex is later used as an index into regionList and bottomTabData, so it must be in
         * range for both.
         */
        fun newInstance(regionalName: String = "", tabIndex: Int): TableListFragment {
            val args = Bundle()
            args.putString(REGION_NAME, regionalName)
            args.putInt(TABLE_INDEX, tabIndex)
            val fragment = TableListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var tabIndex: Int = 0// 区域index
    private var mAdapter: TableAdapter? = null
    private var mUnionAdapter: UnionTableAdapter? = null
    private var mTabBottomAdapter: TableBottomTabAdapter? = null
    private var regionalName: String = ""// region name
    private var tableOnClickListener: TableOnClickListener? = null
    private var mOpenTableTimePoller: Timer? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The !! throws if the fragment has no arguments, so instances must be built through
        // newInstance.
        tabIndex = arguments?.getInt(TABLE_INDEX, 0)!!
        regionalName = arguments?.getString(REGION_NAME)?:""
        // Returning false removes the idle handler after its first run, so the UI setup and the
        // first render happen once, after pending main-thread work.
        Looper.myQueue().addIdleHandler {
            initUi()
            refreshTableList(Repository.getInstance().allTableData)
            false
        }
    }

    private fun initUnionAdapter() {
        if (null == mUnionAdapter) {
            mUnionAdapter = UnionTableAdapter()
        }

        mUnionAdapter?.apply {
            setUnionTableClickListener(object : UnionTableAdapter.UnionTableClickListener {
                override fun onInnerTableClick(table: Table) {

                }
                override fun onEnterClick(unionTableBean: UnionTableBean) {
                    // Only the first table of the union and its first cart are read, so both lists
                    // must be non-empty. A cart waiting to be cleared shows a toast instead of
                    // opening the order, and a null shopCarId does nothing.
                    val table = unionTableBean.unionList[0]
                    if (table.carList[0].tableState == TableStateEvent.TABLE_TO_CLEAR) {
                        Tip.toast(R.string.table_union_finished_tips)
                    } else {
                        table.carList[0].shopCarId?.let {
                            FullOrderActivity.start(requireActivity(), it, table.carList[0].tableState, table.carList[0].reversePayFlag)
                        }
                    }
                }
                override fun onEditClick(unionTableBean: UnionTableBean) {

                }
                override fun onCancelUnionClick(unionTableBean: UnionTableBean) {
                    // Cancelling the union sends the cart id of the first table's first cart; with
                    // a null id no request is made.
                    val table = unionTableBean.unionList[0]
                    table.carList[0].shopCarId?.let {
                        mViewModel.cancelUnionTable(it)
                    }
                }
            })
        }
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mDatabind.rvTable.layoutManager = layoutManager
        mDatabind.rvTable.adapter = mUnionAdapter
        mDatabind.rvTable.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The first item gets 14dp on the left and 13dp on the right, and every other item
                // only 13dp on the right, so the gaps between cards are even.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = context!!.dp2px(14)
                    outRect.right = context!!.dp2px(13)
                } else {
                    outRect.right = context!!.dp2px(13)
                }
            }
        })
    }

    private fun initBottomTab() {
        mDatabind.layoutBottom.visible()
        // The bottom adapter is created and attached once per view, but the horizontal layout
        // manager is set on every call.
        if (null == mTabBottomAdapter) {
            mTabBottomAdapter = TableBottomTabAdapter().apply {
                setListener(object : TableBottomTabAdapter.BottomTabClickListener {
                    override fun onSelected(position: Int) {
                        // Writing the shared position triggers the bottomSelectPosition observer,
                        // which refilters the grid; notifyDataSetChanged then redraws every tab.
                        mViewModel.bottomSelectPosition.value = position
                        mTabBottomAdapter!!.notifyDataSetChanged()
                    }
                })
            }
            mDatabind.rvCountStatistic.adapter = mTabBottomAdapter
        }
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mDatabind.rvCountStatistic.layoutManager = layoutManager
    }

    private fun initUi() {
        // The union area is recognised by comparing the region name with a string resource, so the
        // name passed to newInstance must use that same resource text.
        if (regionalName != getString(R.string.table_union_area)) {
            if (null== mAdapter) {
                mAdapter = TableAdapter()
                mAdapter!!.setDiffCallback(object : DiffUtil.ItemCallback<Table>() {
                    // Both callbacks use equals. An item whose equality changes is therefore
                    // diffed as a removal plus an insertion, not as an in-place update.
                    override fun areItemsTheSame(oldItem: Table, newItem: Table): Boolean = oldItem == newItem
                    override fun areContentsTheSame(oldItem: Table, newItem: Table): Boolean = oldItem == newItem
                })
                val layoutManager = GridLayoutManager(requireContext(), 7)
                mDatabind.rvTable.layoutManager = layoutManager
                mDatabind.rvTable.adapter = mAdapter
                // The column count given here must match the grid's span count of 7.
                val itemDecoration = DivideEquallyItemDecoration(7, requireContext().dp2px(15), requireContext().dp2px(13), requireActivity().dp2px(13))
                mDatabind.rvTable.addItemDecoration(itemDecoration)
                mAdapter!!.apply {
                    // 设置item点击监听事件
                    setOnItemClickListener { adapter, view, position ->
                        val clickTable = adapter.data[position] as Table
                        // The host receives the clicked table and its adapter position; with no
                        // listener set, the click is ignored.
                        tableOnClickListener?.onTableClick(clickTable, position)
                    }
                }
            }

        } else { // 统一商圈
            initUnionAdapter()
        }

        initBottomTab()
        // This asks for the bottom tab counts of this region; they arrive through bottomTabData.
        mViewModel.getBottomTab(tabIndex)
    }

    override fun createObserver() {
        super.createObserver()
        // Observers are bound to the fragment, not to its view, which is why onDestroyView removes
        // them by hand. Every update re-renders the list and hides the loading dialog.
        mViewModel.allData.observe(this, { state ->
            refreshTableList(state.data)
            dismissLoading()
        })
        mViewModel.bottomSelectPosition.observe(this, { position ->
            if (regionalName == getString(R.string.table_union_area)) return@observe
            // Position 0 shows all tables of the region, 1 empty tables, 2 tables to order, 3 to
            // settle and 4 to clear. Any other position, or a null result, gives an empty list.
            val tableList = when (position) {
                0 -> {
                    mViewModel.allData.value?.data?.regionList?.get(tabIndex)?.tableList
                }
                1 -> {
                    mViewModel.getFilterStateTable(tabIndex, TableUIState.EmptyTable)
                }
                2 -> {
                    mViewModel.getFilterStateTable(tabIndex, TableUIState.ToOrderTable)
                }
                3 -> {
                    mViewModel.getFilterStateTable(tabIndex, TableUIState.ToSettleTable)
                }
                4 -> {
                    mViewModel.getFilterStateTable(tabIndex, TableUIState.ToClearTable)
                }
                else -> arrayListOf()
            }?: arrayListOf()
            if (tableList.isEmpty()) {
                // The empty layout appears only after data has loaded; before that the grid is
                // just hidden.
                if (mViewModel.allData.value != null) {
                    mDatabind.layoutEmpty.visible()
                }
                mDatabind.rvTable.gone()
            } else {
                mDatabind.rvTable.visible()
                mDatabind.layoutEmpty.gone()
                mAdapter?.setDiffNewData(tableList)
            }
        })

        mViewModel.bottomTabData.observe(this, { listArray ->
            if (regionalName == getString(R.string.table_union_area)) return@observe
            // The tab data is an array holding one list per region. The current selection is
            // reapplied, or 0 when none is set yet.
            mTabBottomAdapter?.setList(listArray[tabIndex])
            mTabBottomAdapter?.initFirstSelected(mViewModel.bottomSelectPosition.value ?: 0)
        })

        mViewModel.onlyRefreshTime.observe(this, { isRefresh ->
            if (isRefresh) {
                refreshTableOnlyTime()
            }
        })
    }

    private fun refreshTableOnlyTime() {
        // Every grid item is notified with the "updateTime" payload. In the union area, or after
        // the view is destroyed, mAdapter is null and nothing happens.
        mAdapter?.let { it.notifyItemRangeChanged(0, it.itemCount, "updateTime") }
    }

    // 刷新adapter
    private fun refreshTableList(allTypeTableListBean: AllTypeTableListBean?) {
        allTypeTableListBean?.let {
            val tableList = it.regionList[tabIndex].tableList
            // Union groups are built only for tab indexes 1 and 2; other indexes continue on the
            // grid path below.
            if (regionalName == getString(R.string.table_union_area) && (tabIndex == 1 || tabIndex == 2)) { // 统一商圈
                val unionList = mViewModel.convertUnionData(tableList)
                if (unionList.isNotEmpty()) {
                    mDatabind.rvTable.visible()
                    mDatabind.layoutEmpty.gone()
                    mUnionAdapter?.setList(unionList)
                } else {
                    mDatabind.layoutEmpty.visible()
                    mDatabind.rvTable.gone()
                }
                return
            }

            if (tableList.isNotEmpty()) {
                // Filtering runs on Dispatchers.IO and the adapter is updated back on Main. For
                // example, with position 3 the grid shows getFilterStateTable(tabIndex,
                // ToSettleTable), while with position 0 or null it shows the region's whole
                // tableList.
                CoroutineScope(CoroutineName("show-table") + Dispatchers.Main).launch {
                    var tempList = arrayListOf<Table>()
                    withContext(Dispatchers.IO) {
                        // 按底部选中的状态筛选桌位
                        tempList = when (mViewModel.bottomSelectPosition.value) {
                            1 -> mViewModel.getFilterStateTable(tabIndex, TableUIState.EmptyTable)
                            2 -> mViewModel.getFilterStateTable(tabIndex, TableUIState.ToOrderTable)
                            3 -> mViewModel.getFilterStateTable(tabIndex, TableUIState.ToSettleTable)
                            4 -> mViewModel.getFilterStateTable(tabIndex, TableUIState.ToClearTable)
                            else -> null
                        } ?: arrayListOf()
                    }
                    withContext(Dispatchers.Main) {
                        mDatabind.rvTable.visible()
                        mDatabind.layoutEmpty.gone()
                        val list = if ((mViewModel.bottomSelectPosition.value ?: 0) == 0) tableList else tempList
                        // A table state event changes the tables in place, which a diff against them cannot see.
                        if (mViewModel.needRefreshAll) mAdapter?.setList(list) else mAdapter?.setDiffNewData(list)
                    }
                }
                // This call runs right away, outside the coroutine, so the count request goes out
                // before the filtered list reaches the adapter.
                mViewModel.getBottomTab(tabIndex)//bottom statistical data
            } else {
                mDatabind.layoutEmpty.visible()
                mDatabind.rvTable.gone()
            }
        }
    }

    /**
     * Adapters are detached and dropped so that a recreated view builds fresh ones in initUi.
     * Observers are removed here because they were registered against the fragment, not its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mDatabind.rvTable.adapter = null
        mDatabind.rvCountStatistic.adapter = null
        mAdapter = null
        mUnionAdapter = null
        mTabBottomAdapter = null
        mViewModel.allData.removeObservers(this)
        mViewModel.bottomSelectPosition.removeObservers(this)
        mViewModel.bottomTabData.removeObservers(this)
        mViewModel.onlyRefreshTime.removeObservers(this)
    }

    override fun layoutId() = R.layout.fragment_table_list

    /**
     * Returns true for any argument.
     */
    override fun initVMShared(viewModelShared: Boolean) = true // 是否activity共用viewModel

    fun setTableClickListener(clickListener: TableOnClickListener) {
        tableOnClickListener = clickListener
    }

    fun interface TableOnClickListener {
        fun onTableClick(table: Table, clickPosition: Int)
    }

    /**
     * Stopping the timer here stops minute updates while the fragment is not in front.
     */
    override fun onPause() {
        super.onPause()
        mOpenTableTimePoller?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The first tick comes 60000 ms after resuming and then every 60000 ms. Timer tasks run on
        // the timer's own thread, so the refresh is posted to the main thread. Each resume creates
        // a new Timer, and the previous one was cancelled in onPause.
        mOpenTableTimePoller = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    runInMainThread { refreshTableOnlyTime() }
                }
            }, 1 * 60 * 1000, 1 * 60 * 1000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer was already cancelled in onPause, so only the reference is released here.
        mOpenTableTimePoller = null
    }

}
