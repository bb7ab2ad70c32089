/*
 * Shows a paged list of print-task history that can be filtered by printer, print type and
 * keyword, and lets each row ask the view model to redo its task. Two view-model LiveData lists
 * fill the label lists behind the two popups. Picking a popup entry only stores selectedPrinterId
 * or selectedPrintTypeId, which take effect on the next request. Every request goes through
 * requestPrintTaskList, whose success callback refills the adapter's backing list and resizes the
 * bottom pager when the page count changes. initView wires listeners, observers and the adapter
 * before it issues the first requests.
 */
package com.talvilia.cashpos.print.history

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseFragment
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.FragmentHistoryMsgBinding
import com.talvilia.cashpos.print.history.bean.HistoryMsgBean
import com.talvilia.cashpos.print.history.bean.PrintTaskDataPageBean
import com.talvilia.cashpos.ui.views.BottomPageSelectorView

class HistoryMsgFragment : BaseFragment<HistoryMsgViewModel, FragmentHistoryMsgBinding>() {


    companion object {
        fun newInstance() = HistoryMsgFragment()
    }


    private val printerListData by lazy {
        ArrayList<String>()
    }

    /**
     *  printerListPop(POP View)
     */
    private val printerListPop by lazy {
        HistoryPopupWindow(requireContext()).apply {
            setOnItemClickListener(object : HistoryPopupWindow.OnPopupViewItemClickListener {
                override fun onItemClick(position: Int, value: String) {
                    mDatabind.historyTopBar.updateShowPrinterData(value)
                    // Position 0 is the leading entry added in observerLiveData, so it clears the
                    // printer filter, and other positions shift back by one: position 2 maps to
                    // printer index 1.
                    selectedPrinterId = if (position == 0) {
                        null
                    } else {
                        mViewModel.printersLiveData.value?.get(position - 1)?.syjPrinterId
                    }
                }
            })
        }
    }

    private var selectedPrinterId: Int? = null

    /**
     * 打印类型数据
     */
    private val printTypeListData by lazy {
        ArrayList<String>()
    }

    /**
     *  printTypeListPop(POP View)
     */
    private val printTypeListPop by lazy {
        HistoryPopupWindow(requireContext()).apply {
            setOnItemClickListener(object : HistoryPopupWindow.OnPopupViewItemClickListener {
                override fun onItemClick(position: Int, value: String) {
                    mDatabind.historyTopBar.updateShowPrintTypeData(value)
                    // Type labels have no leading entry, so position indexes the type list
                    // directly.
                    selectedPrintTypeId = mViewModel.printTaskTypeLiveData.value?.get(position)?.key
                }
            })
        }
    }

    var selectedPrintTypeId: String? = null

    private var currentKeyword: String? = null

    /**
     * 打印任务历史数据
     */
    private val printTaskHistoryList by lazy {
        ArrayList<HistoryMsgBean>()
    }

    private var currentPageNO: Int = 1
    private var currentPageSize: Int = 20

    /**
     * Starts at 0, so the first response with at least one page pushes its count to the pager,
     * while a total of zero sends nothing.
     */
    private var prePageCount: Int = 0

    /**
     * 打印任务历史列表Adapter
     */
    private val historyListAdapter = object :
        BaseQuickAdapter<HistoryMsgBean, BaseViewHolder>(R.layout.widget_history_msg_adapter_item) {
        override fun convert(holder: BaseViewHolder, item: HistoryMsgBean) {
            val contentView = holder.getView<HistoryMsgWidgetContentItemBar>(R.id.historyContentItem)
            contentView.setupData(item) {
                // The second argument is 1 for a task that printed successfully and 0 otherwise.
                mViewModel.requestRedoTask(item.id, if (item.isPrintSuccess) 1 else 0)
            }
        }

    }


    private fun observerLiveData() {
        mViewModel.printersLiveData.observe(this) { printers ->
            printerListData.clear()
            // This entry sits at index 0, and the printer popup treats it as no printer filter;
            // clearing first keeps repeated emissions from stacking duplicate labels.
            printerListData.add("全部打印机")
            printers.forEach {
                printerListData.add(it.printerRealName)
            }
        }

        mViewModel.printTaskTypeLiveData.observe(this) { types ->
            printTypeListData.clear()
            types.forEach {
                printTypeListData.add(it.name)
            }
        }
    }

