/*
 * A drawable that paints one rounded rectangle with a paint carrying a centred shadow layer.
 * onBoundsChange shrinks the drawn rectangle by the shadow radius on every side, leaving room for
 * the shadow, and draw fills it. Alpha and colour filter go to the same paint.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet

/**
 * A white rounded card with a soft shadow around it (drawn with a shadow layer, so the view
 * needs a software layer). The shadow sits inside the bounds: the card is inset by its radius.
 */
class ShadowDrawable(
    private val cornerRadius: Float,
    private val shadowRadius: Float,
    private val shadowColor: Int,
    private val backgroundColor: Int
) : Drawable() {

    companion object {
        /**
         * The card of ShadowLinearLayout: 8dp corners, a 6dp shadow of 20% black.
         */
        @JvmStatic
        fun fromAttributeSet(context: Context, attrs: AttributeSet?): ShadowDrawable {
            val density = context.resources.displayMetrics.density
            // With density 2 this gives 16 px corners and a 12 px shadow.
            return ShadowDrawable(8 * density, 6 * density, 0x33000000, 0xFFFFFFFF.toInt())
        }
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = backgroundColor
        setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
    }
    private val rect = RectF()

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Bounds of 200 by 100 with a 12 px shadow give a card from (12, 12) to (188, 88).
        rect.set(
            bounds.left + shadowRadius, bounds.top + shadowRadius,
            bounds.right - shadowRadius, bounds.bottom - shadowRadius
        )
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because the shadow and the rounded corners leave partly transparent
     * pixels.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
