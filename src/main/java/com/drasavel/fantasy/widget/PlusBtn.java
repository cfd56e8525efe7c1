/*
 * A button that draws a white "+" sign centred over its normal content, sized 30 units by the
 * screen's shorter-side ratio.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatButton;
import com.jp.promptdialog.util.ScreenMetrics;
import android.util.AttributeSet;

public class PlusBtn extends AppCompatButton {

    /**
     * Static, so every PlusBtn shares one value; each constructor sets it again from its own
     * context.
     */
    private static float scale;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlusBtn(Context context) {
        super(context);
        initScale();
    }

    public PlusBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScale();
    }

    public PlusBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScale();
    }

    private float textBaseline(float centerY) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Adds half the text height minus the descent to centerY, so the glyph is centred
        // vertically instead of sitting on centerY.
        return centerY + (fontMetrics.descent - fontMetrics.ascent) / 2f - fontMetrics.descent;
    }

    private void initScale() {
        scale = ScreenMetrics.getInstance(getContext()).getMinSideRatio();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The superclass draws the background and text first, so the plus lands on top.
        super.onDraw(canvas);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(30 * scale);
        paint.setColor(Color.WHITE);
        canvas.drawText(
                "+",
                getWidth() / 2f,
                textBaseline(
                        getHeight() / 2f
                ),
                paint
        );
    }
}
