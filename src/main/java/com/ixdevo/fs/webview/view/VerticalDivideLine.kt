/*
 * A plain View used as a divider line; its width and height come entirely from the layout.
 */
package com.ixdevo.fs.webview.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/**
 * A thin vertical divider between dialog buttons; light grey unless the layout gives a background.
 */
class VerticalDivideLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        // init runs after View's constructor has applied the XML attributes, so background here is
        // already the layout's own.
        if (background == null) {
            setBackgroundColor(Color.parseColor("#E5E5E5"))
        }
    }
}
