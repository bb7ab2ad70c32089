/*
 * Shows four period labels and reports the chosen Period to a single LabelClickListener.
 * Construction inflates the layout and makes Today both the current period and the selected label,
 * without sending a callback. Each tap goes through onClick, which marks only the tapped label
 * selected, updates mPeriod and then decides whether to notify. cancelAllSelected lets the host
 * clear every highlight while mPeriod is kept, so the next tap, even on the same label, is
 * reported. The listener lives in one field, so a later setLabelListener replaces the earlier one.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talvilia.cashpos.R

class TurnPeriodLabelView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), View.OnClickListener {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    // defStyleAttr is not forwarded; both style values fall back to 0
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, 0, 0)

    /**
     * Keeps the last chosen period even after cancelAllSelected has cleared every highlight, so
     * this value and the selected flags can disagree.
     */
    private lateinit var mPeriod: Period


    private lateinit var tvToday: TextView
    private lateinit var tvYesterday: TextView
    private lateinit var tvLastSeven: TextView
    private lateinit var tvLastMonth: TextView

    init {
        init(context)
    }

    fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_label_time_period, this)
        tvToday = findViewById<TextView>(R.id.tvToday)
        tvYesterday = findViewById<TextView>(R.id.tvYesterday)
        tvLastSeven = findViewById<TextView>(R.id.tvLastSeven)
        tvLastMonth = findViewById<TextView>(R.id.tvLastMonth)
        // The host gets no callback for this default, so it has to treat Today as the starting
        // period itself.
        mPeriod = Period.Today
        tvToday.isSelected = true
        tvToday.setOnClickListener(this)
        tvYesterday.setOnClickListener(this)
        tvLastSeven.setOnClickListener(this)
        tvLastMonth.setOnClickListener(this)


    }

    /**
     * Declared after the init block, so this null initializer runs after init(context); a listener
     * assigned during init would be overwritten.
     */
    private var mListener: LabelClickListener? = null



    override fun onClick(v: View?) {
        val oldPeriod =mPeriod
        // Read before the when block changes any flag. For example, after cancelAllSelected a tap
        // on the current label gives hadSelection false, and the branch then sets v selected, so
        // the check below lets the listener run.
        val hadSelection = tvToday.isSelected || tvYesterday.isSelected || tvLastSeven.isSelected || tvLastMonth.isSelected
        // An id that matches none of the four labels leaves mPeriod and every flag unchanged.
        when (v?.id) {
            R.id.tvToday -> {
                mPeriod = Period.Today
                tvToday.isSelected = true
                tvYesterday.isSelected = false
                tvLastSeven.isSelected = false
                tvLastMonth.isSelected = false
            }

            R.id.tvYesterday -> {
                mPeriod = Period.Yesterday
                tvToday.isSelected = false
                tvYesterday.isSelected = true
                tvLastSeven.isSelected = false
                tvLastMonth.isSelected = false
            }

            R.id.tvLastSeven -> {
                mPeriod = Period.LastSevenDays
                tvToday.isSelected = false
                tvYesterday.isSelected = false
                tvLastSeven.isSelected = true
                tvLastMonth.isSelected = false
            }

            R.id.tvLastMonth -> {
                mPeriod = Period.LastMonth
                tvToday.isSelected = false
                tvYesterday.isSelected = false
                tvLastSeven.isSelected = false
                tvLastMonth.isSelected = true
            }
        }
        // Tapping the label that is already chosen and highlighted sends no callback, so the
        // listener fires only on a real change of period or when a cleared label is chosen again.
        if (oldPeriod == mPeriod && (hadSelection || v?.isSelected != true)){
            return
        }
        mListener?.onLabelClick(mPeriod)
    }

    /**
     * This clears the highlights but leaves mPeriod as it was. A later tap on that same label then
     * re-highlights it and calls the listener.
     */
    fun cancelAllSelected(){
        tvToday.isSelected = false
        tvYesterday.isSelected = false
        tvLastSeven.isSelected = false
        tvLastMonth.isSelected = false
    }

    fun setLabelListener(listener: LabelClickListener) {
        mListener = listener
    }

    interface LabelClickListener {
        fun onLabelClick(period: Period)
    }

    /**
     * Each case is an object, so the == check in onClick compares one shared instance per period.
     * A new period needs its own label view, branch and object.
     */
    sealed class Period() {
        object Today : Period()

        object Yesterday : Period()

        object LastSevenDays : Period()

        object LastMonth : Period()
    }
}
