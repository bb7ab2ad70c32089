/*
 * Drives the full-order screen on top of OrderMealActivity. It switches between an add-dish layout
 * (menu, new dishes and already ordered dishes) and a pay-order layout. Clicks in the shared
 * option list become view model calls, popups, confirmation dialogs or TableOperationActivity
 * launches. State lives in mViewModel, and the LiveData observers in createObserver rerun
 * refreshPlaceOrderView, retitle the top bar and recompute the enable and selected flags of the
 * option beans reached through mOptMap before pushing mMealOptList back to mOptListAdapter.
 * Turning a single portion opens a table picker whose result onActivityResult passes to
 * transferDish, and leaving with back sends a table state event.
 */
package com.talvilia.cashpos.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.OrderMealListAdapter
import com.talvilia.cashpos.app.globalEventViewModel
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.data.enum_.DishGroupMealType
import com.talvilia.cashpos.data.event.TableStateEvent
import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.data.model.bean.PermissionType
import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptBean
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptType
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSetInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.ServerFeeInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.ShopCarTable
import com.talvilia.cashpos.data.model.bean.table.Table
import com.talvilia.cashpos.data.model.bean.table.TableOperationType
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.databinding.LayoutMustMenuBinding
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.ui.dialog.CancelOrderPopup
import com.talvilia.cashpos.ui.dialog.ChangeDishPopup
import com.talvilia.cashpos.ui.dialog.DishDividePopup
import com.talvilia.cashpos.ui.dialog.EditWeightPopup
import com.talvilia.cashpos.ui.dialog.ModifyTableCustomerNumPop
import com.talvilia.cashpos.ui.dialog.OpenTablePopup
import com.talvilia.cashpos.ui.dialog.ServiceFeePopup
import com.talvilia.cashpos.ui.views.MustMenuView
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.talvilia.cashpos.widget.dialog.BaseDialog
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import com.talvilia.cashpos.data.model.bean.permissionCheck
import com.talvilia.cashpos.data.model.bean.permissionClick

class FullOrderActivity : OrderMealActivity() {

    companion object {

        /**
         * Request code for the turn-dish table picker; onActivityResult only acts on a result that
         * carries this code together with RESULT_OK.
         */
        private const val REQUEST_CODE_TURN_DISH = 1001

        /**
         * Intent extra keys written by start; INTENT_SHOPPING_CAR_ID is also the key read from the
         * turn-dish result Intent in onActivityResult.
         */
        const val INTENT_TABLE_STATE = "intent_table_state"
        const val INTENT_SHOPPING_CAR_ID = "intent_shopping_car_id"
        const val INTENT_IS_FROM_ORDER = "intent_is_from_order"
        const val INTENT_IS_CANCEL_PAY = "intent_is_cancel_pay"
        /**
         * Puts the car id, table state and both flags into the Intent, with both flags defaulting
         * to false. It uses startActivity, so nothing is returned to the caller.
         */
        fun start(
            activity: Activity,
            shoppingCarId: String,
            tableState: Int,
            isCancelPay: Boolean = false,
            isFromOrder: Boolean = false
        ) {
            val intent = Intent(activity, FullOrderActivity::class.java)
            intent.putExtra(INTENT_SHOPPING_CAR_ID, shoppingCarId)
            intent.putExtra(INTENT_TABLE_STATE, tableState)
            intent.putExtra(INTENT_IS_CANCEL_PAY, isCancelPay)
            intent.putExtra(INTENT_IS_FROM_ORDER, isFromOrder)
            activity.startActivity(intent)
        }
    }

    /**
     * Binding of the must-dish stub layout. It stays null until the must-dish observer inflates
     * the stub for the first time, so every use goes through safe calls.
     */
    private var mMustMenuBinding: LayoutMustMenuBinding? = null

    /**
     * Adapter for dishes already sent to the kitchen. initAlreadyOrderListView marks it with
     * mAlreadyOrderFlag, and refreshPlaceOrderView fills it from getOrderDishList.
     */
    private lateinit var mAlreadyOrderListAdapter: OrderMealListAdapter

    /**
     * 服务费列表适配器
     */
    private lateinit var mServiceFeeAdapter: BaseQuickAdapter<ServerFeeInfo, BaseViewHolder>

    /**
     * 服务费列表适配器2
     */
    private lateinit var mServiceFeeAdapter2: BaseQuickAdapter<ServerFeeInfo, BaseViewHolder>


    /**
     * mIsFullOrder is assigned before super.initView, so the flag is already true while the base
     * initialisation runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.mIsFullOrder = true
        super.initView(savedInstanceState)
        // Falls back to TABLE_EMPTY when the Intent has no such extra.
        mViewModel.mTableState = intent.getIntExtra(INTENT_TABLE_STATE, OrderMealViewModel.TABLE_EMPTY)
        if (OrderMealViewModel.TABLE_TO_SETTLE == mViewModel.mTableState) {
            //桌台为已点菜状态，不需要获取必点菜数据
            mViewModel.mIsGetMustDishData = false
        }
        initServiceFeeView()
        initAlreadyOrderListView()
        initFullOrderView()
        initFullOrderOptView()

        // Only TABLE_TO_SETTLE opens the pay-order layout here; any other state keeps the layout
        // that initFullOrderView produced.
        if (mViewModel.mTableState == OrderMealViewModel.TABLE_TO_SETTLE) {
            mViewModel.showPayOrderLayout()
        }
    }


    /**
     * Second initialisation stage. It reads the car id into mShopCarId, wires the must-dish, print
     * and order buttons, and then applies the cancel-pay restrictions. initFullOrderCancelPay
     * comes last, so it disables the beans that are in mOptMap at that point.
     */
    override fun delayInitData() {
        super.delayInitData()
        initTitleBar()
        initMustDishView()
        initPlaceOrderView()
        initFullOrderCancelPay()
    }

