/*
 * Shows a centered popup for entering a cash amount on an on-screen keypad, prefilled from
 * mBackupAmount. onViewCreated binds the layout, blocks the system keyboard on the price field,
 * hands that field to keypadView and fills it using AmountUtil.changeF2Y. The keypad's confirm
 * button turns the trimmed text back into a Long with AmountUtil.changeY2F. It passes that value
 * to the listener from setOnBackupCashConfirmListener, then dismisses.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupBackupCashBinding
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.ext.view.textStringTrim
import razerdp.basepopup.BasePopupWindow

class CashBackupPopup(context: Context, var mBackupAmount: Long) : BasePopupWindow(context) {

    /**
     * Stays null until the setter runs; confirm still dismisses, but the amount is not reported.
     */
    private var mListener: OnCashBackupListener? = null;
    private lateinit var mBinding: PopupBackupCashBinding

    init {
        setContentView(R.layout.popup_backup_cash)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupBackupCashBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.keypadView.getConfirmBtn().setOnClickListener {
            val data = mBinding.etPrice.textStringTrim()
            // An empty field gives 0 without calling changeY2F, so confirming a cleared field
            // reports zero.
            val price = if (TextUtils.isEmpty(data)) 0L else AmountUtil.changeY2F(data)
            mListener?.onCashBackupConfirm(price)
            dismiss()
        }
        // TYPE_NULL keeps the soft keyboard from opening, so text reaches the field only through
        // keypadView.
        mBinding.etPrice.inputType = InputType.TYPE_NULL
        mBinding.keypadView.setEditView(mBinding.etPrice)
        // mBackupAmount is read only here, so changing it after the view is created does not
        // update the field.
        mBinding.etPrice.setText(AmountUtil.changeF2Y(mBackupAmount))
    }

    interface OnCashBackupListener {
        fun onCashBackupConfirm(amount: Long)
    }

    fun setOnBackupCashConfirmListener(listener: OnCashBackupListener) {
        this.mListener = listener
    }
}
