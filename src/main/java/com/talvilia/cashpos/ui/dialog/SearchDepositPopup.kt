/*
 * The keypad writes into etDepositInfo, and its confirm key starts queryDepositList with that
 * text. The query shows the loading layout and runs the API call on the IO dispatcher. Back on the
 * main thread, it either lists the deposits with the first one selected or toasts a message. A row
 * tap moves mSelectedIndex, and btnConfirm hands mDepositList[mSelectedIndex] to the listener and
 * closes the popup.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.InputType
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.DepositListAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.LeposBaseRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.databinding.PopupDepositBinding
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow

/**
 * Popup that looks up deposit orders by the keypad-entered value and hands the chosen one back
 * through OnDepositClickListener.
 */
class SearchDepositPopup(context: Context) : BasePopupWindow(context) {

    interface OnDepositClickListener {
        fun onConfirm(deposit: Deposit)
    }

    /**
     * Public lateinit, bound in onViewCreated. setConsumeAmount and the query code both use it, so
     * they need the view to exist first.
     */
    lateinit var mBinding: PopupDepositBinding
    /**
     * Index into mDepositList that btnConfirm reports; it starts at 0, matching the first item
     * that showDepositList marks as selected.
     */
    private var mSelectedIndex = 0
    /**
     * Empty until a search returns results; showDepositList then swaps in the returned list, which
     * the adapter also shows.
     */
    private var mDepositList = arrayListOf<Deposit>()
    private lateinit var mAdapter: DepositListAdapter
    /**
     * Optional; without a listener, btnConfirm still closes the popup.
     */
    private var mListener: SearchDepositPopup.OnDepositClickListener? = null

    init {
        setContentView(R.layout.popup_deposit)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER

        mBinding = PopupDepositBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // The keypad's own confirm key runs the search; the separate btnConfirm below picks a
        // result.
        mBinding.keypadView.getConfirmBtn().setOnClickListener {
            // An empty query is rejected here, so queryDepositList always gets a non-empty value.
            if (mBinding.etDepositInfo.text.toString().isEmpty()) {
                Tip.toast("输入内容不能为空")
                return@setOnClickListener
            }

            queryDepositList()
        }

        // Input comes only from the on-screen keypad
        mBinding.etDepositInfo.setInputType(InputType.TYPE_NULL)
        mBinding.keypadView.setEditView(mBinding.etDepositInfo)

        mAdapter = DepositListAdapter().apply {
            // A tap records the position that btnConfirm will read, then lets the adapter update
            // the highlight.
            setOnItemClickListener { adapter, view, position ->
                mSelectedIndex = position
                toggleSelectedIndex(position)
            }
        }

        LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
            mBinding.rvDepositList.init(this, mAdapter)
        }

        mBinding.btnConfirm.setOnClickListener {
            // Nothing is reported before a search returns at least one deposit, which also keeps
            // the index lookup below in range.
            if (mDepositList.isEmpty()) return@setOnClickListener
            mListener?.onConfirm(mDepositList[mSelectedIndex])
            dismiss()
        }
    }

    /** The amount still to pay on the order, shown above the deposit list (in fen, shown in yuan). */
    fun setConsumeAmount(amount: Int) {
        mBinding.tvDepositPrice.text = AmountUtil.changeF2Y(amount)
    }

    fun setOnDepositionClickListener(listener: SearchDepositPopup.OnDepositClickListener) {
        mListener = listener
    }

    /**
     * The parameter receives whatever text was entered, as queryDepositList passes it, and is not
     * checked here.
     */
    private suspend fun getDepositList(phone: String): LeposBaseRsp<ArrayList<Deposit>> {
        return apiService.queryDepositList(phone)
    }

    private fun queryDepositList() {
        // Loading is shown and earlier results are hidden before the request, so a second search
        // never shows old rows while it runs.
        mBinding.layoutLoading.visible()
        mBinding.layoutDepositList.gone()
        // The text is read here on the main thread, before the switch to IO, so the background
        // block never touches a view.
        val phone = mBinding.etDepositInfo.text.toString()
        // Request runs on IO, the result is shown on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            // runCatching routes network or parsing exceptions to onFailure instead of crashing
            // the launched coroutine.
            runCatching {
                withContext(Dispatchers.IO) {
                    getDepositList(phone)
                }
            }.onSuccess { resp ->
                withContext(Dispatchers.Main) {
                    mBinding.layoutLoading.gone()
                    // Only when isSucces holds is data read.
                    if (resp.isSucces()) {
                        // A null and an empty list are treated alike: the search view returns so
                        // another value can be entered.
                        if (resp.data == null || resp.data.isEmpty()) {
                            Tip.toastDarkCenter("未找到有效订金单。")
                            mBinding.layoutSearch.visible()
                            mBinding.layoutLoading.gone()
                            mBinding.layoutDepositList.gone()
                        } else {
                            // The list is non-empty here, so showDepositList can index 0.
                            showDepositList(resp.data)
                        }
                    } else {
                        // A response that is not successful keeps the deposit list hidden and only
                        // shows the server message.
                        LogUtils.e(resp.responseMsg)
                        // The query never hid layoutSearch, so the search view is still showing
                        // after this message.
                        Tip.toastDarkCenter(resp.responseMsg)
                    }
                }
            }.onFailure { e ->
                e.printStackTrace()
                // This runs on the Main dispatcher of the launching scope, so views can be touched
                // without switching context.
                mBinding.layoutLoading.gone()
                e.message?.let { Tip.toastDarkCenter(it) }
                // Only the failure message is toasted; a throwable without one gives no toast,
                // just the log line.
                LogUtils.e(e.message)
            }
        }
    }

    /**
     * Callers pass a non-empty list. The list view comes forward and the search and loading views
     * are hidden.
     */
    private fun showDepositList(list: ArrayList<Deposit>) {
        mBinding.layoutDepositList.visible()
        mBinding.layoutSearch.gone()
        mBinding.layoutLoading.gone()
        // Preselecting the first entry lets the user confirm straight away without tapping a row.
        list[0].selected = true
        // btnConfirm reads this list, the same one given to the adapter.
        mDepositList = list
        mAdapter.setList(list)
    }
}
