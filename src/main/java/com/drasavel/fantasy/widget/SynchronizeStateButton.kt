/*
 * Draws a button whose face is either a centered text label or a check mark, chosen by
 * stateSelected. Setting stateSelected adds the custom stateSelected attribute to the drawable
 * state, so state-aware backgrounds can react, and triggers a redraw. onDraw replaces the
 * framework's text drawing and reuses the view's own text paint, which resetPaint restores before
 * each draw. Sizes scale with the ratio from ScreenMetrics.
 */
package com.drasavel.fantasy.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.support.v7.widget.AppCompatButton
import android.util.AttributeSet
import android.view.View
import com.drasavel.fantasy.R
import com.jp.promptdialog.util.ScreenMetrics

class SynchronizeStateButton : AppCompatButton {
    var stateSelected = false
        set(value) {
            field = value
            // Rebuilds the drawable state through onCreateDrawableState so the merged attribute
            // appears or disappears; invalidate then re-runs onDraw to swap label and check mark.
            refreshDrawableState()
            invalidate()
        }
    private var scale = ScreenMetrics.getInstance(context).minSideRatio

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot, which mergeDrawableStates needs to append selectedState without
        // overflowing the array.
        val newState = super.onCreateDrawableState(extraSpace + 1)
        if (stateSelected) {
            View.mergeDrawableStates(newState, selectedState)
        }
        return newState
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * super.onDraw is not called, so the button's own text is never painted; only the label or the
     * check mark below appears.
     */
    override fun onDraw(canvas: Canvas?) {
        if (stateSelected) {
            drawProgress(1f, canvas)
        } else {
            drawLabel(canvas, context.getString(R.string.picking))
        }
    }

    /**
     * Maps a horizontal position in [0,1] to a vertical fraction that traces a check mark: x=0
     * gives 0.4, x=0.4 gives 0.8 (the lowest point, since y grows downward), and x=1 gives 0.2.
     */
    private fun curve(x: Float): Float {
        if (x <= 0.4f) {
            val curvedX = x + 0.6f
            return curvedX - 0.2f
        } else {
            val curvedX = 1.4f - x
            return curvedX - 0.2f
        }
    }

    private fun scaledX(x: Float, size: Float): Float {
        // The mark's box is size/0.6 wide and centered in the view; with a text size of 13 the box
        // is about 21.7 pixels.
        val diameter = size / 0.6f
        return (measuredWidth - diameter) / 2 + diameter * x
    }

    private fun scaledY(x: Float, size: Float): Float {
        val diameter = size / 0.6f
        return (measuredHeight - diameter) / 2 + diameter * curve(x)
    }

    /**
     * 在屏幕的竖直方向上居中的位置上，相对于第二个参数，调整textBaseY
     */
    private fun baselineY(paint: Paint, centerY: Float): Float {
        val fontMetrics = paint.fontMetrics
        // With ascent -10 and descent 3 this returns centerY + 3.5, which puts the text's visual
        // middle on centerY.
        return (fontMetrics.descent - fontMetrics.ascent) / 2 + centerY - fontMetrics.descent
    }

    private fun resetPaint() {
        // Clears whatever the previous draw left, such as stroke width and path effect, before the
        // shared values are set again.
        paint.reset()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = Color.WHITE
        paint.textSize = 13 * scale
        paint.strokeJoin = Paint.Join.ROUND
    }

    private fun drawLabel(canvas: Canvas?, text: String) {
        resetPaint()
        val textX = (measuredWidth - paint.measureText(text)) / 2
        canvas?.drawText(text, textX, baselineY(paint, measuredHeight / 2f), paint)
    }

    private fun drawProgress(progress: Float, canvas: Canvas?) {
        resetPaint()
        paint.strokeWidth = 2 * scale
        paint.pathEffect = CornerPathEffect(1 * scale)
        val textSize = paint.textSize
        // Below 0.4 only part of the first stroke is drawn; otherwise the whole first stroke and
        // part of the second are drawn. onDraw always passes 1, which gives the full mark.
        if (progress < 0.4f) {
            canvas?.drawLine(
                    scaledX(0f, textSize), scaledY(0f, textSize),
                    scaledX(progress, textSize), scaledY(progress, textSize),
                    paint)
        } else {
            canvas?.drawLine(
                    scaledX(0f, textSize), scaledY(0f, textSize),
                    scaledX(0.4f, textSize), scaledY(0.4f, textSize),
                    paint)
            canvas?.drawLine(
                    scaledX(0.4f, textSize), scaledY(0.4f, textSize),
                    scaledX(progress, textSize), scaledY(progress, textSize),
                    paint)
        }
    }

    companion object {
        val selectedState = intArrayOf(R.attr.stateSelected)
    }

}
