/*
 * Draws a two-segment chevron and animates it between the three states held in status. onDraw maps
 * fixed unit points through toPixelX and toPixelY and strokes them with a paint rebuilt from
 * lineColor on every frame. animate runs ObjectAnimators on the lineColor property and on the
 * view's rotation, starts them together through set with the shared duration, and calls
 * postInvalidate on each update so colour changes get repainted. status changes as soon as the
 * animations start, not when they end.
 */
package com.drasavel.fantasy.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import com.drasavel.fantasy.R
import com.jp.promptdialog.util.ScreenMetrics

/**
 * 箭头, 可以进行旋转和颜色反转
 */

class Arrow : View {
    /**
     * The stroke width is minSideRatio from ScreenMetrics, used directly as pixels.
     */
    private val strokeWidth = ScreenMetrics.getInstance(context).minSideRatio
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * ObjectAnimator drives this through its generated setter, and every constructor replaces the
     * WHITE default with R.color.tabTextColor.
     */
    var lineColor = Color.WHITE

    /**
     * animate(false) moves off to on_desc, on_desc to on_asc and on_asc to on_desc, while
     * animate(true) returns on_desc or on_asc to off.
     */
    var status = Status.off

    constructor(context: Context) : super(context) {
        lineColor = ContextCompat.getColor(context, R.color.tabTextColor)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        lineColor = ContextCompat.getColor(context, R.color.tabTextColor)
    }

    constructor(context: Context, attributeSet: AttributeSet, style: Int) : super(context, attributeSet, style) {
        lineColor = ContextCompat.getColor(context, R.color.tabTextColor)
    }

    private fun toPixelX(x: Float): Float {
        val w = measuredWidth
        return w * x
    }

    /**
     * y is scaled by the width, not the height, and centred by half the height-width difference;
     * for example, width 40 and height 60 give an offset of 10, so y=0 maps to 40*0.25+10=20.
     */
    private fun toPixelY(y: Float): Float {
        val w = measuredWidth
        val dw = (measuredHeight - measuredWidth) / 2f
        return w * curve(y) + dw
    }

    private fun resetPaint() {
        paint.reset()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.strokeWidth = strokeWidth
        paint.color = lineColor
        paint.strokeJoin = Paint.Join.ROUND
    }

    /**
     * Folds y into a tent shape: 0 gives 0.25, 0.5 gives 0.75 and 1 gives 0.25, which turns the
     * straight diagonal into a V.
     */
    private fun curve(y: Float): Float {
        return if (y < 0.5f) y + 0.25f else -y + 1.25f
    }

    /**
     * The three collinear points become a V whose middle sits lowest, because screen y grows
     * downward; a rotation of 180 flips it.
     */
    private fun drawArrow(canvas: Canvas?) {
        resetPaint()
        val p1x = 0f
        val p1y = 0f
        val p2x = 0.5f
        val p2y = 0.5f
        val p3x = 1f
        val p3y = 1f
        val point1 = floatArrayOf(toPixelX(p1x), toPixelY(p1y))
        val point2 = floatArrayOf(toPixelX(p2x), toPixelY(p2y))
        val point3 = floatArrayOf(toPixelX(p3x), toPixelY(p3y))

        canvas?.drawLine(point1[0], point1[1], point2[0], point2[1], paint)
        canvas?.drawLine(point2[0], point2[1], point3[0], point3[1], paint)
    }

    /**
     * The AnimatorSet is not stored, so a new call does not cancel animators that are still
     * running.
     */
    private fun set(vararg animators: Animator) {
        val animatorSet = AnimatorSet()
        animatorSet.duration = duration
        animatorSet.playTogether(*animators)
        animatorSet.start()
    }

    fun animate(on: Boolean) {
        if (on) {
            // An arrow that is already off needs no return animation.
            if (status == Status.off) return
            when (status) {
                Status.on_desc -> {
                    val animator1 = ObjectAnimator.ofInt(this, "lineColor", ContextCompat.getColor(context, android.R.color.white), ContextCompat.getColor(context, R.color.tabTextColor))
                    animator1.setEvaluator(ArgbEvaluator())
                    animator1.addUpdateListener { postInvalidate() }
                    set(animator1)
                    status = Status.off
                }
                Status.on_asc -> {
                    val animator1 = ObjectAnimator.ofInt(this, "lineColor", ContextCompat.getColor(context, android.R.color.white), ContextCompat.getColor(context, R.color.tabTextColor))
                    animator1.setEvaluator(ArgbEvaluator())
                    animator1.addUpdateListener { postInvalidate() }

                    // Rotation goes back from its current angle to 0 while the colour fades back
                    // to the tab colour.
                    val animator2 = ObjectAnimator.ofFloat(this, "rotation", rotation, 0f)
                    animator2.addUpdateListener { postInvalidate() }
                    if (status == Status.on_asc) set(animator1, animator2) else set(animator1)
                    status = Status.off
                }
                else -> {
                }
            }
        } else {
            when (status) {
                Status.off -> {
                    // Leaving off only fades the colour from the tab colour to white and does not
                    // rotate.
                    val animator = ObjectAnimator.ofInt(this, "lineColor", ContextCompat.getColor(context, R.color.tabTextColor), ContextCompat.getColor(context, android.R.color.white))
                    animator.setEvaluator(ArgbEvaluator())
                    animator.addUpdateListener { postInvalidate() }
                    set(animator)
                    status = Status.on_desc
                }
                Status.on_asc -> {
                    // From on_asc the arrow turns back to 0 degrees and keeps the white colour.
                    val animator = ObjectAnimator.ofFloat(this, "rotation", rotation, 0f)
                    animator.addUpdateListener { postInvalidate() }
                    set(animator)
                    status = Status.on_desc
                }
                Status.on_desc -> {
                    // From on_desc the arrow turns to 180 degrees, so repeated animate(false)
                    // calls toggle between the two directions.
                    val animator = ObjectAnimator.ofFloat(this, "rotation", rotation, 180f)
                    animator.addUpdateListener { postInvalidate() }
                    set(animator)
                    status = Status.on_asc
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        drawArrow(canvas)
    }

    enum class Status {
        off, on_asc, on_desc
    }

    companion object {
        /**
         * Every Arrow shares this value, and only this class can change it.
         */
        var duration = 300L
            private set
    }
}
