/*
 * Shows two call-number web pages in a full-screen screen, switches between them from a tab view
 * in the top bar, and acts on events the pages send back. initView builds both WebViewFragments
 * from URLs that carry the session token, shows the current tab and registers with the event
 * engine, and onDestroy unregisters it. onEvent runs on the main thread and does one of three
 * things: it reloads the pickup page, opens a Flutter screen and then sends that screen a method
 * call after a short delay, or queues a spoken call number. showFragment keeps tabIndex in step
 * with the visible fragment, and clickBack reads tabIndex to decide which page's web history to
 * step back through.
 */
package com.talvilia.cashpos.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.example.fsandroiddemo.flutter.bridge.MineMethodCallHandler
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.network.Config
import com.talvilia.cashpos.databinding.ActivityCallNumberBinding
import com.talvilia.cashpos.flutter.base.FSFlutterManager
import com.talvilia.cashpos.push.soundplay.PlayUtils
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.views.CallNumberTitleView
import com.talvilia.cashpos.viewmodel.PrintCenterViewModel
import com.ixdevo.fs.webview.bean.WebEvent
import com.ixdevo.fs.webview.bean.WebParam
import com.ixdevo.fs.webview.enums.BarStyle
import com.ixdevo.fs.webview.enums.LoadType
import com.ixdevo.fs.webview.util.EventEngineUtil
import com.ixdevo.fs.webview.view.WebViewFragment
import com.ixdevo.fs.webview.view.WebViewLib
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CallNumberActivity : BaseActivity<PrintCenterViewModel, ActivityCallNumberBinding>(), CallNumberTitleView.TabChangeListener {

    /**
     * tabIndex holds one of these values, and both showFragment and clickBack branch on it.
     */
    enum class CallNumberTab{
        TAB_CALL_TAKE, TAB_CUSTOM_CALL
    }
    
    /**取餐叫号 fragment*/
    private lateinit var callTakeFragment: WebViewFragment
    /**自定义叫号 fragment*/
    private lateinit var customCallFragment: WebViewFragment
    /**头部 tab view*/
    private var topTabView: CallNumberTitleView? = null
    /**标记当前选中tab*/
    private var tabIndex = CallNumberTab.TAB_CALL_TAKE

    override fun layoutId(): Int = R.layout.activity_call_number

    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        mDatabind.topBar.setSubTitleGone()
        //初始化 tab view
        topTabView = CallNumberTitleView(this)
        topTabView?.let {
            it.setListener(this)
            //添加子view
            mDatabind.topBar.addExtraView(it)
        }
        // Both URLs take the sessionId as it is when initView runs and differ only in route
        // (pickupMeal versus customCall), so a later change of session is not reflected until the
        // screen is rebuilt.
        val callTakeParam = WebParam(loadData = Config.URL_H5_BASE + "zzg-yard-restaurant-syj/#/pickupMeal?token=${Repository.getInstance().sessionId}&appVersion=2007001", LoadType.URL, BarStyle.GONE, "", "", true)
        val customCallParam = WebParam(loadData = Config.URL_H5_BASE + "zzg-yard-restaurant-syj/#/customCall?token=${Repository.getInstance().sessionId}&appVersion=2007001", LoadType.URL, BarStyle.GONE, "", "", true)
        callTakeFragment = WebViewLib.INSTANCE.startWebFragment(callTakeParam)
        customCallFragment = WebViewLib.INSTANCE.startWebFragment(customCallParam)
        // Only the starting tab's fragment is added here; the other fragment is added the first
        // time its tab is chosen.
        showFragment(tabIndex)
        //点击返回
        mDatabind.topBar.setClickLeftIconListener {
            clickBack()
        }
        //设置EventBus关联界面
        EventEngineUtil.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so this activity stops receiving WebEvents
        // once it is destroyed.
        EventEngineUtil.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventBean: WebEvent<Any>){
        when(eventBean.funcName){
            "reload" -> {
                // Only the pickup page is reloaded, whichever tab is currently showing.
                callTakeFragment.getWebView()?.reload()
            }
            "toOrderDetail" -> {
                //跳转订单详情
                if(eventBean.data is String) {
                    FSFlutterManager.instance()
                        .openFlutter(this, "callMain", MineMethodCallHandler())
                    // The method call is posted 300 ms after openFlutter instead of being sent at
                    // once.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val params = HashMap<String, String>()
                        val dataStr = eventBean.data.toString()
                        // data must hold at least two comma-separated parts: for example "1024,2"
                        // gives orderId "1024" and queryStateType "2".
                        val arr = dataStr.split(",")
                        params.put("orderId", arr[0])
                        params.put("queryStateType", arr[1])
                        FSFlutterManager.instance().methodChannel.invokeMethod("openCallDetail", params)
                    }, 300)
                }
            }
            "toOrderSet" -> {
                //跳转订单设置
                FSFlutterManager.instance()
                    .openFlutter(this, "settingMain", MineMethodCallHandler())
                // Same pattern as toOrderDetail, but with a 100 ms delay and an empty string as
                // the argument.
                Handler(Looper.getMainLooper()).postDelayed({
                    val methodName = "openCallSetting"
                    val methodParam = ""
                    FSFlutterManager.instance().methodChannel.invokeMethod(methodName, methodParam)
                }, 100)
            }
            "callNumber" -> {
                // data must be a list with at least two entries: [0] is the number text and [1] is
                // the second string passed to enqueueCallNum.
                if(eventBean.data is ArrayList<*> && (eventBean.data as ArrayList<*>).size > 1){
                    val number = (eventBean.data as ArrayList<*>)[0] as String?
                    val numStr = number?.replace(",","")
                    // Commas are stripped before parsing, so "1,024" becomes 1024; a null first
                    // entry or non-numeric text throws here.
                    val num = numStr?.toInt()!!
                    if(num > 0){
                        // Only numbers above zero are queued, and the repeat count comes from
                        // callNumModuleSetting, falling back to 2 when it is absent.
                        PlayUtils.with(this).enqueueCallNum(
                            numStr ?: "",
                            ((eventBean.data as ArrayList<*>)[1] as String?) ?: "",
                            11,
                            appViewModel.callNumModuleSetting.value?.callNumberBroadcastTimes ?: 2
                        )
                    }
                }
            }
        }
    }
    
    /**显示指定的 fragment*/
    private fun showFragment(tab: CallNumberTab){
        // Any exception while building or committing the transaction is printed and swallowed.
        try {
            //开启一次性事务
            val transaction = supportFragmentManager.beginTransaction()
            //隐藏其他 fragment
            if(!callTakeFragment.isHidden && tab != CallNumberTab.TAB_CALL_TAKE) transaction.hide(callTakeFragment)
            if(!customCallFragment.isHidden && tab != CallNumberTab.TAB_CUSTOM_CALL) transaction.hide(customCallFragment)
            tabIndex = tab
            when(tab){
                CallNumberTab.TAB_CALL_TAKE -> {
                    if(!callTakeFragment.isAdded) {
                        // Fragments are hidden rather than removed, so after the first add each
                        // page keeps its loaded state across tab switches.
                        transaction.add(R.id.fl_web, callTakeFragment, "callTake")
                    }else{
                        if(callTakeFragment.isHidden) transaction.show(callTakeFragment)
                    }
                }
                CallNumberTab.TAB_CUSTOM_CALL -> {
                    if (!customCallFragment.isAdded) {
                        transaction.add(R.id.fl_web, customCallFragment, "customCall")
                        transaction.show(customCallFragment)
                    } else {
                        if (customCallFragment.isHidden) transaction.show(customCallFragment)
                    }
                }
            }
            // commit() schedules the transaction on the main thread, so isAdded and isHidden
            // reflect it only after it has run.
            transaction.commit()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**选择取餐叫号*/
    override fun changeCallTake() {
        showFragment(CallNumberTab.TAB_CALL_TAKE)
    }

    /**选择自定义叫号*/
    override fun changeCustomCall() {
        showFragment(CallNumberTab.TAB_CUSTOM_CALL)
    }

    /**点击返回按钮*/
    private fun clickBack(){
        // Back goes first to the visible page's onWebBackPress, and the activity closes only when
        // that call returns false.
        when(tabIndex){
            CallNumberTab.TAB_CALL_TAKE -> {
                if (!callTakeFragment.onWebBackPress()) finish()
                return
            }
            CallNumberTab.TAB_CUSTOM_CALL -> {
                if (!customCallFragment.onWebBackPress()) finish()
            }
        }
    }
}
