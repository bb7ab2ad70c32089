/*
 * Lists deposit tickets in a paged list and shows the selected ticket's detail under two tabs:
 * items still held, and the history of items stored and taken. Search conditions are copied into
 * the view model's LiveData fields before a query runs, and queries also run on resume and
 * whenever the fragment is shown again. Observers drive the screen in turn: a refreshed list
 * selects its first ticket and requests that ticket's detail. The detail then rebuilds the tab
 * views and mCurrentDetail, and a successful take closes the popup and queries again.
 */
package com.talvilia.cashpos.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.DepositTicketAdapter
import com.talvilia.cashpos.app.base.BaseFragment
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.deposit.DepositDetail
import com.talvilia.cashpos.data.model.bean.deposit.DepositTicket
import com.talvilia.cashpos.databinding.FragmentDepositManageBinding
import com.talvilia.cashpos.ui.dialog.DepositTakePopup
import com.talvilia.cashpos.ui.views.CurrentDepositTicketView
import com.talvilia.cashpos.ui.views.RecordDepositTicketView
import com.talvilia.cashpos.viewmodel.DepositBusinessViewModel
import com.google.android.material.tabs.TabLayout
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible

class DepositManageFragment : BaseFragment<DepositBusinessViewModel, FragmentDepositManageBinding>() {

    private lateinit var depositTicketAdapter: DepositTicketAdapter
    private lateinit var tab1: TabLayout.Tab
    private lateinit var tab2: TabLayout.Tab

    /**
     * Both views are rebuilt from each new detail and stay null until a detail with the matching
     * list arrives; while a view is null, tabSelect leaves the container empty for that tab.
     */
    private var currentView: CurrentDepositTicketView? = null
    private var recordView: RecordDepositTicketView? = null
    /**
     * The take button reads this and does nothing until the first detail has arrived.
     */
    private var mCurrentDetail: DepositDetail? = null

    // 取货
    private val mTakePopup: DepositTakePopup? by lazy {
        context?.let { DepositTakePopup(it) }
    }

    override fun layoutId(): Int = R.layout.fragment_deposit_manage


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.groupEmpty.setVisibility(View.VISIBLE)

        mDatabind.depositSearchConditionView.setQueryBlock { phone, startTime, endTime, status, type ->
            mViewModel.mPhone.value = phone
            mViewModel.mStartTime.value = startTime
            mViewModel.mEndTime.value = endTime
            mViewModel.mStatus.value = status
            mViewModel.mType.value = type
            mViewModel.queryDepositList(true)
        }

        // Unlike the query block, this only presets the filters: it sets no phone and runs no
        // query.
        mDatabind.depositSearchConditionView.defaultBlock {
                startTime, endTime, status, type ->
            mViewModel.mStartTime.value = startTime
            mViewModel.mEndTime.value = endTime
            mViewModel.mStatus.value = status
            mViewModel.mType.value = type
        }

        initTicketRecyclerView()

