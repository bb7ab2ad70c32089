/*
 * Draws a horizontal row of up to four overlapping filled circles, optionally followed by a gray
 * "···", with the first three colored from TableColor slots. Construction creates the paint and
 * loads the colors, then reads the radius and gap from XML. onMeasure derives the size in dp from
 * elementCount, radiusDp, gapSize and translateOffset. onDraw places the circles using the same
 * values plus a canvas shift that builds up across drawNextCircle calls. updateColor triggers a
 * redraw, while updateCount triggers a remeasure.
 */
package com.talvilia.cashpos.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.talvilia.cashpos.R
import com.ixdevo.fushi.ext.util.dp2px
import com.ixdevo.fushi.ext.util.sp2px

class HorizontalCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    private lateinit var paint: Paint
    private var redColor = 0
    private var whiteColor = 0
    private var greenColor = 0
    private var blueColor = 0
    private var gapSize = 2
    private var radiusDp = 0
    private var translateOffset = 0
    private var elementCount = 2
    private var positionGreenFlag = arrayListOf(TableColor.R, TableColor.R, TableColor.R)

    fun init(context: Context, attrs: AttributeSet) {
        setBackgroundColor(Color.TRANSPARENT)
        whiteColor = context.getColor(R.color.white)
        redColor = context.getColor(R.color.red)
        greenColor = context.getColor(R.color.green)
        blueColor = context.getColor(R.color.main_color)
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = redColor
        paint.isAntiAlias = true
    }

    enum class TableColor { R, G, B }

    private fun initAttrs(attrs: AttributeSet) {
        val mArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalCircleView)
        // getDimension yields pixels, so dividing by density stores dp: 21 px at density 3 gives
        // 7, and without the attribute the radius is 7 dp.
        radiusDp = if (mArray.hasValue(3)) Math.round(mArray.getDimension(3, 7F) / resources.displayMetrics.density) else 7
        // Reads gapSize before the next line assigns it, so the field's initial 2 is used here:
        // radiusDp 7 gives 2 + 7/3 = 4.
        translateOffset = gapSize + radiusDp / 3
        gapSize = mArray.getInteger(0, 2)
        mArray.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.color = colorConvert(positionGreenFlag[0])
        canvas?.drawCircle(
            dp2px(context, radiusDp).toFloat(),
            (height / 2.toFloat()),
            dp2px(context, radiusDp).toFloat(),
            paint
        )

        val endIndex = if (elementCount > 2) 2 else 1
        for (index in 1..endIndex) {
            val color = colorConvert(positionGreenFlag[index])
            // Centers step one radius per index while each call shifts the canvas another
            // translateOffset, so with radiusDp 7 and translateOffset 4 neighbouring centers sit
            // 11 dp apart and the discs overlap.
            drawNextCircle(
                canvas,
                dp2px(context, radiusDp).toFloat() + dp2px(context, radiusDp) * index,
                color
            )
        }

        if (elementCount > 3) {
            drawNextCircle(
                canvas,
                dp2px(context, radiusDp).toFloat() + dp2px(context, radiusDp) * 3,
                context.getColor(R.color.line_color)
            )
            // The earlier drawNextCircle shifts still apply, so this move lands the origin on the
            // fourth circle's center.
            canvas?.translate(
                (dp2px(context, radiusDp).toFloat() + dp2px(context, radiusDp) * 3),
                (height / 2).toFloat()
            )
            paint.textSize = sp2px(context, 15).toFloat()
            paint.color = Color.GRAY
            val dotWidth = paint.measureText("···")
            val asc = paint.ascent()
            val dec = paint.descent()
            val dis = Math.abs(asc + dec);
            // Using half of |ascent + descent| as the baseline and -dotWidth/2 as the start
            // centers the dots on that origin.
            canvas!!.drawText("···", -dotWidth / 2, dis / 2, paint);
        }
    }

    private fun drawNextCircle(canvas: Canvas?, circleX: Float, cirCleColor: Int) {
        paint.color = whiteColor
        // This shift is never undone, so every call adds it to all later draws in the same pass.
        canvas?.translate(dp2px(context, translateOffset).toFloat(), 0F)
        // This white disc, wider by gapSize, covers the previous circle's edge and leaves a white
        // ring around the colored disc drawn next.
        canvas?.drawCircle(
            circleX,
            (height / 2.toFloat()),
            dp2px(context, radiusDp + gapSize).toFloat(),
            paint
        )
        paint.color = cirCleColor
        canvas?.drawCircle(
            circleX,
            (height / 2.toFloat()),
            dp2px(context, radiusDp).toFloat(),
            paint
        )

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = dp2px(
            context, when (elementCount) {
                0, 1 -> 0
                // Example: elementCount 3, gapSize 2, radiusDp 7 and translateOffset 4 give 2 + 28
                // + 8 = 38 dp, and counts of 5 or more get the same width as 4.
                2, 3, 4 -> gapSize + radiusDp * (elementCount + 1) + translateOffset * (elementCount - 1)
                else -> gapSize + radiusDp * 5 + translateOffset * 3
            }
        )
        dp2px(context, width)
        // The height fits the white ring's diameter, and the incoming specs limit neither size.
        setMeasuredDimension(
            width,
            dp2px(context, (gapSize + radiusDp) * 2)
        )
    }

    fun updateColor(firstGreen: TableColor, secondGreen: TableColor, thirdGreen: TableColor) {
        positionGreenFlag[0] = firstGreen
        positionGreenFlag[1] = secondGreen
        positionGreenFlag[2] = thirdGreen
        invalidate()
    }

    fun updateCount(elementCount: Int) {
        this.elementCount = elementCount
        requestLayout()
    }

    fun colorConvert(colorValue: TableColor): Int {
        return when (colorValue) {
            TableColor.R -> redColor
            TableColor.G -> greenColor
            TableColor.B -> blueColor
        }
    }

    /**
     * init runs first because it creates the paint and the colors that onDraw and colorConvert
     * use.
     */
    init {
        init(context, attrs)
        initAttrs(attrs)
    }
}
