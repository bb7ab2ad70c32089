/*
 * Drives a full-screen screen for setting and clearing sell-out limits on dishes. It shows a paged
 * list of sell-out entries on one side and a searchable MenuView on the other, all backed by
 * SellOutViewModel. Taps on a list row or a menu dish load that dish into one shared
 * SellOutSettingDialog, whose confirm or cancel actions call the view model. The observers in
 * createObserver apply the view model's results to the screen. After a successful set, cancel or
 * batch change, they reload both the list and the menu.
 */
package com.talvilia.cashpos.ui.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.SellOutDishAdapter
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.util.SettingUtil
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.data.model.bean.MenuType
import com.talvilia.cashpos.data.model.bean.sellout.SellOutDishDetail
import com.talvilia.cashpos.databinding.ActivitySellOutBinding
import com.talvilia.cashpos.ui.views.MenuView
import com.talvilia.cashpos.ui.views.TopBar
import com.talvilia.cashpos.viewmodel.SellOutViewModel
import com.talvilia.cashpos.widget.dialog.BaseDialog
import com.talvilia.cashpos.widget.dialog.SellOutSettingDialog
import com.kingja.loadsir.core.LoadService
import com.ixdevo.fushi.base.appContext
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible

class SellOutActivity : BaseActivity<SellOutViewModel, ActivitySellOutBinding>() {

    private lateinit var settingDialog: SellOutSettingDialog//沽清设置弹窗
    private lateinit var loadsir: LoadService<Any>
    /**
     * Holds the paged sell-out list. Its data is replaced or appended by the sellOutListData
     * observer, and its load-more module requests further pages.
     */
    private lateinit var dishAdapter: SellOutDishAdapter

    override fun layoutId(): Int = R.layout.activity_sell_out

    /**
     * Hides the action bar and switches to fullscreen before building the views. The settings
     * dialog is only constructed after the list and menu callbacks that use it are registered.
     */
    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        initDialog()
        initSellOutView()
        initMenuView()

        settingDialog = SellOutSettingDialog(this)
        settingDialog.setOnConfirmListener(object : SellOutSettingDialog.OnConfirmListener {
            // Reads the values the user entered in the dialog and submits them as a sell-out. The
            // fourth argument is fixed to true, while the batch path passes a caller-supplied flag
            // in that position.
            override fun onConfirm() {
                val dishId: String = settingDialog.dishId
                val sizeId: String = settingDialog.sizeId
                val sellOutCount: Int = settingDialog.sellOutCount
                val sellOutType: Int = settingDialog.mStockType
                val remainCount: Int = settingDialog.sellOutDayRemainCount
                val totalCount: Int = settingDialog.sellOutDayCount
                mViewModel.sellOut(
                    dishId,
                    sizeId,
                    sellOutCount,
                    true,
                    sellOutType,
                    remainCount,
                    totalCount
                )
            }
        })
        // Cancelling in the settings dialog does not close it directly; it opens a second
        // confirmation dialog first.
        settingDialog.setOnCancelListener { showCancelDialog() }


