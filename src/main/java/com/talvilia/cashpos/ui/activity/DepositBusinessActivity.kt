/*
 * Shows one of three deposit fragments (add, manage, history) in frameLayout, picked through
 * callbacks from a DepositTitleView placed in the top bar. Each fragment is created with
 * newInstance only the first time its tab is chosen and is tagged with its class's simple name.
 * After that it is only hidden or shown, so switching tabs keeps its state. depositTab records the
 * tab last requested, starting at DEPOSIT_ADD, and onDestroy empties the list held in
 * appViewModel._dishList.
 */
package com.talvilia.cashpos.ui.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentTransaction
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.databinding.ActivityDepositBusinessBinding
import com.talvilia.cashpos.ui.fragment.DepositAddFragment
import com.talvilia.cashpos.ui.fragment.DepositHistoryFragment
import com.talvilia.cashpos.ui.fragment.DepositManageFragment
import com.talvilia.cashpos.ui.views.DepositTitleView
import com.talvilia.cashpos.viewmodel.DepositBusinessViewModel

/**
 * 储值业务
 */
class DepositBusinessActivity : BaseActivity<DepositBusinessViewModel, ActivityDepositBusinessBinding>(),
    DepositTitleView.TabChangeListener {

    enum class DepositTab {
        DEPOSIT_ADD,  // 录入
        DEPOSIT_MANAGER, // 储值管理
        DEPOSIT_HISTORY
    }

    /**
     * Tab that initView shows first; showFragment overwrites it on every switch.
     */
    private var depositTab = DepositTab.DEPOSIT_ADD

    private var depositAddFragment: DepositAddFragment? = null //储值录入
    private var depositManageFragment: DepositManageFragment? = null
    private var depositHistoryFragment: DepositHistoryFragment? = null //储值记录

    private var depositTitleView: DepositTitleView? = null // tab 栏目

    override fun layoutId() = R.layout.activity_deposit_business

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mDatabind.topBar.setSubTitleGone()
        depositTitleView = DepositTitleView(this)
        depositTitleView?.let {
            it.setListener(this@DepositBusinessActivity)
            mDatabind.topBar.addExtraView(it)
        }
        // Only depositAddFragment exists after this call; the other two stay null until their tabs
        // are first chosen.
        showFragment(depositTab)
    }

    private fun showFragment(depositTab: DepositTab) {
        try {
            val ft: FragmentTransaction = this.supportFragmentManager.beginTransaction()
            //隐藏其他 fragment
            if (depositAddFragment != null && !depositAddFragment!!.isHidden && depositTab != DepositTab.DEPOSIT_ADD) ft.hide(depositAddFragment!!)
            // The null checks skip fragments never created, and the target tab's own fragment is
            // never hidden.
            if (depositManageFragment != null && !depositManageFragment!!.isHidden && depositTab != DepositTab.DEPOSIT_MANAGER) ft.hide(depositManageFragment!!)
            if (depositHistoryFragment != null && !depositHistoryFragment!!.isHidden && depositTab != DepositTab.DEPOSIT_HISTORY) ft.hide(
                depositHistoryFragment!!
            )
            //根据位置得到对应的 Fragment
            this.depositTab = depositTab
            // Example: the first tap on history from the add tab hides depositAddFragment and
            // creates and adds depositHistoryFragment; a later tap on add shows the hidden add
            // fragment again and hides history.
            when (depositTab) {
                DepositTab.DEPOSIT_ADD -> {
                    if (depositAddFragment == null) {
                        //add
                        depositAddFragment = DepositAddFragment.newInstance()
                        ft.add(R.id.frameLayout, depositAddFragment!!, DepositAddFragment::class.java.simpleName)
                    } else if (depositAddFragment!!.isHidden) {
                        ft.show(depositAddFragment!!)
                    }
                }
                DepositTab.DEPOSIT_MANAGER -> {
                    if (depositManageFragment == null) {
                        //add
                        depositManageFragment = DepositManageFragment.newInstance()
                        ft.add(R.id.frameLayout, depositManageFragment!!, DepositManageFragment::class.java.simpleName)
                    } else if (depositManageFragment!!.isHidden) {
                        ft.show(depositManageFragment!!)
                    }
                }
                DepositTab.DEPOSIT_HISTORY -> {
                    if (depositHistoryFragment == null) {
                        //add
                        depositHistoryFragment = DepositHistoryFragment.newInstance()
                        ft.add(R.id.frameLayout, depositHistoryFragment!!, DepositHistoryFragment::class.java.simpleName)
                    } else if (depositHistoryFragment!!.isHidden) {
                        ft.show(depositHistoryFragment!!)
                    }
                }
            }
            // commitAllowingStateLoss lets the commit go through even after the activity state has
            // been saved, in which case the change may be lost on restore. Exceptions from this
            // block are caught with no logging.
            ft.commitAllowingStateLoss()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Each of the three title-view callbacks maps to one tab through showFragment.
     */
    override fun changeDepositAdd() {
        showFragment(DepositTab.DEPOSIT_ADD)
    }

    override fun changeDepositManage() {
        showFragment(DepositTab.DEPOSIT_MANAGER)
    }

    override fun changeDepositHistory() {
        showFragment(DepositTab.DEPOSIT_HISTORY)
    }

    override fun onDestroy() {
        super.onDestroy()
        // value?.clear() empties the shared list in place when one is set and does nothing when
        // value is null; any other holder of the same list then sees it empty.
        appViewModel._dishList.value?.clear()
    }
}
