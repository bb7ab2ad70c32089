package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.example.fsandroiddemo.flutter.bridge.MineMethodCallHandler
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.MemberListAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.PermissionType
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfoListRsp
import com.talvilia.cashpos.data.model.bean.permissionClick
import com.talvilia.cashpos.data.model.bean.table.CardLevelDetailRsp
import com.talvilia.cashpos.data.model.bean.table.Table
import com.talvilia.cashpos.databinding.PopupOpenTableBinding
import com.talvilia.cashpos.flutter.base.FSFlutterManager
import com.talvilia.cashpos.ui.views.TableNumKeypadView
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.setEditTextNoSoftInput
import com.ixdevo.fushi.ext.view.visible
import com.ixdevo.fushi.scanner.ScannerPopupWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow

class OpenTablePopup(context: Context, var isTablePageUse: Boolean = false) : ScannerPopupWindow(context) {

    companion object {
        private const val TYPING_COUNT = 0
        private const val TYPING_MEMBER_NUM = 1
    }

    /**
     * Starts as TYPING_COUNT. Every keypad callback checks this state, so it decides whether keys
     * edit the diner count or the member number.
     */
    private var typingState = 0
    private var mTable: Table? = null
    private var mListener: OpenTableClickListener? = null
    lateinit var mBinding: PopupOpenTableBinding
    private var mSearchMemberResultPop: SearchMemberResultPopup? = null
    private var mMemberCardRegisterPopup: MemberCardRegisterPopup? = null
    var mMemberAdapter: MemberListAdapter? = null
    init {
        setContentView(R.layout.popup_open_table)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        setOverlayMask(true)
        mBinding = PopupOpenTableBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.btnOpen.permissionClick(type = PermissionType.OPEN_TABLE) {
            mListener?.onTableOpenClick(
                mBinding.etHumanCount.text.toString(), mBinding.etNum.text.toString(),
                mTable?.qrCodeNo?:"", mTable?.tableNo?:""
            )
            dismiss()
        }
        mBinding.btnSearch.setOnClickListener {
            mBinding.layoutInputNum.performClick()
            // layoutInputNum.performClick switches keypad input to the member number. It runs even
            // when the search is then skipped for an empty number.
            if (mBinding.etNum.text.isEmpty()) return@setOnClickListener
            //判断点击搜索按钮来的是开台页还是桌位页
            if (isTablePageUse) {
                mSearchMemberResultPop?.showPopupWindow()
                mSearchMemberResultPop?.updateSearchText(mBinding.etNum.text.toString())
                // Only one dimmed overlay shows at a time: this popup drops its mask while the
                // search popup on top takes the default background. The search popup's dismiss
                // listener restores the mask here.
                setBackgroundColor(0)
                update()
                mSearchMemberResultPop?.setBackgroundColor(DEFAULT_BACKGROUND_COLOR)
                mSearchMemberResultPop?.update()
            } else
            //根据输入号码查询会员信息
                queryMemberInfo()
        }
        mBinding.etNum.setEditTextNoSoftInput()
        mBinding.layoutCount.setOnClickListener {
            typingState = TYPING_COUNT
            mBinding.layoutCount.background = AppCompatResources.getDrawable(context, R.drawable.shape_main_stroke_7)
            mBinding.layoutInputNum.background = AppCompatResources.getDrawable(context, R.drawable.shape_grey_stroke_7)
            mBinding.btnSearch.background = AppCompatResources.getDrawable(context, R.drawable.shape_btn_search_member)
            mBinding.etHumanCount.isCursorVisible = true
            mBinding.etNum.isCursorVisible = false
            mBinding.etHumanCount.requestFocus()
            mBinding.viewKeypad.visible()
            mBinding.layoutEmptyMembers.gone()
            mBinding.layoutMember.gone()
            mBinding.progressBar.gone()
        }
        mBinding.layoutInputNum.setOnClickListener {
            typingState = TYPING_MEMBER_NUM
            mBinding.layoutInputNum.background = AppCompatResources.getDrawable(context, R.drawable.shape_main_stroke_7)
            mBinding.layoutCount.background = AppCompatResources.getDrawable(context, R.drawable.shape_grey_stroke_7)
            mBinding.btnSearch.background = AppCompatResources.getDrawable(context, R.drawable.shape_btn_search_member_focus)
            mBinding.etNum.isCursorVisible = true
            mBinding.etHumanCount.isCursorVisible = false
            mBinding.etNum.requestFocus()
            mBinding.viewKeypad.visible()
            mBinding.layoutEmptyMembers.gone()
            mBinding.layoutMember.gone()
            mBinding.progressBar.gone()
        }
        //快速添加会员
        mBinding.btnAddMember.setOnClickListener {
            //先打开会员主页，再延时通知其弹出添加会员界面
            FSFlutterManager.instance().openFlutter(context, "memberMain", MineMethodCallHandler())
            // The add-member call goes to the Flutter page opened just above. The 300 ms delay
            // gives that page time to start before it is asked to show the add form. If the page
            // is not ready, the call may be missed.
            Handler(Looper.getMainLooper()).postDelayed({
                FSFlutterManager.instance().methodChannel.invokeMethod("showAddMember", "")
            }, 300)
        }
        //手动输入不存在会员
        mBinding.btnInput.setOnClickListener {
            mBinding.layoutEmptyMembers.gone()
            mBinding.viewKeypad.visible()
            mBinding.layoutInputNum.performClick()
        }
        //手动选择会员手机号码
        mBinding.btnMemberConfirm.setOnClickListener {
            mBinding.etNum.setText(mMemberAdapter?.getSelectedItem()?.phone)
            mBinding.viewKeypad.visible()
            mBinding.layoutMember.gone()
        }
        mBinding.viewKeypad.setNumClickListener(object : TableNumKeypadView.NumpadClickListener {
            override fun onDeleteClick() {
                // Any state other than the two typing states yields an empty string, so delete
                // then does nothing.
                val content = when (typingState) {
                    TYPING_MEMBER_NUM -> {
                        mBinding.etNum.text.toString()
                    }
                    TYPING_COUNT -> {
                        mBinding.etHumanCount.text.toString()
                    }
                    else -> {
                        ""
                    }
                }
                if (content.isEmpty()) return
                if (typingState == TYPING_MEMBER_NUM)
                    // Drops the last character. The empty check above keeps the substring end from
                    // going below zero.
                    mBinding.etNum.setText(content.substring(0, content.length - 1))
                else if (typingState == TYPING_COUNT) {
                    mBinding.etHumanCount.setText(content.substring(0, content.length - 1))
                }
            }

            override fun onClearClick() {
                if (typingState == TYPING_MEMBER_NUM) {
                    mBinding.etNum.text.clear()
                } else if (typingState == TYPING_COUNT) {
                    mBinding.etHumanCount.text.clear()
                }
            }

            override fun onTextClick(content: String) {
                // Editable.append changes the field's own text and returns it. setText then sets
                // the same text again, which fires the text watchers. Those watchers move the
                // cursor to the end.
                if (typingState == TYPING_MEMBER_NUM) mBinding.etNum.setText(mBinding.etNum.text.append(content))
                else if (typingState == TYPING_COUNT) {
                    // The count uses a large font while it holds digits. The count watcher returns
                    // it to 16 once the field is empty.
                    mBinding.etHumanCount.setTextSize(29f)
                    mBinding.etHumanCount.setText(mBinding.etHumanCount.text.append(content))
                }
            }
        })
        // Only afterTextChanged does anything here: it keeps the cursor at the end.
        mBinding.etNum.addTextChangedListener(object : TextWatcher {
            /**
             * This method is called to notify you that, within `s`,
             * the `count` characters beginning at `start`
             * are about to be replaced by new text with length `after`.
             * It is an error to attempt to make changes to `s` from
             * this callback.
             */
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            /**
             * This method is called to notify you that, within `s`,
             * the `count` characters beginning at `start`
             * have just replaced old text that had length `before`.
             * It is an error to attempt to make changes to `s` from
             * this callback.
             */
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            /**
             * This method is called to notify you that, somewhere within
             * `s`, the text has been changed.
             * It is legitimate to make further changes to `s` from
             * this callback, but be careful not to get yourself into an infinite
             * loop, because any changes you make will cause this method to be
             * called again recursively.
             * (You are not told where the change took place because other
             * afterTextChanged methods may already have made other changes
             * and invalidated the offsets.  But if you need to know here,
             * you can use [Spannable.setSpan] in [.onTextChanged]
             * to mark your place and then look up from here where the span
             * ended up.
             */
            override fun afterTextChanged(s: Editable?) {
                // Keeps the cursor after the last character. Keypad input always appends at the
                // end, and setText would otherwise leave the cursor at the start.
                mBinding.etNum.setSelection(s.toString().length)
            }

        })
        mBinding.etHumanCount.addTextChangedListener(object : TextWatcher {
            /**
             * This method is called to notify you that, within `s`,
             * the `count` characters beginning at `start`
             * are about to be replaced by new text with length `after`.
             * It is an error to attempt to make changes to `s` from
             * this callback.
             */
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            /**
             * This method is called to notify you that, within `s`,
             * the `count` characters beginning at `start`
             * have just replaced old text that had length `before`.
             * It is an error to attempt to make changes to `s` from
             * this callback.
             */
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            /**
             * This method is called to notify you that, somewhere within
             * `s`, the text has been changed.
             * It is legitimate to make further changes to `s` from
             * this callback, but be careful not to get yourself into an infinite
             * loop, because any changes you make will cause this method to be
             * called again recursively.
             * (You are not told where the change took place because other
             * afterTextChanged methods may already have made other changes
             * and invalidated the offsets.  But if you need to know here,
             * you can use [Spannable.setSpan] in [.onTextChanged]
             * to mark your place and then look up from here where the span
             * ended up.
             */
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) mBinding.etHumanCount.setTextSize(16f)
                // Opening a table needs a diner count. The open button stays disabled while the
                // count field is empty.
                mBinding.btnOpen.isEnabled = s.toString().isNotEmpty()
                mBinding.etHumanCount.setSelection(s.toString().length)
            }

        })
        mBinding.etHumanCount.paint.isFakeBoldText = true
        // Starts with the diner count selected, so keypad input goes to the count first. The
        // etNum.requestFocus at the end only moves focus. typingState stays TYPING_COUNT.
        mBinding.layoutCount.performClick()
        initMemberLayout()
        initMemberPop()
        mBinding.etNum.requestFocus()
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        setBackgroundColor(DEFAULT_BACKGROUND_COLOR)
        update()
    }

    fun setTable(table: Table) {
        mTable = table
        updateUi()
    }

    /**
     * Refreshes the UI without replacing mTable. With isUnion true it shows the combined-table
     * title and hides the table number. Both fields are cleared either way.
     */
    fun setTable(isUnion: Boolean = false) {
        updateUi(isUnion)
    }

    private fun initMemberPop() {
        // The child popups are created once and reused, so repeat calls only re-attach listeners.
        if (mSearchMemberResultPop == null) {
            mSearchMemberResultPop = SearchMemberResultPopup(context)
        }
        if(mMemberCardRegisterPopup == null){
            mMemberCardRegisterPopup = MemberCardRegisterPopup(context,null)
        }
        mSearchMemberResultPop?.setOnButtonClickListener(object : SearchMemberResultPopup.OnButtonClickListener {
            override fun onConfirmClick(memberPhone: String) = mBinding.etNum.setText(memberPhone)
            override fun onNewMemberClick() {
                mListener?.onNewMemberClick()
                mSearchMemberResultPop?.dismiss()
            }
            override fun onResetText() {
                mSearchMemberResultPop?.dismiss()
                mBinding.layoutInputNum.performClick()
                mBinding.etNum.setText("")
            }
            override fun onAutoLogin(info: MemberInfo) {
                mSearchMemberResultPop?.dismiss()
                // Opens the table right away with the auto-matched member's phone, through the
                // open button so that its permission check applies.
                mBinding.etNum.setText(info.phone)
                mBinding.btnOpen.performClick()
            }
        })
        mSearchMemberResultPop?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                setBackgroundColor(DEFAULT_BACKGROUND_COLOR)
                update()
            }
        })
        mMemberCardRegisterPopup?.setOnMemberRegisterListener(object : MemberCardRegisterPopup.OnMemberRegisterListener {
            override fun onConfirmClick(phone: String, configId: Int, pwd: String, pwdConfirm: String) {
                mListener?.onConfirmMemberRegister(phone, configId, pwd)
            }

            override fun onRechargeClick(phone: String, configId: Int, pwd: String, pwdConfirm: String) {
                mListener?.onMemberRechargeClick(phone,configId,pwd)
            }
        })
        mMemberCardRegisterPopup?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                setBackgroundColor(DEFAULT_BACKGROUND_COLOR)
                update()
            }
        })
    }

    private fun initMemberLayout() {
        // Creates the adapter only when none is set, so an adapter assigned from outside is kept.
        // The `!!` below relies on this.
        mMemberAdapter ?: MemberListAdapter().apply {
            mMemberAdapter = this
        }
        mBinding.includeMemberList.recyclerView.init(LinearLayoutManager(context), mMemberAdapter!!)
        mBinding.includeMemberList.swipeRefresh.isEnabled = false
    }

    /**
     * Both input fields are cleared on every call, so each table shown starts empty.
     */
    private fun updateUi(isUnion: Boolean = false) {
        if (isUnion) {
            mBinding.tvTitle.setText(context.getString(R.string.table_union_open_table))
            mBinding.tvCount.setText(context.getText(R.string.table_open_table_human_count))
            mBinding.tvTableNo.gone()
        } else if (mTable != null) {
            // Only the table number label is set here. The title and count labels keep their
            // current text, including text from an earlier union call.
            mBinding.tvTableNo.text = String.format(context.getString(R.string.table_num_format), mTable?.tableNo)
        }
        mBinding.etHumanCount.setText("")
        mBinding.etNum.setText("")
    }

    /**
     * Shows the register popup over this one, closes any search popup and moves the dimmed mask
     * onto the register popup. The register popup's dismiss listener gives the mask back.
     */
    fun showMemberRegisterPop(show:Boolean, cardLevelDetailRsp: CardLevelDetailRsp? = null) {
        if (show) {
            mMemberCardRegisterPopup?.setCardLevelData(cardLevelDetailRsp)
            mMemberCardRegisterPopup?.showPopupWindow()
            mSearchMemberResultPop?.dismiss()
            mMemberCardRegisterPopup?.setBackgroundColor(DEFAULT_BACKGROUND_COLOR)
            mMemberCardRegisterPopup?.update()
            // A color of 0 is fully transparent, which removes this popup's dim while a child
            // popup is on top.
            setBackgroundColor(0)
            update()
        } else {
            mMemberCardRegisterPopup?.dismiss()
        }
    }

    /**
     * Only onTableOpenClick must be implemented. The other callbacks default to doing nothing.
     */
    interface OpenTableClickListener {
        fun onTableOpenClick(humanCount: String, memberNum: String, qrCodeNo:String, tableNo:String)
        fun onNewMemberClick(){}
        fun onConfirmMemberRegister(phone: String, configId: Int, pwd: String = "") {}
        fun onMemberRechargeClick(phone: String, configId: Int, pwd: String = "") {}
    }

    fun setOpenTableClickListener(listener: OpenTableClickListener) {
        mListener = listener
    }

    /**
     * Hides the keypad while the search runs. The keypad returns only when a field area or button
     * brings it back.
     */
    private fun queryMemberInfo() {
        mBinding.viewKeypad.gone()
        mBinding.progressBar.visible()
        val num = mBinding.etNum.text.toString()
        // This scope is not tied to the popup's lifetime. A reply that arrives after dismiss still
        // updates the hidden views.
        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    getMemberListByLastFour(num)
                }
            }.onSuccess {
                // The coroutine already runs on Main, so this switch changes nothing. A success
                // reply with no members, or a null list, shows the empty state.
                withContext(Dispatchers.Main) {
                    mBinding.progressBar.gone()
                    if (!it.membershipInfos.isNullOrEmpty()) {
                        mBinding.layoutMember.visible()
                        mBinding.layoutEmptyMembers.gone()
                        mMemberAdapter?.setList(it.membershipInfos)
                    } else {
                        mBinding.layoutMember.gone()
                        mBinding.layoutEmptyMembers.visible()
                    }
                }
            }.onFailure {
                it.printStackTrace()
                mBinding.progressBar.gone()
                LogUtils.e(it.message)
            }
        }
    }

    /**
     * The entered number is sent as the search key. Judging by the function name, it is matched
     * against the last four digits of member phone numbers.
     */
    private suspend fun getMemberListByLastFour(key: String): MemberInfoListRsp {
        return apiService.findMembershipByLast4(key).data
    }

    //填入会员电话号码
    fun setPhoneNumber(phone:String){
        mBinding.etNum.setText(phone)
    }

    /**
     * A scanned code is treated as a member number: it fills the number field, then opens the
     * search popup only once a diner count exists.
     */
    override fun callScanResult(result: String) {
        handleResult(result)
    }

    override fun callScanError(error: String) {
        LogUtils.eTag("OpenTablePopup",error)
    }

    /**
     * Returning true lets key events through to the scanner. Outside the table page this is always
     * true; on the table page it is true only while this popup is hidden.
     */
    override fun onInterceptKeyEvent(): Boolean {
        return !isTablePageUse || !isShowing
    }

    //处理二维码扫描结果
    private fun handleResult(scanStr:String){
        mBinding.etNum.setText(scanStr)
        //扫码结果更新会员手机号码后弹出窗口前先判断是否填写就餐人数
        if (TextUtils.isEmpty(mBinding.etHumanCount.text.toString())) {
            Tip.toast(
                "请输入就餐人数"
            )
            return
        }
        mSearchMemberResultPop?.showPopupWindow()
        mSearchMemberResultPop?.updateSearchText(mBinding.etNum.text.toString(), true)
        setBackgroundColor(0)
        update()
        mSearchMemberResultPop?.setBackgroundColor(DEFAULT_BACKGROUND_COLOR)
        mSearchMemberResultPop?.update()
    }

}
