/*
 * Shows a centered popup that lists stores in a paged RecyclerView, lets the user pick one, and
 * hands the picked store to a callback. The caller fills the first page through loadInitData,
 * which selects the first store by default. It appends later pages through addMoreData when
 * loadMoreBlock asks for the next page number. The current choice lives in mCurrentCheckedItem and
 * goes to confirmLoginBlock when the login button is tapped. Binding and adapter are lateinit and
 * set in onViewCreated, so the public methods need the content view created first.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.StoreChooseAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.StoreItem
import com.talvilia.cashpos.data.model.bean.ticket.StoreInfo
import com.talvilia.cashpos.databinding.PopupStoreChooseBinding
import com.talvilia.cashpos.widget.BottomSpaceDecoration
import com.ixdevo.fushi.ext.util.dp2px
import razerdp.basepopup.BasePopupWindow

class StoreChoosePopup(
    context: Context,
    private val loadMoreBlock: (pageNo: Int) -> Unit,
    private val confirmLoginBlock: (item: StoreItem) -> Unit,
) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupStoreChooseBinding

    private var pageNo = 1

    /**
     * Null until loadInitData gets a non-empty list or a row is tapped; while null, the login
     * button only shows a toast.
     */
    private var mCurrentCheckedItem: StoreItem? = null

    private lateinit var mStoreAdapter: StoreChooseAdapter

    init {
        setContentView(R.layout.popup_store_choose)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupStoreChooseBinding.bind(contentView)

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // 确认账号登录
        mBinding.tvLoginStore.setOnClickListener {
            mCurrentCheckedItem?.let {
                confirmLoginBlock.invoke(it)
                // The popup closes only after the callback has received the item, and an empty
                // choice leaves it open.
                dismiss()
            } ?: run {
                Tip.toast(context.getString(R.string.empty_store_tips))
            }
        }

        initStoreList()
    }

    private fun initStoreList() {
        mStoreAdapter = StoreChooseAdapter()
        mStoreAdapter.run {
            setOnItemClickListener { _, _, position ->
                //选择门店
                mStoreAdapter.toggleSelectedIndex(position)
                // The remembered item is read back from the adapter at the tapped position, so it
                // is whatever the adapter holds there after the toggle.
                mCurrentCheckedItem = mStoreAdapter.getItem(position)
            }
            loadMoreModule.setOnLoadMoreListener {
                // The counter advances before the request, so the first load-more asks for page 2;
                // pageNo is reset by loadInitData, so a second initial load starts again from
                // page 1.
                val page = ++pageNo
                loadMoreBlock.invoke(page)
            }
        }
        mBinding.rvStoreList.init(LinearLayoutManager(context), mStoreAdapter)
        // The guard stops a second call from stacking another 5 dp bottom-spacing decoration on
        // the same list.
        if (mBinding.rvStoreList.itemDecorationCount <= 0) {
            val padding = mBinding.rvStoreList.context.dp2px(5)
            mBinding.rvStoreList.addItemDecoration(BottomSpaceDecoration(padding))
        }
    }

    // 对外暴露方法，用于加载商户门店初始数据
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun loadInitData(total: Int, storeList: ArrayList<StoreInfo>) {
        // Resetting here makes the next load-more request page 2 again after a fresh first page.
        pageNo = 1
        val mutableList = arrayListOf<StoreItem>()
        storeList.forEachIndexed { index, storeInfo ->
            if (index == 0) {
                //默认选中第一条
                mutableList.add(
                    StoreItem(
                        storeName = storeInfo.shopName,
                        storeNum = storeInfo.shopId.toString(),
                        checked = true
                    ).also {
                        mCurrentCheckedItem = it
                    })
            } else {
                mutableList.add(
                    StoreItem(
                        storeName = storeInfo.shopName,
                        storeNum = storeInfo.shopId.toString(),
                        checked = false
                    )
                )
            }
        }
        mStoreAdapter.data = mutableList
        mStoreAdapter.loadMoreModule.loadMoreComplete()
        // Load-more stays on while the first page is shorter than the total. For example, total 25
        // with 10 stores enables it, and total 10 with 10 stores disables it.
        mStoreAdapter.loadMoreModule.isEnableLoadMore = total != storeList.size
        mStoreAdapter.notifyDataSetChanged()
    }

    // 对外暴露方法，用于添加更多商户门店数据
    fun addMoreData(storeList: ArrayList<StoreInfo>) {
        val mutableList = arrayListOf<StoreItem>()
        storeList.forEach { storeInfo ->
            mutableList.add(
                StoreItem(
                    storeName = storeInfo.shopName,
                    storeNum = storeInfo.shopId.toString(),
                    checked = false
                )
            )
        }
        // An empty page marks the end and turns load-more off. A non-empty page only finishes the
        // current load, so paging goes on until an empty page arrives or enableLoadMore(false) is
        // called.
        if (storeList.isNotEmpty()) {
            mStoreAdapter.addData(mutableList)
            mStoreAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mStoreAdapter.loadMoreModule.loadMoreEnd()
            mStoreAdapter.loadMoreModule.isEnableLoadMore = false
        }
        mStoreAdapter.notifyDataSetChanged()
    }

    // 对外暴露方法，禁止或开启加载更多
    fun enableLoadMore(enable: Boolean) {
        // Direct switch that sets load-more without the total check in loadInitData or the
        // empty-page rule in addMoreData.
        mStoreAdapter.loadMoreModule.isEnableLoadMore = enable
    }

}
