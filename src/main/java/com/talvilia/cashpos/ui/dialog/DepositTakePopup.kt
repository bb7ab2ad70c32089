/*
 * Shows a centered popup for taking items out of a deposit: the deposit's dish rows, a waiter
 * picker, a note field with a length counter and a checkbox. Each row's take-out count is edited
 * through a count dialog that rejects values above the stored count. The waiter list is fetched
 * from the network on the first tap and reused afterwards. Confirm hands the current detail,
 * selected staff, note and checkbox state to the callback given to setTakeBlock. setData works
 * right after construction, because the adapter is created while the constructor sets the content
 * view.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.TakeTicketAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.deposit.DepositDetail
import com.talvilia.cashpos.data.model.bean.deposit.Staff
import com.talvilia.cashpos.databinding.PopupDepositTakeBinding
import com.ixdevo.fushi.ext.util.dp2px
import com.ixdevo.fushi.ext.view.afterTextChange
import com.ixdevo.fushi.ext.view.clickNoRepeat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow

class DepositTakePopup(context: Context) : BasePopupWindow(context) {

    /**
     * Set by setData; while it is null, confirm does nothing.
     */
    private var mCurrentDetail: DepositDetail? = null
    private lateinit var mBinding: PopupDepositTakeBinding

    private val mWaitersPopup by lazy {
        WaiterListPopup(context)
    }

    /**
     * Stays null until a waiter is picked, so the callback may receive null staff.
     */
    private var mSelectStaff: Staff? = null

    private lateinit var adapter: TakeTicketAdapter

    /**
     * Arguments are the deposit detail, the chosen staff, the note text and the checkbox state.
     */
    private var mBlock: ((DepositDetail, Staff?, String, Boolean) -> Unit)? = null

    // Must run after the lazy delegate exists, since setContentView triggers onViewCreated
    init {
        setContentView(R.layout.popup_deposit_take)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupDepositTakeBinding.bind(contentView)

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mWaitersPopup.setStaffSelect {
            mSelectStaff = it
            mBinding.tvWaiterSelect.text = it.userName
        }

        mBinding.tvWaiterSelect.clickNoRepeat {
            // An empty list means nothing has been loaded yet, so the first tap fetches accounts
            // and later taps reuse them.
            if (mWaitersPopup.isEmpty()) {
                getWatersData()
            } else {
                mWaitersPopup.showPopupWindow(mBinding.tvWaiterSelect)
            }
        }

        adapter = TakeTicketAdapter()
        mBinding.recyclerView.init(LinearLayoutManager(context), adapter)

        // The adapter passes the row's stored total and a setter; for example, with total 3,
        // entering 5 shows a toast and leaves the row unchanged.
        adapter.modifyCountPopupBlock {
            totalCount, function ->
            ModifyDishCountPopup(context).apply {
                setDishCountModifyListener(object : ModifyDishCountPopup.DishCountModifyListener{
                    override fun onDishCountConfirm(count: Int) {
                        if (count <= totalCount) {
                            function.invoke(count)
                        }else {
                            Tip.toast("不能大于存入数量")
                        }
                    }
                })
                initName("物品取出数量")
                // Converts 585 dp to pixels for the dialog height.
                height = this@DepositTakePopup.context.dp2px(585)
                showPopupWindow(contentView)
            }
        }

        // Confirm does not dismiss the popup; the callback decides what happens next.
        mBinding.tvConfirm.clickNoRepeat {
            mCurrentDetail?.let {dd->
                mBlock?.invoke(dd, mSelectStaff, mBinding.etMark.text.toString(), mBinding.checkbox.isChecked)
            }
        }

        mBinding.etMark.afterTextChange {
            // Shows the note length against 50, for example "12/50".
            mBinding.etCount.text = "${it.length}/50"
        }
        onDismissListener = object : OnDismissListener() {
            override fun onDismiss() {
                // Clearing the note also resets the counter to 0/50 through the text listener.
                mBinding.etMark.setText("")
            }
        }
    }

    private fun getWatersData() {
        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                // The request runs on the IO dispatcher, and the result is handled back on the
                // main thread.
                withContext(Dispatchers.IO) {
                    apiService.getAccountList()
                }
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    // If the popup has closed, the data is dropped and the list stays empty, so
                    // the next tap fetches again.
                    if (isShowing) {
                        mWaitersPopup.setWaiterData(it.data)
                        mWaitersPopup.showPopupWindow(mBinding.tvWaiterSelect)
                   }
                }
            }.onFailure {
                // Any exception from the request or its handling ends here.
                Tip.toast("网络请求失败")
            }
        }

    }

    fun setTakeBlock(block: (DepositDetail, Staff?, String, Boolean) -> Unit) {
        mBlock = block
    }

    fun setData(currentDetail: DepositDetail) {
        this.mCurrentDetail = currentDetail
        // If the list is null, the adapter keeps its previous rows.
        this.mCurrentDetail?.dishDepositList?.let {
            adapter.data = it
            adapter.notifyDataSetChanged()
        }
    }
}
