/*
 * A LinearLayout whose background is a ShadowDrawable built from the same XML attributes. Every
 * constructor funnels into init.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat

class ShadowLinearLayout : LinearLayout {
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val drawable: ShadowDrawable = ShadowDrawable.fromAttributeSet(context, attrs)
        // Switches this view to a software layer, so it and its background draw without hardware
        // acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        ViewCompat.setBackground(this, drawable)
    }
}
