/*
 * Shows a transparent popup beside an anchor view with the member's card details, and opens a
 * second popup with the balance breakdown when the question icon is tapped. Once onViewCreated has
 * bound mBinding, setMemberDetailInfo passes the balance parts to that second popup and then
 * either hides the card block or fills it through initMemberCardDetail. Confirm and cancel only
 * dismiss the popup, and logout is handled by the listener given to setLogoutListener.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.MemberLevelRuleAdapter
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfoByCard
import com.talvilia.cashpos.databinding.PopupMemberInfoBinding
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import razerdp.basepopup.BasePopupWindow

/**
 * 会员信息浮动框
 */
class MemberInfoPopup(context: Context) : BasePopupWindow(context) {

    /**
     * The balance popup is built on first use and holds the amounts that setMemberDetailInfo
     * passes to it.
     */
    private val mMemberRemainAmountPopup: MemberRemainAmountPopup by lazy {
        MemberRemainAmountPopup(context)
    }

    private lateinit var mBinding: PopupMemberInfoBinding
    private var mLoginMember: MemberInfo? = null

    init {
        setContentView(R.layout.popup_member_info)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Positions the popup relative to the anchor and aligned to its side, with right and top
        // gravity.
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR, GravityMode.ALIGN_TO_ANCHOR_SIDE)
        setPopupGravity(Gravity.RIGHT or Gravity.TOP)
        setBackgroundColor(Color.TRANSPARENT)
        mBinding = PopupMemberInfoBinding.bind(contentView)
        mBinding.tvConfirm.setOnClickListener {
            this.dismiss()
        }
        mBinding.tvCancel.setOnClickListener {
            this.dismiss()
        }
        mBinding.ivQuestion.setOnClickListener {
            mMemberRemainAmountPopup.showPopupWindow(it)
        }
    }

    private fun initMemberCardDetail(data: MemberInfo) {
        // A null vipName becomes an empty string, and trim then removes the leading space that
        // would be left before the masked phone.
        mBinding.tvMemberName.text = ("${data.vipName ?: ""} ${data.getEncryptPhone()}").trim()
        val encryptCardNo = data.getEncryptCardNo()
        // With no masked card number, the level line ends in padding only.
        val cardNoText = if (TextUtils.isEmpty(encryptCardNo)) {
            ""
        } else {
            val cardNoStr = context.getString(R.string.member_card_no_format, encryptCardNo)
            String.format(cardNoStr)
        }
        mBinding.tvMemberLevel.text = "${data.cardName}·${data.cardLevelName}    $cardNoText"
        mBinding.tvRemainAmount.text = AmountUtil.changeF2Y(data.rechargeCardAmount)
        mBinding.tvRemainAmount.text = AmountUtil.changeF2Y(data.rechargeCardAmount)
        mBinding.tvShopNameTop.text = "开卡门店：${data.shopName}  ${data.createCardTime}"
        mBinding.tvCardTypeName.text = data.cardName
        mBinding.tvAdaptShop.text = data.shopName
        var ruleText = ""
        // Separators go only between rules, so three rules give "r1;r2;r3", and an empty list
        // leaves the field blank.
        for (rule in data.rechargeRuleList) {
            ruleText += String.format(
                context.getString(R.string.recharge_rule_format2),
                AmountUtil.changeF2Y(rule.realAmount), AmountUtil.changeF2Y(rule.givingAmount)
            )
            if (data.rechargeRuleList.indexOf(rule) < data.rechargeRuleList.size - 1) {
                ruleText += ";"
            }
        }
        mBinding.tvStoreRule.text = ruleText
        mBinding.tvPayWay.text = data.consumeType
        val levelAdapter = MemberLevelRuleAdapter()
        mBinding.rvLevelRules.layoutManager = LinearLayoutManager(context)
        mBinding.rvLevelRules.adapter = levelAdapter
        // Highlights the level whose name equals cardLevelName. If no level matches,
        // selectedPosition keeps the adapter's default.
        data.upgradeRule.forEach {
            if (TextUtils.equals(data.cardLevelName, it.levelName)) {
                levelAdapter.selectedPosition = data.upgradeRule.indexOf(it)
            }
        }
        levelAdapter.setList(data.upgradeRule)
    }

    /**
     * mBinding is lateinit, so this must be called after onViewCreated. A null memberRemainInfo
     * sends 0 for both amounts.
     */
    fun setMemberDetailInfo(memberInfo: MemberInfo?, memberRemainInfo: MemberInfoByCard?) {
        mMemberRemainAmountPopup.setRemainAmount(memberRemainInfo?.amount ?: 0, memberRemainInfo?.givingAmount ?: 0)
        if (memberInfo == null) {
            mBinding.layoutCardDetail.gone()
        } else {
            mBinding.layoutCardDetail.visible()
            initMemberCardDetail(memberInfo)
        }
    }

    /**
     * Replaces any earlier listener. Tapping logout does not dismiss the popup by itself.
     */
    fun setLogoutListener(listener: View.OnClickListener) {
        mBinding.tvMemberLogout.setOnClickListener(listener)
    }

}
