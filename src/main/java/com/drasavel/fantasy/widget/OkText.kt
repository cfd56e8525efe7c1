/*
 * Draws a centered line of text that can be swapped for an animated check mark and then faded back
 * in. startAnimation plays two ObjectAnimators in sequence: nikeX goes from 0 to 1 to grow the
 * mark, then textOpacity goes from 0 to 255 to fade the text in. A private status tells onDraw
 * which of the three pictures to draw, and it switches to the text phase when the first animator
 * ends. All sizes scale from RATIO_WIDTH, which every constructor reads from ScreenMetrics.
 */
package com.drasavel.fantasy.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.drasavel.fantasy.R
import com.jp.promptdialog.util.ScreenMetrics

/**
 * View, which can draw an OK mark followed by a fading text
 */
@Suppress("unused")
class OkText : View {

    /**
     * onDraw draws from this: drawingNothing gives full-opacity text, drawingLine the growing
     * mark, and drawingText the text at textOpacity.
     */
    private enum class Status {drawingNothing, drawingLine, drawingText}

    constructor(context: Context?) : super(context) {
        // The context!! throws on a null context because initRatio needs one; the other two
        // constructors do the same.
        initRatio(context!!)
    }
    constructor(context: Context?, attr: AttributeSet?) : super(context, attr) {
        initRatio(context!!)
    }
    constructor(context: Context?, attr: AttributeSet?, deftStyle: Int) : super(context, attr, deftStyle) {
        initRatio(context!!)
    }

    /**
     * When null, onDraw falls back to the lineup_synchronized string resource.
     */
    var text: String? = null
    private var status = Status.drawingNothing
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Text size is 13 of these units and the mark's stroke is 2, so both scale with the screen's
     * smaller side.
     */
    var RATIO_WIDTH = 0.0f

    fun startAnimation() {
        status = Status.drawingLine
        // ObjectAnimator finds setNikeX by this property name at runtime, so renaming nikeX breaks
        // the animation without a compile error.
        val progressAnimator = ObjectAnimator.ofFloat(this, "nikeX", 0f, 1f)
        progressAnimator.duration = duration
        progressAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // From here on onDraw stops drawing the mark, so the mark vanishes just as the
                // fade starts from textOpacity 0.
                status = Status.drawingText
            }
        })
        // The property setters do not redraw, so each animation frame must invalidate the view
        // itself.
        progressAnimator.addUpdateListener {
            postInvalidate()
        }
        val opacityAnimator = ObjectAnimator.ofInt(this, "textOpacity", 0, 255)
        opacityAnimator.duration = duration
        opacityAnimator.addUpdateListener {
            postInvalidate()
        }
        // The fade starts only after the mark finishes, so one run takes twice duration, which is
        // 600 ms with the default.
        set.playSequentially(progressAnimator, opacityAnimator)
        set.start()
    }

    val set = AnimatorSet()

    private fun initRatio(context: Context) {
        RATIO_WIDTH = ScreenMetrics.getInstance(context).minSideRatio
    }

    /**
     * Fraction 0 to 1 of the mark drawn. It is public so ObjectAnimator can call its setter.
     */
    var nikeX = 1f

    var textOpacity = 0

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        when (status) {
            Status.drawingNothing -> {
                drawText(canvas, text ?: this.resources.getText(R.string.lineup_synchronized).toString())
            }

            Status.drawingLine -> {
                drawProgressLine(nikeX, canvas)
            }

            Status.drawingText -> {
                drawFadingText(canvas, text ?: this.resources.getText(R.string.lineup_synchronized).toString())
            }
        }
    }

    private fun resetPaint() {
        paint.reset()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = Color.WHITE
        // The text size also sets the mark's size, because drawProgressLine reads paint.textSize
        // as lineWidth.
        paint.textSize = 13 * RATIO_WIDTH
        paint.strokeJoin = Paint.Join.ROUND
    }

    private fun drawFadingText(canvas: Canvas?, text: String) {
        resetPaint()
        paint.alpha = textOpacity
        val textWidth = paint.measureText(text)
        // Centers the text horizontally; for example, a 200 px view with 80 px of text starts the
        // text at x = 60.
        val textX = (measuredWidth - textWidth) / 2
        canvas?.drawText(text, textX, baselineY(paint, measuredHeight / 2f), paint)
    }

    private fun drawText(canvas: Canvas?, text: String) {
        resetPaint()
        val textWidth = paint.measureText(text)
        val textX = (measuredWidth - textWidth) / 2
        canvas?.drawText(text, textX, baselineY(paint, measuredHeight / 2f), paint)
    }

    private fun drawProgressLine(progress: Float, canvas: Canvas?) {
        resetPaint()
        paint.strokeWidth = 2 * RATIO_WIDTH
        paint.pathEffect = CornerPathEffect(RATIO_WIDTH)
        val lineWidth = paint.textSize
        // The mark turns at progress 0.4, where wave changes direction. After that point the first
        // arm is drawn whole and the second grows from the corner, so the stroke bends instead of
        // cutting straight to the tip.
        if(progress < 0.4) {
            canvas?.drawLine(computeX(0f,lineWidth), computeY(0f,lineWidth), computeX(progress,lineWidth), computeY(progress,lineWidth), paint)
        } else {
            canvas?.drawLine(computeX(0f,lineWidth), computeY(0f,lineWidth), computeX(0.4f,lineWidth), computeY(0.4f,lineWidth), paint)
            canvas?.drawLine(computeX(0.4f,lineWidth), computeY(0.4f,lineWidth), computeX(progress,lineWidth), computeY(progress,lineWidth), paint)
        }
    }

    // to avoid the bound, re-scale y to 0.6 max height
    private fun computeY(progress: Float, lineWidth: Float): Float {
        // Example: with lineWidth 39 the box is 65 high. In a 100 px view the margin is 17.5, so y
        // is 43.5 at progress 0, 69.5 at 0.4 and 30.5 at 1.
        val boundHeight = lineWidth / 0.6f
        val extraHeight = (measuredHeight - boundHeight) / 2
        return wave(progress) * boundHeight + extraHeight
    }

    // to avoid the bound, re-scale x to 0.6 max width
    private fun computeX(progress: Float, lineWidth: Float): Float {
        val boundWidth = lineWidth / 0.6f
        // Margin that centers the box horizontally. With lineWidth 39 in a 200 px view it is 67.5,
        // giving x of 67.5, 93.5 and 132.5 at progress 0, 0.4 and 1.
        val extraHeight = (measuredWidth - boundWidth) / 2
        return extraHeight + boundWidth * progress
    }

    /**
     * Rises from 0.4 at progress 0 to 0.8 at 0.4, then falls to 0.2 at progress 1. Canvas y grows
     * downward, so this draws a short stroke down and a longer one up.
     */
    private fun wave(progress: Float): Float {
        if(progress <= 0.4f) {
            return 0.6f + progress - 0.2f
        }
        else {
            return 1.4f - progress - 0.2f
        }
    }

    private fun baselineY(paint: Paint, vertCenterY: Float): Float {
        val fontMetrics = paint.fontMetrics
        // With ascent -30 and descent 8, middle is 19 and the baseline is 11 below the center,
        // which centers the text's box on the center.
        val middle = (fontMetrics.descent - fontMetrics.ascent) / 2
        return vertCenterY + middle - fontMetrics.descent
    }

    companion object {
        /**
         * Length in milliseconds of each of the two animations, shared by all instances.
         */
        private var duration = 300L
    }
}
