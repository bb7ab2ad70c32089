/*
 * Lets the cashier enter, on an on-screen keypad, the member points to pay with, and checks the
 * entry against the usable amount before reporting it to an OnPointsPayListener. Call
 * setMemberPointsInfo and setRemainAmount before showPopupWindow. showPopupWindow prefills the
 * field with the smaller of the remaining amount and the usable points, and it shows the popup
 * only when points info is present. Integer mode comes from the points info: it hides the keypad's
 * decimal point and floors every prefilled value.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberPointsInfo
import com.talvilia.cashpos.databinding.PopupMemberPointsPayBinding
import com.talvilia.cashpos.util.AmountUtil
import razerdp.basepopup.BasePopupWindow

/**
 * 积分使用浮动框
 */
class MemberPointsPayPopup(context: Context) : BasePopupWindow(context) {

    interface OnPointsPayListener {
        fun onPointsPayConfirm(points: Double)
    }

    /**
     * True when points may only be used in whole numbers.
     */
    private var mIsOnlyIntegerInputMode = false
    private lateinit var mBinding: PopupMemberPointsPayBinding
    private var mMemberPointsInfo: MemberPointsInfo? = null
    private var mRemainAmount: Int = 0
    private var mListener: OnPointsPayListener? = null

    init {
        setContentView(R.layout.popup_member_points_pay)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)

        mBinding = PopupMemberPointsPayBinding.bind(contentView)

        mBinding.ivClose.setOnClickListener { dismiss() }
        // Empty input, or a value above availablePointsAmount (0.0 when unknown), shows a toast
        // and keeps the popup open. Only accepted input dismisses the popup and then notifies the
        // listener.
        mBinding.keypadView.getConfirmBtn().setOnClickListener {
            val priceStr = mBinding.etPoints.text.toString()
            if (TextUtils.isEmpty(priceStr)) {
                Tip.toast("输入内容不能为空")
                return@setOnClickListener
            }
            //检查是否超过积分额度
            if (priceStr.toDouble() > (mMemberPointsInfo?.availablePointsAmount?.toDouble() ?: 0.0)) {
                Tip.toast("不能超过最大使用积分")

                LogUtils.e("priceStr" + AmountUtil.changeY2F(priceStr))
                LogUtils.e("mRemainAmount" + mRemainAmount)
                return@setOnClickListener
            }
            dismiss()
            mListener?.onPointsPayConfirm(priceStr.toDouble())
        }
        // TYPE_NULL stops the system keyboard from opening, so text comes in only through
        // keypadView.
        mBinding.etPoints.setInputType(InputType.TYPE_NULL)
        mBinding.keypadView.setEditView(mBinding.etPoints)
    }

    fun setRemainAmount(remainAmount: Int?) {
        mRemainAmount = remainAmount ?: 0
    }

    fun setCurrentInputPoints(points: Double?) {
        points?.let {
            // A null value leaves the field unchanged. In integer mode, 12.75 is shown as 12.
            mBinding.etPoints.setText(if (mIsOnlyIntegerInputMode) Math.floor(it).toInt().toString() else it.toString())
        }
    }

    /**
     * [mMemberPointsInfo]当前积分信息：可用、总、最多使用的积分
     */
    fun setMemberPointsInfo(memberPointsInfo: MemberPointsInfo) {
        mMemberPointsInfo = memberPointsInfo
        mBinding.tvReceivablePoints.text = "当前积分${memberPointsInfo.totalPoints}，最多使用${memberPointsInfo.availablePoints}个"
        mIsOnlyIntegerInputMode = memberPointsInfo.isIntegerInput()
        setIntegerInputMode(mIsOnlyIntegerInputMode)
    }

    /**
     * Shows nothing when the points info or its availablePointsAmount is null. For example, a
     * remaining amount of 5000 against a limit of 3000 prefills availablePoints; otherwise the
     * remaining amount, as converted by AmountUtil.changeF2Y, is used.
     */
    override fun showPopupWindow() {
        mMemberPointsInfo?.let { rule ->
            rule.availablePointsAmount?.let {
                if (mRemainAmount > it) {
                    //取当前余额和最大可用积分额的最小值
                    val availablePointsStr = rule.availablePoints ?: "0.00"
                    mBinding.etPoints.setText(if (mIsOnlyIntegerInputMode) {
                        Math.floor(availablePointsStr.toDouble()).toInt().toString()
                    } else {
                        availablePointsStr
                    })
                } else {
                    mBinding.etPoints.setText(if (mIsOnlyIntegerInputMode) {
                        Math.floor(AmountUtil.changeF2Y(mRemainAmount).toDouble()).toInt().toString()
                    } else {
                        AmountUtil.changeF2Y(mRemainAmount)
                    })
                }
                super.showPopupWindow()
            }
        }
    }

    fun setOnPointsPayListener(listener: OnPointsPayListener) {
        mListener = listener
    }

    private fun setIntegerInputMode(onlyIntegerInput: Boolean = false) {
        mIsOnlyIntegerInputMode = onlyIntegerInput
        // The keypad's decimal point is visible only when fractional points are allowed.
        mBinding.keypadView.setPointVisible(!onlyIntegerInput)
    }


}
