/*
 * Shows a centered confirmation popup for putting an order amount on a customer's credit account.
 * setOnCreditInfo stores the customer and an amount capped at their available credit, and fills in
 * the labels. The confirm button passes that customer and amount to the listener set through
 * setOnCreditListener. The close icon only dismisses the popup.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.data.enum_.OnCreditType
import com.talvilia.cashpos.data.model.bean.LeposBaseRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.OnCreditCustomer
import com.talvilia.cashpos.databinding.PopupConfirmOncreditBinding
import com.talvilia.cashpos.util.AmountUtil

import razerdp.basepopup.BasePopupWindow

/**
 * 挂销帐弹窗
 */
class ConfirmOnCreditPopup(context: Context) : BasePopupWindow(context) {

    /**
     * Bound in onViewCreated; calling setOnCreditInfo before binding throws for an uninitialized
     * lateinit.
     */
    private lateinit var mBinding: PopupConfirmOncreditBinding

    private var mOnCreditCustomer: OnCreditCustomer? = null
    /**
     * This is the amount that confirm reports, never above the customer's available credit when
     * setOnCreditInfo ran.
     */
    private var mAmount: Int = 0
    private var mListener: OnCreditListener? = null

    init {
        setContentView(R.layout.popup_confirm_oncredit)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        setPopupGravity(Gravity.CENTER)

        mBinding = PopupConfirmOncreditBinding.bind(contentView)

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        // Does nothing until a customer has been stored and a listener set; this handler does not
        // dismiss the popup.
        mBinding.btnConfirm.setOnClickListener {
            mOnCreditCustomer?.let {
                mListener?.onConfirm(it, mAmount)
            }
        }
    }

    fun setOnCreditInfo(customer: OnCreditCustomer, consumeAmount: Int) {
        mOnCreditCustomer = customer
        mAmount = consumeAmount
        // Example: consumeAmount 5000 with 3000 available takes the else branch, so mAmount and
        // the shown remainder become 3000, while 2000 stays 2000.
        if (consumeAmount <= customer.availableOnCreditAmount.toString().toInt()) {
            mBinding.tvRemain.text = AmountUtil.changeF2Y(consumeAmount.toString().toLong())
        } else   {
            // 消费金额超出可用额度时，只挂可用额度
            mAmount = customer.availableOnCreditAmount
            mBinding.tvRemain.text = AmountUtil.changeF2Y(customer.availableOnCreditAmount.toLong())
        }
        mBinding.tvName.text = customer.customerName
        // Numbers of 8 or more characters get indices 3 to 6 replaced by four asterisks, so
        // 12345678 shows as 123****8; shorter ones show unmasked.
        val suffix = if (customer.phone.length >= 8) {
            customer.phone.replaceRange(3 .. 6, "****")
        } else {
            customer.phone
        }
        mBinding.tvPhone.text = suffix
        mBinding.tvUsable.text = AmountUtil.changeF2Y(customer.availableOnCreditAmount.toLong())
        mBinding.tvUsed.text = AmountUtil.changeF2Y(customer.usedOnCreditAmount.toLong())
        // Unrecognized type codes leave the type label empty.
        val type = when (customer.onCreditType) {
            OnCreditType.PERSONAL.typeInt -> "个人"
            OnCreditType.BUSINESS.typeInt -> "企业共享"
            OnCreditType.BUSINESS_PERSON.typeInt -> "企业个人独享"
            else -> ""
        }
        mBinding.tvType.text = type
    }

    fun setOnCreditListener(listener: OnCreditListener) {
        mListener = listener
    }

    interface OnCreditListener {
        fun onConfirm(customer: OnCreditCustomer, amount: Int)
    }

    private suspend fun getRefundTypeListRsq(depositId: String):LeposBaseRsp<ArrayList<Int>> {
        return apiService.getDepositRefundTypeList(depositId)
    }
}
