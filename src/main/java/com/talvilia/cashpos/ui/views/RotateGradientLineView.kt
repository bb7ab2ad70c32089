/*
 * Draws a stroked ring whose color sweeps from startColor to endColor, with a small dot at its
 * right-hand point, and spins the whole view continuously. The constructor runs init, which builds
 * both paints, and then initAttrs, which overrides stroke width and dot radius from XML. The first
 * onDraw lazily creates and starts a 10-second linear, infinitely repeating rotation animator.
 * After that, onAttachedToWindow and onDetachedFromWindow start and end it through
 * setRotateEnable.
 */
package com.talvilia.cashpos.ui.views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.talvilia.cashpos.R
import com.ixdevo.fushi.ext.util.dp2px

/**
 * 旋转渐变的圆环
 */
class RotateGradientLineView @JvmOverloads constructor
    (context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /** 绘制圆环的画笔  */
    private lateinit var paint: Paint
    /** 绘制头部小圆点的画笔  */
    private lateinit var headPointPaint: Paint

    // Both colors are read from resources in init; startColor also becomes the ring paint's base
    // color, and endColor becomes the dot's color.
    private var startColor: Int = 0
    private var endColor: Int = 0

    /** 画笔宽度  */
    private var strokeWidth = dp2px(context, 2).toFloat()
    /** 头部小圆点半径  */
    private var headPointRadius = dp2px(context, 2).toFloat()

    private var rotationAnimator: ObjectAnimator? = null
    // Once set, this is never reset, so onDraw creates and starts the animator only on the first
    // draw.
    private var animationStarted: Boolean = false

    // init must run first because initAttrs writes to the lateinit paint that init creates.
    init {
        init(context, attrs)
        initAttrs(attrs)
    }

    fun init(context: Context, attrs: AttributeSet) {
        startColor = context.getColor(R.color.white)
        endColor = context.getColor(R.color.main_color)

        // 抗锯齿
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // 设置空心
        paint.style = Paint.Style.STROKE
        paint.color = startColor
        // 抗锯齿
        paint.isAntiAlias = true
        paint.isDither = true
        // 设置宽度
        paint.strokeWidth = strokeWidth
        headPointPaint = Paint()
        headPointPaint.color = endColor
        headPointPaint.isAntiAlias = true
    }

    private fun initAttrs(attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RotateGradientLineView)
        // Styleable indices 0 and 1 give stroke width and dot radius; each falls back to 2dp when
        // the attribute is absent.
        strokeWidth = ta.getDimension(0, dp2px(context, 2).toFloat())
        paint.strokeWidth = strokeWidth
        headPointRadius = ta.getDimension(1, dp2px(context, 2).toFloat())
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 矩形（圆的外切正方形）的四个顶点坐标
        val padding = strokeWidth / 2 + dp2px(context, 2)
        val left = padding
        val top = padding
        val right = width - padding
        val bottom = height - padding
        // 圆的外切正方形
        val outerRect = RectF(left, top, right, bottom)
        val colors = intArrayOf(startColor, endColor)
        // 渐变在 0.875 处到达结束色
        val positions = floatArrayOf(0.0f, 0.875f)
        val sweepGradient = SweepGradient(
            (width / 2).toFloat(),
            (height / 2).toFloat(), colors, positions)
        // 绘制 圆环
        paint.shader = sweepGradient

        canvas?.run {
            drawArc(outerRect, 0f, 360f, false, paint)
        }
        // 绘制头部
        // x坐标为 右侧(居中)  y坐标为 垂直居中
        canvas?.run {
            // The dot sits at angle 0 on the ring's path, where the gradient jumps from endColor
            // back to startColor.
            drawCircle(right, this@RotateGradientLineView.height / 2.0f,
                headPointRadius, headPointPaint)
        }
        if (!animationStarted) {
            startRotate()
            animationStarted = true
        }
    }

    private fun startRotate() {
        if (rotationAnimator == null) {
            // Animating View.rotation spins the whole view, dot included, around its pivot instead
            // of redrawing.
            rotationAnimator = ObjectAnimator.ofFloat(
                this, "rotation", 0f, 360f)
        }
        rotationAnimator?.run {
            duration = 10000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            start()
        }
    }

    fun setRotateEnable(start: Boolean) {
        if (start) {
            // Attaching before the first draw does nothing here, because the animator does not
            // exist yet.
            if (rotationAnimator == null || (rotationAnimator?.isStarted == true)) {
                return
            }
            rotationAnimator?.start()
        } else {
            if (rotationAnimator != null && (rotationAnimator?.isStarted == true)) {
                rotationAnimator?.end()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setRotateEnable(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setRotateEnable(false)
    }
}
