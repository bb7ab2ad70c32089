package com.talvilia.cashpos.widget.dialog

import android.app.Dialog
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.DialogRefundConfirmLayoutBinding
import com.talvilia.cashpos.ui.views.ReasonView
import com.ixdevo.fushi.ext.view.clickNoRepeat

/**
 * 退款 拒绝原因弹窗: the refund is rejected with the reason chosen here.
 */
class RefundConfirmDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    lateinit var dataBinding: DialogRefundConfirmLayoutBinding

    interface OnActionListener {
        fun onConfirm(reason: String)
    }

    private var onActionListener: OnActionListener? = null
    private val DEAFAULT_TEXT = "请选择"

    val reasonData = listOf(
        "商家已做餐", "餐品已送出", "顾客信息有误", "与顾客协商一致", "其他原因"
    )

    init {
        dataBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_refund_confirm_layout, null, false
        )

        setContentView(dataBinding.root)
        setCancelable(false)

        dataBinding.tvLsTitle.text = "确认拒绝退款吗？"
        dataBinding.tvLsTip.text = "请选择拒绝退款原因"
        dataBinding.tvCancel.text = "确定"
        dataBinding.tvConfirm.text = "再想想"
        dataBinding.refundReasonTv.text = DEAFAULT_TEXT
        dataBinding.tvCancel.setOnClickListener {
            val reason = dataBinding.refundReasonTv.text.toString().trim()
            if (reason == DEAFAULT_TEXT) {
                Tip.toast("请选择拒绝退款原因")
                return@setOnClickListener
            }
            cancel()
            onActionListener?.onConfirm(reason)
        }

        dataBinding.tvConfirm.setOnClickListener {
            this.cancel()
        }
        dataBinding.refundReasonLayout.clickNoRepeat {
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
