/*
 * Builds a search bar for deposit records from a phone field, a date range, a status and a choice
 * of which date the range applies to. The constructor reads viewType from the XML attributes. init
 * then inflates the layout, sets the defaults and wires each text view to a popup whose callback
 * writes back into the m-prefixed fields and updates that view's label. Those fields are the
 * shared state. The query button and defaultBlock both read them and pass them to the host's
 * callbacks.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.talvilia.cashpos.R
import com.talvilia.cashpos.databinding.LayoutDepositSearchConditionBinding
import com.talvilia.cashpos.ui.dialog.DateSelectPopup
import com.talvilia.cashpos.ui.dialog.Status
import com.talvilia.cashpos.ui.dialog.StatusSelectPopup
import com.talvilia.cashpos.ui.dialog.Type
import com.talvilia.cashpos.ui.dialog.TypeSelectPopup
import com.talvilia.cashpos.util.DateUtil
import com.ixdevo.fushi.ext.view.clickNoRepeat

class DepositSearchConditionView : FrameLayout {
    /**
     * Every lateinit field is assigned in init, which the constructor calls, so all are set before
     * any public method can read them.
     */
    private lateinit var mType: Type
    private lateinit var mCurrentEndTime: String
    private lateinit var mCurrentStartTime: String
    private lateinit var mCurrentStatus: Status
    private lateinit var mBinding: LayoutDepositSearchConditionBinding

    /**
     * This stays null until setQueryBlock runs, and the query click uses a safe call, so presses
     * made before then do nothing.
     */
    private var mQueryBlock: ((phoneNumber: String, startTime: String, endTime: String, statusValue: Status, typeValue: Type) -> Unit)? = null

    /**
     * The label for the in-time date type is chosen once in init from viewType and reused whenever
     * the user switches back to Type.IN_TIME.
     */
    private lateinit var text: String

    var viewType: String = VIEW_TYPE_MANAGER

    /**
     * The popups are lazy, so each is first built inside init, after the constructor has set
     * viewType. Changing viewType afterwards does not reach popups that are already built.
     */
    private val dateSelectPopup: DateSelectPopup by lazy { DateSelectPopup(context) }
    private val statusSelectPopup: StatusSelectPopup by lazy { StatusSelectPopup(context, viewType) }
    private val typeSelectPopup: TypeSelectPopup by lazy { TypeSelectPopup(context, viewType) }

    companion object {
        const val VIEW_TYPE_MANAGER = "manager"
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DepositSearchConditionView)
        // This must run before init, because init and the popups read viewType. A missing
        // attribute gives an empty string, which every comparison treats as the non-manager
        // variant.
        viewType = ta.getString(R.styleable.DepositSearchConditionView_viewType) ?: ""
        init(context)

        ta.recycle()
    }

    private fun init(context: Context) {
        mBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_deposit_search_condition,
                this,
                true
            )

        // Both ends are kept in yyyy-MM-dd HH:mm:ss form, because formateDateToShow parses that
        // pattern.
        mCurrentStartTime = DateUtil.getPastMonthStartTime(1)
        mCurrentEndTime = DateUtil.getTodayEndTime()
        mCurrentStatus = Status.ALL
        mType = Type.IN_TIME
        text = if (viewType == VIEW_TYPE_MANAGER) "寄存时间" else "营业时间"

        mBinding.tvDayType.text = text
        mBinding.tvDaySelect.text =
            "${formateDateToShow(mCurrentStartTime)}-${formateDateToShow(mCurrentEndTime)}"

        dateSelectPopup.confirmBlock { startTime, endTime ->
            mCurrentStartTime = startTime
            mCurrentEndTime = endTime
            val formatStartTime = formateDateToShow(startTime)
            val formatEndTime = formateDateToShow(endTime)
            mBinding.tvDaySelect.text = "$formatStartTime-$formatEndTime"
        }

        mBinding.tvDaySelect.clickNoRepeat()
        {
            // The current mType is passed on every open, so a change made in the type popup
            // reaches the date popup the next time it opens.
            dateSelectPopup.setEndType(mType)
            dateSelectPopup.showPopupWindow()
        }




        typeSelectPopup.setTypeSelect { type ->
            when (type) {
                Type.IN_TIME -> {
                    mBinding.tvDayType.text = text
                }
                Type.END_TIME -> {
                    mBinding.tvDayType.text = "到期时间"
                }
            }
            // The stored type is read by the next query and by the next opening of the date popup.
            mType = type
        }

        mBinding.tvDayType.clickNoRepeat()
        {
            typeSelectPopup.showPopupWindow(mBinding.tvDayType)
        }

        statusSelectPopup.setStatusSelect { status ->
            when (status) {
                Status.ALL -> {
                    mBinding.tvStatusSelect.text = "全部"
                }
                Status.IN_TIME -> {
                    mBinding.tvStatusSelect.text =
                        if (viewType == VIEW_TYPE_MANAGER) "寄存中" else "存入"
                }
                Status.FINISH -> {
                    mBinding.tvStatusSelect.text =
                        if (viewType == VIEW_TYPE_MANAGER) "已取完" else "取出"
                }
                Status.OUT_TIME -> {
                    mBinding.tvStatusSelect.text =
                        if (viewType == VIEW_TYPE_MANAGER) "已过期" else "过期"
                }
                else -> {
                }
            }
            mCurrentStatus = status
        }
        mBinding.tvStatusSelect.clickNoRepeat()
        {
            statusSelectPopup.showPopupWindow(mBinding.tvStatusSelect)
        }


        mBinding.tvClear.clickNoRepeat()
        {
            mBinding.etPhone.setText("")
            mCurrentStartTime = DateUtil.getPastMonthStartTime(1)
            mCurrentEndTime = DateUtil.getTodayEndTime()
            mBinding.tvDaySelect.text =
                "${formateDateToShow(mCurrentStartTime)}-${formateDateToShow(mCurrentEndTime)}"
            mBinding.tvStatusSelect.text = "全部"
            mCurrentStatus = Status.ALL
            // This keeps the popup's own selection in step with the reset to Status.ALL. mType and
            // the date-type label are left as they are.
            statusSelectPopup.resetStatus()
        }

        mBinding.tvQuery.clickNoRepeat()
        {
            // The phone text is trimmed, and an empty field is passed as an empty string.
            mQueryBlock?.invoke(
                mBinding.etPhone.text.toString().trim(),
                mCurrentStartTime,
                mCurrentEndTime,
                mCurrentStatus,
                mType
            )
        }
    }


    fun setQueryBlock(block: (String, String, String, Status, Type) -> Unit) {
        mQueryBlock = block
    }

    /**
     * Calls the block at once with the current range, status and type, so a host can run its first
     * query with the defaults before any click. The phone number is not passed.
     */
    fun defaultBlock(block: (startTime: String, endTime: String, statusValue: Status, typeValue: Type) -> Unit)
    {
        block(mCurrentStartTime, mCurrentEndTime, mCurrentStatus,mType)
    }


    /**
     * Parses a yyyy-MM-dd HH:mm:ss string and returns it as yyyy/MM/dd, which drops the time of
     * day. Callers join the two ends with a hyphen for display.
     */
    private fun formateDateToShow(date: String): String {
        return DateUtil.convertOtherFormat(date, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd")
    }
}
