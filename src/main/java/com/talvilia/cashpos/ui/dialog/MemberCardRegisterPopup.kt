/*
 * Shows a centered, high-priority popup that collects a phone number, an optional password and a
 * chosen card level, then passes them to a listener from either the register or the recharge
 * button. The constructor sets the layout, and onViewCreated binds the views and wires the
 * buttons. setCardLevelData then fills the two-column level grid and the recharge tip text. The
 * selected index is shared between the grid's click handler and both buttons, and each button
 * hands values on only after checkInputCorrect passes.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.DivideEquallyItemDecoration
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.table.CardLevel
import com.talvilia.cashpos.data.model.bean.table.CardLevelDetailRsp
import com.talvilia.cashpos.databinding.ItemMemberTypeBinding
import com.talvilia.cashpos.databinding.PopupAddMemberBinding
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.ext.util.dp2px
import razerdp.basepopup.BasePopupWindow

/**
 * Description: 会员卡注册 弹窗
 */
class MemberCardRegisterPopup(
    context: Context,
    private var data: CardLevelDetailRsp?
) : BasePopupWindow(context) {
    /**
     * Assigned only in onViewCreated, so setCardLevelData must run after the view exists, or this
     * lateinit access throws.
     */
    private lateinit var mBinding: PopupAddMemberBinding
    /**
     * Index into the adapter's list; it starts at 0, moves to a default level when data arrives,
     * and changes on each item click.
     */
    private var mSelectedTypePosition = 0
    private var mCardLevelAdapter: BaseQuickAdapter<CardLevel, BaseDataBindingHolder<ItemMemberTypeBinding>>? = null
    private var mListener: OnMemberRegisterListener? = null

    init {
        setContentView(R.layout.popup_add_member)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupAddMemberBinding.bind(contentView)
        setPriority(Priority.HIGH)
        setOverlayMask(true)
        mBinding.apply {
            btnRecharge.setOnClickListener {
                if (checkInputCorrect()) {
                    // Nothing reaches the listener until setCardLevelData has built the adapter
                    // from a non-empty level list; the listener receives the selected level's id.
                    mCardLevelAdapter?.data?.get(mSelectedTypePosition)?.let { config ->
                        mListener?.onRechargeClick(etPhone.text.toString(), config.id,
                            etPwd.text.toString(), etPwdConfirm.text.toString())
                    }
                }
            }
            ivClose.setOnClickListener { dismiss() }
            btnRegisterMember.setOnClickListener {
                if (checkInputCorrect()) {
                    mCardLevelAdapter?.data?.get(mSelectedTypePosition)?.let { config ->
                        mListener?.onConfirmClick(etPhone.text.toString(), config.id,
                            etPwd.text.toString(), etPwdConfirm.text.toString())
                    }
                }
            }
        }
    }

    /**
     * A null argument is ignored, and the previously set data and views stay as they were.
     */
    fun setCardLevelData(data: CardLevelDetailRsp?) {
        if (data == null) return

        this.data = data
        initCardLevelList()
        initRechargeRule()
    }

    private fun initCardLevelList() {
        // A null or empty level list leaves the adapter, grid and selection unchanged.
        data?.cardLevelLists?.takeIf {
            it.isNotEmpty()
        }?.let { levels ->
            levels.forEach {
                // If several levels are flagged default, the later one wins; for example, with [A,
                // B(default), C(default)] the selection becomes 2.
                if (it.isDefaultLevel) {
                    mSelectedTypePosition = levels.indexOf(it)
                }
            }

            mCardLevelAdapter = object :
                BaseQuickAdapter<CardLevel, BaseDataBindingHolder<ItemMemberTypeBinding>>(R.layout.item_member_type) {
                private var isInited = false

                override fun convert(
                    holder: BaseDataBindingHolder<ItemMemberTypeBinding>,
                    item: CardLevel
                ) {
                    holder.dataBinding?.tvName?.text = item.cardLevelName
                    // Only the first row bound by this adapter uses its own default flag; every
                    // later bind compares the row's position with mSelectedTypePosition.
                    if (!isInited) {
                        holder.dataBinding?.root?.isSelected = item.isDefaultLevel
                        isInited = true
                    } else {
                        holder.dataBinding?.root?.isSelected = holder.adapterPosition == mSelectedTypePosition
                    }
                }
            }
            mCardLevelAdapter!!.apply {
                // Rebinding every row after storing the position moves the highlight to the
                // clicked row.
                setOnItemClickListener { _, _, position ->
                    mSelectedTypePosition = position
                    mCardLevelAdapter?.notifyDataSetChanged()
                }
            }
            mBinding.rvTypeList.apply {
                layoutManager = GridLayoutManager(this@MemberCardRegisterPopup.context, 2)
                adapter = mCardLevelAdapter
                // The check stops repeated setCardLevelData calls from stacking extra spacing on
                // the same RecyclerView.
                if (itemDecorationCount <= 0) {
                    val marginHorizontal = this@MemberCardRegisterPopup.context.dp2px(13)
                    val marginVertical = this@MemberCardRegisterPopup.context.dp2px(13)
                    val itemSpace = this@MemberCardRegisterPopup.context.dp2px(0)
                    addItemDecoration(
                        DivideEquallyItemDecoration(
                            2, marginHorizontal,
                            marginVertical, itemSpace
                        )
                    )
                }
            }
            mCardLevelAdapter!!.setList(data?.cardLevelLists)
        }
    }

    private fun initRechargeRule() {
        data ?: return

        var rule = ""
        // Each rule has its amounts converted by changeF2Y and formatted, with ";" between rules;
        // two rules give "r1;r2" and no trailing separator.
        data!!.rechargeCardRuleList.forEach { it ->
            rule += context.getString(R.string.recharge_rule_format).format(
                AmountUtil.changeF2Y(it.realAmount), AmountUtil.changeF2Y(it.givingAmount)
            )
            if (data!!.rechargeCardRuleList.indexOf(it) < data!!.rechargeCardRuleList.size - 1) {
                rule += ";"
            }
        }
        mBinding.tvRechargeTip.text = context.getString(R.string.recharge_tip_format)
            .format(rule)
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. The phone must
     * be non-blank with at least 11 characters, so a 10-character number fails. A password is
     * optional, but if entered it must equal the confirmation and have at least 6 characters.
     */
    private fun checkInputCorrect(): Boolean {
        mBinding.apply {
            if (etPhone.text.isNullOrBlank()) {
                Tip.toastDarkCenter("请输入11位数字的手机号")
                return false
            }
            if (etPhone.text.length < 11) {
                Tip.toastDarkCenter("请输入正确的手机号")
                return false
            }
            if (!etPwd.text.isNullOrBlank()) {
                if (!TextUtils.equals(etPwd.text, etPwdConfirm.text)) {
                    Tip.toastDarkCenter("密码不一致")
                    return false
                }
                // 6位密码
                if (etPwd.text.length < 6) {
                    Tip.toastDarkCenter("请输入6位密码")
                    return false
                }
            }
        }
        return true
    }

    fun setOnMemberRegisterListener(listener: OnMemberRegisterListener) {
        this.mListener = listener
    }

    /**
     * Both callbacks receive the same phone, level id and password pair; they differ only in which
     * button fired them.
     */
    interface OnMemberRegisterListener {
        fun onConfirmClick(phone: String, configId: Int, pwd: String = "", pwdConfirm: String = "")
        fun onRechargeClick(phone: String, configId: Int, pwd: String = "", pwdConfirm: String = "")
    }
}
