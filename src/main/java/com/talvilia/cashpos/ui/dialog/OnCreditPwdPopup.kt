/*
 * Asks for a credit password using an on-screen keypad that types into a read-only field.
 * setOnCreditInfo stores the customer and amount for the current charge. Each confirm tap hands
 * the typed password, that amount and that customer to OnCreditPwdListener, then clears the field.
 * The popup stays open after confirm, so only the close icon or the listener can end it.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.orderMeal.OnCreditCustomer
import com.talvilia.cashpos.databinding.PopupOncreditPwdBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

/**
 * describe: 赊账密码 弹框
 *
 */
class OnCreditPwdPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupOncreditPwdBinding

    private var mListener: OnCreditPwdListener? = null

    private var mAmount: Int? = null
    private var mOnCreditCustomer: OnCreditCustomer? = null

    init {
        setContentView(R.layout.popup_oncredit_pwd)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupOncreditPwdBinding.bind(contentView)
        mBinding.keypadView.getConfirmBtn().clickNoRepeat {
            val s = mBinding.etPwd.text.toString()
            // If setOnCreditInfo was never called, the listener gets an amount of 0 and a null
            // customer.
            mListener?.onPwdVerify(s, mAmount ?: 0, mOnCreditCustomer)
            // Clearing the field after the callback means the next confirm sends only newly typed
            // digits.
            mBinding.etPwd.setText("")
        }
        mBinding.ivClose.setOnClickListener { dismiss() }
        // With the field disabled, input can come only from the keypad, which setEditView ties to
        // this field.
        mBinding.etPwd.isEnabled = false
        mBinding.keypadView.setEditView(mBinding.etPwd)
    }

    fun setOnCreditPwdListener(listener: OnCreditPwdListener) {
        this.mListener = listener
    }

    fun setOnCreditInfo(customer: OnCreditCustomer, amount: Int) {
        this.mOnCreditCustomer = customer
        this.mAmount = amount
    }

    interface OnCreditPwdListener {
        fun onPwdVerify(pwd: String, amount: Int, customer: OnCreditCustomer?)
    }
}