        mDatabind.topBar.addOnTopbarEventListener(object : TopBar.OnTopBarEventListener {
            // Each change of the top-bar search text is forwarded to the menu view's dish search.
            override fun onSearchChange(text: String) {
                LogUtils.e("onsearchChagne" + text)
                mDatabind.menuView.searchDish(text)
            }
        })
    }

    /**
     * Asks for confirmation before cancelling. On confirm, it cancels whichever dish and size the
     * settings dialog currently holds, which is the last one passed to setDishInfo. The dialog is
     * closed later by the cancelsellOutResultData observer, not here.
     */
    private fun showCancelDialog() {
        BaseDialog.Builder(this)
            .cancelText(null)
            .content("是否确定取消沽清？")
            .cancelText("取消")
            .confirmText("确定")
            .onActionListener(object : BaseDialog.OnActionListener {
                override fun onCancel(msg: String?): Boolean {
                    return false
                }

                override fun onConfirm(msg: String?): Boolean {
                    val dishId: String = settingDialog.dishId
                    mViewModel.cancelSellOut(dishId, settingDialog.sizeId)
                    return false
                }
            }).build()
            .show()
    }

    /**
     * Wires the list so that load-more fetches the next page (refresh=false). A row tap puts the
     * row into the dialog and requests its panel info. The dialog itself appears only when
     * sellOutPanelInfo emits.
     */
    private fun initSellOutView() {
        dishAdapter = SellOutDishAdapter()
        dishAdapter.loadMoreModule.setOnLoadMoreListener { mViewModel.getSellOutList(false) }
        dishAdapter.setOnItemClickListener { adapter, view, position ->
            val sellOutDishDetail: SellOutDishDetail = adapter.data[position] as SellOutDishDetail
            settingDialog.setDishInfo(sellOutDishDetail)
            mViewModel.getSellOutPanel(sellOutDishDetail.sizeId)
        }
        // Starts the first page load, with refresh=true, before the RecyclerView is attached to
        // the adapter.
        mViewModel.getSellOutList(true)
        mDatabind.recyclerView.init(LinearLayoutManager(this), dishAdapter)
        // Pull-to-refresh requests a fresh first page and clears the spinner immediately, so the
        // spinner does not wait for the reload to finish.
        mDatabind.swipeRefresh.setOnRefreshListener {
            mDatabind.swipeRefresh.apply {
                setColorSchemeColors(SettingUtil.getColor(appContext))
                mViewModel.getSellOutList(true)
                isRefreshing = false
            }

        }

    }

    /**
     * Sets up the menu in its configuration 1 and requests its data, which arrives through the
     * sellOutMenuData observer.
     */
    private fun initMenuView() {
        mDatabind.menuView.initConfig(1)
        LogUtils.e("调用之前")
        mViewModel.getSellOutMenuInfo()
        mDatabind.menuView.setOnDishesClickListener(object : MenuView.OnDishClickListener {
            override fun onMenuDishClick(dish: MenuDish) {
                settingDialog.setDishInfo(dish)
                // A dish whose size already has a sell-out set needs its current panel values, so
                // the dialog opens from the panel observer. Any other dish opens the dialog at
                // once with only the basic dish info.
                if (dish.size.sellOutFlag) {
                    mViewModel.getSellOutPanel(dish.size.sizeId)
                } else {
                    settingDialog.show()
                }
            }
        })
        mDatabind.menuView.setOnBatchDishClickListener(object :
            MenuView.OnBatchDishSellOutListener {
            // Batch edits from the menu view go straight to the view model. The batch dialog
            // closes only when batchsellOutResultData reports success.
            override fun onBatchDishSet(
                dishList: java.util.ArrayList<MenuDish>,
                count: Int,
                setSellOut: Boolean,
                stockType: Int,
                sellOutPerDayCount: Int,
                totalSellOutPerDayCount: Int,
            ) {
                mViewModel.setSellOutList(
                    dishList,
                    count,
                    setSellOut,
                    stockType,
                    sellOutPerDayCount,
                    totalSellOutPerDayCount
                )
            }

        })
    }

    /**
     * The clear button asks for confirmation and then calls allCancelSellOut. Nothing is done when
     * the user cancels.
     */
    private fun initDialog() {
        mDatabind.tvClear.setOnClickListener {
            BaseDialog.Builder(this)
                .cancelText(null)
                .content("要把全部菜品的沽清都清空吗？")
                .cancelText("取消")
                .confirmText("确定")
                .onActionListener(object : BaseDialog.OnActionListener {
                    override fun onCancel(msg: String?): Boolean {
                        LogUtils.e("点击cancel")
                        return false
                    }

                    override fun onConfirm(msg: String?): Boolean {
                        mViewModel.allCancelSellOut()
                        return false
                    }

                }).build().show()
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Each emission carries a refresh flag and a page of rows. isFirstEmpty swaps the whole
        // list area for the empty-list tip.
        mViewModel.sellOutListData.observe(this) {
            if (it.isFirstEmpty) {
                mDatabind.tvDishListTip.visible()
                mDatabind.cslTip.gone()
                mDatabind.tvClear.gone()
                mDatabind.recyclerView.gone()
            } else {
                mDatabind.tvDishListTip.gone()
                mDatabind.cslTip.visible()
                mDatabind.tvClear.visible()
                mDatabind.recyclerView.visible()
            }
            // On refresh, the adapter data is replaced and the count label shows MaxTotal, the
            // server total rather than the number of loaded rows.
            if (it.isRefresh) {
                dishAdapter.data = it.listData
                mDatabind.tvSellOutSize.text = "${it.MaxTotal}"
                dishAdapter.loadMoreModule.loadMoreComplete()
                // Load-more stays on only while fewer rows are shown than MaxTotal reports; e.g.
                // 20 of 20 turns it off, 20 of 35 leaves it on.
                if (it.MaxTotal == it.listData.size) {
                    dishAdapter.loadMoreModule.isEnableLoadMore = false
                } else {
                    dishAdapter.loadMoreModule.isEnableLoadMore = true
                }
            } else {
                // On a load-more page, rows are appended. An empty page marks the end so that no
                // further pages are requested.
                if (!it.isEmpty) {
                    dishAdapter.addData(it.listData)
                    dishAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    dishAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            // The adapter is redrawn in full after every emission, whichever branch above ran.
            dishAdapter.notifyDataSetChanged()
        }

        mViewModel.sellOutMenuData.observe(this) {
            mDatabind.menuView.resetMenuType(MenuType.castToMenuType(it.listData))
        }

        // On success, the settings dialog closes and both the list and the menu reload, since both
        // show sell-out state. On failure, the error message is shown as a toast and the dialog
        // stays open.
        mViewModel.sellOutResultData.observe(this) {
            if (it.isSuccess) {
                settingDialog.dismiss()
                mViewModel.getSellOutList(true)
                mViewModel.getSellOutMenuInfo()
            } else {
                Tip.toast(it.errorMsg)
            }
        }
        mViewModel.cancelsellOutResultData.observe(this) {
            if (it.isSuccess) {
                LogUtils.e("cancel success")
                // The cancel result may arrive after the settings dialog has already been closed,
                // so dismiss is only called when it is still showing.
                if (settingDialog.isShowing) {
                    settingDialog.dismiss()
                }
                mViewModel.getSellOutList(true)
                mViewModel.getSellOutMenuInfo()

            } else {

                LogUtils.e("cancel failed")
                Tip.toast(it.errorMsg)
            }
        }
        // Batch results close the menu view's batch dialog and refresh the same two sources that a
        // single sell-out does.
        mViewModel.batchsellOutResultData.observe(this) {
            if (it.isSuccess) {
                mDatabind.menuView.dismissBatchDialog()
                mViewModel.getSellOutList(true)
                mViewModel.getSellOutMenuInfo()
            } else {
                Tip.toast(it.errorMsg)
            }
        }
        // Both row taps and menu taps on already-limited dishes end here. The panel data is
        // applied first and then the dialog is shown.
        mViewModel.sellOutPanelInfo.observe(this) {
            settingDialog.setDishSellOutPanelInfo(it)
            settingDialog.show()
        }

    }
}
