/*
 * Lets the user charge part or all of a remaining amount to one of the charge accounts loaded from
 * Repository, picked from a radio-style list. onViewCreated wires the views and builds the list,
 * setRemainAmount supplies the upper limit and the prefilled amount, and the confirm button checks
 * the input and the selection before handing the amount, mBookWay, account name and quick-pay flag
 * to the listener. The selected account name is the shared state: list taps set it, the adapter
 * draws from it and confirm reads it.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.BookPayInfo
import com.talvilia.cashpos.databinding.PopupBookPayCustomBinding
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.util.AmountUtil
import razerdp.basepopup.BasePopupWindow

/**
 * 挂账自定义支付弹窗
 */
class BookPayPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupBookPayCustomBinding
    /**
     * Upper limit for the entered amount; stays 0 until setRemainAmount is called.
     */
    private var mRemainAmount = 0
    private var mBookWay = 30
    private lateinit var mBookName: String
    private lateinit var mBookPayList: ArrayList<BookPayInfo>
    private var mIsQuickPay = false

    private lateinit var mBookPayAdapter: BaseQuickAdapter<BookPayInfo, BaseViewHolder>
    private var mListener: OnBookPayListener? = null

    init {
        setContentView(R.layout.popup_book_pay_custom)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupBookPayCustomBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvBookConfirm.setOnClickListener {
            val etString = mBinding.etPrice.text.toString()
            if (TextUtils.isEmpty(etString)) {
                Tip.toast("输入内容不能为空")
                return@setOnClickListener
            } else {
                val inputAmount = AmountUtil.changeY2F(etString)
                // For example, with mRemainAmount 500, input converting to 501 is rejected while
                // 500 is accepted.
                if (inputAmount > mRemainAmount) {
                    Tip.toast("输入金额不能超过应收金额")
                    return@setOnClickListener
                }
            }
            // With an empty charge-account list mBookName is never assigned, so the user is told
            // that no account exists.
            if (!::mBookName.isInitialized) {
                Tip.toast("暂无挂账账户")
                return@setOnClickListener
            }
            mListener?.onBookPayConfirm(AmountUtil.changeY2FInt(etString), mBookWay, mBookName, mIsQuickPay)
            dismiss()
        }
        mBinding.etPrice.inputType = InputType.TYPE_NULL
        mBinding.keypadView.setEditView(mBinding.etPrice)
        initBookPayList()
    }

    /**
     * Reloads the account list and rebuilds the adapter, which also resets the selection to the
     * first account.
     */
    fun setPayInfo() {
        initBookPayList()
    }

    /**
     * 初始化挂账列表
     */
    private fun initBookPayList() {
        mBookPayList = Repository.getInstance().bookPayList.data
        LogUtils.d("list-> $mBookPayList")
        mBookPayAdapter = object : BaseQuickAdapter<BookPayInfo, BaseViewHolder>(R.layout.item_book_pay_info) {
            override fun convert(holder: BaseViewHolder, item: BookPayInfo) {
                holder.setText(R.id.tvBookTypeName, item.chargeAccountName)
                // Rows are marked by name, so accounts sharing a name would all show as selected.
                if (item.chargeAccountName == mBookName) {
                    holder.getView<ImageView>(R.id.ivRadioMeituan).isSelected = true
                } else {
                    holder.getView<ImageView>(R.id.ivRadioMeituan).isSelected = false
                }

            }
        }.apply {
            setOnItemClickListener { adapter, view, position ->
                mBookName = mBookPayList[position].chargeAccountName
                // Rebinds every row so the old selection clears and the tapped one is marked.
                adapter.notifyDataSetChanged()
            }
            setList(mBookPayList)
        }
        val linearLayoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.init(linearLayoutManager, mBookPayAdapter)
        // The first account is preselected whenever the list is built or rebuilt, discarding any
        // earlier choice.
        if (mBookPayList.size > 0) {
            mBookName = mBookPayList[0].chargeAccountName
        }
    }

    /**
     * Uses mBinding, so it must be called after onViewCreated; a null amount sets the limit to 0,
     * so any positive input is then rejected on confirm.
     */
    fun setRemainAmount(remainAmount: Int?, isQuickPay: Boolean = false) {
        mIsQuickPay = isQuickPay
        mRemainAmount = remainAmount ?: 0
        mBinding.etPrice.setText(AmountUtil.changeF2Y(remainAmount))
    }

    fun setOnBookPayListener(listener: OnBookPayListener) {
        mListener = listener
    }

    interface OnBookPayListener {
        fun onBookPayConfirm(
            amount: Int, payType: Int,
            chargeAccountName: String, quickPayFlag: Boolean
        )
    }
}
