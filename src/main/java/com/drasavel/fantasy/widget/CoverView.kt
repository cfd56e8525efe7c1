/*
 * Draws a dimmed overlay with a rounded-rectangle hole near the top-right corner. Each onDraw
 * builds one bitmap holding a rounded rect and another filled with R.color.black_70percent, draws
 * the rect into an offscreen layer, then draws the shade with SRC_OUT so shade pixels remain only
 * where the rect is transparent, and finally restores the layer onto the canvas. The view's
 * background, set to R.color.black_20percent by every constructor, is drawn separately before
 * onDraw.
 */
package com.drasavel.fantasy.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.support.annotation.RequiresApi
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import com.drasavel.fantasy.R
import com.jp.promptdialog.util.ScreenMetrics

class CoverView : View {


    /**
     * SRC_OUT keeps the incoming shade only where the destination, the cut shape, is empty, which
     * punches the hole.
     */
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    /**
     * The hole is 70 minSideRatio units wide and 60 maxSideRatio units tall.
     */
    private val cutWidth = 70 * ScreenMetrics.getInstance(context).minSideRatio
    private val cutHeight = 60 * ScreenMetrics.getInstance(context).maxSideRatio
    private val cutPaint = Paint()
    private val layerPaint = Paint(Paint.ANTI_ALIAS_FLAG)


    constructor(context: Context) : super(context) {
        setupBackground(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setupBackground(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, styleFace: Int) : super(context, attributeSet, styleFace) {
        setupBackground(context)
    }

    private fun setupBackground(context: Context) {
        setBackgroundColor(ContextCompat.getColor(context,R.color.black_20percent))
    }

    @RequiresApi(21)
    fun createCutBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        cutPaint.reset()
        cutPaint.flags = Paint.ANTI_ALIAS_FLAG
        cutPaint.color = Color.RED
        // The rect touches the right edge, starts 10px from the top and has a 20px corner radius;
        // only its coverage matters, because SRC_OUT discards it, so the red never appears on
        // screen.
        canvas.drawRoundRect(width - cutWidth, 10f, width.toFloat(), 10f + cutHeight, 20f, 20f, cutPaint)
        return bitmap
    }

    fun createShadeBitmap(context: Context, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(ContextCompat.getColor(context, R.color.black_70percent))
        return bitmap
    }

    @RequiresApi(21)
    override fun onDraw(canvas: Canvas?) {
        // The layer keeps the SRC_OUT composite against the cut bitmap only, so the background
        // already drawn underneath is not erased.
        val layId = canvas?.saveLayer(null, null)
        val cutBitmap = createCutBitmap(measuredWidth, measuredHeight)
        val shadeBitmap = createShadeBitmap(context, measuredWidth, measuredHeight)
        canvas?.drawBitmap(cutBitmap, 0f, 0f, layerPaint)
        layerPaint.xfermode = xfermode
        canvas?.drawBitmap(shadeBitmap, 0f, 0f, layerPaint)
        // Resetting the mode means the next frame's first drawBitmap composites normally.
        layerPaint.xfermode = null
        canvas?.restoreToCount(layId ?: 0)
        super.onDraw(canvas)
    }
}
