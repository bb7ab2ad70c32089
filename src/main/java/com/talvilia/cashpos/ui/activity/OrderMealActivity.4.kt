package com.talvilia.cashpos.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.fsandroiddemo.flutter.bridge.MineMethodCallHandler
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.DivideEquallyItemDecoration
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.AuthPassState
import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.data.model.bean.PayMethodType
import com.talvilia.cashpos.data.model.bean.permissionCheck
import com.talvilia.cashpos.data.model.bean.PermissionType
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptBean
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.flutter.base.FSFlutterManager
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.dialog.HelpCenterPopup
import com.talvilia.cashpos.ui.dialog.PayAuthPopup
import com.talvilia.cashpos.ui.views.MenuView
import com.talvilia.cashpos.util.BarcodeUtil
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.talvilia.cashpos.widget.MarginItemDivider
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.util.dp2px
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.gone

@Suppress("IMPLICIT_CAST_TO_ANY")
open class OrderMealActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>(){
    private lateinit var mPayMethodListAdapter: BaseQuickAdapter<PayMethodType, BaseViewHolder>
    private lateinit var mQuickPayMethodListAdapter: BaseQuickAdapter<PayMethodType, BaseViewHolder>


    private var mPayBtnState: Int = PayBtnState.NO_ORDER


    private var mMealOptList: MutableList<MealOptBean> = arrayListOf()
    private var mOptMap: Map<String, MealOptBean>? = null

    private fun TextView.onSearchEditorAction(etSearch: EditText) {
        setOnEditorActionListener { view, actionId, event ->
            LogUtils.i("actionId -> $actionId", "text -> ${view.text}", "KeyEvent -> $event")
            val text = view.text.toString()
            if (!TextUtils.isEmpty(text)) {
                var sizeId = mViewModel.mBarcodeMap[text]?.sizeId
                // A barcode not in mBarcodeMap, or mapped without a sizeId, is parsed by
                // BarcodeUtil; only a dish-size barcode adds a dish there, and the failure
                // callback does nothing.
                if (sizeId.isNullOrEmpty()) {
                    BarcodeUtil.handleDishBarcode(text, { dishSizeBarcode, _, _ ->
                        sizeId = dishSizeBarcode.dishSizeId.toString()
                        mViewModel.addDish(sizeId!!, arrayListOf())
                    }) {

                    }
                    // The field is cleared at once for unknown barcodes, whether or not parsing
                    // found a dish.
                    view.text = ""
                } else {
                    // A known barcode adds a dish only when its type is 0; for any other type the
                    // text stays in the field.
                    if (mViewModel.mBarcodeMap[text]?.type == 0) {
                        mViewModel.addDish(sizeId!!, arrayListOf())
                        view.text = ""
                    }
                }
            }
            // Focus returns to the search field after every editor action, so the next scan lands
            // there; returning true consumes the action.
            etSearch.requestFocus()
            true
        }
    }

    /**
     * 初始化菜品列表数据(预点单)
     */
    private fun initPreLordMenuListData() {
        mDatabind.menuView.initConfig(2)
        mViewModel.getMenuDishList(true)

    }

    /**
     * 快捷支付列表
     */
    private fun initQuickPayList() {
        val quickPayList = Repository.getInstance().quickPayMethodInfo.sortQuickPayList()
        mQuickPayMethodListAdapter = QuickPayMethodAdapter()
        mQuickPayMethodListAdapter.setOnItemClickListener { adapter, _, i ->
            if (quickPayList[i] == PayMethodType.MORE_PAY) {
                // State 1 means no dish has been added, so the full pay layout is not opened.
                if (mPayBtnState == 1) {
                    Tip.toast(R.string.tip_pay_no_dish)
                } else {
                    mViewModel.getOrderDetail()
                    mViewModel.showPayOrderLayout()
                    mDatabind.memberPayLayout.gone()
                }
            } else {
                // Every quick pay method except MORE_PAY goes through the ORDER_MEAL permission
                // check before the order action runs.
                permissionCheck(PermissionType.ORDER_MEAL,
                    QuickPayOrderAction(quickPayList, i, this)
                )
            }
        }
        val layoutParams = GridLayoutManager(this, 4)
        layoutParams.orientation = GridLayoutManager.VERTICAL
        mDatabind.rvQuickPayList.init(layoutParams, mQuickPayMethodListAdapter)
        mDatabind.rvQuickPayList.addItemDecoration(
            MarginItemDivider(
                7,
                7,
                4
            )
        )

        val payMethodCount = quickPayList.size
        // 支付方式少于4个时按实际数量分列
        if (payMethodCount in 1..3) {
            // With 1 to 3 quick pay methods the grid uses that many columns instead of 4, e.g. 2
            // methods give 2 equal columns; an empty list keeps 4.
            layoutParams.spanCount = quickPayList.size
        }
        mQuickPayMethodListAdapter.setList(quickPayList)
    }