    /**
     * 菜品操作列表触发事件
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initFullOrderOptView() {
        // Every click goes first to quickOptListener and then to fullOptListener with the same
        // bean. The bean is looked up in mMealOptList at click time, so after
        // refreshPlaceOrderView swaps that list, the position indexes the list now shown.
        mOptListAdapter.setOnItemChildClickListener { adapter, view, position ->

            val clickOpt = mMealOptList[position]

            quickOptListener(clickOpt)

            fullOptListener(clickOpt)
        }
    }

    /**
     * Maps the clicked option id to its action; ids not listed here are left to quickOptListener.
     * Several branches wrap the action in permissionCheck. The bean's selected flag, set by the
     * observers in createObserver, decides between an action and its undo, as with WAIT_CALL and
     * ROW_DISH.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun fullOptListener(clickOpt: MealOptBean) {
        when (clickOpt.id) {
            MealOptType.SERVICE_FEE.id -> {

                // Nothing happens until a shopping car has been loaded. The popup receives the
                // car's fee list (an empty list when that is null) and the current useServiceFee
                // value, and its callback hands the new flag to openOrCloseServiceFee.
                val value = mViewModel.mShoppingCar.value
                if (value != null) {
                    val serviceFeePop = ServiceFeePopup(this)
                    serviceFeePop.setOnServiceFeeListener(object : ServiceFeePopup.OnServiceFeeListener {
                        override fun onServiceFeeOpt(useServiceFeeFlag: Boolean) {
                            //开启和关闭服务费
                            mViewModel.openOrCloseServiceFee(useServiceFeeFlag)
                        }

                    })
                    serviceFeePop.setServiceFeeData(value.serviceFeeSaleList ?: arrayListOf())
                    serviceFeePop.setUseServiceFeeFlag(value.useServiceFee)

                    serviceFeePop.showPopupWindow(mDatabind.leftLayout)
                }
            }


            // A selected WAIT_CALL means the current dish is already waiting (dishMake 1 in the
            // current-dish observer). The negation therefore sends false to cancel waiting and
            // true to start it.
            MealOptType.WAIT_CALL.id -> {
                //等叫
                mViewModel.waitForCall(!clickOpt.selected)
            }
            MealOptType.URGE_DISH.id -> {
                //催菜
                mViewModel.urgeDish()
            }
            // With more than one portion, the popup lets the user choose how many to turn,
            // starting from the count, or from the weight converted with toInt() for weighed
            // dishes; FullOrderActivityTurnDishListener handles the choice. A single portion skips
            // the popup, sets mTurnDishCount to 1 and opens the table picker under
            // REQUEST_CODE_TURN_DISH. With no current dish nothing happens.
            MealOptType.TURN_DISH.id -> {
                permissionCheck(PermissionType.TURN_DISH) {
                    //转菜
                    mViewModel.mCurrentOrderDish.value?.let {
                        if (it.count > 1) {
                            val turnPopup = ChangeDishPopup(this)
                            turnPopup.setDishCount(if (it.weighDishFlag) it.getWeightCount().toInt() else it.count)
                            turnPopup.setOnChangeDishListener(FullOrderActivityTurnDishListener(this@FullOrderActivity))
                            turnPopup.showPopupWindow()
                        } else {
                            mViewModel.mTurnDishCount = 1
                            TableOperationActivity.start(
                                this@FullOrderActivity,
                                TableOperationType.TURN_DISH,
                                null,
                                mViewModel.mShopCarId,
                                REQUEST_CODE_TURN_DISH
                            )
                        }
                    }
                }

            }
            MealOptType.MAKE_DISH.id -> {
                //做菜
                mViewModel.makeDish()
            }
            // Builds the confirmation text from the dish names, then asks before calling rowDish
            // with the opposite of the current selected state. Undoing a served mark needs no
            // permission, while marking a dish as served goes through PermissionType.ROW_DISH.
            MealOptType.ROW_DISH.id -> {
                //划菜
                val sb = StringBuilder()
                sb.append("请确认")
                if (mViewModel.mBatchModel.value == true) {
                    //批量状态
                    val dishList = mViewModel.mSelectedDishList.value ?: arrayListOf()
                    // Joins the selected names with commas and no trailing comma: A, B and C give
                    // 请确认A,B,C. A null or empty selection leaves just 请确认.
                    var index = 0
                    for (item in dishList) {
                        sb.append(item.dishName)
                        if (index < dishList.size - 1) {
                            sb.append(",")
                        }
                        index++
                    }
                } else {
                    // Outside batch mode only the current dish name is used, or nothing when no
                    // dish is current.
                    sb.append(
                        mViewModel.mCurrentOrderDish.value?.dishName ?: ""
                    )
                }
                val rowFlag = clickOpt.selected
                // In this branch rowFlag is true, so the appended text is always the cancel
                // wording and confirming calls rowDish(false).
                if (rowFlag) {
                    //已划菜 =》取消划菜
                    sb.append(
                        if (rowFlag) {
                            "是否取消上菜状态"
                        } else {
                            "是否已上菜？"
                        }
                    )
                    BaseDialog.Builder(this)
                        .content(sb.toString())
                        .cancelText("取消")
                        .confirmText("确定")
                        .onActionListener(object : BaseDialog.OnActionListener {
                            override fun onConfirm(msg: String?): Boolean {
                                mViewModel.rowDish(!rowFlag)
                                return false
                            }

                            override fun onCancel(msg: String?): Boolean {
                                return false
                            }

                        })
                        .build()
                        .show()
                } else {
                    //未划菜 =》已划菜
                    permissionCheck(PermissionType.ROW_DISH) {
                        // Here rowFlag is false, so the served question is appended and confirming
                        // calls rowDish(true).
                        sb.append(
                            if (rowFlag) {
                                "是否取消上菜状态"
                            } else {
                                "是否已上菜？"
                            }
                        )
                        BaseDialog.Builder(this@FullOrderActivity)
                            .content(sb.toString())
                            .cancelText("取消")
                            .confirmText("确定")
                            .onActionListener(object : BaseDialog.OnActionListener {
                                override fun onConfirm(msg: String?): Boolean {
                                    mViewModel.rowDish(!rowFlag)
                                    return false
                                }

                                override fun onCancel(msg: String?): Boolean {
                                    return false
                                }

                            })
                            .build()
                            .show()
                    }
                }

            }
            // The return-dish and undo logic lives in FullOrderActivityReturnDishAction, which
            // runs with the clicked bean once the REFUND_DISH permission check has passed.
            MealOptType.RETURN_DISH.id -> {
                permissionCheck(PermissionType.REFUND_DISH) {

                    // When the option is selected, rowDish(true) is sent instead of opening the
                    // return popup.
                    //退菜 / 取消退菜
                    FullOrderActivityReturnDishAction(clickOpt, this@FullOrderActivity).invoke()

                }
            }

            MealOptType.PRINT_MAKE_TICKET.id -> {
                //重打做菜厨打
                mViewModel.reprintMakeTicket()
            }
            MealOptType.PRINT_CUSTOMER_TICKET.id -> {
                //重打顾客厨打
                mViewModel.reprintCustomerTicket()
            }
            // The early returns leave the whole method, so no popup opens when there is no current
            // dish or when getUnionTableDishList gives null. The confirm callback rereads
            // isShowPayOrderLayout, so no allocation is sent if the pay-order layout is open when
            // the user confirms.
            MealOptType.DISH_DIVIDE.id -> {
                //菜品分摊
                val dish = mViewModel.mCurrentOrderDish.value ?: return
                val unionTableDishList = getUnionTableDishList() ?: return
                val dishDividePopup = DishDividePopup(this)
                dishDividePopup.setData(dish, unionTableDishList)
                dishDividePopup.setOrderPlace(mViewModel.isShowPayOrderLayout())
                dishDividePopup.setOnDishDivideConfirmListener(object : DishDividePopup.OnDishDivideConfirmListener {
                    override fun onDishDivideConfirm(allocationList: ArrayList<DishAllocationInfo>) {
                        if (!mViewModel.isShowPayOrderLayout()) {
                            mViewModel.allocateTableDish(allocationList)
                        }
                    }

                })
                dishDividePopup.showPopupWindow(mDatabind.leftLayout)
            }
            // Offered only when the car has at least one table; the popup is prefilled with the
            // first table's qrCodeNo and tableNo. The qrCodeNo and tableNo passed back are not
            // used, and shareTable receives only the human count and member number strings.
            MealOptType.SHARE_TABLE.id -> {
                //并台
                val tableList = mViewModel.mShoppingCar.value?.tableList
                if (tableList != null && tableList.size > 0){
                    val pop =
                        OpenTablePopup(context = this)
                    val table = Table(qrCodeNo = tableList[0].qrCodeNo, tableNo = tableList[0].tableNo)
                    pop.setOpenTableClickListener(object : OpenTablePopup.OpenTableClickListener{
                        override fun onTableOpenClick(
                            humanCount: String,
                            memberNum: String,
                            qrCodeNo: String,
                            tableNo: String
                        ) {
                            mViewModel.shareTable(humanCount, memberNum)
                        }

                    })
                    pop.setTable(table)

                    pop.showPopupWindow()
                }

            }
            // TURN_TABLE and MERGE_TABLE open TableOperationActivity without a request code, so
            // unlike TURN_DISH they get no handling in onActivityResult.
            MealOptType.TURN_TABLE.id -> {
                //换台
                permissionCheck(PermissionType.TURN_TABLE) {
                    TableOperationActivity.start(
                        this@FullOrderActivity,
                        TableOperationType.TURN,
                        null,
                        mViewModel.mShopCarId
                    )
                }

            }
            MealOptType.MERGE_TABLE.id -> {
                //并单
                permissionCheck(PermissionType.MERGE_TABLE) {
                    TableOperationActivity.start(
                        this@FullOrderActivity,
                        TableOperationType.MERGE,
                        null,
                        mViewModel.mShopCarId
                    )
                }

            }
            MealOptType.LOCK_TABLE.id -> {
                //锁台/解锁
                mViewModel.lockTable()
            }
            // Both ids share this branch, and mIsOrdered picks the action. An ordered car opens
            // CancelOrderPopup under the CANCEL_ORDER permission. Otherwise cancelTable runs after
            // a confirmation dialog under the CANCEL_TABLE permission.
            MealOptType.CANCEL_TABLE.id, MealOptType.CANCEL_ORDER.id -> {
                //撤销桌台 or 撤单
                if (mViewModel.mIsOrdered) {
                    //已点菜 =》撤单
                    permissionCheck(PermissionType.CANCEL_ORDER) {
                        val cancelOrderPopup = CancelOrderPopup(this@FullOrderActivity)
                        cancelOrderPopup.setOnCancelOrderListener(FullOrderActivityCancelOrderListener(this@FullOrderActivity))
                        cancelOrderPopup.showPopupWindow()
                    }

                } else {
                    //未点菜 =》撤销桌台
                    permissionCheck(PermissionType.CANCEL_TABLE) {
                        BaseDialog.Builder(this@FullOrderActivity)
                            .content("请确认是否需要撤销此桌台")
                            .cancelText("取消")
                            .confirmText("确定")
                            .onActionListener(object : BaseDialog.OnActionListener {
                                override fun onConfirm(msg: String?): Boolean {
                                    mViewModel.cancelTable()
                                    return false
                                }

                                override fun onCancel(msg: String?): Boolean {
                                    return false
                                }

                            })
                            .build()
                            .show()
                    }


                }
            }
            // The popup is shown even when no dish is current; setData is called only when one
            // exists. The entered value reaches editWeight as a string.
            MealOptType.MODIFY_WEIGHT.id -> {
                //修改重量
                val editWeightPopup = EditWeightPopup(this)
                editWeightPopup.setOnEditConfirmListener(object : EditWeightPopup.OnEditConfirmListener {
                    override fun onConfirm(count: String) {
                        mViewModel.editWeight(count)
                    }

                })
                mViewModel.mCurrentOrderDish.value?.let {
                    editWeightPopup.setData(it)
                }
                editWeightPopup.showPopupWindow(mDatabind.leftLayout)
            }

        }
    }


    /**
     * 初始化点全单模式ui
     */
    private fun initFullOrderView() {
        // Sets the full-order controls that do not depend on the layout, showing the print ticket
        // toggle as selected, then leaves the layout-dependent part to refreshPlaceOrderView.
        mDatabind.rvQuickPayList.gone()
        mDatabind.tvAllPack.gone()
        mDatabind.tvInputMealNumber.gone()
        mDatabind.rvServiceFeeList.visible()

        mDatabind.tvPrintTicket.visible()
        mDatabind.tvPrintTicket.setSelected(true)
        //已上菜菜品
        mDatabind.layoutAlreadyOrder.gone()
        refreshPlaceOrderView()
    }

