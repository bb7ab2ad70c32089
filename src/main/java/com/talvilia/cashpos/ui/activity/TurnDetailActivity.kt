/*
 * Shows the details of a cashier turn, with a summary tab and one tab per day, and lets the user
 * end the turn (with or without printing) or print a finished turn. initView copies the launch
 * extras into TurnDetailViewModel, wires the buttons and the confirm popup, and asks the view
 * model to load the detail. The results come back through LiveData observed in createObserver:
 * loaded detail builds the pager and tabs in initTab, and a successful end-of-turn restarts the
 * app from SplashActivity. From then on, the tab listener keeps each tab's custom background and
 * text color in line with its selection state through tabStateModify.
 */
package com.talvilia.cashpos.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.TurnDetailFragmentAdapter
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.data.model.bean.changeWork.EndTurnDetail
import com.talvilia.cashpos.databinding.ActivityTurnDetailBinding
import com.talvilia.cashpos.databinding.ItemTurnDateBinding
import com.talvilia.cashpos.ui.dialog.CommonConfirmPopUp
import com.talvilia.cashpos.ui.dialog.ConfirmEndTurnPopup
import com.talvilia.cashpos.viewmodel.TurnDetailViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixdevo.fushi.ext.view.visibleOrGone

class TurnDetailActivity :
    BaseActivity<TurnDetailViewModel, ActivityTurnDetailBinding>() {

    /**
     * Built lazily on first use, which is the listener registration in initView; it is bound to
     * this activity as its context.
     */
    private val mConfirmEndTurnPopup: ConfirmEndTurnPopup by lazy { ConfirmEndTurnPopup(this) }

    /**
     * Assigned only in initTab; tabStateModify reads its itemCount and runs only from the listener
     * registered there, so it is always set by then.
     */
    private lateinit var fragmentStateAdapter: FragmentStateAdapter
    private lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Extra keys that a caller puts in the launching Intent; initView reads all four.
     */
    companion object {
        const val TURN_ID = "TURN_ID"
        const val OVER_DAYS = "OVER_DAYS"
        const val TURN_FINISHED = "TURN_FINISHED"
        const val TURN_ACCOUNT = "TURN_ACCOUNT"
    }

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // When extras are present, TURN_ID must hold a String and OVER_DAYS and TURN_FINISHED must
        // hold Booleans, because the unchecked casts below throw on a missing or differently typed
        // value; TURN_ACCOUNT falls back to an empty string.
        val bundle = intent.extras
        if (bundle != null) {
            val turnId = bundle.get(TURN_ID)
            val overDays = bundle.get(OVER_DAYS)
            val turnFinished = bundle.get(TURN_FINISHED)
            val turnAccount = bundle.getString(TURN_ACCOUNT, "")
            mViewModel.setTurnId(turnId as String)
            mViewModel.setOverDays(overDays as Boolean)
            mViewModel.setTurnFinished(turnFinished as Boolean)
            mViewModel.setAccount(turnAccount)
        }

        // Confirming in the popup ends the turn with the value held in isPrint, so isPrint must be
        // non-null by then or the !! throws; both end-turn buttons call setShouldPrint right
        // before they open the popup.
        mConfirmEndTurnPopup.setAutoEndTurnClickListener(object :
            ConfirmEndTurnPopup.ExitEndTurnClickListener {
            override fun onExitEndTurn() {
                mViewModel.endTurn(mViewModel.isPrint.value!!, true)
            }
        })

        mDatabind.btnOnlyEndTurn.setOnClickListener {
            mViewModel.setShouldPrint(false)
            mConfirmEndTurnPopup.showPopupWindow()
        }

        mDatabind.btnTurnPrint.setOnClickListener {
            mViewModel.setShouldPrint(true)
            mConfirmEndTurnPopup.showPopupWindow()
        }

        mDatabind.btnOnlyPrint.setOnClickListener {
            mViewModel.printerTurnDetail()
        }
        // Runs after the listeners are in place; the loaded detail arrives through detailData
        // rather than as a return value.
        mViewModel.getEndTurnDetail()
    }

    override fun createObserver() {
        super.createObserver()
        // Only a successful result that has data builds the tabs; failures and empty data leave
        // the pager without an adapter.
        mViewModel.detailData.observe(this, {
            if (it.isSuccess) {
                it.data?.let { detail ->
                    initTab(detail)
                }
            }
        })
        // On success the restart waits 4000 ms, then launches SplashActivity with CLEAR_TASK and
        // NEW_TASK, which removes this activity and the rest of the task's back stack. The error
        // string "405" shows a popup saying the turn could not be ended because another cashier
        // has already handed over the scan-to-order data. Any other error shows nothing here.
        mViewModel.isEndTurnSuccess.observe(this, {
            if (it.isSuccess) {
                // Restart from the splash screen after the turn has been ended
                Handler(Looper.getMainLooper()).postDelayed({
                    showLoading()
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }, 4000)
            } else if (it.errorMsg == "405") {
                CommonConfirmPopUp(
                    this,
                    "交班失败！",
                    "扫码点单数据已被其他收银员交班，请重新检查交班数据后交班！",
                    "确定"
                ).showPopupWindow()
            }
        })
        mViewModel.isOverDay.observe(this, {
            mDatabind.llTop.visibleOrGone(it)
        })
        // A finished turn can only be printed again. An open turn offers the two end-turn buttons
        // instead.
        mViewModel.isTurnFinished.observe(this, {
            if (it) {
                mDatabind.btnOnlyPrint.visibility = View.VISIBLE
                mDatabind.btnTurnPrint.visibility = View.GONE
                mDatabind.btnOnlyEndTurn.visibility = View.GONE
            } else {
                mDatabind.btnOnlyPrint.visibility = View.GONE
                mDatabind.btnTurnPrint.visibility = View.VISIBLE
                mDatabind.btnOnlyEndTurn.visibility = View.VISIBLE
            }
        })
    }

    private fun initTab(endTurnDetail: EndTurnDetail) {

        fragmentStateAdapter =
            TurnDetailFragmentAdapter(
                this,
                endTurnDetail,
                mViewModel
            )
        // Swiping is disabled, so the user can change pages only through the tabs.
        mDatabind.viewpager.isUserInputEnabled = false
        mDatabind.viewpager.adapter = fragmentStateAdapter

        // The two flags turn on automatic refresh when the adapter's data changes and turn off
        // smooth scrolling on tab clicks. The lambda builds a custom view for each tab.
        tabLayoutMediator =
            TabLayoutMediator(
                mDatabind.tabLayoutDate,
                mDatabind.viewpager, true, false
            ) { tab, position ->
                if (position > 7) return@TabLayoutMediator
                val tabItem: ItemTurnDateBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_turn_date,
                    null,
                    false
                )
                // Position 0 is the summary. Position n shows days[n - 1], so position 3 is
                // labelled with days[2].
                val title = if (position == 0) resources.getText(R.string.turn_note_summary)
                else resources.getString(R.string.turn_note_day, endTurnDetail.days[position - 1])
                tabItem.tvContent.text = title
                // The starting backgrounds assume tab 0 is selected: it gets the left "selected"
                // shape, the last tab gets the right "not selected" shape, and all others the
                // middle one. With a single page, position 0 matches the first branch, so it gets
                // the left shape.
                when (position) {
                    0 -> {
                        tabItem.root.background = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.shape_left_selected_7,
                            null
                        )
                    }
                    fragmentStateAdapter.itemCount - 1 -> {
                        tabItem.root.background = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.shape_right_not_selected_7,
                            null
                        )
                    }
                    else -> {
                        tabItem.root.background = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.shape_middle_not_selected,
                            null
                        )
                    }
                }
                if (position == 0) {
                    tabItem.tvContent.setTextColor(
                        resources.getColor(
                            R.color.main_color,
                            null
                        )
                    )
                } else {
                    tabItem.tvContent.setTextColor(
                        resources.getColor(
                            R.color.main_text_color,
                            null
                        )
                    )
                }
                tab.customView = tabItem.root
            }
        tabLayoutMediator.attach()

        // Only tabs that have a custom view are restyled. Tab must not be null, or the !! throws.
        mDatabind.tabLayoutDate.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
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

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Passes the detail's crossSevenDays flag to the confirm popup.
        mConfirmEndTurnPopup.setSevenDayTipShow(endTurnDetail.crossSevenDays)

    }

    /**
     * Chooses the shape by where the tab sits (first, last or middle) and by whether it is
     * selected, then sets the text color to match. The checks are made in order, so with one page,
     * position 0 takes the first branch even though it is also the last.
     */
    private fun tabStateModify(tab: TabLayout.Tab, position: Int, isSelected: Boolean) {
        if (isSelected) {
            when (position) {
                0 -> {
                    tab.customView?.let {
                        ViewCompat.setBackground(
                            it,
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.shape_left_selected_7,
                                null
                            )
                        )
                    }
                }
                fragmentStateAdapter.itemCount - 1 -> {
                    tab.customView?.let {
                        ViewCompat.setBackground(
                            it,
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.shape_right_selected_7,
                                null
                            )
                        )
                    }
                }
                else -> {
                    tab.customView?.let {
                        ViewCompat.setBackground(
                            it,
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.shape_middle_selected,
                                null
                            )
                        )
                    }
                }
            }
        } else {

            when (position) {
                0 -> {
                    tab.customView?.let {
                        ViewCompat.setBackground(
                            it,
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.shape_left_not_selected_7,
                                null
                            )
                        )
                    }
                }
                fragmentStateAdapter.itemCount - 1 -> {
                    tab.customView?.let {
                        ViewCompat.setBackground(
                            it,
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.shape_right_not_selected_7,
                                null
                            )
                        )
                    }
                }
                else -> {
                    tab.customView?.let {
                        ViewCompat.setBackground(
                            it,
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.shape_middle_not_selected,
                                null
                            )
                        )
                    }
                }
            }
        }
        // Looks the label up by id in the custom view inflated from item_turn_date. A view without
        // tvContent keeps its color.
        tab.customView?.findViewById<TextView>(R.id.tvContent)?.setTextColor(
            if (isSelected) resources.getColor(
                R.color.main_color,
                null
            ) else resources.getColor(
                R.color.main_text_color,
                null
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the adapter from the pager after the activity is destroyed, so the pager no
        // longer refers to the adapter.
        mDatabind.viewpager.adapter = null
    }

    /**
     * The activity's layout resource, which activity_turn_detail's binding class
     * ActivityTurnDetailBinding matches.
     */
    override fun layoutId(): Int {
        return R.layout.activity_turn_detail
    }

}
