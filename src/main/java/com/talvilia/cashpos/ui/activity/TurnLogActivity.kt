/*
 * Shows handover logs for a cash register in two tabs, one list for finished logs and one for logs
 * not yet handed over, and swaps the matching list view into a single container. Filter controls
 * (cashier, page size, page number, start and end date, preset period) write their values into
 * TurnLogViewModel, then call getData or a view-model fetch, which reloads the list for whichever
 * tab is selected. The observers registered in createObserver push fetched lists, totals and
 * filter values back into the views. initView must run initTab before initLogList, because
 * initLogList selects a tab, and tabSelect needs both tabs and both list views to exist.
 */
package com.talvilia.cashpos.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.data.model.bean.changeWork.Cashier
import com.talvilia.cashpos.databinding.ActivityTurnLogBinding
import com.talvilia.cashpos.ui.dialog.CashierListPopup
import com.talvilia.cashpos.ui.dialog.LoginAuthorizePopup
import com.talvilia.cashpos.ui.dialog.PageSizeListPopup
import com.talvilia.cashpos.ui.views.BottomPageSelectorView
import com.talvilia.cashpos.ui.views.TurnLogView
import com.talvilia.cashpos.ui.views.TurnPeriodLabelView
import com.talvilia.cashpos.ui.views.UnTurnLogView
import com.talvilia.cashpos.util.DateUtil
import com.talvilia.cashpos.util.TimePickerViewUtil
import com.talvilia.cashpos.viewmodel.TurnLogViewModel
import com.google.android.material.tabs.TabLayout
import com.ixdevo.fushi.ext.view.visibleOrGone
import java.util.Calendar
import java.util.Date

class TurnLogActivity : BaseActivity<TurnLogViewModel, ActivityTurnLogBinding>() {
    private lateinit var turnLogView: TurnLogView
    private lateinit var unTurnLogView: UnTurnLogView
    private val mCashierListPopup: CashierListPopup by lazy {
        CashierListPopup(this)
    }

    private val mPageSizeListPopup: PageSizeListPopup by lazy {
        PageSizeListPopup(this)
    }

    private lateinit var turnLogTab: TabLayout.Tab

    private lateinit var unTurnLogTab: TabLayout.Tab


