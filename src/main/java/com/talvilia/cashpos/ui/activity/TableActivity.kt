/*
 * Runs the table board of the cash register, showing tables grouped by region in tabs backed by a
 * ViewPager2 of TableListFragment pages, plus a seven-column search grid that takes the pager's
 * place while a keyword is shown. TableViewModel LiveData drives the screen: createObserver reacts
 * to table data, search, member and turn results, and the view model is called back from popups
 * for opening, clearing, sharing and unlocking tables. Every table click, from a region page or
 * from the search grid, goes through handleTableClick, which picks a popup or opens
 * FullOrderActivity based on the table's UI state. PollingTimerManager is started on resume,
 * restarted on each user interaction and cancelled on pause, and its finish callback reloads the
 * table list. initView must assign tableStateEventObserver before createObserver registers it, and
 * onDestroy removes that same instance.
 */
package com.talvilia.cashpos.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.fsandroiddemo.flutter.bridge.MineMethodCallHandler
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.DivideEquallyItemDecoration
import com.talvilia.cashpos.adapter.TableAdapter
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.globalEventViewModel
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.event.TableRefreshEvent
import com.talvilia.cashpos.data.event.TableStateEvent
import com.talvilia.cashpos.data.model.bean.table.AllTypeTableListBean
import com.talvilia.cashpos.data.model.bean.table.Table
import com.talvilia.cashpos.data.model.bean.table.TableOperationType
import com.talvilia.cashpos.data.model.bean.table.TableUIState
import com.talvilia.cashpos.databinding.ActivityTableBinding
import com.talvilia.cashpos.databinding.ItemTableRegionBinding
import com.talvilia.cashpos.flutter.base.FSFlutterManager
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.dialog.BeginTurnPopup
import com.talvilia.cashpos.ui.dialog.CommonChoosePopUp
import com.talvilia.cashpos.ui.dialog.OpenTablePopup
import com.talvilia.cashpos.ui.dialog.ShareTablePopup
import com.talvilia.cashpos.ui.dialog.TableOperationPopup
import com.talvilia.cashpos.ui.dialog.UnLockTablePopUp
import com.talvilia.cashpos.ui.fragment.TableListFragment
import com.talvilia.cashpos.ui.views.TopBar
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.util.PollingTimerManager
import com.talvilia.cashpos.util.TimerFinishedListener
import com.talvilia.cashpos.viewmodel.TableViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixdevo.fs.webview.util.EventEngineUtil
import com.ixdevo.fushi.ext.util.dp2px
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.visibleOrGone
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TableActivity : BaseActivity<TableViewModel, ActivityTableBinding>() {

    companion object {

        /**
         * Extra key under which start() stores the optional table bean.
         */
        private const val KEY_TABLE_DATA = "KEY_TABLE_DATA"

        /**
         * Request code for every TableOperationActivity launch; onActivityResult pairs it with
         * RESULT_OK before adding a new union area.
         */
        private const val REQUEST_CODE_TABLE_OPERATION = 0

        /**
         * The bean may be null; it is attached to the intent under KEY_TABLE_DATA either way.
         */
        fun start(activity: Activity, data: AllTypeTableListBean? = null) {
            val intent = Intent(activity, TableActivity::class.java)

            intent.putExtra(KEY_TABLE_DATA, data)
            activity.startActivity(intent)
        }
    }

    /**
     * Stays null until the idle handler posted by initTab runs, so the safe call in the allData
     * observer does nothing before then.
     */
    private var fragmentStateAdapter: FragmentStateAdapter? = null

    /**
     * Assigned only inside the idle handler in initTab, so it must not be read before that handler
     * has run.
     */
    private lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Built on the first successful search, together with its grid and decoration, and then
     * reused; later results only replace its list.
     */
    private var mSearchResultAdapter: TableAdapter? = null

    var startTime = System.currentTimeMillis()

    /**
     * Menu positions 0, 1 and 2 open TableOperationActivity in TURN, MERGE and UNION mode with the
     * current table data; any other position does nothing. The request code routes the result back
     * to onActivityResult.
     */
    private val mOperationPopup: TableOperationPopup by lazy {
        TableOperationPopup(this).apply {
            setOperationClickListener(object : TableOperationPopup.OperationClickListener {
                override fun onOperationClick(position: Int, operation: String) {
                    // Passing 0 for both animations turns off the transition for the activity
                    // about to start.
                    overridePendingTransition(0, 0)
                    when (position) {
                        0 -> {
                            TableOperationActivity.start(
                                this@TableActivity,
                                TableOperationType.TURN,
                                mViewModel.getAllDataValue(),
                                requestCode = REQUEST_CODE_TABLE_OPERATION
                            )
                        }

                        1 -> {
                            TableOperationActivity.start(
                                this@TableActivity,
                                TableOperationType.MERGE,
                                mViewModel.getAllDataValue(),
                                requestCode = REQUEST_CODE_TABLE_OPERATION
                            )
                        }

                        2 -> {
                            TableOperationActivity.start(
                                this@TableActivity,
                                TableOperationType.UNION,
                                mViewModel.getAllDataValue(),
                                requestCode = REQUEST_CODE_TABLE_OPERATION
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * Its title and table number are set by showConfirmClearPop before each show; confirm calls
     * clearTable with no cart id.
     */
    private val mConfirmClearPopUp: CommonChoosePopUp by lazy {
        CommonChoosePopUp(this).apply {
            setListener(object : CommonChoosePopUp.CommonChooseListener {
                override fun onCancelClick() {
                    super.onCancelClick()
                }

                override fun onConfirmClick() {
                    mViewModel.clearTable()
                }
            })
        }
    }

    /**
     * Opening a table hands the four strings to openTable, and the openTableResult observer then
     * opens the order page. Register and recharge both call addMemberShip with the password passed
     * twice; the trailing true is the only difference on the recharge path.
     */
    private val mOpenTablePopup: OpenTablePopup by lazy {
        OpenTablePopup(this@TableActivity, true).apply {
            setOpenTableClickListener(object : OpenTablePopup.OpenTableClickListener {
                override fun onTableOpenClick(
                    humanCount: String,
                    memberNum: String,
                    qrCodeNo: String,
                    tableNo: String
                ) {
                    mViewModel.openTable(humanCount, memberNum, qrCodeNo, tableNo)
                }

                override fun onNewMemberClick() {
                    super.onNewMemberClick()
                    // The answer comes back through cardLevelDetail, whose observer opens the
                    // member register pane.
                    mViewModel.requestCardLevelDetail()
                }

                override fun onConfirmMemberRegister(phone: String, configId: Int, pwd: String) {
                    mViewModel.addMemberShip(phone, configId, pwd, pwd)
                }

                override fun onMemberRechargeClick(phone: String, configId: Int, pwd: String) {
                    mViewModel.addMemberShip(phone, configId, pwd, pwd, true)
                }
            })
        }
    }

    /**
     * Clears only the cart whose id the popup reports, unlike the confirm-clear popup.
     */
    private val mShareTablePopUp: ShareTablePopup by lazy {
        ShareTablePopup(this).apply {
            setNormalListener(object : ShareTablePopup.ShareTableListener {
                override fun onClearClick(shopCarId: String) {
                    mViewModel.clearTable(shopCarId)
                }
            })
        }
    }

    /**
     * Its shopCarId is set in handleTableClick before every show.
     */
    private val mUnLockTablePopUp: UnLockTablePopUp by lazy {
        UnLockTablePopUp(this)
    }

    /**
     * Shown from the showTurnDialog observer; the entered backup amount goes to the app-wide view
     * model.
     */
    private val mBeginTurnPopup: BeginTurnPopup by lazy {
        BeginTurnPopup(this).apply {
            setBeginTurnClickListener(object : BeginTurnPopup.BeginTurnClickListener {
                override fun onBeginTurnClick(backupAmount: Long) {
                    appViewModel.beginTurn(backupAmount)
                }
            })
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_table
    }

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        // Setting FLAG_FULLSCREEN in both the flags and the mask turns fullscreen on without
        // touching other window flags.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Lets receiveEvent get TableRefreshEvent; onDestroy unregisters it.
        EventEngineUtil.register(this)

        initTitle()

        // 初始化Tab
        initTab(Repository.getInstance().allTableData)

        //预加载标题栏统计信息
        preLoadUi()

        // When the polling timer finishes, the table list reloads with an empty keyword and false,
        // whereas the refresh button passes true.
        PollingTimerManager.instance.setListener(object : TimerFinishedListener {
            override fun onFinish() {
                mViewModel.getTableList("", false)
            }
        })
        mViewModel.checkTurnDialogShowed()
        mViewModel.checkoutMethodlist()

        // Stores each global table state event on the view model before handleEvent runs, so
        // handleEvent works on the latest event.
        tableStateEventObserver = Observer {
            mViewModel.tableStateEvent = it
            mViewModel.handleEvent()
        }

        mDatabind.tvRefreshTable.clickNoRepeat {
            mViewModel.getTableList("", true)
        }

        mDatabind.layoutOperation.clickNoRepeat {
            mOperationPopup.showPopupWindow(mDatabind.layoutOperation)
        }

        appViewModel.getTicketTemplateList()
    }

    private fun initTitle() {
        // The open-eye icon is set first; showOrHideStatistic swaps it as the statistic is shown
        // or hidden.
        mDatabind.topBar.setTitleDrawableRight(R.drawable.ic_eye_open_white, dp2px(23))

        mDatabind.topBar.setTitleDrawableRightListener(object :
            TopBar.TitleDrawableRightListener {
            // Inverted on purpose: an open eye means the statistic is visible, so clicking it
            // hides it, and a closed eye shows it again.
            override fun onEyeClick(isOpen: Boolean) {
                if (isOpen) {
                    mViewModel.showStatistic(false)
                } else {
                    mViewModel.showStatistic(true)
                }
            }
        })

        mDatabind.topBar.addOnTopbarEventListener(object : TopBar.OnTopBarEventListener {
            // Every change updates the keyword, but only an empty text switches back to the region
            // pager; non-empty text leaves the view to the searchResult observer.
            override fun onSearchChange(text: String) {
                mViewModel.keyWord.value = text
                if (TextUtils.isEmpty(text)) {
                    showSearchResultView(false)
                }
            }
        })
    }

    private fun initTab(data: AllTypeTableListBean?) {
        // The pages of the regions being replaced go at once, so none of them is given the new
        // region list (whose indices they no longer match) or built anew before the pager is.
        mDatabind.viewpager.adapter = null
        // Runs once when the main message queue goes idle, since returning false at the end
        // removes the handler.
        Looper.myQueue().addIdleHandler {
            fragmentStateAdapter = object : FragmentStateAdapter(this) {

                private val fragmentIdList: ArrayList<Long> = ArrayList()

                // For an Int, hashCode is the value itself, so ids equal positions; three regions
                // give ids 0, 1 and 2. Each id is recorded so containsItem accepts it.
                override fun getItemId(position: Int): Long {
                    return position.hashCode().toLong().apply {
                        fragmentIdList.add(this)
                    }
                }

                // FragmentStateAdapter asks this when deciding whether a kept fragment still
                // belongs to the adapter; only ids handed out by getItemId match.
                override fun containsItem(itemId: Long): Boolean {
                    return fragmentIdList.contains(itemId)
                }

                override fun getItemCount(): Int {
                    // No bean or no region list gives zero pages, and then zero tabs.
                    return data?.regionList?.size ?: 0
                }

                override fun createFragment(position: Int): Fragment {
                    val systemCurrentTimeMillis = System.currentTimeMillis()
                    // A region without a name gives a page with an empty name.
                    val name = data?.regionList?.get(position)?.regionalName ?: ""
                    val fragment = TableListFragment.newInstance(name, position)
                    // Table clicks on any region page go to the same handler as clicks in the
                    // search grid.
                    fragment.setTableClickListener(object :
                        TableListFragment.TableOnClickListener {
                        override fun onTableClick(
                            table: Table,
                            clickPosition: Int
                        ) {
                            handleTableClick(table)
                        }
                    })
                    return fragment
                }
            }
            mDatabind.viewpager.adapter = fragmentStateAdapter
            // Swiping is off, so pages change only through the tabs; with saving off, the pager
            // does not restore old page state when the activity is recreated.
            mDatabind.viewpager.isUserInputEnabled = false
            mDatabind.viewpager.isSaveEnabled = false
            // Tabs refresh with the adapter (third argument true) and switch without a smooth
            // scroll (fourth false); each tab gets its own inflated view holding the region name.
            tabLayoutMediator = TabLayoutMediator(
                mDatabind.tabRegion, mDatabind.viewpager, true, false
            ) { tab, position ->
                val _tabBinding = DataBindingUtil.inflate<ItemTableRegionBinding>(
                    layoutInflater, R.layout.item_table_region, null, false
                )
                // Index must line up with regionList, which supplies the page for the same
                // position.
                _tabBinding.tvText.text = data?.getRegionNameList()?.get(position)
                tab.customView = _tabBinding.root
            }
            tabLayoutMediator.attach()
            //第0个tab初始需要设置选中状态
            mDatabind.tabRegion.getTabAt(0)?.let { tabStateModify(it, 0, true) }
            //tab选中状态监听
            mDatabind.tabRegion.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab!!.customView != null) {
                        tabStateModify(tab, tab.position, true)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab!!.customView != null) {
                        tabStateModify(tab, tab.position, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            //如果新增了联台区，则切换到这一页
            if (mViewModel.isUnionAreaNew) {
                mDatabind.viewpager.setCurrentItem(2, false)
                mViewModel.isUnionAreaNew = false
            }
            // False removes this idle handler after its first run.
            false
        }
    }

    private fun preLoadUi() {
        // Expects showStatistic to hold a value already; the title is drawn from the repository's
        // cached data before any new load returns.
        val value = mViewModel.showStatistic.value!!
        showOrHideStatistic(value, Repository.getInstance().getAllTableData())
    }

    override fun createObserver() {
        super.createObserver()

        // Null values are skipped. On success the title is redrawn on every load, but the tabs are
        // built only once, guarded by tabLoaded, so polling does not rebuild the pager; a failure
        // only shows the error message.
        mViewModel.allData.observe(this) { it ?: return@observe
            it.run {
                if (it.isSuccess) {
                    showOrHideStatistic(mViewModel.showStatistic.value ?: false)
                    if (mViewModel.tabLoaded.not()) {
                        initTab(it.data)
                        fragmentStateAdapter?.notifyDataSetChanged()
                        mViewModel.tabLoaded = true
                    }
                } else {
                    Tip.toast(it.errorMsg)
                }
                // Setting the keyword to its own value dispatches it again, so whatever observes
                // the keyword sees it after each load.
                mViewModel.keyWord.value = mViewModel.keyWord.value
            }
        }

        mViewModel.hasUnionArea.observe(this) {
            // When there is no union area, the pager returns to the first page.
            if (it.not()) {
                mDatabind.viewpager.setCurrentItem(0, false)
            }
        }

        mViewModel.showStatistic.observe(this) {
            showOrHideStatistic(it)
        }

        mViewModel.openTableResult.observe(this) {
            it?.let {
                // A non-null open result always opens the order page in the empty-table state for
                // the new cart.
                FullOrderActivity.start(this, it.shopCarId, TableStateEvent.TABLE_EMPTY)
            }
        }

        // Loading does nothing. Error shows a toast and returns to the pager. Success fills the
        // grid and shows it.
        mViewModel.searchResult.observe(this) {
            when (it) {
                is TableViewModel.SearchResult.Loading -> {
                }
                is TableViewModel.SearchResult.Error -> {
                    Tip.toast(it.toString())
                    showSearchResultView(false)
                }
                is TableViewModel.SearchResult.Success -> {
                    if (mSearchResultAdapter == null) {
                        mSearchResultAdapter = TableAdapter()
                        mDatabind.rvSearchResult.adapter = mSearchResultAdapter
                        mDatabind.rvSearchResult.layoutManager =
                            GridLayoutManager(this@TableActivity, 7)
                        // Keeps the decoration from being added twice to the same RecyclerView.
                        if (mDatabind.rvSearchResult.itemDecorationCount <= 0) {
                            mDatabind.rvSearchResult.addItemDecoration(
                                DivideEquallyItemDecoration(
                                    7, dp2px(15), dp2px(13), dp2px(13)
                                )
                            )
                        }
                        mSearchResultAdapter?.setOnItemClickListener { adapter, view, position ->
                            val table = adapter.data[position] as Table
                            handleTableClick(table)
                        }
                    }
                    mSearchResultAdapter!!.setList(
                        it.data
                    )
                    showSearchResultView(true)
                }
            }
        }

        mViewModel.showTurnDialog.observe(this) {
            if (it) {
                // After a 1.5 second delay, the open-table popup is closed and the begin-turn
                // popup is shown.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        mOpenTablePopup.dismiss()
                        hideOpenTablePopup()
                        mBeginTurnPopup.showPopupWindow()
                    }, 1500
                )
            }
        }

        mViewModel.cancelUnionTableResult.observe(this) {
            if (it) {
                // A cancelled union reloads the table list so the board shows it.
                mViewModel.getTableList("")
            }
        }

        globalEventViewModel.tableStateEvent.observe(this, tableStateEventObserver)

        mViewModel.cardLevelDetail.observe(this) { result ->
            if (result.isSuccess && result.data != null) {
                mOpenTablePopup.showMemberRegisterPop(true, result.data)
            }
        }

        mViewModel.addMemberResult.observe(this) {
            // After a member is added, the register pane closes and the new phone number is put
            // into the open-table form.
            if (it) {
                Tip.toastDarkCenter(getString(R.string.add_member_success))
                mOpenTablePopup.showMemberRegisterPop(false)
                mOpenTablePopup.setPhoneNumber(mViewModel.inputMemberPhone)
            }
        }

        mViewModel.shouldRecharge.observe(this) {
            if (it) {
                mOpenTablePopup.showMemberRegisterPop(false)
                mOpenTablePopup.setPhoneNumber(mViewModel.inputMemberPhone)

                // Opens the Flutter page "memberMain", then sends "goRecharge" with the phone
                // number on the method channel 300 ms later instead of at once.
                FSFlutterManager.instance().openFlutter(
                    this@TableActivity, "memberMain", MineMethodCallHandler()
                )
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        FSFlutterManager.instance().methodChannel.invokeMethod(
                            "goRecharge",
                            mViewModel.inputMemberPhone
                        )
                    }, 300
                )
            }
        }

        mViewModel.onlyRefreshTime.observe(this) {
            // Only the minutes in the share popup are refreshed, and only while that popup is
            // showing.
            if (it && mShareTablePopUp.isShowing) {
                refreshShareTableOnlyTime()
            }
        }
    }

    private fun refreshShareTableOnlyTime() {
        mShareTablePopUp.updateMinutes()
    }

    private lateinit var tableStateEventObserver: Observer<TableStateEvent>

    /**
     * MAIN_ORDERED queues delivery on the main thread, so the reload runs after the poster
     * returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun receiveEvent(event: TableRefreshEvent) {
        mViewModel.getTableList("", false)
    }

    /**
     * Undoes the registrations made in initView and createObserver and stops the polling timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventEngineUtil.unregister(this)
        globalEventViewModel.tableStateEvent.removeObserver(tableStateEventObserver)
        PollingTimerManager.instance.noLeakCancel()
    }

    /**
     * True shows the search grid and hides the pager, region tabs and operation button; false does
     * the reverse. The polling timer runs while the grid is visible and is cancelled when it is
     * hidden.
     */
    private fun showSearchResultView(isShow: Boolean) {
        mDatabind.rvSearchResult.visibleOrGone(isShow)
        mDatabind.viewpager.visibleOrGone(isShow.not())
        mDatabind.layoutOperation.visibleOrGone(isShow.not())
        mDatabind.layoutRegion.visibleOrGone(isShow.not())
        if (isShow) {
            PollingTimerManager.instance.start()
        } else {
            PollingTimerManager.instance.cancel()
        }
    }

    /**
     * 是否展示桌台状态统计数据
     * @param show 是否展示
     */
    private fun showOrHideStatistic(
        show: Boolean, data: AllTypeTableListBean? = mViewModel.getAllDataValue()
    ) {
        // With show true but no data, the title text stays as it was; the title width is reset in
        // every case.
        if (show) {
            if (data != null) {
                // Fills the format with unpaid table count, unpaid customer count and the unpaid
                // amount converted by AmountUtil.changeF2Y.
                val string = String.format(
                    getString(R.string.table_title_format),
                    data.unpayTableNum,
                    data.unpayCustomerNum,
                    AmountUtil.changeF2Y(data.unpayAmount)
                )
                mDatabind.topBar.setTitle(string)
                mDatabind.topBar.setTitleDrawableRight(R.drawable.ic_eye_open_white, dp2px(23))
            }
        } else {
            mDatabind.topBar.setTitle(getString(R.string.table_title_hide))
            mDatabind.topBar.setTitleDrawableRight(R.drawable.ic_eye_close_white, dp2px(23))
        }
        mDatabind.topBar.resetTitleWidth()
    }

    /**
     * 选中tab修改样式
     */
    fun tabStateModify(tab: TabLayout.Tab, position: Int, isSelected: Boolean) {
        // Selected tabs get the main-color background with white text; unselected tabs get the
        // white background with the main text color.
        val drawable: Drawable? = if (isSelected) {
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.shape_main_color_7, null
            )
        } else {
            ResourcesCompat.getDrawable(
                resources, R.drawable.shape_white_7, null
            )
        }
        tab.customView?.run {
            ViewCompat.setBackground(this, drawable)
        }
        val textView: TextView? = tab.customView?.findViewById<TextView?>(R.id.tvText)?.apply {
            setTextColor(
                if (isSelected) getResources().getColor(R.color.white, null) else getResources()
                    .getColor(R.color.main_text_color, null)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads settings and table item states each time the screen returns, then restarts
        // polling, which onPause cancels.
        appViewModel.getSyjSettings()
        mViewModel.refreshTableItemState()
        PollingTimerManager.instance.start()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful table operation adds a union area; a cancelled one leaves the board as
        // it is.
        if (requestCode == REQUEST_CODE_TABLE_OPERATION && resultCode == RESULT_OK) {
            mViewModel.addNewUnionArea()
        }
    }

    override fun onPause() {
        super.onPause()
        PollingTimerManager.instance.cancel()
    }

    /**
     * Android calls this before each touch or key event is dispatched, so cancelling and starting
     * again restarts the polling timer on every interaction.
     */
    override fun onUserInteraction() {
        PollingTimerManager.instance.cancel()
        PollingTimerManager.instance.start()

        super.onUserInteraction()
    }

    private fun hideOpenTablePopup() {
        if (mOpenTablePopup.isShowing) {
            mOpenTablePopup.dismiss()
        }
    }

    private fun showConfirmClearPop(tableNo: String) {
        // The table number fills the tip text and is also passed to the popup on its own.
        mConfirmClearPopUp.setTitle(
            String.format(getString(R.string.table_confirm_clear_tip), tableNo), tableNo
        )
        mConfirmClearPopUp.showPopupWindow()
    }

    fun handleTableClick(table: Table) {
        // The table must have at least one cart, since only the first one is read.
        val car = table.carList[0]
        // A null cart id becomes an empty string, so the let below always runs.
        val shopCarId: String? = if(car.shopCarId==null) "" else table.carList[0].shopCarId
        // 记录点击桌台对应的car的订单id
        shopCarId?.let {
            mViewModel.saveClickShopCarId(it)
        }
        // A locked cart opens the unlock popup unless the table is in the share state, where the
        // share popup takes over.
        if (car.lockFlag && table.convertTableUiState()!=TableUIState.ShareTable){
            mUnLockTablePopUp.shopCarId = car.shopCarId.toString()
            mUnLockTablePopUp.showPopupWindow()
        }else{
            table.convertTableUiState().apply {
                when (this) {
                    // A union table waiting to be cleared asks for clear confirmation; in any
                    // other state it opens its order page.
                    TableUIState.UnionTable -> {
                        if (car.tableState == TableStateEvent.TABLE_TO_CLEAR) {
                            showConfirmClearPop(table.tableNo)
                        } else {
                            shopCarId?.let {
                                FullOrderActivity.start(this@TableActivity, it,car.tableState,car.reversePayFlag)
                            }
                        }
                    }

                    TableUIState.EmptyTable -> {
                        //空桌状态弹出开台弹窗
                        mOpenTablePopup.setTable(table)
                        mOpenTablePopup.showPopupWindow()
                        // The table is saved so the view model knows which table the popup is
                        // opening.
                        mViewModel.saveToOpenTable(table)
                    }

                    TableUIState.ToClearTable -> {
                        //待收拾状态点击反馈需要收拾的桌位号提示
                        showConfirmClearPop(table.tableNo)
                    }

                    TableUIState.ShareTable -> {
                        //分摊中点击打开分摊弹窗
                        mShareTablePopUp.showPopupWindow()
                        mShareTablePopUp.setTable(table)
                    }

                    // 其他状态 点击打开点单页面
                    else -> {
                        // Every other state opens the order page with the cart's state and
                        // reverse-pay flag.
                        shopCarId?.let {
                            FullOrderActivity.start(this@TableActivity, it,car.tableState,car.reversePayFlag)
                        }
                    }
                }
            }
        }
    }
}
