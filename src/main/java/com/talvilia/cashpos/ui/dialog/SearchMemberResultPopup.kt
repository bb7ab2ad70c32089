/*
 * A centered popup with a dimmed background that looks up members by a search key and shows the
 * matches as a selectable list. While the request runs, a progress bar shows. The call runs on the
 * IO dispatcher, and its result then switches the view to the list with a count title or to an
 * empty layout. Button taps and the auto-login case go to the OnButtonClickListener given through
 * setOnButtonClickListener. updateSearchText touches mBinding at once, so it works only after
 * onViewCreated has bound the views; an earlier call throws because mBinding is lateinit.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.MemberListAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfoListRsp
import com.talvilia.cashpos.databinding.PopupSearchMemberResultBinding
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow

class SearchMemberResultPopup(context: Context, private var searchText: String = "") : BasePopupWindow(context) {
    init {
        setContentView(R.layout.popup_search_member_result)
    }
    private lateinit var mBinding: PopupSearchMemberResultBinding

    private var mMemberAdapter : MemberListAdapter? =null

    private var mListener: OnButtonClickListener?=null


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        setOverlayMask(true)
        mBinding = PopupSearchMemberResultBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.btnAddMember.setOnClickListener {
            mListener?.onNewMemberClick()
        }

        // Dismisses first, then passes the selected member's phone; with no adapter or no
        // selection the listener gets an empty string.
        mBinding.btnMemberConfirm.setOnClickListener {
            dismiss()
            mListener?.onConfirmClick(mMemberAdapter?.getSelectedItem()?.phone ?: "")
        }

        mBinding.btnInput.setOnClickListener {
            dismiss()
            mListener?.onResetText()
        }

        mBinding.btnMemberCancel.setOnClickListener {
            dismiss()
        }

        initMemberLayout()
    }

    fun updateSearchText(text: String, autoLogin : Boolean = false) {
        searchText = text
        queryMemberInfo(autoLogin)
    }

    private fun initMemberLayout() {
        // The adapter is created once and reused on later calls, so the RecyclerView is always
        // bound to the same instance.
        if (mMemberAdapter==null) {
            mMemberAdapter = MemberListAdapter()
        }
        mBinding.includeMemberList.recyclerView.init(LinearLayoutManager(context), mMemberAdapter!!)
        // Pull-to-refresh is disabled; the list reloads only through updateSearchText.
        mBinding.includeMemberList.swipeRefresh.isEnabled = false
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        this.mListener = listener
    }

    /**
     * Every section is hidden before the request, so only the branch taken below decides what
     * reappears. With autoLogin set and two or more matches, nothing but the hidden progress bar
     * changes, so the popup stays blank.
     */
    private fun queryMemberInfo(autoLogin : Boolean = false) {
        mBinding.progressBar.visible()
        mBinding.layoutMember.gone()
        mBinding.layoutEmptyMembers.gone()
        mBinding.tvTitle.gone()

        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                //网络请求
                withContext(Dispatchers.IO) {
                    getMemberListByLastFour(searchText)
                }
            }.onSuccess {
                //刷新UI
                withContext(Dispatchers.Main){
                    mBinding.progressBar.gone()
                    val list = it.membershipInfos
                    // A null or empty membershipInfos both lead to the empty layout, whether or
                    // not autoLogin is set.
                    if (!list.isNullOrEmpty()) {
                        if (!autoLogin) {
                            mBinding.layoutMember.visible()
                            mBinding.layoutEmptyMembers.gone()
                            mMemberAdapter?.setList(list)
                            mBinding.tvTitle.visible()
                            // For example, three matches fill the format's count with 3.
                            mBinding.tvTitle.text = String.format(context.getString(R.string.search_member_result_format), list.size)
                        } else {
                            //自动登录，只有一个会员时回调
                            if (list.size==1) {
                                mListener?.onAutoLogin(list[0])
                            }
                        }
                    } else {//empty
                        mBinding.layoutMember.gone()
                        mBinding.layoutEmptyMembers.visible()
                        mBinding.tvTitle.gone()
                    }
                }
            }.onFailure {
                //错误提示
                it.printStackTrace()
                // On failure only the progress bar is hidden, so the list, empty layout and title
                // all stay gone.
                mBinding.progressBar.gone()
                LogUtils.e(it.message)
            }
        }
    }

    /**
     * Returns only the data part of the response; the caller's runCatching catches any exception
     * thrown here.
     */
    private suspend fun getMemberListByLastFour(key: String): MemberInfoListRsp {
        return apiService.findMembershipByLast4(key).data
    }

    interface OnButtonClickListener {
        /**
         * 新会员点击
         */
        fun onNewMemberClick()

        /**
         * 重新输入点击
         */
        fun onResetText()

        /**
         * 确定点击
         */
        fun onConfirmClick(memberPhone: String)

        /**
         * Called only when autoLogin was requested and exactly one member matched.
         */
        fun onAutoLogin(info : MemberInfo)
    }

}
