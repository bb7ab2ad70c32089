/*
 * Lets the cashier take a deposited dish either as a whole count or, in open-bottle mode, as a
 * fraction between 0 and 1. The caller wraps a menu dish with setCurrentDish and registers a
 * callback with setConfirmChoose. The two mode tabs switch mPointSelect and the keypad's decimal
 * point. Confirm checks the field text, sets dishState and count on the current DepositDish and
 * passes it to the callback. Every mode switch and every dismiss clears the amount field, but the
 * chosen mode stays.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.data.model.bean.deposit.DepositDish
import com.talvilia.cashpos.databinding.PopupDepositChooseBinding
import com.ixdevo.fushi.ext.view.clickNoRepeat
import com.ixdevo.fushi.ext.view.textStringTrim
import razerdp.basepopup.BasePopupWindow

class DepositChoosePopup(context: Context) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupDepositChooseBinding
    /**
     * Gets the filled DepositDish on confirm; setConfirmChoose sets it.
     */
    var mBlock: ((DepositDish) -> Unit)? = null
    
    /**
     * 是否用开瓶的方式点餐
     */
    var mPointSelect: Boolean = false
    
    /**
     * setCurrentDish builds this. When it is null, confirm only dismisses and no callback runs.
     */
    var mCurrentDish: DepositDish? = null
    
    init {
        setContentView(R.layout.popup_deposit_choose)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER
        mBinding = PopupDepositChooseBinding.bind(contentView)
        // TYPE_NULL keeps the system keyboard from opening, so text only comes in through
        // keypadView.
        mBinding.etAmmount.inputType = InputType.TYPE_NULL
        mBinding.keypadView.setEditView(mBinding.etAmmount)

        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.btnConfirm.clickNoRepeat {
            val ammount = mBinding.etAmmount.textStringTrim()
            if (ammount.isEmpty()) {
                Tip.toast( "请输入数量")
                return@clickNoRepeat
            }

            // Both bounds are exclusive, so open mode rejects "0" and "1".
            if (mPointSelect && !ammount.isBetweenZeroAndOne()) {
                Tip.toast( "开瓶只能用（0-1）之间的两位小数")
                return@clickNoRepeat
            }
            mCurrentDish?.let {
                if (mPointSelect) {
                    it.dishState = 2
                    // Open mode stores hundredths: "0.25" gives 25. Kotlin's Double.toBigDecimal
                    // goes through the decimal string, so 0.29 gives exactly 29. A plain double
                    // multiply could give 28.999… and truncate to 28.
                    it.count = (ammount.str2Double().toBigDecimal() * 100.toBigDecimal()).toInt()
                }else {
                    it.dishState = 1
                    // Whole mode hides the keypad's decimal point. Text that still fails to parse
                    // becomes 0.
                    it.count = ammount.str2Int()
                }
                mBlock?.invoke(it)
            }
            dismiss()
        }
        // Whole mode is selected by default, which matches mPointSelect = false.
        mBinding.tvWhole.isSelected = true
        mBinding.tvWhole.clickNoRepeat {
            mBinding.tvWhole.isSelected = true
            mBinding.tvOpen.isSelected = false
            mBinding.tvTip.visibility = View.GONE
            mBinding.keypadView.setPointVisible(false)
            mPointSelect = false
            mBinding.etAmmount.setText("")
        }

        mBinding.tvOpen.clickNoRepeat {
            mBinding.tvWhole.isSelected = false
            mBinding.tvOpen.isSelected = true
            mBinding.tvTip.visibility = View.VISIBLE
            mBinding.keypadView.setPointVisible(true)
            mBinding.etAmmount.setText("")
            mPointSelect = true
        }

        setOnDismissListener(object : OnDismissListener() {
            override fun onDismiss() {
                mBinding.etAmmount.setText("")
            }
        })

        var hint = SpannableString("请输入数量")
        // The size is 16 in dip units, because the second argument is true.
        hint.setSpan(AbsoluteSizeSpan(16, true), 0, hint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.etAmmount.hint = SpannableString(hint)
    }

    fun setConfirmChoose(block: (DepositDish) -> Unit) {
        mBlock = block
    }

    /**
     * Copies the menu fields into a new DepositDish and replaces any earlier one. mBinding must
     * already be bound by onViewCreated.
     */
    fun setCurrentDish(menuDish: MenuDish) {
        val depositDish = DepositDish().apply {
            price = menuDish.price
            dishName = menuDish.dishName
            shortcutCode = menuDish.shortcutCode
            dishId = menuDish.dishId
            vipPrice = menuDish.vipPrice
            unitName = menuDish.unitName
        }
        mCurrentDish = depositDish
        mBinding.tvName.text = menuDish.dishName
    }
    
    /**
     * 检测字符串是否是0-1之间的小数
     */
    private fun String.isBetweenZeroAndOne() : Boolean {
        return try {
            this.toDouble().let { it > 0.0 && it < 1.0 }
        } catch (e: NumberFormatException) {
            false
        }
    }

    private fun String.str2Double(): Double {
        return try {
            this.toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
    }
    
    private fun String.str2Int(): Int {
        return try {
            this.toInt()
        } catch (e: NumberFormatException) {
            0
        }
    }
}