        // 初始化tab
        initTab()
        mDatabind.tvTake.clickNoRepeat {
            mCurrentDetail?.let {
                mTakePopup?.setData(it)
                mTakePopup?.showPopupWindow()
            }
        }
        // Before the request is sent, the detail needs a non-empty dish list with at least one
        // checked item; the detail observer pre-checks items whose count is above zero.
        mTakePopup?.setTakeBlock { curDepositDetail, mStaff, mMark, b ->
            if (curDepositDetail.dishDepositList.isNullOrEmpty()) {
                Tip.toast("数据报错")
                return@setTakeBlock
            }
            // The non-null assertion holds because the null-or-empty case has already returned.
            val checkDish = curDepositDetail.dishDepositList!!.filter {
                it.check
            }
            if (checkDish.isEmpty()) {
                Tip.toast("请勾选要取出得物品")
                return@setTakeBlock
            }
            mViewModel.takeDishList(curDepositDetail, checkDish,mStaff,mMark,b)
        }
    }

    /**
     * Selection is matched by tab reference in tabSelect, so the tags "1" and "2" are not read
     * here.
     */
    private fun initTab() {
        tab1 = mDatabind.tabLayout.newTab().apply {
            text = "当前寄存物品"
            tag = "1"
        }
        tab2 = mDatabind.tabLayout.newTab().apply {
            text = "物品存取详细记录"
            tag = "2"
        }
        mDatabind.tabLayout.addTab(tab1)
        mDatabind.tabLayout.addTab(tab2)
        // The listener is attached after the tabs are added, so selecting the first added tab does
        // not reach tabSelect; the container stays empty until the detail observer calls
        // selectTab.
        mDatabind.tabLayout.addOnTabSelectedListener(tabListener)
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tabSelect(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        // Reselection is treated as selection because each new detail calls selectTab, often on
        // the tab already selected, and the freshly built views must replace the old ones.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tabSelect(tab)
        }
    }

    /**
     * Clearing first keeps at most one view in the container; if the chosen tab's view is null,
     * the container stays empty and tvTake keeps its visibility.
     */
    private fun tabSelect(tab: TabLayout.Tab?) {
        mDatabind.lltContainer.removeAllViews()
        if (tab == tab1 && currentView != null) {
            mDatabind.lltContainer.addView(currentView)
            mDatabind.tvTake.visible()
        }
        if (tab == tab2 && recordView != null) {
            mDatabind.lltContainer.addView(recordView)
            mDatabind.tvTake.gone()
        }
    }

    private fun initTicketRecyclerView() {
        depositTicketAdapter = DepositTicketAdapter()
        // Each load-more request fetches the next page with refresh false, which the list observer
        // appends.
        depositTicketAdapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.queryDepositList(false)
        }
        // Single selection: the previously selected ticket is cleared, the clicked one is marked,
        // the list is redrawn, and that ticket's detail is requested by infoId.
        depositTicketAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.data.firstOrNull { (it as DepositTicket).select } as DepositTicket?)?.select =
                false
            (adapter.data[position] as DepositTicket).select = true
            depositTicketAdapter.notifyDataSetChanged()
            mViewModel.getTicketInfo((adapter.data[position] as DepositTicket).infoId)
        }
        mDatabind.ticketRecycleView.init(LinearLayoutManager(context), depositTicketAdapter)
    }


    override fun onResume() {
        super.onResume()
        // Every resume reloads the list from the first page, which in turn reselects the first
        // ticket.
        mViewModel.queryDepositList(true)
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment shown again after being hidden gets no onResume, so the list is reloaded here
        // too.
        if (!hidden) {
            mViewModel.queryDepositList(true)
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.depositTickList.observe(this) {
            // The early return also skips the final notifyDataSetChanged.
            if (it.isFirstEmpty) {
                // 首查询无数据
                mDatabind.groupEmpty.visible()
                mDatabind.groupInfo.gone()
                mDatabind.ivTip.gone()
                mDatabind.groupList.gone()
                return@observe
            } else {
                if (it.isRefresh) {
                    mDatabind.groupEmpty.gone()
                    mDatabind.groupInfo.visible()
                    mDatabind.groupList.visible()
                    // 刷新
                    if (it.listData.size > 0) {
                        // Selecting and loading the first ticket keeps the detail panel filled
                        // after every refresh.
                        it.listData[0].select = true
                        mViewModel.getTicketInfo(it.listData[0].infoId)
                    }
                    @Suppress("INVISIBLE_SETTER")
                    depositTicketAdapter.data = it.listData

                    depositTicketAdapter.loadMoreModule.loadMoreComplete()
                    // Load-more stops once every record is loaded; for example, MaxTotal 20 with
                    // 20 items loaded turns it off.
                    depositTicketAdapter.loadMoreModule.setEnableLoadMore(!(it.MaxTotal == it.listData.size))
                } else {
                    // 非刷新
                    if (!it.isEmpty) {
                        depositTicketAdapter.addData(it.listData)
                        depositTicketAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        // An empty non-refresh page ends paging rather than appending nothing.
                        depositTicketAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                }
            }
            depositTicketAdapter.notifyDataSetChanged()
        }

        mViewModel.depositDetail.observe(this) {
            it.data?.let { data ->
                depositTicketAdapter.notifyDataSetChanged()
                // The popup starts with every remaining item fully taken: count 3 gives check true
                // and takeDishCount 3, while count 0 stays unchecked.
                data.dishDepositList?.forEach { info->
                    info.check = info.count > 0
                    info.takeDishCount = info.count
                }
                mCurrentDetail = data
                mDatabind.tvName.text = data.customerName + " " + data.customerPhone
                mDatabind.tvOrderId.text = "寄存单号：" + data.depositId
                mDatabind.tvOrderTimeStart.text = "寄存时间：" + data.depositStartTime
                mDatabind.tvOrderTimeEnd.text = "到期时间：" + data.depositEndTime
                // Status "3" and "2" each show their own drawable on ivTip, and any other status
                // hides it.
                when (data.depositStatus) {
                    "3" -> {
                        mDatabind.ivTip.setBackgroundResource(R.drawable.ic_out_time)
                        mDatabind.ivTip.visible()
                    }

                    "2" -> {
                        mDatabind.ivTip.setBackgroundResource(R.drawable.ic_finish_time)
                        mDatabind.ivTip.visible()
                    }

                    else -> {
                        mDatabind.ivTip.gone()
                    }
                }

                // With status "2", the first tab's view is hidden and only the record view is
                // rebuilt, so the detail opens on the history tab without the take button. Any
                // other status rebuilds both views and opens the first tab.
                if (data.depositStatus == "2") {
                    mDatabind.tabLayout.getTabAt(0)?.view?.gone()
                    data.depositDetailList?.let { depositList ->
                        recordView = RecordDepositTicketView(context)
                        recordView?.initData(depositList)
                    }
                    // If tab2 is already selected, this reaches tabSelect through onTabReselected,
                    // so the new record view still replaces the old one.
                    mDatabind.tabLayout.selectTab(tab2)
                    mDatabind.tvTake.gone()
                } else {
                    mDatabind.tabLayout.getTabAt(0)?.view?.visible()
                    data.depositDetailList?.let { depositList ->
                        recordView = RecordDepositTicketView(context)
                        recordView?.initData(depositList)
                    }
                    data.dishDepositList?.let { depositList ->
                        currentView = CurrentDepositTicketView(context)
                        currentView?.initData(depositList)
                    }
                    mDatabind.tabLayout.selectTab(tab1)
                    mDatabind.tvTake.visible()
                }

            } ?: kotlin.run {
                // A response with null data changes nothing on screen apart from the toast.
                Tip.toast("数据错误")
            }
        }

        mViewModel.takeResult.observe(this) {
            // Only success closes the popup; a failed take leaves it open with its selections.
            if (it.isSuccess){
                mTakePopup?.dismiss()
                mViewModel.queryDepositList(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed in onDestroy, which pairs with addOnTabSelectedListener in
        // initTab.
        mDatabind.tabLayout.removeOnTabSelectedListener(tabListener)
    }

    override fun initVMShared(shared: Boolean): Boolean = true

    companion object {
        /**
         * The arguments bundle is empty and nothing in this fragment reads it.
         */
        fun newInstance(): DepositManageFragment {
            val args = Bundle()
            val fragment = DepositManageFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
