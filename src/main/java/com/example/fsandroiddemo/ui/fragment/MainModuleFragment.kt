/*
 * Shows one page of main-screen module tiles in a four-column grid, with the same 13 dp spacing
 * between tiles and at the edges. Items can come in through initModule or updateModule, or from
 * the shared view model's observer, which cuts the page's share out of originalModuleItemList by
 * mIndex. Items handed over before initView are kept in mModuleData and applied once the adapter
 * exists. onDestroy drops the adapter, the data and this fragment's observers.
 */
package com.example.fsandroiddemo.ui.fragment

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.DivideEquallyItemDecoration
import com.talvilia.cashpos.adapter.MainItemAdapter
import com.talvilia.cashpos.app.base.BaseFragment
import com.talvilia.cashpos.data.model.bean.MainItem
import com.talvilia.cashpos.databinding.FragmentMainModuleBinding
import com.talvilia.cashpos.viewmodel.MainViewModel
import com.ixdevo.fushi.ext.util.dp2px

class MainModuleFragment : BaseFragment<MainViewModel, FragmentMainModuleBinding>() {

    /**
     * Page number set by initModule; it picks which slice of the original list the observer shows.
     */
    private var mIndex = 0
    private var mModuleAdapter: MainItemAdapter? = null
    private var mModuleData: List<MainItem> = arrayListOf<MainItem>()


    override fun layoutId(): Int = R.layout.fragment_main_module


    /**
     * Returns true whatever the argument is.
     */
    override fun initVMShared(shared: Boolean): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        mModuleAdapter = MainItemAdapter()
        mDatabind.rvHomeItem.adapter = mModuleAdapter
        mDatabind.rvHomeItem.layoutManager = GridLayoutManager(requireActivity(), 4)
        // Keeps a second decoration off the RecyclerView, since stacked decorations would add
        // their offsets together.
        if (mDatabind.rvHomeItem.itemDecorationCount <= 0) {
            mDatabind.rvHomeItem.addItemDecoration(
                DivideEquallyItemDecoration(
                    4,
                    space = requireActivity().dp2px(13),
                    edge = requireActivity().dp2px(13),
                    lineSpace = requireActivity().dp2px(13)
                )
            )
        }

        // Applies items that initModule or updateModule stored while mModuleAdapter was still
        // null.
        mModuleAdapter?.setList(mModuleData)
    }

    /**
     * 初始化
     */
    fun initModule(moduleList: List<MainItem>, index: Int) {
        // An empty list is ignored, so the page keeps its current items and index.
        if (moduleList.isNotEmpty()) {
            mIndex = index
            mModuleData = moduleList
            mModuleAdapter?.setList(moduleList)
        }
    }

    fun updateModule(moduleList: List<MainItem>) {
        if (moduleList.isNotEmpty()) {
            mModuleData = moduleList
            mModuleAdapter?.setList(moduleList)
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.updateModuleItemList.observe(this) {
            // Page 0 takes items 0 to 11 (all of them if fewer than 12); page 1 takes item 12
            // onward. With 20 items page 1 gets 8, and with 12 or fewer the range is empty and
            // page 1 gets an empty list. Any other index gets an empty list.
            if (it != null && it.size >= mIndex) {
                val tempList = mViewModel.originalModuleItemList.value?.let { list ->
                    when (mIndex) {
                        0 -> {
                            if (list.size >= 12) {
                                list.slice(0..11)
                            } else if (list.size < 12) {
                                list.slice(0..list.size - 1)
                            } else {
                                arrayListOf<MainItem>()
                            }
                        }

                        1 -> {
                            list.slice(12..list.size - 1)
                        }

                        else -> {
                            arrayListOf<MainItem>()
                        }
                    }
                }
                // A null original list leaves the adapter as it is.
                if (tempList != null) {
                    mModuleAdapter?.setList(tempList)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mModuleAdapter = null
        mModuleData = arrayListOf()
        mViewModel.updateModuleItemList.removeObservers(this)
    }
}