    /**
     * 刷新点全单下单区域UI
     */
    private fun refreshPlaceOrderView() {
        // Rebuilds the screen for whichever layout mViewModel reports. Each branch swaps
        // mMealOptList for the matching Repository list and rebuilds mOptMap from it, so later
        // enable changes made through mOptMap land on the beans of the list now in use. If two
        // beans share an id, associateBy keeps the last one. This method does not push the list to
        // mOptListAdapter; the observers in createObserver do that.
        if (mViewModel.isShowPayOrderLayout()) {
            //展开下单结算区域，刷新下单结算区域
            mViewModel.getOrderDetail()

            mMealOptList = Repository.getInstance().fullMealOrderedOptList
            mOptMap = mMealOptList.associateBy { it.id }

            // In the pay-order layout the order detail is fetched again on every refresh. The
            // add-dish button and the payment area replace the ordering controls, and the
            // already-ordered list stays hidden.
            mDatabind.layoutAddDishFullOrder.visible()
            mDatabind.morePayLayout.visible()
            //新加菜的
            mDatabind.includeCountLayout.gone()
            mDatabind.layoutPlaceOrder.gone()
            mDatabind.tvPrintMakeTicket.gone()
            mDatabind.tvPrintCustomerTicket.gone()
            mDatabind.rvAlreadyOrderList.gone()
            //已上菜菜品
            mDatabind.layoutAlreadyOrder.gone()
            //菜单
            mDatabind.menuView.gone()
        } else {
            //不是下单结算区域，刷新左侧操作区域
            mDatabind.activityLayout.gone()
            // Runs only once a car is loaded; otherwise both dish lists keep their previous
            // content. Dishes from getOrderDishList fill the already-ordered list. Entries of
            // dishList whose alreadyOrderFlag is false form the new-dish list, which the order
            // buttons check for emptiness.
            mViewModel.mShoppingCar.value?.let {
                if (it.getOrderDishList().isNullOrEmpty()) {
                    //已上菜菜品为空
                    mDatabind.layoutAlreadyOrder.gone()
                } else {
                    //已上菜菜品
                    mAlreadyOrderListAdapter.setList(it.getOrderDishList())
                    mDatabind.layoutAlreadyOrder.visible()
                }

                //未上菜菜品(新加菜)
                mOrderMealListAdapter.setList(it.dishList.filter { dishDetail ->
                    !dishDetail.alreadyOrderFlag
                })
            }

            mMealOptList = Repository.getInstance().fullMealOptList
            mOptMap = mMealOptList.associateBy { it.id }

            // In the add-dish layout the ordering controls, print toggles, already-ordered list
            // and menu are shown, while the add-dish button and the payment area are hidden.
            mDatabind.layoutAddDishFullOrder.gone()
            mDatabind.morePayLayout.gone()
            //新加菜的
            mDatabind.includeCountLayout.visible()
            mDatabind.layoutPlaceOrder.visible()
            mDatabind.tvPrintMakeTicket.visible()
            mDatabind.tvPrintCustomerTicket.visible()
            mDatabind.rvAlreadyOrderList.visible()
            //菜单
            mDatabind.menuView.visible()
        }
    }

