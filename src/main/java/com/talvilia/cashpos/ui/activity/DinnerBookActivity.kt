/*
 * Hosts two web pages for dinner reservations, a management page and a detail page, as
 * WebViewFragments that share one container and are switched by a tab strip in the top bar.
 * initView builds the tab view, the two URLs with the session token and the fragments, then shows
 * the current tab through showFragment, which onTabChange also calls. tabIndex holds the visible
 * tab, and clickBack reads it to send the back button into that page's web history before closing.
 * Web pages send WebEvents through EventEngineUtil, and onEvent swaps the top bar's extra view or
 * opens FullOrderActivity.
 */
package com.talvilia.cashpos.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.network.Config
import com.talvilia.cashpos.data.event.TableStateEvent
import com.talvilia.cashpos.databinding.ActivityCallNumberBinding
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.views.CommonWebTabTitleView
import com.talvilia.cashpos.viewmodel.PrintCenterViewModel
import com.ixdevo.fs.webview.bean.WebEvent
import com.ixdevo.fs.webview.bean.WebParam
import com.ixdevo.fs.webview.enums.BarStyle
import com.ixdevo.fs.webview.enums.LoadType
import com.ixdevo.fs.webview.util.EventEngineUtil
import com.ixdevo.fs.webview.view.WebViewFragment
import com.ixdevo.fs.webview.view.WebViewLib
import com.ixdevo.fushi.ext.util.dp2px

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DinnerBookActivity:BaseActivity<PrintCenterViewModel,ActivityCallNumberBinding>(), CommonWebTabTitleView.TabChangeListener {

    /**
     * Tab identities. Their order matches the indices 0 and 1 that onTabChange maps from the tab
     * strip.
     */
    enum class BookTab{
        BOOK_MANAGER,BOOK_DETAIL
    }

    private var topTabView: CommonWebTabTitleView?=null
    private var addBookOrderTitleView:TextView?=null


    private lateinit var mangerFragment: WebViewFragment
    private lateinit var detailFragment: WebViewFragment
    /**
     * The tab currently shown. It starts on the manager page, only showFragment changes it, and
     * clickBack reads it.
     */
    private var tabIndex:BookTab= BookTab.BOOK_MANAGER

    override fun layoutId()=R.layout.activity_call_number

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mDatabind.topBar.setSubTitleGone()

        // The order of the titles sets the tab indices, manager as 0 and detail as 1, which is
        // what onTabChange expects.
        topTabView = CommonWebTabTitleView(this, arrayListOf(getString(R.string.dinner_book_manager),getString(
            R.string.dinner_book_detail))).apply {
            setListener(this@DinnerBookActivity)
            mDatabind.topBar.addExtraView(this)
        }

        // Both URLs carry the current session id as the token query parameter. The id is read once
        // here, so a later session change does not reach pages already built.
        val mangerUrl = Config.URL_H5_BASE + "zzg-yard-restaurant-syj/#/dinner-reservation?token=${Repository.getInstance().getSessionId()}&appVersion=2007001"
        val mangerParam = WebParam(mangerUrl, LoadType.URL, BarStyle.GONE, "","",true)

        val detailUrl = Config.URL_H5_BASE + "zzg-yard-restaurant-syj/#/dinner-reservation/detail?token=${Repository.getInstance().getSessionId()}&appVersion=2007001"
        val detailParam = WebParam(detailUrl, LoadType.URL, BarStyle.GONE, "","",true)

        // The fragments are only created here. showFragment attaches each one the first time its
        // tab is chosen.
        mangerFragment = WebViewLib.INSTANCE.startWebFragment(mangerParam)
        detailFragment = WebViewLib.INSTANCE.startWebFragment(detailParam)
        showFragment(tabIndex)

        mDatabind.topBar.setClickLeftIconListener {
            clickBack()
        }
        // Must be registered before any web page can raise an event. It is paired with unregister
        // in onDestroy.
        EventEngineUtil.register(this)
        initAddTitleView()
    }

    /**
     * The null check ensures the "add" title view is built only once. It enters the top bar only
     * when an addBookOrder event with data 1 arrives.
     */
    private fun initAddTitleView() {
        if (addBookOrderTitleView==null){
            addBookOrderTitleView = TextView(this@DinnerBookActivity).apply {
                text = getString(R.string.dinner_book_add)
                setTextColor(getColor(R.color.white))
                setTextSize(TypedValue.COMPLEX_UNIT_SP,20f)
                setPadding(0, dp2px(this@DinnerBookActivity,5),0, dp2px(this@DinnerBookActivity,5))
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER_VERTICAL
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventEngineUtil.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(webEvent: WebEvent<Any>){
        when(webEvent.funcName){
            "addBookOrder"->{
                if (webEvent.data is Int){
                    if (webEvent.data==0){
                        topTabView?.let {
                            mDatabind.topBar.addExtraView(it)
                        }
                    }else if (webEvent.data == 1){
                        addBookOrderTitleView?.let {
                            mDatabind.topBar.addExtraView(it)
                        }
                    }
                }
            }
            "goFullMeal"->{
                if (webEvent.data is String){
                    FullOrderActivity.start(this,webEvent.data as String,TableStateEvent.TABLE_EMPTY)
                }
            }
        }
    }

    /**
     * Uses one transaction that hides any visible fragment other than the target, then adds the
     * target on first use or shows it if hidden. Example: on the first switch to detail, manager
     * is visible and gets hidden, and detail is added under "bookDetail". Switching back finds
     * manager added and hidden, so it is shown. Exceptions are printed, not rethrown.
     */
    private fun showFragment(tabName: BookTab) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            if (!mangerFragment.isHidden && tabName != BookTab.BOOK_MANAGER){
                transaction.hide(mangerFragment)
            }
            if (!detailFragment.isHidden && tabName != BookTab.BOOK_DETAIL){
                transaction.hide(detailFragment)
            }
            tabIndex = tabName
            when(tabName){
                BookTab.BOOK_MANAGER ->{
                    if (!mangerFragment.isAdded) {
                        transaction.add(R.id.fl_web, mangerFragment, "bookManage")
                    }else if (mangerFragment.isHidden){
                        transaction.show(mangerFragment)
                    }

                }
                BookTab.BOOK_DETAIL ->{
                    if (!detailFragment.isAdded) {
                        transaction.add(R.id.fl_web, detailFragment, "bookDetail")
                        transaction.show(detailFragment)
                    }else if (detailFragment.isHidden){
                        transaction.show(detailFragment)
                    }

                }
            }
            transaction.commit()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Only indices 0 and 1 switch tabs. Any other index leaves the view as it is.
     */
    override fun onTabChange(tabName: String?, tabIndex: Int) {
        when(tabIndex){
            0->{
                showFragment(BookTab.BOOK_MANAGER)
            }
            1->{
                showFragment(BookTab.BOOK_DETAIL)
            }
        }
    }


    /**
     * The visible page gets the back press first. When onWebBackPress returns false, the page had
     * no history to go back to, so the activity finishes. The return keeps the second check from
     * running after finish.
     */
    private fun clickBack(){

        if (tabIndex== BookTab.BOOK_MANAGER){
            if (!mangerFragment.onWebBackPress()){
                finish()
                return
            }
        }

        if (this.tabIndex==BookTab.BOOK_DETAIL){
            if (!detailFragment.onWebBackPress()){
                finish()
                return
            }
        }

    }
}
