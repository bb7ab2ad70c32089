/*
 * A layout that checks each finger-down against the focused EditText's on-screen rectangle and
 * hides the soft keyboard when the touch lands outside it. It then hands the event to the normal
 * ConstraintLayout handling.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A popup's root: a touch outside the focused input closes the soft keyboard. The touch itself is
 * not taken, it still reaches the children.
 */
class InterceptConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only the start of a gesture is checked, so a drag does not hide the keyboard again on
        // every move.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focused = findFocus()
            if (focused is EditText) {
                val rect = Rect()
                focused.getGlobalVisibleRect(rect)
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    // Focus is left on the field; only the keyboard is hidden.
                    imm?.hideSoftInputFromWindow(focused.windowToken, 0)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
