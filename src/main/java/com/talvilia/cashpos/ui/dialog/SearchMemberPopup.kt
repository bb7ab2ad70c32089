/*
 * The keypad's confirm key and tvMemberConfirm both call confirm, which works in two stages. While
 * the result list is shown and holds rows, it reports the adapter's selected member and closes;
 * otherwise it asks the host to search the trimmed text. setMemberListData shows or hides the list
 * depending on whether it has rows, which decides the next stage. reset clears the text and
 * results for reuse.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.MemberListAdapter
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfo
import com.talvilia.cashpos.databinding.PopupSearchMemberCardBinding
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import razerdp.basepopup.BasePopupWindow

/**
 * 搜索会员: the host runs the search (onMemberSearch) and pushes the matches back with
 * setMemberListData; the chosen match is handed back through onMemberConfirm.
 */
class SearchMemberPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupSearchMemberCardBinding

    private var mListener: OnMemberSearchListener? = null

    /**
     * Built at construction, unlike mBinding, which is lateinit.
     */
    private val mMemberAdapter = MemberListAdapter()

    init {
        setContentView(R.layout.popup_search_member_card)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupSearchMemberCardBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.keypadView.setEditView(mBinding.etMemberNum)
        mBinding.rvMemberList.layoutManager = LinearLayoutManager(context)
        mBinding.rvMemberList.adapter = mMemberAdapter
        mBinding.keypadView.getConfirmBtn().setOnClickListener { confirm() }
        mBinding.tvMemberConfirm.setOnClickListener { confirm() }
    }

    /** With matches on screen the selected one is confirmed; otherwise the typed text is searched. */
    private fun confirm() {
        if (mBinding.rvMemberList.visibility == View.VISIBLE && mMemberAdapter.data.isNotEmpty()) {
            // The popup is dismissed before the callback, so the host handles the member with the
            // popup already closing.
            dismiss()
            mListener?.onMemberConfirm(mMemberAdapter.getSelectedItem())
            return
        }
        val text = mBinding.etMemberNum.text.toString().trim()
        // Blank or whitespace-only input does nothing, with no toast.
        if (text.isNotEmpty()) {
            mListener?.onMemberSearch(text)
        }
    }

    fun setMemberListData(memberList: ArrayList<MemberInfo>) {
        mMemberAdapter.setList(memberList)
        // An empty result hides the list, so the next confirm searches again instead of
        // confirming.
        if (memberList.isEmpty()) mBinding.rvMemberList.gone() else mBinding.rvMemberList.visible()
    }

    fun reset() {
        // Returns early when onViewCreated has not run yet, since the views are not bound.
        if (!::mBinding.isInitialized) return
        mBinding.etMemberNum.setText("")
        mMemberAdapter.setList(arrayListOf())
        mBinding.rvMemberList.gone()
    }

    fun setOnMemberSearchListener(listener: OnMemberSearchListener) {
        mListener = listener
    }

    interface OnMemberSearchListener {
        fun onMemberSearch(text: String)
        fun onMemberConfirm(text: MemberInfo)
    }
}