    private fun initTitleBar() {
        // A missing extra leaves mShopCarId as an empty string. The corner button opens
        // ModifyTableCustomerNumPop seeded with the current mCustomerCount value, and
        // FullOrderActivityCustomerNumListener receives the result.
        mViewModel.mShopCarId = intent.getStringExtra(INTENT_SHOPPING_CAR_ID) ?: ""
        mDatabind.topBar.setCornerLayoutVisible(true)
        mDatabind.topBar.setCornerLayoutLeftRight("修改 >")
        mDatabind.topBar.getCornerLayout().clickNoRepeat {
            val pop = ModifyTableCustomerNumPop(this)
            pop.setModifyTableCustomerNumListener(FullOrderActivityCustomerNumListener(this))
            pop.setHumanCount(mViewModel.mCustomerCount.value)
            pop.showPopupWindow()
        }
    }

    /**
     * 初始化必点菜
     */
    private fun initMustDishView() {
        // The view model does the confirming. The screen reacts through the
        // mAlreadySelectedMustDish observer, which reloads the menu and hides the must-dish view.
        mDatabind.tvConfirmMustDish.clickNoRepeat {
            mViewModel.confirmMustDish()
        }

    }

    /**
     * mAlreadyOrderFlag is set on the adapter after it has been attached to the RecyclerView.
     */
    private fun initAlreadyOrderListView() {
        mAlreadyOrderListAdapter = OrderMealListAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mDatabind.rvAlreadyOrderList.init(linearLayoutManager, mAlreadyOrderListAdapter)
        mAlreadyOrderListAdapter.mAlreadyOrderFlag = true
    }

    /**
     * Sets up two service fee lists over the same data: rvServiceFeeList uses
     * FullOrderActivityServiceFeeAdapter, and the collapsible rvServiceFeeList2 uses
     * FullOrderActivityOrderPriceFeeAdapter. The shopping car observer fills both with
     * serviceFeeSaleList.
     */
    private fun initServiceFeeView() {
        mServiceFeeAdapter = FullOrderActivityServiceFeeAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mDatabind.rvServiceFeeList.init(linearLayoutManager, mServiceFeeAdapter)
        mServiceFeeAdapter2 = FullOrderActivityOrderPriceFeeAdapter()
        val linearLayoutManager2 = LinearLayoutManager(this)
        linearLayoutManager2.orientation = RecyclerView.VERTICAL
        mDatabind.rvServiceFeeList2.init(linearLayoutManager2, mServiceFeeAdapter2)


        // The button label doubles as the toggle state. With 收起 the second list is open, and a
        // click hides it and switches the label to 展开; any other label shows the list again.
        mDatabind.tvHideServiceFee.clickNoRepeat {
            if (mDatabind.tvHideServiceFee.text == "收起") {
                mDatabind.rvServiceFeeList2.gone()
                mDatabind.tvHideServiceFee.text = "展开"
            } else {
                mDatabind.rvServiceFeeList2.visible()
                mDatabind.tvHideServiceFee.text = "收起"
            }
        }
    }


