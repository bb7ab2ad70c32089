/*
 * Shows the stalls of one of three kinds (cash, cook, label) in a two-column grid, with a tab row
 * that picks the kind. Each time the fragment resumes, it asks the view model to reload the
 * stalls. The stallListLiveData observer then calls selectTab with the current tab. selectTab
 * highlights that tab and fills the adapter from the matching list, adding a trailing null entry
 * that is drawn as an add tile. A click on any tile opens the add or edit activity for the current
 * tab, passing the stall id, or null for the add tile.
 */
package com.talvilia.cashpos.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseFragment
import com.talvilia.cashpos.data.model.bean.print.Stall
import com.talvilia.cashpos.databinding.FragmentStallManageBinding
import com.talvilia.cashpos.ui.activity.StallCashAddActivity
import com.talvilia.cashpos.ui.activity.StallCookAddActivity
import com.talvilia.cashpos.ui.activity.StallLabelAddActivity
import com.talvilia.cashpos.viewmodel.StallManageViewModel
import com.talvilia.cashpos.widget.MarginItemDivider
import com.ixdevo.fushi.ext.view.clickNoRepeat

class StallManageFragment :
    BaseFragment<StallManageViewModel, FragmentStallManageBinding>() {
    /**
     * Created in initView and cleared in onDestroyView; every use goes through ?. so calls made
     * after the view is gone do nothing.
     */
    var mAdapter: BaseQuickAdapter<Stall, BaseViewHolder>? = null

    companion object {
        fun newInstance(): StallManageFragment {
            val args = Bundle()
            val fragment = StallManageFragment()
            // The arguments bundle is empty; no parameters are passed to the fragment.
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Kept as a field so that the reload triggered by onResume re-selects the same tab instead of
     * falling back to CASH.
     */
    var stallTypeTab: StallTypeTab = StallTypeTab.CASH

    enum class StallTypeTab {
        CASH,
        COOK,
        LABEL,
    }

    override fun layoutId(): Int {
        return R.layout.fragment_stall_manage
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.stallManageCashLl.clickNoRepeat {
            selectTab(StallTypeTab.CASH)
        }
        mDatabind.stallManageLabelLl.clickNoRepeat {
            selectTab(StallTypeTab.LABEL)
        }
        mDatabind.stallManageCookLl.clickNoRepeat {
            selectTab(StallTypeTab.COOK)
        }

        mAdapter = object : BaseQuickAdapter<Stall, BaseViewHolder>(
            R.layout.stall_manage_list_item
        ) {
            // Items are nullable: a null item hides the five detail views and shows the add view,
            // while a real stall does the reverse.
            override fun convert(holder: BaseViewHolder, item: Stall?) {
                holder.setVisible(R.id.stall_manage_list_item_name, item != null)
                holder.setVisible(R.id.stall_manage_list_item_count, item != null)
                holder.setVisible(R.id.stall_manage_list_item_area, item != null)
                holder.setVisible(R.id.stall_manage_list_item_ticket, item != null)
                holder.setVisible(R.id.stall_manage_list_item_default, item != null)
                // setGone removes the add view from the layout, whereas setVisible(false) above
                // only makes the detail views invisible, so they still take up space.
                holder.setGone(R.id.stall_manage_list_add, item != null)
                if (item != null) {
                    holder.setText(R.id.stall_manage_list_item_name, item.stallName)
                    holder.setText(
                        R.id.stall_manage_list_item_count,
                        "打印机${item.printerCount}台：${item.printerRealName}"
                    )
                    holder.setText(R.id.stall_manage_list_item_area, "打印区域：${item.regions}")
                    holder.setText(R.id.stall_manage_list_item_ticket, "票据类型：${item.ticketType}")
                    // This overrides the visibility set for the default marker above: a real stall
                    // shows the marker only when preset is true.
                    holder.setVisible(R.id.stall_manage_list_item_default, item.preset)
                }
            }
        }
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val stall = adapter.getItem(position) as Stall?
            // The trailing null item opens the add page; a stall item opens it for editing
            fun gotoAdd() {
                if (stallTypeTab == StallTypeTab.CASH) {
                    // The id is passed as a String to open the existing stall; null asks the
                    // activity to create a new one.
                    if (stall != null) StallCashAddActivity.start(requireContext(), stall.id.toString())
                    else StallCashAddActivity.start(requireContext(), null)
                } else if (stallTypeTab == StallTypeTab.LABEL) {
                    if (stall != null) StallLabelAddActivity.start(requireContext(), stall.id.toString())
                    else StallLabelAddActivity.start(requireContext(), null)
                } else if (stallTypeTab == StallTypeTab.COOK) {
                    if (stall != null) StallCookAddActivity.start(requireContext(), stall.id.toString())
                    else StallCookAddActivity.start(requireContext(), null)
                }
            }
            gotoAdd()
        }
        mDatabind.stallManageList.layoutManager = GridLayoutManager(requireContext(), 2)
        mDatabind.stallManageList.addItemDecoration(MarginItemDivider(10, 10, 2))
        mDatabind.stallManageList.adapter = mAdapter
    }

    /**
     * All three branches follow one pattern: highlight the chosen tab, reset the other two to
     * white, then copy the matching list and append null. For example, a ktStallList of 3 stalls
     * gives 4 items with the add tile last; a null list gives only the add tile.
     */
    fun selectTab(stallTypeTab: StallTypeTab) {
        this.stallTypeTab = stallTypeTab
        when (stallTypeTab) {
            StallTypeTab.CASH -> {
                mDatabind.stallManageCashLl.setBackgroundColor(requireContext().getColor(R.color.stall_item_select_bg))
                mDatabind.stallManageLabelLl.setBackgroundColor(requireContext().getColor(R.color.white))
                mDatabind.stallManageCookLl.setBackgroundColor(requireContext().getColor(R.color.white))
                val resultList = mutableListOf<Stall?>()
                mViewModel.getStallList().stallList?.let { stallList ->
                    resultList.addAll(stallList)
                }
                resultList.add(null)
                // setNewInstance replaces the adapter's whole data set with resultList.
                mAdapter?.setNewInstance(resultList)
            }

            StallTypeTab.COOK -> {
                mDatabind.stallManageCashLl.setBackgroundColor(requireContext().getColor(R.color.white))
                mDatabind.stallManageCookLl.setBackgroundColor(requireContext().getColor(R.color.stall_item_select_bg))
                mDatabind.stallManageLabelLl.setBackgroundColor(requireContext().getColor(R.color.white))
                val resultList = mutableListOf<Stall?>()
                mViewModel.getStallList().ktStallList?.let { stallList ->
                    resultList.addAll(stallList)
                }
                resultList.add(null)
                mAdapter?.setNewInstance(resultList)
            }

            StallTypeTab.LABEL -> {
                mDatabind.stallManageCashLl.setBackgroundColor(requireContext().getColor(R.color.white))
                mDatabind.stallManageCookLl.setBackgroundColor(requireContext().getColor(R.color.white))
                mDatabind.stallManageLabelLl.setBackgroundColor(requireContext().getColor(R.color.stall_item_select_bg))
                val resultList = mutableListOf<Stall?>()
                mViewModel.getStallList().tagStallList?.let { stallList ->
                    resultList.addAll(stallList)
                }
                resultList.add(null)
                mAdapter?.setNewInstance(resultList)
            }

            else -> {}
        }
    }

    override fun createObserver() {
        super.createObserver()
        // The fragment itself is the lifecycle owner here, not the view, so onDestroyView removes
        // these observers explicitly.
        mViewModel.stallListLiveData.observe(this) {

            //加载完毕之后 默认点击
            selectTab(stallTypeTab)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up stalls added or edited in the activities opened from
        // this list.
        mViewModel.stallList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached from the RecyclerView before the reference is dropped, so the
        // list no longer holds the adapter.
        mDatabind.stallManageList.adapter = null
        mAdapter = null
        mViewModel.stallListLiveData.removeObservers(this)
    }
}
