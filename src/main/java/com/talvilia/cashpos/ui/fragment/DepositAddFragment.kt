/*
 * Collects a deposit ticket: the items come from the app-wide _dishList, which
 * DepositChooseActivity fills, and the waiter and day come from popups. The customer's name, phone
 * and note come from text fields. The fragment's view model stores the chosen staff and day, and
 * the confirm button checks everything before calling createTicket. Observers on staffList and
 * addResult open the waiter popup once staff data arrives and reset the form after a successful
 * ticket. onResume reloads the list each time the user comes back from the item chooser.
 */
package com.talvilia.cashpos.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.DepositDishAdapter
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.app.base.BaseFragment
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.deposit.Staff
import com.talvilia.cashpos.databinding.FragmentDepositAddBinding
import com.talvilia.cashpos.ui.activity.DepositChooseActivity
import com.talvilia.cashpos.ui.dialog.DepositChooseDayPopup
import com.talvilia.cashpos.ui.dialog.WaiterListPopup
import com.talvilia.cashpos.viewmodel.DepositBusinessViewModel
import com.ixdevo.fushi.ext.view.afterTextChange
import com.ixdevo.fushi.ext.view.clickNoRepeat

class DepositAddFragment : BaseFragment<DepositBusinessViewModel, FragmentDepositAddBinding>() {

    companion object {
        fun newInstance() = DepositAddFragment().apply {
            arguments = Bundle()
        }
    }

    override fun initVMShared(shared: Boolean): Boolean = true

    private var mDishAdapter: DepositDishAdapter? = null

    /**
     * Both popups are built lazily and stay null if no context is attached at first access;
     * initView touches mWaitersPopup, so it is created there.
     */
    private val mWaitersPopup by lazy { context?.let { WaiterListPopup(it) } }

    private val mChooseDayPopup by lazy { context?.let { DepositChooseDayPopup(it) } }

    override fun layoutId(): Int = R.layout.fragment_deposit_add

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.tvEmptyAdd.clickNoRepeat {
            startActivity(Intent(context, DepositChooseActivity::class.java))
        }
        mDatabind.tvAdd.clickNoRepeat {
            startActivity(Intent(context, DepositChooseActivity::class.java))
        }
        mDatabind.tvClear.clickNoRepeat {
            // The list is cleared in place without assigning a new LiveData value, so _dishList
            // observers are not notified; the adapter is refreshed by hand instead.
            appViewModel._dishList.value?.clear()
            mDishAdapter?.notifyDataSetChanged()
        }
        mDatabind.tvWaiter.clickNoRepeat {
            // The first tap, while the popup is still empty, only requests staff, and the
            // staffList observer then fills and shows the popup. Later taps reuse the loaded list.
            if (mWaitersPopup?.isEmpty() == true) {
                mViewModel.getStaffList()
            } else {
                mWaitersPopup?.showPopupWindow(mDatabind.tvWaiter)
            }
        }
        mDatabind.tvDay.clickNoRepeat {
            mChooseDayPopup?.confirmBlock { day: Int ->
                mViewModel.depositDay.value = day
                mDatabind.tvDay.text = day.toString()
            }
            mChooseDayPopup?.showPopupWindow()
        }
        // Picking a waiter stores the account and name in the view model and also shows the name
        // on the label.
        mWaitersPopup?.setStaffSelect { staff: Staff ->
            mViewModel.staffAccount.value = staff.userAccount
            mViewModel.staffName.value = staff.userName
            mDatabind.tvWaiter.text = staff.userName
        }
        mDatabind.tvConfirm.clickNoRepeat {
            // Checks run in this order: items, then name, then phone, then day, and only the first
            // failure is reported.
            appViewModel._dishList.value?.let {
                if (it.isEmpty()) {
                    Tip.toast("请添加寄存物品")
                    return@clickNoRepeat
                }
            }
            if (mDatabind.etName.text.toString().isEmpty()) {
                Tip.toast("请输入寄存人姓名")
                return@clickNoRepeat
            } else if (mDatabind.etPhone.text.toString().isEmpty()) {
                Tip.toast("请输入寄存人手机号")
                return@clickNoRepeat
            }
            val day = mViewModel.depositDay.value
            // depositDay is set back to 0 after each successful ticket, so every new ticket needs
            // a fresh day choice.
            if (day == 0) {
                // 0天表示非法天数
                Tip.toast("请选择寄存天数")
                return@clickNoRepeat
            }
            mViewModel.createTicket(
                appViewModel._dishList.value!!,
                mDatabind.etName.text.toString().trim(),
                mDatabind.etPhone.text.toString().trim(),
                mDatabind.etMark.text.toString().trim(),
                mDatabind.checkbox.isChecked
            )
        }
        initRecyclerView()
        // Shows the note length against the limit of 50; a 12-character note shows "12/50".
        mDatabind.etMark.afterTextChange {
            mDatabind.tvCount.text = "${it.length}/50"
        }
    }

    private fun initRecyclerView() {
        // The adapter is created once and reused if the view is rebuilt. Deleting a row removes
        // that item from the shared list.
        if (mDishAdapter == null) {
            mDishAdapter = DepositDishAdapter().apply {
                deleteBlock {
                    appViewModel._dishList.value?.remove(it)
                    mDishAdapter?.notifyDataSetChanged()
                }
            }
        }
        mDatabind.recyclerView.init(LinearLayoutManager(context), mDishAdapter!!)
    }

    override fun onResume() {
        super.onResume()
        // An empty list shows the empty group and returns early; otherwise the adapter gets the
        // same shared list instance.
        appViewModel._dishList.value?.let {
            if (it.isEmpty()) {
                mDatabind.groupEmpty.visibility = View.VISIBLE
                mDatabind.groupListNotNone.visibility = View.GONE
                return
            }
        }
        mDatabind.groupEmpty.visibility = View.GONE
        mDatabind.groupListNotNone.visibility = View.VISIBLE
        appViewModel._dishList.value?.let {
            mDishAdapter?.setData(it)
            mDishAdapter?.notifyDataSetChanged()
        }
    }

    override fun createObserver() {
        super.createObserver()
        appViewModel._dishList.observe(this) {
            // Only the empty case is handled here; a non-empty list becomes visible through
            // onResume.
            if (it.isEmpty()) {
                mDatabind.groupEmpty.visibility = View.VISIBLE
                mDatabind.groupListNotNone.visibility = View.GONE
            }
        }
        mViewModel.staffList.observe(this) {
            // A failed or empty staff response leaves the popup hidden.
            if (it.isSuccess && it.listData.isNotEmpty()) {
                mWaitersPopup?.setWaiterData(it.listData)
                mWaitersPopup?.showPopupWindow(mDatabind.tvWaiter)
            }
        }
        // 创建票据
        mViewModel.addResult.observe(this) {
            // On success the items, text fields, labels and view model selections are all reset so
            // the next ticket starts blank.
            if (it.isSuccess) {
                // 页面清空
                appViewModel._dishList.value?.clear()
                mDishAdapter?.notifyDataSetChanged()
                mDatabind.etName.setText("")
                mDatabind.etPhone.setText("")
                mDatabind.tvDay.text = "请选择"
                mDatabind.tvWaiter.text = "请选择"
                mDatabind.etMark.setText("")
                mViewModel.staffAccount.value = ""
                mViewModel.staffName.value = ""
                mViewModel.depositDay.value = 0
                Tip.toast("添加寄存物品成功")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
