/*
 * A centered popup for choosing a start and end date-time. The user either picks one of four
 * preset ranges that end at today's end or edits each bound on an embedded wheel picker. Both
 * bounds are held as strings in mSelectStart and mSelectEnd, and the two labels mirror them. The
 * preset handlers, the picker's change listener and defaultSelect all write these strings. Confirm
 * dismisses the popup and passes the current pair to the block given to confirmBlock, while close
 * only dismisses.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.databinding.PopupDateSelectBinding
import com.talvilia.cashpos.util.DateUtil
import com.ixdevo.fushi.ext.view.clickNoRepeat
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.YEAR
import java.util.Date
import razerdp.basepopup.BasePopupWindow

class DateSelectPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupDateSelectBinding

    /**
     * Stays null until a bound tab is first tapped, and a new picker is built whenever this one is
     * not showing.
     */
    private var mTimePickerView: TimePickerView? = null
    /**
     * Tells the shared change listener which bound to write, and it stays empty until a tab is
     * tapped.
     */
    private var mCurrentTab = ""
    /**
     * Assigned by defaultSelect during onViewCreated, so reading it earlier throws.
     */
    private lateinit var mSelectStart: String
    private lateinit var mSelectEnd: String
    /**
     * Read only when a picker is built, so setEndType affects only pickers built after the call.
     */
    private var mType: Type = Type.IN_TIME
    private var mBlock: ((start: String, end: String) -> Unit)? = null

    companion object {
        const val TAB_START = "START"
        const val TAB_END = "END"
    }

    init {
        setContentView(R.layout.popup_date_select)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupDateSelectBinding.bind(contentView)
        defaultSelect()
        // Each preset sets the start from getPastMonthStartTime with its month count and the end
        // to today's end, then dateButtonSelect refreshes the labels and highlights.
        mBinding.tvMonth1.clickNoRepeat {
            mSelectStart = DateUtil.getPastMonthStartTime(1)
            mSelectEnd = DateUtil.getTodayEndTime()
            dateButtonSelect(tvMonth1 = true)
        }
        mBinding.tvMonth3.clickNoRepeat {
            mSelectStart = DateUtil.getPastMonthStartTime(3)
            mSelectEnd = DateUtil.getTodayEndTime()
            dateButtonSelect(tvMonth3 = true)
        }
        mBinding.tvMonth6.clickNoRepeat {
            mSelectStart = DateUtil.getPastMonthStartTime(6)
            mSelectEnd = DateUtil.getTodayEndTime()
            dateButtonSelect(tvMonth6 = true)
        }
        mBinding.tvMonth12.clickNoRepeat {
            mSelectStart = DateUtil.getPastMonthStartTime(12)
            mSelectEnd = DateUtil.getTodayEndTime()
            dateButtonSelect(tvMonth12 = true)
        }
        // Dismissing first triggers the dismiss listener, which closes the picker before the block
        // receives the values.
        mBinding.btnConfirm.clickNoRepeat {
            dismiss()
            mBlock?.invoke(mSelectStart, mSelectEnd)
        }
        mBinding.ivClose.clickNoRepeat {
            dismiss()
        }
        mBinding.tvStart.isSelected = true
        mBinding.tvStart.clickNoRepeat {
            mBinding.tvStart.isSelected = true
            mBinding.tvEnd.isSelected = false
            mCurrentTab = TAB_START
            // Opens a picker at the stored start, or moves an already open one to it.
            showTimePicker(DateUtil.strToDateTime(mSelectStart))
        }
        mBinding.tvEnd.clickNoRepeat {
            mBinding.tvStart.isSelected = false
            mBinding.tvEnd.isSelected = true
            mCurrentTab = TAB_END
            showTimePicker(DateUtil.strToDateTime(mSelectEnd))
        }
        // Keeps the embedded picker from staying open after the popup goes away.
        setOnDismissListener(object : OnDismissListener(){
            override fun onDismiss() {
                mTimePickerView?.dismissImmediately()
            }
        })
    }

    private fun defaultSelect() {
        mSelectStart = DateUtil.getPastMonthStartTime(1)
        mSelectEnd = DateUtil.getTodayEndTime()
        dateButtonSelect(tvMonth1 = true)
        mBinding.tvStart.text = convertDate2Show(mSelectStart)
        mBinding.tvEnd.text = convertDate2Show(mSelectEnd)
    }

    /**
     * Clears the preset highlights because the range is now custom. If a picker is already
     * showing, only its wheels move to date and its range and listener stay as built. Otherwise a
     * new picker is built inside pickerTimeGroup.
     */
    private fun showTimePicker(date: Date) {
        mBinding.tvMonth1.isSelected = false
        mBinding.tvMonth3.isSelected = false
        mBinding.tvMonth6.isSelected = false
        mBinding.tvMonth12.isSelected = false
        if (mTimePickerView?.isShowing == true) {
            val calendarInit = Calendar.getInstance()
            calendarInit.time = date
            mTimePickerView?.setDate(calendarInit)
        } else {
            // The select callback does nothing, so values arrive only through the change listener,
            // on every wheel movement.
            val builder = TimePickerBuilder(context) { date, v -> }
            builder.setTimeSelectChangeListener {
                when (mCurrentTab) {
                    TAB_START -> {
                        // Bounds are compared as strings, which follows time order only while both
                        // use the same zero-padded yyyy-MM-dd HH:mm:ss layout that
                        // convertDate2Show expects. A start later than the end is clamped to the
                        // end and a toast is shown.
                        if (DateUtil.date2yMdHmss(it) > mSelectEnd) {
                            Tip.toast("\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u7ed3\u675f\u65f6\u95f4")
                            mSelectStart = mSelectEnd
                            mBinding.tvStart.text = mSelectEnd
                        } else {
                            mSelectStart = DateUtil.date2yMdHmss(it)
                            mBinding.tvStart.text = mSelectStart
                        }
                    }
                    // Same rule for the end: a value earlier than the start is clamped to the
                    // start and a toast is shown.
                    TAB_END -> {
                        if (DateUtil.date2yMdHmss(it) < mSelectStart) {
                            Tip.toast("\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u5f00\u59cb\u65f6\u95f4")
                            mSelectEnd = mSelectStart
                            mBinding.tvEnd.text = mSelectStart
                        } else {
                            mSelectEnd = DateUtil.date2yMdHmss(it)
                            mBinding.tvEnd.text = mSelectEnd
                        }
                    }
                }
            }
            // Enables six wheels, for year, month, day, hour, minute and second.
            builder.setType(booleanArrayOf(true, true, true, true, true, true))
            // The lower limit is the start of 2020. The upper limit is the moment of building, or
            // the start of 2050 when mType is END_TIME.
            builder.setRangDate(getDate(2020), if (mType == Type.END_TIME) getDate(2050) else Calendar.getInstance())
            builder.isDialog(false)
            builder.setOutSideColor(Color.WHITE)
            builder.setTextColorCenter(context.getColor(R.color.main_color))
            builder.setLabel("", "", "", "", "", "")
            builder.setDecorView(mBinding.pickerTimeGroup)
            builder.setLayoutRes(R.layout.layout_custome_date_select) {}
            mTimePickerView = builder.build()
            val calendarInit = Calendar.getInstance()
            calendarInit.time = date
            mTimePickerView?.setDate(calendarInit)
            mTimePickerView?.show(false)
        }
    }

    /**
     * The stored value keeps its seconds, and only the label drops them.
     */
    private fun convertDate2Show(date: String): String {
        return DateUtil.convertOtherFormat(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")
    }

    /**
     * Closing the picker means the next tab tap builds a fresh one. Only the preset passed as true
     * stays highlighted, and with no argument none is.
     */
    private fun dateButtonSelect(
        tvMonth1: Boolean = false,
        tvMonth3: Boolean = false,
        tvMonth6: Boolean = false,
        tvMonth12: Boolean = false
    ) {
        mTimePickerView?.dismissImmediately()
        mBinding.tvStart.text = convertDate2Show(mSelectStart)
        mBinding.tvEnd.text = convertDate2Show(mSelectEnd)
        mBinding.tvMonth1.isSelected = tvMonth1
        mBinding.tvMonth3.isSelected = tvMonth3
        mBinding.tvMonth6.isSelected = tvMonth6
        mBinding.tvMonth12.isSelected = tvMonth12
    }


    fun confirmBlock(block: (String, String) -> Unit) {
        mBlock = block
    }

    /**
     * Returns January 1 of the given year, with hour, minute and second set to their calendar
     * minimums.
     */
    private fun getDate(year: Int): Calendar {
        val c = Calendar.getInstance()
        c.set(YEAR, year)
        c.set(MONTH, c.getMinimum(MONTH))
        c.set(DAY_OF_MONTH, c.getMinimum(DAY_OF_MONTH))
        c.set(HOUR_OF_DAY, c.getMinimum(HOUR_OF_DAY))
        c.set(MINUTE, c.getMinimum(MINUTE))
        c.set(SECOND, c.getMinimum(SECOND))
        return c
    }


    //默认可选到当前时间，END_TIME 时可选到2050年
    fun setEndType(type: Type) {
        this.mType = type
    }


}