    /**
     * 支付列表
     */
    private fun initPayList() {
        val payList = Repository.getInstance().payMethodInfo.sortPayList()
        mPayMethodListAdapter = PayMethodAdapter()
        mPayMethodListAdapter.setOnItemClickListener { adapter, _, i ->
            permissionCheck(PermissionType.ORDER_MEAL, PayOrderAction(payList,i,this@OrderMealActivity))
        }
        val layoutParams = GridLayoutManager(this, 3)
        layoutParams.orientation = GridLayoutManager.VERTICAL
        mDatabind.rvPayMethod.init(layoutParams, mPayMethodListAdapter)
        // The decoration is added only if none exists, so calling this again does not stack
        // spacing.
        if(mDatabind.rvPayMethod.itemDecorationCount <= 0)
            mDatabind.rvPayMethod.addItemDecoration(DivideEquallyItemDecoration(3,dp2px(10),dp2px(10),dp2px(10)))
        mPayMethodListAdapter.setList(payList)

        mDatabind.btnPayAuth.clickNoRepeat {
            onPayAuthClick()
        }
        mDatabind.layoutToAuthPay.clickNoRepeat {
            onPayAuthClick()
        }
    }

    /**
     * 点击交易\申请认证的按钮
     */
    private fun onPayAuthClick() {
        //查看申请认证结果
        val mApplyAuthValue = appViewModel.todoTask.value

        // Any Leshua state other than PASS, including a null task value, opens the guide screen
        // and stops here.
        if(mApplyAuthValue?.leshuaState != AuthPassState.PASS.value){
            startActivity(Intent(this@OrderMealActivity, LeshuaPayAuthGuideActivity::class.java))
            return
        }

        // When both Alipay and WeChat are already authorised there is nothing left to guide, so no
        // popup is shown.
        if(mApplyAuthValue?.alipayAuthState == AuthPassState.PASS.value && mApplyAuthValue?.wxAuthState == AuthPassState.PASS.value){
            return
        }
        val authPassPop = PayAuthPopup(this)
        authPassPop.payAuthClickListener = object : PayAuthPopup.PayAuthClickListener{
            override fun onGuideBtnClick(isWechat: Boolean) {
                HelpCenterPopup(this@OrderMealActivity, "tabName=交易&title=怎么做微信/支付宝的认证？").showPopupWindow()
            }
        }
        authPassPop.showPopupWindow()
    }

    /**
     * 点餐页面点击事件
     */
    private fun initMenuView() {
        // Dish taps are throttled by MenuView and each one needs the ADD_MEAL permission before
        // the dish is added.
        mDatabind.menuView.onDishesClickListener =
                object : MenuView.OnThrottledClickListener() {
                    override fun onThrottledClick(dish: MenuDish) {
                        permissionCheck(PermissionType.ADD_MEAL, AddMealAction(this@OrderMealActivity, dish))
                    }
                }

    }
    /**
     * 初始化可操作的点单选项菜单
     */
    private fun initOptArea() {

        initCountOpt()
        initPackOpt()
        initBatchOpt()
        initWeighOpt()

        mOptListAdapter = OptListAdapter()

        val layoutParams = LinearLayoutManager(this)
        layoutParams.orientation = RecyclerView.VERTICAL
        mDatabind.rvOptList.init(layoutParams, mOptListAdapter)
        // Quick-meal mode replaces the option list with the repository's list and indexes it by
        // id; in full-order mode the list stays as it was set before.
        if (!mViewModel.mIsFullOrder) {// 如果是快餐
            val optTypeList = Repository.getInstance().quickMealOptList
            mMealOptList = optTypeList
            LogUtils.d("quick optTypeList", optTypeList)
            mOptMap = mMealOptList.associateBy { it.id }
        }
        mOptListAdapter.addChildClickViewIds(R.id.tvOptName)
        // setList runs after the mode check so the adapter shows the quick-meal list when that
        // mode is on.
        mOptListAdapter.setList(mMealOptList)
        // Option clicks are handled only in quick-meal mode; in full-order mode tapping an option
        // name does nothing here.
        if (!mViewModel.mIsFullOrder) {
            mOptListAdapter.setOnItemChildClickListener(object :
                OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    quickOptListener(mMealOptList[position])
                }
            })
        }
        mDatabind.btnMenuSort.clickNoRepeat {
            FSFlutterManager.instance().openFlutter(this,"settingMain", MineMethodCallHandler())
            // The module call is posted 100 ms later so the Flutter page opened just above has
            // time to start before the method channel is invoked.
            Handler(Looper.getMainLooper()).postDelayed({
                val map = HashMap<String, String>()
                map["type"] = "CustomMenu"
                FSFlutterManager.instance().methodChannel.invokeMethod("openSettingModule", map)
            }, 100)
        }
    }

}
