/*
 * Lets the user pick dishes for a deposit from a menu and set the count of each picked dish, which
 * is kept in the app-wide appViewModel._dishList. Tapping a menu dish opens DepositChoosePopup,
 * and confirming it appends that dish to the list and makes it the selected entry. The side list,
 * driven by DepositSelectDishAdapter, shows these entries and lets the user choose which one the
 * add, minus, delete and count controls act on. mCurrentDish holds that entry, and every handler
 * that changes it calls countViewOperate or emptySelect to keep the controls in step. The menu is
 * requested again on every resume, and the result reaches the menu view through the observer.
 */
package com.talvilia.cashpos.ui.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.DepositSelectDishAdapter
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.data.model.bean.MenuType
import com.talvilia.cashpos.data.model.bean.deposit.DepositDish
import com.talvilia.cashpos.databinding.ActivityDepositChooseBinding
import com.talvilia.cashpos.ui.dialog.DepositChoosePopup
import com.talvilia.cashpos.ui.dialog.ModifyDishCountPopup
import com.talvilia.cashpos.ui.views.DepositMenuView
import com.talvilia.cashpos.ui.views.TopBar
import com.talvilia.cashpos.viewmodel.DepositChooseViewModel
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import java.text.DecimalFormat

class DepositChooseActivity : BaseActivity<DepositChooseViewModel, ActivityDepositChooseBinding>() {
    override fun layoutId() = R.layout.activity_deposit_choose
    /**
     * The entry the count controls edit; while it is null, the add, minus, delete and count
     * handlers do nothing.
     */
    @JvmField
    var mCurrentDish : DepositDish? = null
    lateinit var mSelectAdapter : DepositSelectDishAdapter
    private val mChoosePopup : DepositChoosePopup by lazy {
        DepositChoosePopup(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        //隐藏状态栏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN)
        initMenuView()
        initRecycleView()
        // Clearing empties the shared app-wide list itself, then resets the count label and
        // chosen-dish total to zero and disables the controls.
        mDatabind.tvClear.clickNoRepeat {
            appViewModel._dishList.value?.clear()
            emptySelect()
            mSelectAdapter.notifyDataSetChanged()
        }
        mDatabind.topBar.addOnTopbarEventListener(object : TopBar.OnTopBarEventListener {
            override fun onSearchChange(text: String) {
                mDatabind.menuView.searchDish(text)
            }
        })
        // Confirm only closes the screen; the chosen dishes already live in the shared list.
        mDatabind.tvConfirm.clickNoRepeat {
            finish()
        }
        // Only entries with dishState 1 step by whole units; entries in any other state are left
        // unchanged by this button.
        mDatabind.ivAdd.clickNoRepeat {
            mCurrentDish?.let { dish ->
                if (dish.dishState == 1) {
                    dish.count++
                    mDatabind.tvCountOpt.text = dish.count.toString()
                    mSelectAdapter.notifyDataSetChanged()
                }
            }
        }
        mDatabind.ivMinus.clickNoRepeat {
            mCurrentDish?.let { dish ->
                if (dish.dishState == 1) {
                    if (dish.count > 0) {
                        dish.count--
                        mDatabind.tvCountOpt.text = dish.count.toString()
                        // Reaching zero removes the entry, so stepping down never leaves a dish
                        // listed with count 0.
                        if (dish.count == 0) {
                            deleteCurrentSelect()
                        }
                        mSelectAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        mDatabind.tvDelete.clickNoRepeat {
            mCurrentDish?.let {
                deleteCurrentSelect()
                mSelectAdapter.notifyDataSetChanged()
            }
        }
        mDatabind.tvCountOpt.clickNoRepeat {
            mCurrentDish?.let { dish ->
                val popup = ModifyDishCountPopup(this)
                // The confirmed count, including 0, is written to the dish that is current when
                // the popup confirms; 0 also removes that entry.
                popup.setDishCountModifyListener(object : ModifyDishCountPopup.DishCountModifyListener {
                    override fun onDishCountConfirm(count: Int) {
                        mCurrentDish!!.count = count
                        mDatabind.tvCountOpt.text = count.toString()
                        if (count == 0) {
                            deleteCurrentSelect()
                        }
                        mSelectAdapter.notifyDataSetChanged()
                    }
                })
                popup.initName(dish.dishName)
                popup.showPopupWindow(mDatabind.viewCountBg)
            }
        }
    }

    /**
     * Removes the current entry from the shared list and moves the selection to the last entry the
     * adapter still shows, for example removing B from [A, B, C] selects C; if nothing remains,
     * emptySelect resets and disables the controls.
     */
    fun deleteCurrentSelect() {
        appViewModel._dishList.value?.remove(mCurrentDish)
        val nextSel = if (mSelectAdapter.data.size > 0) mSelectAdapter.data.last() else null
        nextSel?.let { dish ->
            dish.select = true
            mCurrentDish = dish
            countViewOperate(dish)
        }?:run {
            emptySelect()
        }
    }

    private fun emptySelect() {
        mDatabind.tvChooseNum.text = "0"
        mDatabind.tvCountOpt.text = "0"
        mDatabind.ivMinus.isEnabled = false
        mDatabind.ivAdd.isEnabled = false
        mDatabind.tvCountOpt.isEnabled = false
        mCurrentDish = null
    }

    @Suppress("INVISIBLE_SETTER")
    private fun initRecycleView() {
        mSelectAdapter = DepositSelectDishAdapter()
        // Keeps a single selected flag: the previous holder is cleared before the tapped row is
        // marked and becomes current.
        mSelectAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data as List<DepositDish>
            data.find { it.select }?.select = false
            val choose = data.get(position)
            choose.select = true
            mCurrentDish = choose
            countViewOperate(choose)
            mSelectAdapter.notifyDataSetChanged()
        }
        mDatabind.selectRecyclerView.init(LinearLayoutManager(this),mSelectAdapter)
        appViewModel._dishList.value?.let { dishList ->
            mDatabind.tvChooseNum.text = dishList.size.toString()
            //进来默认选择第一个
            if (dishList.size > 0) {
                // A select flag left over from an earlier visit is cleared, so only the first
                // entry is marked.
                dishList.find { it.select }?.select = false
                dishList.get(0).select = true
                mCurrentDish = dishList.get(0)
                countViewOperate(dishList.get(0))
            }
            // the adapter shares the app-wide list so additions and removals show up directly
            mSelectAdapter.data = dishList
            // The empty-state group shows only while no dish has been chosen.
            if (mSelectAdapter.data.isEmpty()) {
                mDatabind.groupEmptySelectDish.visible()
            } else {
                mDatabind.groupEmptySelectDish.gone()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume resets the menu view and requests the menu again; the result arrives through
        // the observer set up in createObserver.
        mDatabind.menuView.initConfig()
        mViewModel.getMenuDishList()
    }

    private fun initMenuView() {
        mDatabind.menuView.setOnDishesClickListener(object : DepositMenuView.OnThrottledClickListener() {
            override fun onThrottledClick(dish: MenuDish) {
                mChoosePopup.setCurrentDish(dish)
                mChoosePopup.showPopupWindow()
            }
        })
        // The chosen dish is appended to the shared list and becomes the only selected entry, and
        // the empty-state group is hidden because the list now has at least one entry.
        mChoosePopup.setConfirmChoose {
            mSelectAdapter.data.find { it.select }?.select = false
            it.select = true
            mCurrentDish = it
            appViewModel._dishList.value?.add(it)
            countViewOperate(it)
            mDatabind.groupEmptySelectDish.gone()
            mSelectAdapter.notifyDataSetChanged()
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Menu data is converted with MenuType.depositToMenuType before the menu view rebuilds its
        // categories.
        mViewModel.orderMenuData.observe(this) { state ->
            mDatabind.menuView.ResetMenuType(MenuType.depositToMenuType(state.listData))
        }
    }

    /**
     * Entries with dishState 2 store their count in hundredths: a count of 250 gives 1.00f * 250 /
     * 100 = 2.5, shown as "2.50", and all three count controls are disabled. Other entries show
     * the plain integer with the controls enabled.
     */
    private fun countViewOperate(item: DepositDish) {
        if (item.dishState == 2) {
            mDatabind.ivAdd.isEnabled = false
            mDatabind.ivMinus.isEnabled = false
            val numStr = DecimalFormat("0.00").format(1.00f * item.count / 100)
            mDatabind.tvCountOpt.text = numStr
            mDatabind.tvCountOpt.isEnabled = false
        } else {
            mDatabind.ivAdd.isEnabled = true
            mDatabind.ivMinus.isEnabled = true
            mDatabind.tvCountOpt.text = item.count.toString()
            mDatabind.tvCountOpt.isEnabled = true
        }
        // The chosen-dish total is refreshed from the adapter size on every call, so adds and
        // removals that pass through here keep it current.
        mDatabind.tvChooseNum.text = mSelectAdapter.data.size.toString()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
