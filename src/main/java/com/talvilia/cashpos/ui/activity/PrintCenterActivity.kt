/*
 * Hosts four print settings screens as fragments in one frame, with a tab header view in the top
 * bar for switching between them. The header calls back through the tab listener methods, and each
 * callback goes to showFragment. showFragment hides whichever other fragments are visible, then
 * adds or shows the chosen one in a single transaction. Each fragment is tagged with its class
 * simple name, so initView can find fragments the manager restored after recreation. start
 * launches the screen with a boolean extra that opens it on the history tab.
 */
package com.talvilia.cashpos.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.databinding.ActivityPrintCenterBinding
import com.talvilia.cashpos.print.history.HistoryMsgFragment
import com.talvilia.cashpos.ui.fragment.PrinterManageFragment
import com.talvilia.cashpos.ui.fragment.StallManageFragment
import com.talvilia.cashpos.ui.fragment.TicketStyleFragment
import com.talvilia.cashpos.ui.views.PrintTopTitleView
import com.talvilia.cashpos.viewmodel.PrintCenterViewModel

/**
 * Des: 打印中心页面，主要设置一些打印相关配置
 **/
class PrintCenterActivity : BaseActivity<PrintCenterViewModel, ActivityPrintCenterBinding>(),
    PrintTopTitleView.TabChangeListener {

    enum class PrintTab {
        PRINTER_MANAGE, STALL_MANAGE, TICKET_STYLE, HISTORY_MSG
    }

    /**
     * Intent extra key; start writes the same literal, so the two strings must stay identical or
     * the history-tab entry stops working.
     */
    private val INTENT_IS_FROM_PRINT_MSG = "INTENT_IS_FROM_PRINT_MSG"

    private var printerManageFragment: PrinterManageFragment? = null
    private var stallManageFragment: StallManageFragment? = null
    private var ticketStyleFragment: TicketStyleFragment? = null
    private var historyMsgFragment: HistoryMsgFragment? = null
    private var printTopTitleView: PrintTopTitleView? = null
    /**
     * Tab currently shown. It is not saved in the Bundle, so after recreation it is PRINTER_MANAGE
     * again unless the intent extra is set.
     */
    private var printTab: PrintTab = PrintTab.PRINTER_MANAGE

    override fun layoutId(): Int {
        return R.layout.activity_print_center
    }

    /**
     * The order matters: the header view must exist before goPrintTask, which calls into it, and
     * restored fragments must be found before showFragment so it does not add a second copy.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val actionBar = supportActionBar
        actionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        //隐藏topBar的副标题
        mDatabind.topBar.setSubTitleGone()
        //拿到tab切换的view并进行添加
        printTopTitleView = (PrintTopTitleView(this))
        printTopTitleView!!.setListener(this)
        mDatabind.topBar.addExtraView(printTopTitleView!!)
        //重建后取回管理器已恢复的fragment
        val fm = supportFragmentManager
        // The safe cast yields null when no fragment has that tag, as on a first launch, so
        // showFragment will create that fragment.
        printerManageFragment = fm.findFragmentByTag(PrinterManageFragment::class.java.simpleName) as? PrinterManageFragment
        stallManageFragment = fm.findFragmentByTag(StallManageFragment::class.java.simpleName) as? StallManageFragment
        ticketStyleFragment = fm.findFragmentByTag(TicketStyleFragment::class.java.simpleName) as? TicketStyleFragment
        historyMsgFragment = fm.findFragmentByTag(HistoryMsgFragment::class.java.simpleName) as? HistoryMsgFragment
        //从打印消息进入时默认显示打印任务
        val isFromPrintMsg = intent.getBooleanExtra(INTENT_IS_FROM_PRINT_MSG, false)
        // Selects the task tab in the header and sets printTab, so the showFragment call below
        // opens the history fragment.
        if (isFromPrintMsg) {
            printTab = PrintTab.HISTORY_MSG
            goPrintTask()
        }
        // On a first launch all four fields are null, so this adds only the fragment for printTab;
        // the others are created on first selection.
        showFragment(printTab)
    }

    //将需要展示的页面显示出来
    private fun showFragment(tab: PrintTab) {
        // Any exception is caught and dropped, so a failure leaves the visible screen as it was.
        try {
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            //先查看所有fragment是否show，不是要show的都hidden
            if (null != printerManageFragment) {
                // Only visible fragments are hidden; hidden ones are left alone, and the target
                // tab is never hidden here.
                if (!printerManageFragment!!.isHidden) {
                    if (tab != PrintTab.PRINTER_MANAGE) {
                        transaction.hide(printerManageFragment!!)
                    }
                }
            }
            if (null != stallManageFragment) {
                if (!stallManageFragment!!.isHidden) {
                    if (tab != PrintTab.STALL_MANAGE) {
                        transaction.hide(stallManageFragment!!)
                    }
                }
            }
            if (null != ticketStyleFragment) {
                if (!ticketStyleFragment!!.isHidden) {
                    if (tab != PrintTab.TICKET_STYLE) {
                        transaction.hide(ticketStyleFragment!!)
                    }
                }
            }
            if (null != historyMsgFragment) {
                if (!historyMsgFragment!!.isHidden) {
                    if (tab != PrintTab.HISTORY_MSG) {
                        transaction.hide(historyMsgFragment!!)
                    }
                }
            }
            // Set before the when, so printTab already holds the new tab even if a later step
            // throws. Example: going from STALL_MANAGE to TICKET_STYLE for the first time hides
            // the stall fragment and adds a new ticket style fragment, all in one commit.
            printTab = tab
            when (tab) {
                PrintTab.PRINTER_MANAGE -> {
                    if (printerManageFragment == null) {
                        printerManageFragment = PrinterManageFragment.newInstance()
                        // The class simple name is the tag. initView restores the fields from it
                        // after the activity is recreated.
                        transaction.add(
                            R.id.frameLayout,
                            printerManageFragment!!, PrinterManageFragment::class.java.simpleName
                        )
                    } else if (printerManageFragment!!.isHidden) {
                        // Shown only if hidden, so selecting the tab that is already visible
                        // commits an empty transaction.
                        transaction.show(printerManageFragment!!)
                    }
                }
                PrintTab.STALL_MANAGE -> {
                    if (stallManageFragment == null) {
                        stallManageFragment = StallManageFragment.newInstance()
                        transaction.add(
                            R.id.frameLayout, stallManageFragment!!,
                            StallManageFragment::class.java.simpleName
                        )
                    } else if (stallManageFragment!!.isHidden) {
                        transaction.show(stallManageFragment!!)
                    }
                }
                PrintTab.TICKET_STYLE -> {
                    if (ticketStyleFragment == null) {
                        ticketStyleFragment = TicketStyleFragment.newInstance()
                        transaction.add(
                            R.id.frameLayout, ticketStyleFragment!!,
                            TicketStyleFragment::class.java.simpleName
                        )
                    } else if (ticketStyleFragment!!.isHidden) {
                        transaction.show(ticketStyleFragment!!)
                    }
                }
                PrintTab.HISTORY_MSG -> {
                    if (historyMsgFragment == null) {
                        historyMsgFragment = HistoryMsgFragment.newInstance()
                        transaction.add(
                            R.id.frameLayout, historyMsgFragment!!,
                            HistoryMsgFragment::class.java.simpleName
                        )
                    } else if (historyMsgFragment!!.isHidden) {
                        transaction.show(historyMsgFragment!!)
                    }
                }
            }
            //防止一些时候抛出异常
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
        }
    }


    /**
     * Tab listener callbacks from PrintTopTitleView; each one just switches the frame to its
     * fragment.
     */
    override fun changePrinterManage() {
        showFragment(PrintTab.PRINTER_MANAGE)
    }

    override fun changeStallManage() {
        showFragment(PrintTab.STALL_MANAGE)
    }

    override fun changeTicketStyle() {
        showFragment(PrintTab.TICKET_STYLE)
    }

    override fun changePrintTask() {
        showFragment(PrintTab.HISTORY_MSG)
    }

    /**
     * Moves the header to the stall tab. The safe call does nothing if it runs before initView has
     * created the header.
     */
    fun goStallManage() {
        printTopTitleView?.chooseStallManage()
    }

    fun goPrintTask() {
        printTopTitleView?.chosePrintTaskStyle()
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Opens the print center. Passing true makes initView start on the history tab instead of
         * printer management.
         */
        fun start(activity: Activity, isFromPrintMsg: Boolean) {
            val intent = Intent(activity, PrintCenterActivity::class.java)
            intent.putExtra("INTENT_IS_FROM_PRINT_MSG", isFromPrintMsg)
            activity.startActivity(intent)
        }
    }
}