    /**
     * 初始下单区域
     */
    private fun initPlaceOrderView() {
        // Both print toggles start selected. Each click flips the matching view model flag and
        // copies the new value into the view's selected state.
        mDatabind.tvPrintMakeTicket.setSelected(true)
        mDatabind.tvPrintCustomerTicket.setSelected(true)

        mDatabind.tvPrintMakeTicket.clickNoRepeat {
            mViewModel.mMakeOrderFlag = !mViewModel.mMakeOrderFlag
            it.setSelected(mViewModel.mMakeOrderFlag)
        }
        mDatabind.tvPrintCustomerTicket.clickNoRepeat {
            mViewModel.mCustomerOrderFlag = !mViewModel.mCustomerOrderFlag
            it.setSelected(mViewModel.mCustomerOrderFlag)
        }
        //预下单
        mDatabind.tvPlaceOrder.permissionClick(type = PermissionType.ORDER_MEAL) {
            // The adapter holds only dishes not yet ordered, so a size of 0 means there is nothing
            // new to send, and the dialog offers to go to checkout instead. Otherwise
            // placePreOrder gets true from this button and false from the order-and-checkout
            // button below.
            if (mOrderMealListAdapter.data.size == 0) {
                //没有加新菜，却在下单
                addDishEmptyDg()
            } else {

                mViewModel.placePreOrder(true)
            }

        }
        //下单并结账
        mDatabind.tvPlaceOrderAndCheckout.permissionClick(type = PermissionType.ORDER_MEAL) {
            if (mOrderMealListAdapter.data.size == 0) {
                //没有加新菜，却在下单
                addDishEmptyDg()
            } else {
                mViewModel.placePreOrder(false)
            }
        }

        //再加餐
        mDatabind.tvAddDishFullOrder.clickNoRepeat {
            mViewModel.hidePayOrderLayout()
        }

        //预打印账单
        mDatabind.tvPrintPreOrder.clickNoRepeat {
            mViewModel.printAdvanceStatement()
        }

    }

    /**
     * Shown when an order button is pressed with no new dishes. Confirming (去结账) switches to the
     * pay-order layout, and cancelling (继续加菜) takes no further action.
     */
    private fun addDishEmptyDg() {
        BaseDialog.Builder(this)
            .content("新加菜品为空，无法下单")
            .cancelText("继续加菜")
            .confirmText("去结账")
            .onActionListener(object : BaseDialog.OnActionListener {
                override fun onConfirm(msg: String?): Boolean {

                    mViewModel.showPayOrderLayout()


                    return false
                }

                override fun onCancel(msg: String?): Boolean {
                    return false
                }

            })
            .build()
            .show()
    }

    /**
     * 获取联台桌台列表
     */
    fun getUnionTableDishList(): ArrayList<DishAllocationInfo>? {
        // Pairs each entry of the current dish's countList with the car table that has the same
        // qrCodeNo. Returns null when either list is null or empty. An entry with no matching
        // table is skipped, so the result can be empty but never null. Example: counts A:2 and B:1
        // against tables A (T1) and C (T3) give a single entry: A, T1, count 2, originCount 2.
        val dishCountList = mViewModel.mCurrentOrderDish.value?.countList
        val tableList = mViewModel.mShoppingCar.value?.tableList
        var unionTableList :ArrayList<DishAllocationInfo>? = null
        if (dishCountList.isNullOrEmpty() || tableList.isNullOrEmpty()) {
            return unionTableList
        }
        unionTableList = arrayListOf()
        dishCountList.forEach {
            kotlin.run {
                tableList.forEach {tableListItem->
                    if (it.qrCodeNo == tableListItem.qrCodeNo) {
                        // Writes tableNo back into the current dish's countList entry as well as
                        // into the new allocation; count and originCount both start from that
                        // entry's count.
                        it.tableNo = tableListItem.tableNo
                        unionTableList.add(
                            DishAllocationInfo(
                                qrCodeNo = it.qrCodeNo,
                                tableNo = it.tableNo,
                                count = it.count,
                                originCount = it.count
                            )
                        )
                        // Leaves the run block, ending the inner loop at the first matching table,
                        // so a duplicated qrCodeNo in tableList still adds only one allocation per
                        // count entry.
                        return@run
                    }
                }
            }

        }
        return unionTableList


    }