    /**
     * 更新列表UI
     *
     */
    private fun updatePrintTaskList(data: PrintTaskDataPageBean<HistoryMsgBean>) {
        // The failure path in requestPrintTaskList also stops the spinner, so it stops whether the
        // request succeeds or fails.
        mDatabind.swipeRefresh.isRefreshing = false

        // This is the same list given to the adapter through setNewInstance, so refilling it in
        // place and notifying updates the rows.
        printTaskHistoryList.clear()
        printTaskHistoryList.addAll(data.list)
        historyListAdapter.notifyDataSetChanged()

        // 刷新分页组件的页码
        var pageCount: Int = if (data.totalCount % currentPageSize == 0) {
            data.totalCount / currentPageSize;
        } else {
            data.totalCount / currentPageSize + 1;
        }

        // A refresh that yields the same count leaves the pager untouched.
        if (prePageCount != pageCount) {
            prePageCount = pageCount
            mDatabind.historyBottomBar.setupPageCount(prePageCount)
        }
    }

    private fun initRecyclerView() {

        mDatabind.recyclerView.adapter = historyListAdapter

        // The adapter holds the fragment-owned list, which updatePrintTaskList then refills in
        // place.
        historyListAdapter.setNewInstance(printTaskHistoryList)
    }


    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.historyTopBar.apply {
            setPrinterSelectorClickEvent {
                // The printer list stays empty until printersLiveData emits, so the toast is shown
                // instead of an empty popup; the type popup below has no such check.
                if (printerListData.isNotEmpty()) {
                    printerListPop.setupData(printerListData)
                    printerListPop.showPopupWindow(it)
                } else {
                    Tip.toast("获取打印机列表信息失败")
                }

            }

            setClearButtonClickEvent {
                clearCacheData()
            }

            setPrintTypeSelectorClickEvent {
                printTypeListPop.setupData(printTypeListData)
                printTypeListPop.showPopupWindow(it)
            }

            setSearchButtonClickEvent(object : HistoryMsgWidgetTopBar.OnSearchClickListener {
                override fun onClick(view: View, inputValue: String) {
                    // An empty search clears the keyword and reloads the current page, while a
                    // non-empty one also resets to page 1 before searching.
                    currentKeyword = if (inputValue == "") null else inputValue
                    if (inputValue == "") {
                        requestPrintTaskList()
                    } else {
                        currentPageNO = 1
                        requestPrintTaskList(inputValue)
                    }
                }
            })

            setRefreshButtonClickEvent {
                requestPrintTaskList()
            }
        }

        mDatabind.swipeRefresh.setOnRefreshListener {
            requestPrintTaskList()
        }

        mDatabind.historyBottomBar.setupPageChangeListener(object :
            BottomPageSelectorView.PageSelectorClickListener {
            override fun onPositionClick(position: Int) {
                // The position from the pager is used as the page number as it stands.
                currentPageNO = position
                requestPrintTaskList()
            }
        })

        // Observers and the adapter are in place before the requests below, so their results have
        // somewhere to go.
        observerLiveData()


        initRecyclerView()

        mViewModel.requestAllPrinters()
        mViewModel.requestAllTicketType()

        requestPrintTaskList()
    }

    /**
     * The keyword defaults to currentKeyword, so refreshes and page changes reuse the last search.
     */
    private fun requestPrintTaskList(keyword: String? = currentKeyword) {
        mViewModel.requestPrintTaskList(
            selectedPrinterId,
            selectedPrintTypeId,
            keyword,
            currentPageNO,
            currentPageSize,
            onFailure = { mDatabind.swipeRefresh.isRefreshing = false }
        ) {
            updatePrintTaskList(it)
        }
    }

    override fun onDestroy() {
        clearCacheData()
        super.onDestroy()
    }

    /**
     * Resets the filters, keyword and page, and restores the top-bar labels, but fetches nothing;
     * the list only changes on the next request. The type label is restored only if the type list
     * has already arrived.
     */
    private fun clearCacheData() {
        selectedPrinterId = null
        currentKeyword = null
        mDatabind.historyTopBar.updateShowPrinterData("全部打印机")

        selectedPrintTypeId = null
        mViewModel.printTaskTypeLiveData.value?.get(0)?.let {
            mDatabind.historyTopBar.updateShowPrintTypeData(it.name)
        }

        currentPageNO = 1
    }

    override fun layoutId(): Int = R.layout.fragment_history_msg


    override fun onDestroyView() {
        super.onDestroyView()

        mDatabind.recyclerView.adapter = null
        // These observers were registered with the fragment as owner, so they are removed here
        // with the view.
        mViewModel.printersLiveData.removeObservers(this)
        mViewModel.printTaskTypeLiveData.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only on the first display.
        appViewModel.removePrintNotificationError()
    }

}
