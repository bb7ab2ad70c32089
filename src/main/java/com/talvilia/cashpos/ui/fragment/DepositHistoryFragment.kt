/*
 * Shows deposit flow records as a paged list. The search condition view, the page-size popup and
 * the bottom page selector each write query values into the view model's LiveData fields and then
 * call queryFlowList. Observers in createObserver apply the results: they fill the adapter, show
 * or hide the empty group, set the page count and total, and label the page size. The list is
 * queried again on every resume and whenever the fragment is shown after being hidden.
 */
package com.talvilia.cashpos.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.DepositFlowAdapter
import com.talvilia.cashpos.app.base.BaseFragment
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.databinding.FragmentDepositHistoryBinding
import com.talvilia.cashpos.ui.dialog.PageSizeListPopup
import com.talvilia.cashpos.viewmodel.DepositBusinessViewModel
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible

class DepositHistoryFragment : BaseFragment<DepositBusinessViewModel, FragmentDepositHistoryBinding>() {

    companion object {

        /**
         * Attaches an empty arguments Bundle, so the fragment reads no arguments.
         */
        fun newInstance(): DepositHistoryFragment {
            val args = Bundle()
            val fragment = DepositHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built on first access, which happens in initView; if context is null at that point the popup
     * stays null and both calls on it below do nothing.
     */
    private val mPageSizeListPopup: PageSizeListPopup? by lazy { context?.let { PageSizeListPopup(it) } }


    private lateinit var flowAdapter: DepositFlowAdapter


    override fun initView(savedInstanceState: Bundle?) {
        // The empty group stays visible until the first flowList value reports data.
        mDatabind.groupEmpty.visibility = View.VISIBLE
        // Stores all five filters before querying, so queryFlowList sees the new set; the page
        // number is left unchanged here.
        mDatabind.depositSearchConditionView.setQueryBlock { phone, startTime, endTime, status, type ->
            mViewModel.hPhone.value = phone
            mViewModel.hStartTime.value = startTime
            mViewModel.hEndTime.value = endTime
            mViewModel.hStatus.value = status
            mViewModel.hType.value = type
            mViewModel.queryFlowList()
        }
        initFlowRecyclerView()
        // Stores default filters without querying; the next onResume query picks them up.
        mDatabind.depositSearchConditionView.defaultBlock { startTime, endTime, status, type ->
            mViewModel.hStartTime.value = startTime
            mViewModel.hEndTime.value = endTime
            mViewModel.hStatus.value = status
            mViewModel.hType.value = type
        }

        mDatabind.viewPageSizeBg.setOnClickListener {
            mPageSizeListPopup?.showPopupWindow(mDatabind.viewPageSizeBg)
        }
        // Resets to page 1 because the current page may be past the last page at the new size,
        // e.g. page 5 of 20-row pages when 50-row pages give only two.
        mPageSizeListPopup?.setPageSizeClickListener(object : PageSizeListPopup.PageSizeClickListener {
            override fun onSizeClick(pageSize: Int) {
                mViewModel.hPageSize.value = pageSize
                mViewModel.hPageNo.value = 1
                mViewModel.queryFlowList()
            }
        })
        mDatabind.bottomPageSelector.setListener(object :
            com.talvilia.cashpos.ui.views.BottomPageSelectorView.PageSelectorClickListener {
            override fun onPositionClick(position: Int) {
                mViewModel.hPageNo.value = position
                mViewModel.queryFlowList()
            }
        })

    }

    private fun initFlowRecyclerView() {
        flowAdapter = DepositFlowAdapter()
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mDatabind.recyclerView.init(
            mLayoutManager, flowAdapter
        )

        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If context or the drawable is missing, the divider keeps its default drawable.
        context?.let {
            ContextCompat.getDrawable(it, R.drawable.shape_divider_grey)?.let {
                divider.setDrawable(
                    it
                )
            }
        }
        mDatabind.recyclerView.addItemDecoration(divider)
    }

    override fun onResume() {
        super.onResume()
        mViewModel.queryFlowList()
    }

    /**
     * Show and hide transactions do not trigger onResume, so the list is refreshed here when the
     * fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mViewModel.queryFlowList()
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.flowList.observe(this) { depositFlowUiState ->

            if (depositFlowUiState.isEmpty) {
                mDatabind.groupEmpty.visible()
            } else {
                mDatabind.groupEmpty.gone()
            }

            flowAdapter.data = depositFlowUiState.listData
            // Redraws every row, since the list is swapped whole.
            flowAdapter.notifyDataSetChanged()
        }
        mViewModel.hTotalCount.observe(this) {
            // Ceiling division, e.g. 45 records at 20 per page gives 2 remainder 5, so 3 pages,
            // and 40 records gives exactly 2. hPageSize must hold a nonzero value: null throws
            // through !! and zero fails the division.
            val pageCount = if (it % mViewModel.hPageSize.value!! == 0) {
                it / mViewModel.hPageSize.value!!
            } else {
                it / mViewModel.hPageSize.value!! + 1
            }
            mDatabind.bottomPageSelector.setPageCount(pageCount)
            mDatabind.tvTotalPage.text = getString(R.string.turn_log_total_num, it.toString())
        }


        mViewModel.hPageSize.observe(this) {
            // Sizes other than 10, 20, 50 and 100 are labelled as twenty per page, though
            // hPageSize keeps the actual value.
            when (it) {
                10 -> {
                    mDatabind.tvPageSize.text = getString(R.string.ten_per_page)
                }
                20 -> {
                    mDatabind.tvPageSize.text = getString(R.string.twenty_per_page)
                }
                50 -> {
                    mDatabind.tvPageSize.text = getString(R.string.fifty_per_page)
                }
                100 -> {
                    mDatabind.tvPageSize.text = getString(R.string.hundred_per_page)
                }
                else -> {
                    mDatabind.tvPageSize.text = getString(R.string.twenty_per_page)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Returns true whatever shared is.
     */
    override fun initVMShared(shared: Boolean): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.fragment_deposit_history
    }
}
