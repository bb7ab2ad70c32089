/*
 * Shows a modal reject-order dialog that requires the user to choose a reason from a fixed list.
 * Tapping the reason row opens a ReasonView popup that writes the chosen text into the reason
 * label. The reject button reads that label, refuses the placeholder, closes the dialog and passes
 * the reason to the listener set through setListener.
 */
package com.talvilia.cashpos.widget.dialog

import android.app.Dialog
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.DialogRefundConfirmLayoutBinding
import com.talvilia.cashpos.ui.views.ReasonView
import com.ixdevo.fushi.ext.view.clickNoRepeat

class RejectOrderReasonDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    lateinit var dataBinding: DialogRefundConfirmLayoutBinding

    interface OnActionListener {
        fun onConfirm(reason: String)
    }

    private var onActionListener: OnActionListener? = null
    /**
     * Placeholder shown until a reason is picked. The reject button compares the trimmed label
     * with it, so it must stay equal to the label's initial text.
     */
    private val DEAFAULT_TEXT = "请选择"

    val reasonData = listOf(
        "顾客要求取消", "超时接单", "配送延迟", "售后投诉", "非顾客要求取消",
        "店铺太忙", "商品已售完", "地址无法配送"
    )

    init {
        dataBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_refund_confirm_layout, null, false
        )

        setContentView(dataBinding.root)
        setCancelable(false)

        dataBinding.tvLsTitle.text = "确认拒绝接单吗？"
        dataBinding.tvLsTip.text = "请选择拒绝接单原因"
        // The reject action is on tvCancel and the back-out action is on tvConfirm, which is the
        // reverse of what their ids suggest.
        dataBinding.tvCancel.text = "确定"
        dataBinding.tvConfirm.text = "再想想"
        dataBinding.refundReasonTv.text = "请选择"
        dataBinding.tvCancel.setOnClickListener {
            val reason = dataBinding.refundReasonTv.text.toString().trim()
            if (reason == DEAFAULT_TEXT) {
                Tip.toast("请选择拒绝接单原因")
                return@setOnClickListener
            }
            // The dialog is cancelled before the callback runs, and with no listener set,
            // confirming only closes it.
            cancel()
            onActionListener?.onConfirm(reason)
        }

        dataBinding.tvConfirm.setOnClickListener {
            this.cancel()
        }
        dataBinding.refundReasonLayout.clickNoRepeat {
            // Each tap builds a new popup, anchored on the row and given the current label text.
            val reasonView = ReasonView(context, reasonData)
            reasonView.setListener(object : ReasonView.OnSelectListener {
                override fun select(reason: String?) {
                    dataBinding.refundReasonTv.text = reason
                }
            })
            reasonView.showPopup(it, dataBinding.refundReasonTv.text.toString().trim())
        }
    }

    fun setListener(listener: OnActionListener) {
        this.onActionListener = listener
    }
}
