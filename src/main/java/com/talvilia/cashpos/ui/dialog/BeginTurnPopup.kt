/*
 * Shows a centered popup where the user keys in an amount on an on-screen keypad to start a new
 * turn, then hands that amount to the registered listener. The layout is set in init,
 * onViewCreated binds views and wires clicks, and the listener must be set before the button is
 * pressed.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.PopupBeginTurnBinding
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.util.AmountUtil
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.textStringTrim
import com.ixdevo.fushi.ext.view.visibleOrGone
import razerdp.basepopup.BasePopupWindow

/**
 * 开启新一轮点击弹窗
 */
class BeginTurnPopup(context: Context, var showTips: Boolean = false) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupBeginTurnBinding

    var mListener: BeginTurnClickListener? = null

    init {
        setContentView(R.layout.popup_begin_turn)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupBeginTurnBinding.bind(contentView)
        // Without login info, the name label keeps its layout text.
        Repository.getInstance().getLoginInfo()?.let {
            mBinding.tvName.text = "${it.userName}：${it.getRoleString()}"
        }
        // TYPE_NULL keeps the system keyboard from opening, so digits come only from keypadView,
        // which writes into etPrice.
        mBinding.etPrice.inputType = InputType.TYPE_NULL
        mBinding.keypadView.setEditView(mBinding.etPrice)
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.btnBeginTurn.clickNoRepeat {
            val etString = mBinding.etPrice.textStringTrim()
            // Blank input means an amount of 0, e.g. pressing the button without typing sends 0L;
            // otherwise the trimmed text goes through AmountUtil.changeY2F.
            val backupAmount = if (TextUtils.isEmpty(etString)) 0L else AmountUtil.changeY2F(etString)
            mListener?.onBeginTurnClick(backupAmount)
            this.dismiss()
        }
        // showTips is read only here, so changing it after the view is created leaves the tip's
        // visibility as it was.
        mBinding.tvTips.visibleOrGone(showTips)
    }

    fun setBeginTurnClickListener(listener: BeginTurnClickListener) {
        mListener = listener
    }

    interface BeginTurnClickListener {
        fun onBeginTurnClick(backupAmount: Long)
    }
}
