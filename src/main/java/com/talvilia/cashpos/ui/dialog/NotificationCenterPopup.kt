/*
 * Shows a popup at the end edge with two tabs: takeout order notifications, which the caller
 * supplies through showData or refreshData, and system inbox messages, which are fetched from
 * apiService each time the popup is shown. Buttons on order notifications lead to appViewModel
 * actions, either directly or through a confirm or reason dialog, or open the order detail screen
 * in Flutter. Tapping an inbox message marks it read on the client, lowers the shared unread count
 * and loads its detail into a panel that replaces the list. switchTab decides which list or the
 * empty view is visible, and every data change ends by calling it. The views and adapters are
 * lateinit fields assigned in onViewCreated, so the data methods depend on that having run first.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.example.fsandroiddemo.flutter.bridge.MineMethodCallHandler
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.InboxMessageAdapter
import com.talvilia.cashpos.adapter.WaimaiNotificationAdapter
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.ActivityManager
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.InboxMessage
import com.talvilia.cashpos.data.model.bean.InboxMessageDetailRsp
import com.talvilia.cashpos.data.model.bean.InboxMessageListRsp
import com.talvilia.cashpos.data.model.bean.LeposBaseRsp
import com.talvilia.cashpos.data.model.bean.MsgReadState
import com.talvilia.cashpos.data.model.bean.WaimaiNotificationBean
import com.talvilia.cashpos.databinding.PopupNotificationCenterBinding
import com.talvilia.cashpos.flutter.base.FSFlutterManager
import com.talvilia.cashpos.ui.views.CustomTabIndicator
import com.talvilia.cashpos.widget.MarginItemDivider
import com.talvilia.cashpos.widget.dialog.BaseDialog
import com.talvilia.cashpos.widget.dialog.RefundConfirmDialog
import com.talvilia.cashpos.widget.dialog.RejectOrderReasonDialog
import com.google.android.material.tabs.TabLayout
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import io.flutter.embedding.android.FlutterActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow

class NotificationCenterPopup(context: Context) : BasePopupWindow(context), LifecycleOwner {
    init {
        setContentView(R.layout.popup_notification_center)
    }

    /**
     * View binding for the popup layout; it is assigned in onViewCreated and read by every other
     * method.
     */
    private lateinit var mBinding: PopupNotificationCenterBinding

    private lateinit var mTabIndicator: CustomTabIndicator

    private lateinit var mAdapter: WaimaiNotificationAdapter

    private lateinit var mInboxMsgAdapter: InboxMessageAdapter

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.END)
        mBinding = PopupNotificationCenterBinding.bind(contentView)
        mTabIndicator = CustomTabIndicator()
        // The tab indicator styles the selected tab text as bold and the others as normal, and
        // inflates each tab from item_system_msg_tab; getInboxMsgList later looks up tvText inside
        // that layout.
        mTabIndicator.bindTabLayout(mBinding.tabLayout)
            .setNormalTextBold(false)
            .setSelectTextBold(true)
            .bind(R.layout.item_system_msg_tab)
        mAdapter = WaimaiNotificationAdapter()
        mInboxMsgAdapter = InboxMessageAdapter()
        // The same three buttons serve both kinds of order notification; the item's isConfirmOrder
        // or isRefundOrder result decides the action. Agree confirms an order directly but asks
        // for confirmation before a refund, and Reject asks for a reason in both cases.
        mAdapter.setOnItemChildClickListener { adapter, view, postion ->
            when (view.id) {
                R.id.btnAgree -> {
                    (adapter.getItem(postion) as? WaimaiNotificationBean)?.let {
                        if (it.isConfirmOrder()) {
                            appViewModel.confirmOrder(it)
                        } else if (it.isRefundOrder()) {
                            showRefundConfirmDialog(it)
                        }
                    }
                }

                R.id.btnReject -> {
                    (adapter.getItem(postion) as? WaimaiNotificationBean)?.let {
                        if (it.isConfirmOrder()) {
                            showRejectOrderDialog(it)
                        } else if (it.isRefundOrder()) {
                            showRejectRefundDg(it)
                        }
                    }
                }

                R.id.tvViewDetail -> {
                    (adapter.getItem(postion) as? WaimaiNotificationBean)?.let {
                        toDetail(it.orderId)
                    }
                }
            }
        }

        // The read state is changed only in the local adapter item, and the change is shown at
        // once through notifyItemChanged; the detail request is then sent whether or not the item
        // was unread.
        mInboxMsgAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if ((mInboxMsgAdapter.data[position] as InboxMessage).isRead == MsgReadState.UNREAD.typeInt) {
                (mInboxMsgAdapter.data[position] as InboxMessage).isRead = MsgReadState.READ.typeInt
                mInboxMsgAdapter.notifyItemChanged(position)
                var count = appViewModel.systemNotificationCount.value

                // The guard stops the shared count from going below zero, for example when the
                // count is 0 but an item is still flagged unread.
                if (count > 0) {
                    appViewModel.systemNotificationCount.setValue(--count)
                }
            }
            if (item is InboxMessage) {
                getInboxMsgDetail(item.id)
            }
        }
        // Both lists use a 7f margin divider and a vertical LinearLayoutManager; they share the
        // nsv container, and switchTab chooses which of them is visible.
        mBinding.rvNotification.addItemDecoration(MarginItemDivider(7f))
        mBinding.rvNotification.init(LinearLayoutManager(context), mAdapter)
        mBinding.rvInboxMsg.addItemDecoration(MarginItemDivider(7f))
        mBinding.rvInboxMsg.init(LinearLayoutManager(context), mInboxMsgAdapter)
        // Closing the detail panel only swaps visibility back to the list and keeps the loaded
        // detail text in the views.
        mBinding.ivDetailClose.setOnClickListener {
            mBinding.layoutInboxMsgDetail.gone()
            mBinding.layoutList.visible()
        }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // A null tab is ignored, so visibility changes only for a real selection.
                    switchTab(it.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Position 0 is the order notification list and position 1 is the inbox list; an empty adapter
     * hides nsv and shows viewEmpty. Any other position, including -1 when no tab is selected,
     * leaves visibility unchanged.
     */
    private fun switchTab(position: Int) {
        if (position == 0) {
            if (mAdapter.data.size > 0) {
                mBinding.nsv.visible()
                mBinding.rvNotification.visible()
                mBinding.rvInboxMsg.gone()
                mBinding.viewEmpty.gone()
            } else {
                mBinding.nsv.gone()
                mBinding.rvNotification.gone()
                mBinding.rvInboxMsg.gone()
                mBinding.viewEmpty.visible()
            }

        } else if (position == 1) {
            if (mInboxMsgAdapter.data.size > 0) {
                mBinding.nsv.visible()
                mBinding.rvNotification.gone()
                mBinding.rvInboxMsg.visible()
                mBinding.viewEmpty.gone()
            } else {
                mBinding.nsv.gone()
                mBinding.rvNotification.gone()
                mBinding.rvInboxMsg.gone()
                mBinding.viewEmpty.visible()
            }
        }
    }

    /**
     * The empty view is toggled, then switchTab refreshes visibility for the selected tab.
     */
    fun refreshData(list: ArrayList<WaimaiNotificationBean>) {

        // setList replaces the adapter contents with the given list.
        mAdapter.setList(list)
        if (mAdapter.data.isEmpty()) {
            mBinding.viewEmpty.visible()
        } else {
            mBinding.viewEmpty.gone()
        }
        switchTab(mBinding.tabLayout.selectedTabPosition)
    }

    override fun getLifecycle(): Lifecycle {
        // The popup reports the lifecycle of whichever activity ActivityManager holds as current;
        // an activity that is not a BaseActivity is cast to FlutterActivity.
        val currentActivity = ActivityManager.instance.currentActivity
        return if (currentActivity is BaseActivity<*, *>) {
            currentActivity.lifecycle
        } else {
            (currentActivity as FlutterActivity).lifecycle
        }

    }

    /**
     * 跳转到订单详情
     */
    fun toDetail(orderId: String?) {
        // An empty or null id still removes the matching notification through
        // removeWmNotificationBean, so the entry leaves the list even though no detail screen
        // opens.
        if (TextUtils.isEmpty(orderId)) {
            Tip.toast("订单编号为空")
            appViewModel.removeWmNotificationBean(orderId)
            return
        }
        // The Flutter screen opens first, and openTakeOutDetail is then posted on the main looper
        // 300 ms later with the order id as its only map entry.
        FSFlutterManager.instance()
            .openFlutter(context, "paltformMain", MineMethodCallHandler())
        Handler(Looper.getMainLooper()).postDelayed({
            HashMap<String, String>().apply {
                this["orderId"] = orderId!!
                FSFlutterManager.instance().methodChannel
                    .invokeMethod(
                        "openTakeOutDetail",
                        this
                    )
            }
        }, 300)
        // The notification is removed right away, before the delayed detail call runs.
        appViewModel.removeWmNotificationBean(orderId)
    }

    /**
     * 退款二次确认弹窗
     */
    private fun showRefundConfirmDialog(waimaiNotificationBean: WaimaiNotificationBean) {
        // In this dialog the cancel button carries the agree label and the confirm button the
        // hold-off label, so orderRefund with true runs from onCancel and onConfirm does nothing.
        // Both callbacks return false.
        BaseDialog.Builder(context)
            .cancelText(null)
            .content("确认同意退款吗？")
            .cancelText("同意退款")
            .confirmText("再想想")
            .onActionListener(object : BaseDialog.OnActionListener {
                override fun onCancel(msg: String?): Boolean {
                    appViewModel.orderRefund(waimaiNotificationBean, true, null)
                    return false
                }

                override fun onConfirm(msg: String?): Boolean {
                    return false
                }

            })
            .build()
            .show()
    }

    private fun showRejectOrderDialog(waimaiNotificationBean: WaimaiNotificationBean) {
        val dialog = RejectOrderReasonDialog(context)
        dialog.setListener(object : RejectOrderReasonDialog.OnActionListener {
            override fun onConfirm(reason: String) {
                // The reason entered in the dialog is passed to cancelOrder together with the
                // notification.
                appViewModel.cancelOrder(waimaiNotificationBean, reason)
            }
        })
        dialog.show()
    }

    /**
     * 退款 拒绝原因弹窗
     */
    private fun showRejectRefundDg(waimaiNotificationBean: WaimaiNotificationBean) {
        val dialog = RefundConfirmDialog(context)
        dialog.setListener(object : RefundConfirmDialog.OnActionListener {
            override fun onConfirm(reason: String) {
                // The false flag makes this a refund rejection, and the reason comes from
                // RefundConfirmDialog.
                appViewModel.orderRefund(waimaiNotificationBean, false, reason)
            }
        })
        dialog.show()
    }

    /**
     * 获取系统消息详情
     */
    private fun getInboxMsgDetail(id: String?) {
        // The list is swapped for the detail panel before loading; the spinner is shown and the
        // content area stays hidden until the request finishes.
        mBinding.progressBar.visible()
        mBinding.layoutList.gone()
        mBinding.layoutInboxMsgDetail.visible()
        mBinding.layoutDetailContent.gone()

        // The request runs on Dispatchers.IO inside runCatching, so network exceptions end up in
        // onFailure instead of crashing the main-thread coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            val res = kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    queryInboxDetail(id)
                }
            }
            res.onSuccess {
                withContext(Dispatchers.Main) {
                    mBinding.progressBar.gone()
                    mBinding.layoutDetailContent.visible()
                    // On a response that is not successful the content area is still shown, with
                    // whatever text it already held, while the server message is logged and shown
                    // as a toast.
                    if (it.isSucces) {
                        mBinding.tvDetailTitle.text = it.data.title
                        mBinding.tvDetailTime.text = it.data.createTime
                        mBinding.tvDetailContent.text = it.data.content

                    } else {
                        LogUtils.e(it.responseMsg)
                        Tip.toastDarkCenter(it.responseMsg)
                    }
                }
            }
            res.onFailure {
                it.printStackTrace()
                mBinding.progressBar.gone()
                mBinding.layoutDetailContent.visible()
                LogUtils.e(it.message)
                it.message?.let {
                    Tip.toast(it)
                }
            }
        }
    }

    private suspend fun queryInboxDetail(id: String?): LeposBaseRsp<InboxMessageDetailRsp> {
        // A null id is sent as an empty string.
        return apiService.getInboxDetail(id.orEmpty())
    }

    /**
     * 获取系统消息列表
     */
    private fun getInboxMsgList() {
        // Before loading, the list panel is shown and both the scroll container and the empty view
        // are hidden, so only the list spinner is visible.
        mBinding.listProgressBar.visible()
        mBinding.nsv.gone()
        mBinding.layoutInboxMsgDetail.gone()
        mBinding.layoutList.visible()
        mBinding.viewEmpty.gone()

        CoroutineScope(Dispatchers.Main).launch {
            val res = kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    queryInboxList()
                }
            }

            res.onSuccess {
                withContext(Dispatchers.Main) {
                    mBinding.listProgressBar.gone()
                    if (it.isSucces) {
                        // With a null or empty list, the adapter keeps its previous items and the
                        // tab label is left as it was.
                        if (it.data?.list.isNullOrEmpty().not()) {
                            mInboxMsgAdapter.setList(it.data.list)
                            val tab = mBinding.tabLayout.getTabAt(1)
                            val tv = tab?.customView?.findViewById<TextView>(R.id.tvText)
                            // The system tab label gets the unread count in parentheses when it is
                            // positive, for example 3 unread gives the label followed by (3); a
                            // count of 0 gives the plain label.
                            tv?.text =
                                if (it.data.unReadCount > 0) "系统(${it.data.unReadCount})" else "系统"

                        } else {
                            LogUtils.e(it.responseMsg)
                        }
                    } else {
                        LogUtils.e(it.responseMsg)
                    }
                    // switchTab runs after every successful response, so the selected tab updates
                    // to the new inbox data or to the empty view.
                    switchTab(mBinding.tabLayout.selectedTabPosition)
                }
            }
            // On failure the list progress bar is hidden, the selected tab is shown and a toast
            // is shown.
            res.onFailure {
                it.printStackTrace()
                mBinding.listProgressBar.gone()
                switchTab(mBinding.tabLayout.selectedTabPosition)
                LogUtils.e(it.message)
                it.message?.let { msg ->
                    Tip.toast(msg)
                }
            }
        }
    }

    /**
     * The full inbox list is requested with no arguments; the response carries the items and the
     * unread count.
     */
    private suspend fun queryInboxList(): LeposBaseRsp<InboxMessageListRsp> {
        return apiService.getInboxList()
    }

    fun showData(list: ArrayList<WaimaiNotificationBean>) {
        // Kotlin's == compares the lists element by element, so calling this again with equal
        // content skips the adapter reset and the tab refresh.
        if (mAdapter.data == list) {
            return
        }
        refreshData(list)
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        // The inbox list is fetched again every time the popup opens, so the unread label and the
        // list reflect the server each time.
        getInboxMsgList()
    }

}
