/*
 * Shows a read-only summary of one deposit: the remaining amount converted by AmountUtil.changeF2Y
 * with 元 added, the masked phone and deposit id, the paper ticket number, the customer name and
 * the finish time. setDepositInfo writes into the views bound in onViewCreated, so it must run
 * after that.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.databinding.PopupDepositDetailBinding
import com.talvilia.cashpos.util.AmountUtil
import razerdp.basepopup.BasePopupWindow

class DepositDetailPopup(context: Context) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupDepositDetailBinding
    
    init {
        setContentView(R.layout.popup_deposit_detail)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupDepositDetailBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener { dismiss() }
    }
    
    fun setDepositInfo(deposit: Deposit) {
        mBinding.tvDepositRemain.text = "${AmountUtil.changeF2Y(deposit.chargeAmount)}元"
        // An 11-digit phone such as 13812345678 becomes 138****5678. Numbers shorter than 8
        // characters are shown unmasked.
        mBinding.tvPhoneNum.text = if (deposit.phone!!.length >= 8)
            deposit.phone!!.replaceRange(3..6, "****")
        else deposit.phone
        
        mBinding.tvDepositId.text = if (deposit.depositId!!.length >= 12)
            // Replaces only the characters at indexes 5 and 6 with nine asterisks, so the shown id
            // is seven characters longer than the stored one.
            deposit.depositId!!.replaceRange(5..6, "*********")
        else deposit.depositId

        mBinding.tvPagerTicket.text = deposit.paperTicketNo
        mBinding.tvUserName.text = deposit.customerName
        mBinding.tvDepositGetTime.text = deposit.finishTime
    }
}
