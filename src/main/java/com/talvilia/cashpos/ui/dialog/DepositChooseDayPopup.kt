/*
 * Shows a centered popup where the user either picks a preset deposit length or types a custom
 * number of days, then passes the chosen day count to a callback set through confirmBlock. The
 * preset buttons and the text field share mCurrentDay and the buttons' selected flags. Picking a
 * preset writes mCurrentDay and empties the field, while typing clears every preset. On confirm,
 * non-empty typed text takes priority and must fall in 1..7200; otherwise the selected preset's
 * value is passed on without a range check.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.PopupDepositChooseDayBinding
import com.ixdevo.fushi.ext.view.afterTextChange
import com.ixdevo.fushi.ext.view.clickNoRepeat
import razerdp.basepopup.BasePopupWindow

class DepositChooseDayPopup(context: Context) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupDepositChooseDayBinding
    /**
     * Starts as "30" to match the tvDay30 preset selected in onViewCreated, and is read on confirm
     * only when the field is empty and a preset is selected.
     */
    private var mCurrentDay: String = "30"
    /**
     * Stays null until confirmBlock is called, so confirm then just dismisses.
     */
    private var mBlock: ((Int) -> Unit)? = null

    init {
        setContentView(R.layout.popup_deposit_choose_day)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupDepositChooseDayBinding.bind(contentView)
        // Preselects 30 days, so confirming right away passes 30.
        dayButtonSelect(tvDay30 = true)
        mBinding.tvDay15.clickNoRepeat { dayButtonSelect(tvDay15 = true) }
        mBinding.tvDay30.clickNoRepeat { dayButtonSelect(tvDay30 = true) }
        mBinding.tvMonth2.clickNoRepeat { dayButtonSelect(tvMonth2 = true) }
        mBinding.tvMonth3.clickNoRepeat { dayButtonSelect(tvMonth3 = true) }
        mBinding.tvMonth6.clickNoRepeat { dayButtonSelect(tvMonth6 = true) }
        mBinding.tvForever.clickNoRepeat { dayButtonSelect(tvForever = true) }
        mBinding.btnConfirm.clickNoRepeat {
            val s = mBinding.etDay.text.toString()
            if (s.isNotEmpty()) {
                // Non-numeric or Int-overflowing text parses to 0 in str2Int and fails the range
                // check, so "abc" and "99999999999" both show the toast.
                if (!isInRange(str2Int(s))) {
                    Tip.toast("可输入1-7200天")
                    return@clickNoRepeat
                }
                mCurrentDay = s
                mBlock?.invoke(str2Int(mCurrentDay))
                dismiss()
                return@clickNoRepeat
            }

            // Needed because clicking an already selected preset deselects it and leaves
            // mCurrentDay at its old value.
            if (!btnSelected()) {
                Tip.toast("请选择或者输入寄存天数")
                return@clickNoRepeat
            }
            mBlock?.invoke(str2Int(mCurrentDay))
            dismiss()
        }

        mBinding.ivClose.clickNoRepeat { dismiss() }

        // Typing a custom day count clears the preset selection
        mBinding.etDay.afterTextChange {
            // The preset path calls setText(""), which also triggers this listener, and the empty
            // check stops that from clearing the preset just selected.
            if (it.isNotEmpty()) {
                dayButtonSelect()
            }
        }
    }

    fun btnSelected(): Boolean {
        if (mBinding.tvDay15.isSelected || mBinding.tvDay30.isSelected
            || mBinding.tvMonth2.isSelected || mBinding.tvMonth3.isSelected
            || mBinding.tvMonth6.isSelected || mBinding.tvForever.isSelected
        ) {
            return true
        }
        return false
    }

    private fun isInRange(value: Int): Boolean {
        return value in 1..7200
    }

    private fun str2Int(str: String): Int {
        return try {
            str.toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * A preset becomes selected only if its flag is true and it was not already selected, and
     * every other button is deselected. At most one stays selected, a repeat click toggles it off,
     * and a call with no arguments clears all of them.
     */
    private fun dayButtonSelect(
        tvDay15: Boolean = false,
        tvDay30: Boolean = false,
        tvMonth2: Boolean = false,
        tvMonth3: Boolean = false,
        tvMonth6: Boolean = false,
        tvForever: Boolean = false,
    ) {
        if (tvDay15 && !mBinding.tvDay15.isSelected) {
            mCurrentDay = "15"
            mBinding.tvDay15.isSelected = true
            mBinding.etDay.setText("")
        } else {
            mBinding.tvDay15.isSelected = false
        }
        if (tvDay30 && !mBinding.tvDay30.isSelected) {
            mCurrentDay = "30"
            mBinding.tvDay30.isSelected = true
            mBinding.etDay.setText("")
        } else {
            mBinding.tvDay30.isSelected = false
        }
        if (tvMonth2 && !mBinding.tvMonth2.isSelected) {
            mCurrentDay = "60"
            mBinding.tvMonth2.isSelected = true
            mBinding.etDay.setText("")
        } else {
            mBinding.tvMonth2.isSelected = false
        }
        if (tvMonth3 && !mBinding.tvMonth3.isSelected) {
            mCurrentDay = "90"
            mBinding.tvMonth3.isSelected = true
            mBinding.etDay.setText("")
        } else {
            mBinding.tvMonth3.isSelected = false
        }
        if (tvMonth6 && !mBinding.tvMonth6.isSelected) {
            mCurrentDay = "180"
            mBinding.tvMonth6.isSelected = true
            mBinding.etDay.setText("")
        } else {
            mBinding.tvMonth6.isSelected = false
        }
        if (tvForever && !mBinding.tvForever.isSelected) {
            // This value is above 7200 but still reaches the callback, because presets skip
            // isInRange.
            mCurrentDay = "36135"
            mBinding.tvForever.isSelected = true
            mBinding.etDay.setText("")
        } else {
            mBinding.tvForever.isSelected = false
        }
    }

    /**
     * Call before the user confirms, since a later call replaces the earlier callback.
     */
    fun confirmBlock(block: (Int) -> Unit) {
        this.mBlock = block
    }
}
