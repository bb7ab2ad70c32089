/*
 * Shows a centered cash-payment popup where the cashier enters the tendered amount on a keypad or
 * taps a quick amount, sees how it compares with the amount due, and confirms. setRemainAmount
 * uses mBinding and mAdapter, so it must run after onViewCreated. It stores the amount due and the
 * quick-pay mode, prefills the input and loads the quick-amount grid. Every text change recomputes
 * the difference and updates the label and the confirm button. Confirming converts the text back
 * to an integer, passes it with the quick-pay flag to the listener, then closes the popup.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.QuickAmountInfo
import com.talvilia.cashpos.databinding.PopupCashPayBinding
import com.talvilia.cashpos.util.AmountUtil
import com.talvilia.cashpos.widget.MarginItemDivider
import com.ixdevo.fushi.ext.view.afterTextChange
import razerdp.basepopup.BasePopupWindow

/**
 * 结算弹窗
 * @property mRemainAmount Int
 * @property mBinding PopupCashPayBinding
 * @property mAdapter BaseQuickAdapter<QuickAmountInfo, BaseViewHolder>?
 * @property mListener OnCashPayListener?
 */
class CashPayPopup(context: Context): BasePopupWindow(context){

    /**
     * Receives the entered text converted by AmountUtil.changeY2FInt, plus the quick-pay mode that
     * was set by setRemainAmount.
     */
    interface OnCashPayListener{
        /**
         * 确认收银
         * @param amount Int
         */
        fun onCashPayConfirm(amount:Int, isQuickPay: Boolean)
    }

    /**
     * Integer amount due in the form AmountUtil.changeF2Y formats; setRemainAmount stores 0 when
     * given null.
     */
    private var mRemainAmount: Int = 0 //应收金额

    private lateinit var mBinding : PopupCashPayBinding
    var mAdapter : BaseQuickAdapter<QuickAmountInfo, BaseViewHolder>?= null
    private var mListener : OnCashPayListener?= null

    /**
     * Only matters when the input differs from the amount due, where it changes the confirm
     * button's text and enabled state.
     */
    private var mIsQuickPay = false

    init {
        setContentView(R.layout.popup_cash_pay)
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER

        mBinding = PopupCashPayBinding.bind(contentView)

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // Empty input shows a toast and keeps the popup open; otherwise the popup closes after
        // notifying the listener, even when no listener is set.
        mBinding.keypadView.getConfirmBtn().setOnClickListener {
            val cashAmount = mBinding.etPrice.getText().toString()
            if (TextUtils.isEmpty(cashAmount)) {
                Tip.toast("输入内容不能为空")
                return@setOnClickListener
            }
            val moneyInt = AmountUtil.changeY2FInt(cashAmount)
            mListener?.apply {
                this.onCashPayConfirm(moneyInt,mIsQuickPay)
            }
            dismiss()
        }

        // Input type 0 stops the system keyboard from opening, so only keypadView edits the field.
        mBinding.etPrice.setInputType(0)
        mBinding.keypadView.setEditView(mBinding.etPrice)
        mBinding.etPrice.afterTextChange {
            val inputAmount = AmountUtil.changeY2F(it)
            // Example: with 1000 due and input converting to 1200, subRemain is 200 and the change
            // branch runs; input of 800 gives -200, shown as a shortfall of 200 through
            // -subRemain.
            val subRemain = inputAmount - mRemainAmount
            when {
                subRemain > 0 -> {
                    mBinding.tvReceivablePrice.text = "应收 " + AmountUtil.changeF2Y(mRemainAmount) + " 元，找零 " + AmountUtil.changeF2Y(subRemain) + " 元"
                    if(mIsQuickPay){
                        mBinding.keypadView.getConfirmBtn().isEnabled = true
                        mBinding.keypadView.setConfirmText("结账" + "\n" + "找零" + AmountUtil.changeF2Y(subRemain) + "元")
                    }else{
                        mBinding.keypadView.getConfirmBtn().isEnabled = true
                        mBinding.keypadView.setConfirmText("结账")
                    }
                }
                // Only quick-pay mode blocks confirming a short payment; normal mode keeps the
                // button enabled.
                subRemain < 0 -> {
                    mBinding.tvReceivablePrice.text = "应收 " + AmountUtil.changeF2Y(mRemainAmount).toString() + " 元，还差 " + AmountUtil.changeF2Y(-subRemain) + " 元"
                    if(mIsQuickPay){
                        mBinding.keypadView.getConfirmBtn().isEnabled = false
                        mBinding.keypadView.setConfirmText("结账" + "\n" + "还差" + AmountUtil.changeF2Y(-subRemain) + "元")
                    }else{
                        mBinding.keypadView.getConfirmBtn().isEnabled = true
                        mBinding.keypadView.setConfirmText("结账")
                    }
                }
                else -> {
                    // Exact payment: the label shows only the amount due and confirm stays enabled
                    // in both modes.
                    mBinding.tvReceivablePrice.text = "应收 " + AmountUtil.changeF2Y(mRemainAmount) + " 元"
                    if(mIsQuickPay){
                        mBinding.keypadView.getConfirmBtn().isEnabled = true
                        mBinding.keypadView.setConfirmText("结账")
                    }else{
                        mBinding.keypadView.getConfirmBtn().isEnabled = true
                        mBinding.keypadView.setConfirmText("结账")
                    }
                }
            }

        }

        // Each grid cell shows amountStr, while a tap uses the numeric amount field instead.
        mAdapter = object :
            BaseQuickAdapter<QuickAmountInfo, BaseViewHolder>(R.layout.cash_pay_quick_amount_layout) {
            override fun convert(holder: BaseViewHolder, item: QuickAmountInfo) {
                holder.setText(R.id.quick_amount_tv,item.amountStr)
            }
        }

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val quickAmountInfo = adapter.getItem(position) as QuickAmountInfo
            // Setting the text fires afterTextChange, so the label and button update as if the
            // amount had been typed.
            mBinding.etPrice.setText(AmountUtil.changeF2Y(quickAmountInfo.amount))
        }

        mBinding.quickAmountList.apply {
            // Four quick amounts per row.
            layoutManager = GridLayoutManager(this@CashPayPopup.context,4)
            addItemDecoration(MarginItemDivider(10,10,4))
            adapter = mAdapter
        }


    }

    fun setRemainAmount(remainAmount: Int?,isQuickPay : Boolean = false){
        // Both fields are set before setText below, so the text-change handler compares against
        // the new amount and mode.
        mIsQuickPay = isQuickPay
        mRemainAmount = remainAmount?:0
        // The label and prefill format the raw argument, while mRemainAmount holds the null-to-0
        // fallback.
        mBinding.tvReceivablePrice.text = "应收 " + AmountUtil.changeF2Y(remainAmount) + " 元"
        mBinding.etPrice.setText(AmountUtil.changeF2Y(remainAmount))

        val initAmountList = AmountUtil.getQuickAmountList(mRemainAmount)
        mAdapter?.setList(initAmountList)
    }

    override fun showPopupWindow() {
        // Each showing resets the input to the amount due, discarding earlier entry; when the due
        // amount is 0 or less the old text is kept.
        if(mRemainAmount > 0){
            mBinding.etPrice.setText(AmountUtil.changeF2Y(mRemainAmount))
        }
        super.showPopupWindow()
    }

    /**
     * Replaces any earlier listener; only one is notified.
     */
    fun setOnPayCashConfirmListener(listener : OnCashPayListener){
        mListener = listener
    }
}