    /**
     * In cancel-pay mode this opens the pay-order layout and disables share, turn, merge,
     * cancel-table and cancel-order through mOptMap. For union cars in this mode, the shopping car
     * observer disables the three table operations again.
     */
    private fun initFullOrderCancelPay() {
        if (mViewModel.mIsCancelPay) {
            mViewModel.showPayOrderLayout()
            mOptMap[MealOptType.SHARE_TABLE.id]?.enable = false
            mOptMap[MealOptType.TURN_TABLE.id]?.enable = false
            mOptMap[MealOptType.MERGE_TABLE.id]?.enable = false
            mOptMap[MealOptType.CANCEL_TABLE.id]?.enable = false
            mOptMap[MealOptType.CANCEL_ORDER.id]?.enable = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the turn-dish picker result is handled. With RESULT_OK and a non-empty car id under
        // INTENT_SHOPPING_CAR_ID, transferDish moves the dish to that car. A cancelled picker or a
        // missing id leaves everything unchanged.
        if (requestCode == REQUEST_CODE_TURN_DISH && resultCode == RESULT_OK) {
            val shopCarId = data?.getStringExtra(INTENT_SHOPPING_CAR_ID)
            if (!shopCarId.isNullOrEmpty()) {
                mViewModel.transferDish(shopCarId)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Every emission, true or false, rebuilds the layout through refreshPlaceOrderView.
        mViewModel.mIsShowPayOrderLayout.observe(this) {
            refreshPlaceOrderView()
        }
        //是否退出
        mViewModel.mExitFlag.observe(this) {
            if (it) {
                finish()
            }
        }


        //必点菜数据
        mViewModel.mMustDishListRsp.observe(this) {
            // The must-dish view is skipped when there is no response, when both dish lists are
            // null or empty, or when the must dishes have already been chosen.
            if (it == null) {
                return@observe
            }
            if (it.cashierDishsByEveryOne.isNullOrEmpty() && it.cashierDishsByTableOnlyOne.isNullOrEmpty()) {
                //商品为空
                return@observe
            } else if (it.alreadSelectNcessityDishFlag) {
                //必点菜已选择
                return@observe
            }
            // The stub is inflated once and its listener attached at that time; later emissions
            // reuse mMustMenuBinding. Point numbers are cleared and rebuilt from the current car,
            // but dishes and tables reach the view only when the car has tables.
            mViewModel.mIsShowMustView = true
            if (!mDatabind.stubMustMenuView.isInflated) {
                mDatabind.stubMustMenuView.viewStub?.inflate()
                //必点菜
                mMustMenuBinding = mDatabind.stubMustMenuView.binding as LayoutMustMenuBinding?
                mMustMenuBinding?.mustMenuView?.setOnMustDishClickListener(FullOrderActivityMustDishClickListener(this@FullOrderActivity))
            }

            // The confirm button is shown on every qualifying emission, even when the stub was
            // inflated earlier.
            mDatabind.layoutConfirmMustDish.visible()
            mMustMenuBinding?.mustMenuView?.clearDishPointNumber()
            //设置参数
            mViewModel.mShoppingCar.value?.let { shoppingCar ->
                mMustMenuBinding?.mustMenuView?.setVipPriceFlag(shoppingCar.vipPriceFlag)
                //基本数据
                if (!shoppingCar.tableList.isNullOrEmpty()) {
                    mMustMenuBinding?.mustMenuView?.setMenuDishesAndTableList(it, shoppingCar.tableList)
                    //商品点位数量
                    if (!shoppingCar.dishList.isNullOrEmpty()) {
                        shoppingCar.dishList.forEach { dishDetail ->
                            mMustMenuBinding?.mustMenuView?.addDishPointNumber(dishDetail)
                        }
                    }
                }
            }

            // Must dishes are picked in the add-dish layout with the menu and print toggles
            // hidden; the mAlreadySelectedMustDish observer shows them again.
            mViewModel.hidePayOrderLayout()
            //必点菜的时候需要隐藏菜品区域
            mDatabind.tvPrintMakeTicket.gone()
            mDatabind.tvPrintCustomerTicket.gone()
            mDatabind.menuView.gone()

        }
        //必点菜已选择
        mViewModel.mAlreadySelectedMustDish.observe(this) {
            // Only true acts; false leaves the must-dish view open.
            if (it) {
                //已完成必点菜点位获取菜单
                mViewModel.getMenuDishList()
                mViewModel.mIsShowMustView = false
                mDatabind.layoutConfirmMustDish.gone()
                mMustMenuBinding?.mustMenuView?.gone()
                mDatabind.tvPrintMakeTicket.visible()
                mDatabind.tvPrintCustomerTicket.visible()
                mDatabind.menuView.visible()
            }
        }

        //购物车
        mViewModel.mShoppingCar.observe(this, Observer { shoppingCar ->
            if (shoppingCar == null) {
                return@Observer
            }
            //服务费列表
            val serviceFeeSaleList = shoppingCar.serviceFeeSaleList
            // With no fees, the whole fee area is hidden and SERVICE_FEE is disabled. With fees,
            // both lists are filled and the total is shown, converted by AmountUtil.changeF2Y from
            // serviceFeePriceSum (or 0 when that is null), and SERVICE_FEE is enabled.
            if (serviceFeeSaleList.isNullOrEmpty()) {
                mDatabind.rvServiceFeeList.gone()
                mDatabind.rvServiceFeeList2.gone()
                mDatabind.lineServiceFee.gone()
                mDatabind.layoutServiceFee.gone()
                mOptMap[MealOptType.SERVICE_FEE.id]?.enable = false
            } else {
                mServiceFeeAdapter.setList(shoppingCar.serviceFeeSaleList)
                mServiceFeeAdapter2.setList(shoppingCar.serviceFeeSaleList)
                mDatabind.rvServiceFeeList.visible()
                mDatabind.rvServiceFeeList2.visible()
                mDatabind.lineServiceFee.visible()
                mDatabind.layoutServiceFee.visible()
                mDatabind.tvServiceFeeTotalPrice.text = "¥${AmountUtil.changeF2Y(shoppingCar.serviceFeePriceSum ?: 0)}"
                mOptMap[MealOptType.SERVICE_FEE.id]?.enable = true

                // When the fee is switched off, the area is hidden again right after being filled.
                // Both adapters keep the data, and SERVICE_FEE stays enabled so the popup can turn
                // the fee back on.
                if (!shoppingCar.useServiceFee) {
                    mDatabind.rvServiceFeeList.gone()
                    mDatabind.rvServiceFeeList2.gone()
                    mDatabind.lineServiceFee.gone()
                    mDatabind.layoutServiceFee.gone()
                }
            }
            // The title starts from the first table's tableNo, or from an empty string when
            // tableList is null or empty.
            var tableName = ""
            val tableList = shoppingCar.tableList
            if (tableList == null) {
                //台桌列表为空 =》未开台
                tableName = ""
            } else {
                tableName = if (tableList.isNotEmpty()) {
                    tableList[0].tableNo
                } else {
                    ""
                }

                //计算用餐人数
                val customerCount = tableList.sumOf { it.actualHumanCount ?: 0 }
                // The diner count is the sum of actualHumanCount over all tables, with null
                // counted as 0: tables with 3, null and 2 give 5. The mCustomerCount observer
                // shows it in the top bar corner.
                mViewModel.mCustomerCount.value = customerCount

                mViewModel.mTableCount = tableList.size
            }

            // A union car shows 联- followed by seq, or by the table number when seq is null: seq 3
            // gives 联-3, and no seq with table A01 gives 联-A01. It enables dish division and
            // disables share, turn and merge. A non-union car appends a positive seq to the table
            // number, so A01 with seq 2 becomes A01-2, and disables dish division.
            if (shoppingCar.unionFlag == true) {
                tableName = if (shoppingCar.seq == null) {
                    "联-$tableName"
                } else {
                    "联-${shoppingCar.seq ?: ""}"
                }
                mOptMap[MealOptType.DISH_DIVIDE.id]?.enable = true
                mViewModel.mUnionFlag = true
                mOptMap[MealOptType.SHARE_TABLE.id]?.enable = !mViewModel.mUnionFlag
                mOptMap[MealOptType.TURN_TABLE.id]?.enable = !mViewModel.mUnionFlag
                mOptMap[MealOptType.MERGE_TABLE.id]?.enable = !mViewModel.mUnionFlag

                // In cancel-pay mode the three table operations stay disabled whatever the union
                // flag says.
                if (mViewModel.mIsCancelPay) {
                    mOptMap[MealOptType.SHARE_TABLE.id]?.enable = false
                    mOptMap[MealOptType.TURN_TABLE.id]?.enable = false
                    mOptMap[MealOptType.MERGE_TABLE.id]?.enable = false

                }
            } else {
                //非联台
                if (shoppingCar.seq != null && shoppingCar.seq ?: 0 > 0) {
                    tableName = "$tableName-${shoppingCar.seq}"
                }
                mOptMap[MealOptType.DISH_DIVIDE.id]?.enable = false
            }

            // Example title: 桌台 A01-2, or 反结账模式 桌台 A01-2 in cancel-pay mode.
            mDatabind.topBar.setTitle("${if (mViewModel.mIsCancelPay) "反结账模式 " else ""}桌台 $tableName")

            //必点菜点位数量
            if (mViewModel.mIsShowMustView) {
                // While the must-dish view is open, its point numbers are recounted from the new
                // dish list.
                mMustMenuBinding?.mustMenuView?.clearDishPointNumber()
                val dishList = shoppingCar.dishList
                dishList.forEach { dishDetail ->
                    mMustMenuBinding?.mustMenuView?.addDishPointNumber(dishDetail)
                }
            }
            //收银配置
            val cashierSwitchSetting = shoppingCar.cashierSwitchSetting
            // Table locking follows clockTableSwitch and is allowed when the setting or the switch
            // is absent. CANCEL_TABLE is enabled on every update, before the group-meal check
            // below can disable it.
            val lockTableUsable = cashierSwitchSetting?.clockTableSwitch ?: true
            mOptMap[MealOptType.LOCK_TABLE.id]?.enable = lockTableUsable
            mOptMap[MealOptType.CANCEL_TABLE.id]?.enable = true
            //判断有没有菜品是等叫中
            mViewModel.mHasWaitCallDish = false
            val sb = StringBuilder()
            val dishList = shoppingCar.dishList
            if (!dishList.isNullOrEmpty()) {
                dishList.forEach {
                    val dishMake = it.dishMake
                    if (dishMake != null && dishMake == 1) {
                        mViewModel.mHasWaitCallDish = true
                        sb.append(it.dishName)
                        sb.append(" ")
                    }
                }

                mViewModel.mWaitDishName = sb.toString()
            }

            //判断是否有已下单的团餐菜品
            var alreadyOrder = false
            // One already ordered group-meal dish (groupMeal equal to
            // DishGroupMealType.GROUP.typeInt with alreadyOrderFlag set) is enough to disable the
            // dish and table operations listed below.
            for (item in shoppingCar.dishList) {
                if (item.groupMeal == DishGroupMealType.GROUP.typeInt && item.alreadyOrderFlag) {
                    alreadyOrder = true
                }
            }
            //有则退菜、分摊、转菜、做菜及桌台操作不可用
            if (alreadyOrder) {
                mOptMap[MealOptType.RETURN_DISH.id]?.enable = false
                mOptMap[MealOptType.DISH_DIVIDE.id]?.enable = false
                mOptMap[MealOptType.TURN_DISH.id]?.enable = false
                mOptMap[MealOptType.MAKE_DISH.id]?.enable = false
                mOptMap[MealOptType.SHARE_TABLE.id]?.enable = false
                mOptMap[MealOptType.TURN_TABLE.id]?.enable = false
                mOptMap[MealOptType.MERGE_TABLE.id]?.enable = false
                mOptMap[MealOptType.CANCEL_TABLE.id]?.enable = false
                mOptMap[MealOptType.CANCEL_ORDER.id]?.enable = false
            }
            // mOptMap holds the same bean objects as mMealOptList, so every flag changed above
            // reaches the adapter with this list.
            mOptListAdapter.setList(mMealOptList)

        })
        //当前点择菜品
        mViewModel.mCurrentOrderDish.observe(this, Observer { orderDish ->
            if (orderDish == null) {
                return@Observer
            }
            // Flags are reset to enabled for each newly current dish, then narrowed in order: set
            // meal, wait and served state, pay-order layout, union car, cancel-pay mode and group
            // meal. Later steps win, so for example a waiting dish on a union car has MAKE_DISH
            // enabled but TURN_DISH disabled.
            val shoppingCar = mViewModel.mShoppingCar.value
            val cashierSwitchSetting = shoppingCar?.cashierSwitchSetting
            val lockTableUsable = cashierSwitchSetting?.clockTableSwitch ?: true
            mOptMap[MealOptType.LOCK_TABLE.id]?.enable = lockTableUsable
            mOptMap[MealOptType.TURN_DISH.id]?.enable = true
            mOptMap[MealOptType.WAIT_CALL.id]?.enable = true
            mOptMap[MealOptType.URGE_DISH.id]?.enable = true
            mOptMap[MealOptType.ROW_DISH.id]?.enable = true
            mOptMap[MealOptType.MAKE_DISH.id]?.enable = true
            mOptMap[MealOptType.DISH_DIVIDE.id]?.enable = true
            mOptMap[MealOptType.PRINT_MAKE_TICKET.id]?.enable = true
            // An OrderSetInfo counts as a set meal. It loses every per-dish kitchen action, as
            // well as dish division and the make-ticket reprint.
            if (orderDish is OrderSetInfo) {
                //套菜
                mOptMap[MealOptType.WAIT_CALL.id]?.enable = false
                mOptMap[MealOptType.URGE_DISH.id]?.enable = false
                mOptMap[MealOptType.TURN_DISH.id]?.enable = false
                mOptMap[MealOptType.ROW_DISH.id]?.enable = false
                mOptMap[MealOptType.MAKE_DISH.id]?.enable = false
                //不能分摊/补打做菜厨打
                mOptMap[MealOptType.DISH_DIVIDE.id]?.enable = false
                mOptMap[MealOptType.PRINT_MAKE_TICKET.id]?.enable = false
            } else {
                //普通菜品
                //是等叫状态
                val waitCall = orderDish.dishMake
                val isWaiting = waitCall != null && waitCall == 1
                mOptMap[MealOptType.WAIT_CALL.id]?.selected = isWaiting
                mOptMap[MealOptType.WAIT_CALL.id]?.selectedOptText = "取消等叫"
                //做菜
                mOptMap[MealOptType.MAKE_DISH.id]?.enable = isWaiting
                //不是等叫中 =》可划菜
                mOptMap[MealOptType.ROW_DISH.id]?.enable = !isWaiting
                //是划菜状态
                val makeDish = orderDish.dishMake
                val isMaking = makeDish != null && makeDish == 4
                //划菜/取消划菜
                mOptMap[MealOptType.ROW_DISH.id]?.selected = isMaking
                //划菜/取消划菜
                mOptMap[MealOptType.ROW_DISH.id]?.selectedOptText = "取消划菜"

            }

            // Packing is not offered while the pay-order layout is open.
            if (mViewModel.isShowPayOrderLayout()) {
                //打包
                mOptMap[MealOptType.PACK.id]?.enable = false

            }
            if (mViewModel.mUnionFlag) {
                mOptMap[MealOptType.TURN_DISH.id]?.enable = false
            }
            if (mViewModel.mIsCancelPay) {
                mOptMap[MealOptType.WAIT_CALL.id]?.enable = false
                mOptMap[MealOptType.URGE_DISH.id]?.enable = false
                mOptMap[MealOptType.ROW_DISH.id]?.enable = false
                mOptMap[MealOptType.DISH_DIVIDE.id]?.enable = false
            }
            LogUtils.d("it.alreadyOrderFlag" + orderDish.alreadyOrderFlag)
            //判断是否为已下单的团餐菜品
            var alreadyOrder = (orderDish.groupMeal == DishGroupMealType.GROUP.typeInt && orderDish.alreadyOrderFlag)
            //是则退菜、分摊、转菜、做菜及桌台操作不可用
            if (alreadyOrder) {
                // The same options are disabled as in the shopping car observer, but here only the
                // current dish decides.
                mOptMap[MealOptType.RETURN_DISH.id]?.enable = false
                mOptMap[MealOptType.DISH_DIVIDE.id]?.enable = false
                mOptMap[MealOptType.TURN_DISH.id]?.enable = false
                mOptMap[MealOptType.MAKE_DISH.id]?.enable = false
                mOptMap[MealOptType.SHARE_TABLE.id]?.enable = false
                mOptMap[MealOptType.TURN_TABLE.id]?.enable = false
                mOptMap[MealOptType.MERGE_TABLE.id]?.enable = false
                mOptMap[MealOptType.CANCEL_TABLE.id]?.enable = false
                mOptMap[MealOptType.CANCEL_ORDER.id]?.enable = false
            }
            mOptListAdapter.setList(mMealOptList)
        })
        // Shows the diner count in the top bar corner as 人数：N人, for example 人数：5人.
        mViewModel.mCustomerCount.observe(this, Observer {
            mDatabind.topBar.setCornerLayoutLeftText("人数：${it}人")
        })
        //进入批量状态
        mViewModel.mBatchModel.observe(this) {
            // Entering batch mode disables the per-dish actions until mSelectedDishList re-enables
            // some of them for a non-empty selection. Leaving batch mode (false) changes nothing
            // here, and this observer does not call mOptListAdapter.setList.
            if (it == null) {
                return@observe
            }
            if (it) {
                //全部按钮都不可用
                mOptMap[MealOptType.WAIT_CALL.id]?.enable = false
                mOptMap[MealOptType.MAKE_DISH.id]?.enable = false
                mOptMap[MealOptType.ROW_DISH.id]?.enable = false
                mOptMap[MealOptType.URGE_DISH.id]?.enable = false
                mOptMap[MealOptType.TURN_DISH.id]?.enable = false
                mOptMap[MealOptType.DISH_DIVIDE.id]?.enable = false
                mOptMap[MealOptType.PRINT_MAKE_TICKET.id]?.enable = false
            }
        }
        //选择的菜
        mViewModel.mSelectedDishList.observe(this) { dishList ->
            if (dishList == null) {
                return@observe
            }
            // Only batch mode is handled. Selections are cleared, and an empty selection disables
            // the five batch actions. A non-empty selection enables them, then each dish narrows
            // them: any dish not waiting (dishMake other than 1) disables MAKE_DISH, and any
            // served dish (dishMake 4) disables ROW_DISH. Dishes with dishMake 1 and 4 disable
            // both; dishes with 1 and 1 leave both enabled.
            if (mViewModel.mBatchModel.value == true) {
                //取消选择
                mOptMap[MealOptType.WAIT_CALL.id]?.selected = false
                mOptMap[MealOptType.ROW_DISH.id]?.selected = false
                if (dishList.isEmpty()) {
                    mOptMap[MealOptType.WAIT_CALL.id]?.enable = false
                    mOptMap[MealOptType.PRINT_MAKE_TICKET.id]?.enable = false
                    mOptMap[MealOptType.URGE_DISH.id]?.enable = false
                    mOptMap[MealOptType.MAKE_DISH.id]?.enable = false
                    mOptMap[MealOptType.ROW_DISH.id]?.enable = false
                } else {
                    mOptMap[MealOptType.WAIT_CALL.id]?.enable = true
                    mOptMap[MealOptType.PRINT_MAKE_TICKET.id]?.enable = true
                    mOptMap[MealOptType.URGE_DISH.id]?.enable = true
                    mOptMap[MealOptType.MAKE_DISH.id]?.enable = true
                    mOptMap[MealOptType.ROW_DISH.id]?.enable = true
                    dishList.forEach { orderDish ->
                        //做菜
                        if (!(orderDish?.dishMake != null && orderDish.dishMake == 1)) {
                            //非等叫的 =》做菜不可用
                            mOptMap[MealOptType.MAKE_DISH.id]?.enable = false
                        }


                        //划菜
                        if (orderDish?.dishMake != null && orderDish!!.dishMake == 4) {
                            //已划菜的 =》划菜不可用
                            mOptMap[MealOptType.ROW_DISH.id]?.enable = false
                        }
                    }

                    if (mViewModel.isShowPayOrderLayout()) {
                        //打包
                        mOptMap[MealOptType.PACK.id]?.enable = false

                    }

                    // Cancel-pay mode overrides the per-dish result for urging, serving and
                    // packing.
                    if (mViewModel.mIsCancelPay) {
                        //反结账 =》催菜，划菜，打包不可用
                        mOptMap[MealOptType.URGE_DISH.id]?.enable = false
                        mOptMap[MealOptType.ROW_DISH.id]?.enable = false
                        mOptMap[MealOptType.PACK.id]?.enable = false
                    }
                }
            }

        }
        //是否V价商品
        mViewModel.mVipPriceFlag.observe(this) {
            // The VIP price flag is forwarded only while the must-dish view is open; otherwise the
            // must-dish observer sets it from the car when the data arrives.
            if (mViewModel.mIsShowMustView) {
                mMustMenuBinding?.mustMenuView?.setVipPriceFlag(it)
            }
        }

    }

    /**
     * super.onBackPressed runs first, then the table state event is sent. The state is
     * TABLE_TO_SETTLE when mIsOrdered is true and TABLE_TO_ORDER otherwise, and remainAmount and
     * the customer count fall back to 0 when unknown.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        //退出点全单模式时，发送桌台状态更新通知
        var tableState = if (mViewModel.mIsOrdered) TableStateEvent.TABLE_TO_SETTLE else TableStateEvent.TABLE_TO_ORDER
        val shoppingCarId = mViewModel.mShopCarId
        val remainAmount = mViewModel.mOrderDetail.value?.remainAmount ?: 0
        val customerCount = mViewModel.mCustomerCount.value ?: 0
        globalEventViewModel.sendTableStateEvent(TableStateEvent(tableState, shoppingCarId, remainAmount, customerCount))
    }


}