    /**
     * Reselection is handled like selection because addTab selects the first tab added to an empty
     * TabLayout before this listener is attached, so the later selectTab(turnLogTab) only arrives
     * as a reselect.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tabSelect(tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            tabSelect(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            //nothing to do
        }
    }


    private fun tabSelect(tab: TabLayout.Tab?) {
        // Clearing the container first keeps exactly one list on screen; a reselect rebuilds the
        // same view and refetches its data.
        mDatabind.lltContainer.removeAllViews()
        if (tab == turnLogTab) {
            mDatabind.lltContainer.addView(turnLogView)
            mViewModel.getTurnLogList()
            initTitleVisible(true)
        }
        if (tab == unTurnLogTab) {
            mDatabind.lltContainer.addView(unTurnLogView)
            mViewModel.getUnTurnLogList()
            // The date range, date picker row and period labels are hidden on the
            // not-yet-handed-over tab.
            initTitleVisible(false)
        }
    }

    private fun initTitleVisible(show: Boolean) {
        mDatabind.tvTurnTime.visibleOrGone(show)
        mDatabind.rlSelectDate.visibleOrGone(show)
        mDatabind.labelPeriod.visibleOrGone(show)
    }

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        initDateLabel()
        initTab()
        initLogList()
        mDatabind.tvStartTime.setOnClickListener {
            val date = DateUtil.strToDate(mViewModel.getStartTimeFormat())
            showTimePicker(date)
        }

        mDatabind.tvEndTime.setOnClickListener {
            val date = DateUtil.strToDate(mViewModel.getEndTimeFormat())
            showTimePicker(date, isStartTimeClick = false)
        }

        mDatabind.rlTurnUser.setOnClickListener {
            // The first click fetches cashiers, and the cashiers observer opens the popup once
            // they arrive; later clicks reuse the cached list without another request.
            if (mCashierListPopup.isEmpty())
                mViewModel.getCashierList()
            else
                mCashierListPopup.showPopupWindow(mDatabind.rlTurnUser)
        }

        mDatabind.rlPageSize.setOnClickListener {
            mPageSizeListPopup.showPopupWindow(mDatabind.rlPageSize)
        }

        mCashierListPopup.setCashiersClickListener(object : CashierListPopup.CashiersClickListener {
            override fun onCashierClick(position: Int, cashier: Cashier) {
                mViewModel.account.value = cashier.userAccount
                mViewModel.userName.value = cashier.userName
                // Position 0 of the popup list is treated as the show-all entry, and every filter
                // change returns to page 1.
                mViewModel.showAllData.value = position == 0
                mViewModel.pageNo.value = 1
                getData()
            }
        })

        mPageSizeListPopup.setPageSizeClickListener(object : PageSizeListPopup.PageSizeClickListener {
            override fun onSizeClick(pageSize: Int) {
                mViewModel.pageSize.value = pageSize
                mViewModel.pageNo.value = 1
                getData()
            }
        })

        mDatabind.bvPage.setListener(object : BottomPageSelectorView.PageSelectorClickListener {
            override fun onPositionClick(position: Int) {
                mViewModel.pageNo.value = position
                getData()
            }
        })


    }

    private fun initTab() {
        turnLogTab = mDatabind.tabLayout.newTab().apply {
            text = "交班记录"
        }
        unTurnLogTab = mDatabind.tabLayout.newTab().apply {
            text = "未交班记录"
        }
        // Adding order matters because getData maps selectedTabPosition 0 to turnLogTab.
        mDatabind.tabLayout.addTab(turnLogTab)
        mDatabind.tabLayout.addTab(unTurnLogTab)
        mDatabind.tabLayout.addOnTabSelectedListener(tabListener)
    }

    private fun getData() {
        // Any other position, including -1 when nothing is selected, loads the not-yet-handed-over
        // list.
        if (mDatabind.tabLayout.selectedTabPosition == 0) {
            mViewModel.getTurnLogList()
        } else {
            mViewModel.getUnTurnLogList()
        }
    }

    private fun initDateLabel() {

        mDatabind.labelPeriod.setLabelListener(object : TurnPeriodLabelView.LabelClickListener {
            override fun onLabelClick(period: TurnPeriodLabelView.Period) {
                // Only the view model is updated here; the startTime and endTime observers then
                // refresh the date texts.
                mViewModel.resetTime(period)
            }
        })
    }

    private fun initLogList() {
        turnLogView = TurnLogView(this)
        // The registered callbacks let each list view ask for its own data again or request
        // printing without depending on the view model.
        turnLogView.initBlock {
            mViewModel.getTurnLogList()
        }
        turnLogView.printBlock {
            mViewModel.printerTurnDetail(it)
        }
        // The boolean passed on marks the detail screen as finished (true) for this list and as
        // unfinished (false) for the other list.
        turnLogView.changeBlock { id, i ->
            turnDetailActivity(id, i, true)
        }

        unTurnLogView = UnTurnLogView(this)
        unTurnLogView.initBlock {
            mViewModel.getUnTurnLogList()
        }

        unTurnLogView.changeBlock { id, i ->
            turnDetailActivity(id, i, false)
        }

        // Opening an unfinished log requires authorization: the popup collects the auth type,
        // account and password, and the detail screen opens only when loginAuthorize calls back,
        // using the account supplied by the list view.
        unTurnLogView.authorizeBlock {mAccount,mId, i ->
            LoginAuthorizePopup(this, true) { authType: Int,
                                              account: String,
                                              mPass: String,
                                              thisPopup: LoginAuthorizePopup ->
                mViewModel.loginAuthorize(authType, account, mPass, mId) {
                    thisPopup.dismiss()
                    turnDetailActivity(mId, i, false,mAccount)
                }
            }.showPopupWindow()
        }

        // Runs last so the listener and both list views exist; this triggers the first fetch.
        mDatabind.tabLayout.selectTab(turnLogTab)

    }

    /**
     * flag 1 sets OVER_DAYS to true and any other value sets it to false; account stays empty
     * unless the call comes from the authorization path.
     */
    fun turnDetailActivity(id: String, flag: Int, type: Boolean,account:String="") {
        val intent = Intent(this, TurnDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString("TURN_ID", id)
        bundle.putBoolean("OVER_DAYS", flag == 1)
        bundle.putBoolean("TURN_FINISHED", type)
        bundle.putString("TURN_ACCOUNT", account)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun showTimePicker(date: Date, isStartTimeClick: Boolean = true) {
        val mPicker: TimePickerView =
            TimePickerBuilder(this) { date1, _ ->
                if (isStartTimeClick) {
                    mViewModel.resetStartTime(date1)
                } else {
                    mViewModel.resetEndTime(date1)
                }
            }.apply {
                // Only year, month and day columns are shown, so the picker never sets hours,
                // minutes or seconds.
                setType(booleanArrayOf(true, true, true, false, false, false))
                if (isStartTimeClick) {
                    TimePickerViewUtil.preset(this)
                } else {
                    // The end-date picker receives the current start date, so its settings can
                    // depend on the chosen start.
                    TimePickerViewUtil.presetStart(
                        this,
                        DateUtil.strToDate(mViewModel.getStartTimeFormat())
                    )
                }
                setSubmitColor(ContextCompat.getColor(this@TurnLogActivity, R.color.colorPrimary))
                setCancelColor(Color.parseColor("#6e6e6e"))
            }.build()
        val calendar = Calendar.getInstance()
        calendar.time = date
        // The picker opens on the date currently shown for that field.
        mPicker.setDate(calendar)
        mPicker.setTitleText("请选择时间")
        mPicker.show()
        mPicker.setOnDismissListener {

        }
        // A date picked by hand replaces any preset period, so every period label is deselected as
        // soon as the picker opens.
        mDatabind.labelPeriod.cancelAllSelected()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.turnLogListData.observe(this) {
            turnLogView.loadData(it)
            // Both lists share tvEmptyLog, so its visibility follows whichever list loaded most
            // recently.
            mDatabind.tvEmptyLog.visibleOrGone(it.isEmpty)
        }
        mViewModel.unTurnLogListData.observe(this) {
            unTurnLogView.loadData(it)
            mDatabind.tvEmptyLog.visibleOrGone(it.isEmpty)

        }
        mViewModel.totalCount.observe(this) {
            // Worked example: 45 records at 20 per page gives 45 / 20 = 2 with remainder 5, so 3
            // pages; 40 records gives exactly 2.
            val pageSize = mViewModel.pageSize.value!!
            val pageCount = if (it % pageSize == 0) {
                it / pageSize
            } else {
                it / pageSize + 1
            }
            mDatabind.bvPage.setPageCount(pageCount)
            mDatabind.tvTotalPage.text = getString(R.string.turn_log_total_num, it.toString())
        }


        mViewModel.pageSize.observe(this) {
            // Sizes other than 10, 20, 50 and 100 fall back to the twenty-per-page label.
            mDatabind.tvPageSize.text = when (it) {
                10 -> getString(R.string.ten_per_page)
                20 -> getString(R.string.twenty_per_page)
                50 -> getString(R.string.fifty_per_page)
                100 -> getString(R.string.hundred_per_page)
                else -> getString(R.string.twenty_per_page)
            }
        }

        mViewModel.cashiers.observe(this) {
            // A failed or empty response leaves the popup unfilled, so the next click on
            // rlTurnUser fetches the list again.
            if (it.isSuccess && it.listData.isNotEmpty()) {
                mCashierListPopup.setCashiersData(it.listData)
                mCashierListPopup.showPopupWindow(mDatabind.rlTurnUser)
            }
        }

        mViewModel.userName.observe(this) {
            mDatabind.tvUserName.text = it.toString()
        }

        mViewModel.startTime.observe(this) {
            // The text is read from the view model's formatted value, not from the emitted value,
            // so the display uses the same format the date pickers parse.
            mDatabind.tvStartTime.text = mViewModel.getStartTimeFormat()
        }

        mViewModel.endTime.observe(this) {
            mDatabind.tvEndTime.text = mViewModel.getEndTimeFormat()
        }

    }


    override fun layoutId(): Int = R.layout.activity_turn_log
}
