/*
 * Shows a tip with a transparent background below and to the end side of an anchor view, pushed 7
 * dp down. Its single line gives the stored-value balance and the gifted balance.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupMemberRemainAmountBinding
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.ext.util.dp2px
import razerdp.basepopup.BasePopupWindow

class MemberRemainAmountPopup(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.popup_member_remain_amount)
    }

    private lateinit var mBinding: PopupMemberRemainAmountBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        popupGravity = Gravity.BOTTOM or Gravity.END
        offsetY = dp2px(context, 7)
        setBackgroundColor(Color.TRANSPARENT)
        mBinding = PopupMemberRemainAmountBinding.bind(contentView)
    }

    @Throws(Exception::class)
    fun setRemainAmount(remainAmount: Int,giveAmount:Int) {
        mBinding.tvRemain.text =
            "储值余额：${AmountUtil.changeF2Y(remainAmount)}元，赠送余额：${AmountUtil.changeF2Y(giveAmount)}元"
    }

}
