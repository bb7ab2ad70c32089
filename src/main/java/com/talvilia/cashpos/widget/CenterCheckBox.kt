package com.talvilia.cashpos.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * A check box without text whose check mark (button or start drawable) sits in the middle of the
 * view instead of at its start.
 */
class CenterCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val drawable = compoundDrawablesRelative[0] ?: buttonDrawable
        if (drawable != null && text.isNullOrEmpty()) {
            val drawableWidth = drawable.intrinsicWidth
            val shift = (width - drawableWidth) / 2f - paddingStart
            canvas.save()
            canvas.translate(shift, 0f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
