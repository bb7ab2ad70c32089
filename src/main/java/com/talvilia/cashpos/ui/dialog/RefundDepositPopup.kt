/*
 * A centered popup for refunding a deposit, either as cash or through one other channel that the
 * server allows. setDeposit stores the deposit and the consumed amount, then requests the allowed
 * refund types while a progress bar covers the main layout. A successful reply with a non-empty
 * list goes to showDeposit, which fills in the amounts and picks the other channel. An empty list,
 * an unsuccessful reply or an exception dismisses the popup after a toast. Confirm only passes the
 * chosen type and the deposit id to the registered listener.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.network.apiService
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.enum_.DepositRefundWay
import com.talvilia.cashpos.data.model.bean.LeposBaseRsp
import com.talvilia.cashpos.data.model.bean.orderMeal.Deposit
import com.talvilia.cashpos.databinding.PopupRefundDepositBinding
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow

class RefundDepositPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupRefundDepositBinding

    private var mDeposit: Deposit? = null
    /**
     * Added to deposit.amount for the remaining figures, and shown as the consumed part in the
     * consume tip.
     */
    private var mConsumeAmount = 0 //消费金额

    private var mListener: OnRefundListener? = null
    /**
     * Tracks which of the two pay-way buttons is selected; confirm sends CASH when true, otherwise
     * mOtherPayType.
     */
    private var isRefundCash: Boolean = false
    /**
     * Stays CASH until showDeposit picks a channel from the server's list.
     */
    private var mOtherPayType: Int = DepositRefundWay.CASH.typeInt


    init {
        setContentView(R.layout.popup_refund_deposit)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupRefundDepositBinding.bind(contentView)

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // Nothing happens without a listener; a missing deposit sends an empty id.
        mBinding.btnConfirm.setOnClickListener {
            //这里传下去去退款
            mListener?.onRefundDepositConfirm( if(isRefundCash) DepositRefundWay.CASH.typeInt else mOtherPayType ,mDeposit?.depositId ?: "")
        }

        mBinding.tvPayWayOther.setOnClickListener {
            mBinding.tvPayWayOther.isSelected = true
            mBinding.tvPayWayCash.isSelected = false
            isRefundCash = false
        }
        mBinding.tvPayWayCash.setOnClickListener {
            mBinding.tvPayWayOther.isSelected = false
            mBinding.tvPayWayCash.isSelected = true
            isRefundCash = true
        }
    }

    /**
     * A null deposit is ignored, keeping any earlier one and skipping the query; the query touches
     * mBinding, so the content view must already be bound.
     */
    fun setDeposit(deposit: Deposit?, consumeAmount: Int) {
        if (deposit == null) {
            return
        }
        mDeposit = deposit
        mConsumeAmount = consumeAmount
        queryRefundTypeLis()
    }

    fun showDeposit(deposit: Deposit, types: ArrayList<Int>) {

        // With deposit.amount 5000 and mConsumeAmount 2000, both remaining fields show 7000
        // converted by changeF2Y, while the refundable amount below stays 5000.
        mBinding.tvRemain.text = AmountUtil.changeF2Y(deposit.amount + mConsumeAmount)
        mBinding.tvRemainWithWay.text = AmountUtil.changeF2Y(deposit.amount + mConsumeAmount)
        mBinding.tvId.text = deposit.depositId
        val depositAmount = deposit.amount
        mBinding.tvConsumeTip.text =
            String.format(
                context.getString(R.string.deposit_consume_format),
                AmountUtil.changeF2Y(mConsumeAmount),
                AmountUtil.changeF2Y(depositAmount),
                AmountUtil.changeF2Y(depositAmount)
            )
        mBinding.tvCanRefund.text = "可退" + AmountUtil.changeF2Y(depositAmount)+ "元"
        //显示退款方式
        val refundWayText = if (types.contains(DepositRefundWay.WECHAT.typeInt)) {
            "微信支付"
        } else if (types.contains(DepositRefundWay.ALIPAY.typeInt)) {
            "支付宝支付"
        } else if (types.contains(DepositRefundWay.YUN.typeInt)) {
            "云闪付支付"
        } else {
            //默认退现金
            "现金支付"
        }

        //退款方式
        mOtherPayType = if (types.contains(DepositRefundWay.WECHAT.typeInt)) {
            // The order of checks matches the label chain above, so types containing both ALIPAY
            // and WECHAT give WECHAT for both label and type.
            DepositRefundWay.WECHAT.typeInt
        } else if (types.contains(DepositRefundWay.ALIPAY.typeInt)) {
            DepositRefundWay.ALIPAY.typeInt
        } else if (types.contains(DepositRefundWay.YUN.typeInt)) {
            DepositRefundWay.YUN.typeInt
        } else {
            //默认退现金
            DepositRefundWay.CASH.typeInt
        }

        mBinding.tvRefundWayText.text = refundWayText
        mBinding.tvPayWayOther.text = refundWayText

        //只有现金退款方式时隐藏其他方式按钮,默认选中现金
        when{
            // The cash-only case is found by comparing the label text, so this string must match
            // the fallback label; the other button is hidden and cash preselected.
            TextUtils.equals("现金支付",refundWayText)->{
                mBinding.tvPayWayOther.gone()
                mBinding.tvPayWayCash.isSelected = true
                isRefundCash = true
            }
            else->{
                mBinding.tvPayWayOther.visible()
                mBinding.tvPayWayOther.isSelected = true
                mBinding.tvPayWayCash.isSelected = false
                isRefundCash = false
            }
        }

        mBinding.tvRefundAmount.text = AmountUtil.changeF2Y(depositAmount)
    }

    fun setOnRefundListener(listener: OnRefundListener) {
        mListener = listener
    }

    private fun queryRefundTypeLis() {
        if (mDeposit == null) {
            return
        }

        //请求当前退款列表方式
        mBinding!!.progressBar.visible()
        mBinding!!.layoutMain.gone()

        CoroutineScope(Dispatchers.Main).launch {

            // Exceptions from the network call, including ones thrown on the IO dispatcher, end up
            // in onFailure instead of escaping the coroutine.
            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    getRefundTypeListRsq(mDeposit?.depositId ?: "")
                }
            }.onSuccess { rsp ->
                withContext(Dispatchers.Main) {
                    if (rsp.isSucces) {
                        if (rsp.data != null && rsp.data!!.isNotEmpty()) {
                            mBinding.progressBar.gone()
                            mBinding.layoutMain.visible()

                            // Safe to unwrap here because queryRefundTypeLis returned early on a
                            // null deposit, and setDeposit never stores null.
                            showDeposit(mDeposit!!, rsp.data!!)

                        } else {
                            Tip.toastDarkCenter(rsp.responseMsg)
                            dismiss()
                        }
                    } else {
                        LogUtils.e(rsp.responseMsg)
                        Tip.toastDarkCenter(rsp.responseMsg)
                        dismiss()
                    }
                }
            }.onFailure {
                it.printStackTrace()

                // The progress bar is hidden before dismissing; the toast only appears when the
                // exception has a message.
                mBinding.progressBar.gone()
                dismiss()

                LogUtils.e(it.message)
                it.message?.let { message -> Tip.toastDarkCenter(message) }
            }
        }
    }

    /**
     * Returns the wrapped list of refund type ints that showDeposit compares against
     * DepositRefundWay values.
     */
    suspend fun getRefundTypeListRsq(depositId: String): LeposBaseRsp<ArrayList<Int>> =
        apiService.getDepositRefundTypeList(depositId)

    /**
     * Called from the confirm button with the selected refund type int and the deposit id.
     */
    interface OnRefundListener {
        fun onRefundDepositConfirm(payType: Int,depositId:String)
    }
}
