/*
 * A dropdown popup that lets the user set a TicketType's typeValue to 0, 1 or 2. showPopup records
 * the ticket type and builds the popup and its three option views, but only on the first call. It
 * then highlights the current value and shows the popup under the anchor. Picking an option writes
 * the value into the TicketType in place, notifies the listener only when the value changed, and
 * closes the popup. Without a listener set through setListener, changes are written silently.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.print.TicketType
import com.ixdevo.fushi.ext.view.clickNoRepeat

class PrintCountView(val context: Context) {
    private var popupWindow: PopupWindow? = null
    private var printCount0: TextView? = null
    private var printCount1: TextView? = null
    private var printCount2: TextView? = null

    private var mListener: OnSelectListener? = null

    /**
     * Set on every showPopup. The click handlers read this field, not the argument, so a reused
     * popup edits the ticket type from the latest call.
     */
    private lateinit var currentTicketType: TicketType

    fun showPopup(view: View, ticketType: TicketType) {
        currentTicketType = ticketType

        // The popup is built only once, so its width stays at the first anchor's width even if
        // later anchors are wider or narrower.
        if (popupWindow == null) {
            val mPopView = LayoutInflater.from(context).inflate(R.layout.print_count_popup, null)
            val mPop = PopupWindow(mPopView)
            mPop.width = view.width
            mPop.height = WindowManager.LayoutParams.WRAP_CONTENT
            mPop.setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_grey_stroke_5))
            // Being focusable and outside-touchable lets a tap outside the popup or the back key
            // close it without a choice.
            mPop.isFocusable = true;
            mPop.isTouchable = true;
            mPop.isOutsideTouchable = true
            popupWindow = mPop

            printCount1 = mPopView.findViewById(R.id.print_count_1)
            printCount2 = mPopView.findViewById(R.id.print_count_2)
            printCount0 = mPopView.findViewById(R.id.print_count_0)

            printCount1?.clickNoRepeat {
                // Picking the value already set changes nothing and does not notify the listener,
                // but the popup still closes.
                if (currentTicketType.typeValue != 1) {
                    currentTicketType.typeValue = 1
                    mListener?.let { it.select() }
                }
                dismiss()
            }

            printCount2?.clickNoRepeat {
                if (currentTicketType.typeValue != 2) {
                    currentTicketType.typeValue = 2
                    mListener?.let { it.select() }
                }
                dismiss()
            }

            printCount0?.clickNoRepeat {
                if (currentTicketType.typeValue != 0) {
                    currentTicketType.typeValue = 0
                    mListener?.let { it.select() }
                }

                dismiss()
            }
        }

        // Runs after the first-time build, so the option views exist and can be coloured.
        setSelect(ticketType.typeValue)

        popupWindow?.showAsDropDown(view, 0, 0, Gravity.BOTTOM)
    }

    fun setListener(listener: OnSelectListener) {
        mListener = listener
    }

    /**
     * Resets all three options to the normal text colour, then marks the one matching typeValue.
     * Any other value leaves none highlighted. Before the first showPopup the option views are
     * null, so nothing changes.
     */
    fun setSelect(typeValue: Int) {
        printCount1?.setTextColor(context.resources.getColor(R.color.main_text_color))
        printCount2?.setTextColor(context.resources.getColor(R.color.main_text_color))
        printCount0?.setTextColor(context.resources.getColor(R.color.main_text_color))

        when(typeValue) {
            1 -> printCount1?.setTextColor(context.resources.getColor(R.color.main_color))
            2 -> printCount2?.setTextColor(context.resources.getColor(R.color.main_color))
            0 -> printCount0?.setTextColor(context.resources.getColor(R.color.main_color))
        }
    }

    interface OnSelectListener {
        fun select()
    }

    /**
     * Does nothing if the popup was never built.
     */
    fun dismiss() {
        popupWindow?.dismiss()
    }
}
