/*
 * Draws a circular indicator: an outline is always drawn, and a filled white disk is added inside
 * it while on is true. Setting on triggers a redraw. One Paint is reset and reconfigured before
 * each circle, so the outline's and the fill's settings never mix. The stroke width lives in the
 * companion object, so every Ring reads and writes the same value.
 */
package com.drasavel.fantasy.widget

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
 * View, which can draw a Ring
 */
@Suppress("unused")
class Ring: View {

    constructor(context: Context?) : super(context) {
        // Each constructor overwrites the shared companion strokeWidth with the current screen's
        // ratio.
        strokeWidth = ScreenMetrics.getInstance(this.context).minSideRatio
    }
    constructor(context: Context?, attr: AttributeSet?) : super(context, attr) {
        strokeWidth = ScreenMetrics.getInstance(this.context).minSideRatio
    }
    constructor(context: Context?, attr: AttributeSet?, deftStyle: Int) : super(context, attr, deftStyle) {
        strokeWidth = ScreenMetrics.getInstance(this.context).minSideRatio
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private fun drawIndicator(indicatorOn: Boolean, canvas: Canvas?) {
        configurePaint(indicatorOn)
        // Uses the larger half-dimension minus one stroke, so the outline's outer edge, half a
        // stroke past the radius, stays inside it. For example, 40×30 px with stroke 2 gives
        // radius 18.
        val radius =
                if (measuredWidth > measuredHeight) {
                    measuredWidth / 2f - strokeWidth
                } else {
                    measuredHeight / 2f - strokeWidth
                }
        canvas?.drawCircle(measuredWidth / 2f, measuredHeight / 2f, radius, paint)
    }

    private fun drawRing(canvas: Canvas?) {
        configureFillPaint()
        // Sits three strokes in from the half-dimension, leaving about two stroke widths of gap.
        // For a 40 px square with stroke 2, the outline is at 18 and the disk at 14.
        val radius =
                if (measuredWidth > measuredHeight) {
                    measuredWidth / 2f - strokeWidth * 3
                } else {
                    measuredHeight / 2f - strokeWidth * 3
                }
        canvas?.drawCircle(measuredWidth / 2f, measuredHeight / 2f, radius, paint)
    }


    var on: Boolean = false
            set(value) {
                field = value
                // postInvalidate can be called off the UI thread, so on can be set from any thread
                // and the view redraws without a separate call.
                this.postInvalidate()
            }

    override fun onDraw(canvas: Canvas?) {
        // The outline is drawn first, so the disk lies on top of it when on.
        drawIndicator(on, canvas)
        if(on) {
            drawRing(canvas)
        }
    }

    private fun configurePaint(setOn: Boolean) {
        // reset drops the fill style left by configureFillPaint, so every stroke setting is
        // applied again here.
        paint.reset()
        paint.strokeWidth = strokeWidth
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.style = Paint.Style.STROKE
        if(setOn) {
            paint.color = Color.WHITE
        } else {
            // Dim color for the off state, the same color SelectorBar gives unselected item text.
            paint.color = ContextCompat.getColor(context, R.color.tabTextColor)
        }
    }

    private fun configureFillPaint() {
        paint.reset()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        // Fills the inner disk; the stroke width stays at the reset default.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = ContextCompat.getColor(context, R.color.white)
    }

    companion object {
        private var strokeWidth = 0.0f
    }
}
