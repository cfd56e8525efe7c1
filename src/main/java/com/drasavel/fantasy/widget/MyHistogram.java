/*
 * Draws a fixed-layout horizontal bar chart: a colour legend across the top, then one 44-unit-tall
 * row per ItemStyle in entries, with every coordinate written in layout units multiplied by scale.
 * onMeasure and onDraw both read entries, so setEntityList must be called before the view is
 * measured or drawn. onMeasure sizes the height from the entry count, and onDraw walks the list in
 * order, passing each index so drawEntry can offset its row. One shared Paint is reconfigured step
 * by step, so each drawing call sets the colour it needs just before it draws.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.util.NumberUtil;
import com.drasavel.fantasy.widget.chart.ItemStyle;

import java.util.List;
import com.jp.promptdialog.util.ScreenMetrics;

public class MyHistogram extends View {

    /**
     * Pixels per layout unit, taken from the screen's shorter-side ratio; every hard-coded
     * coordinate below is multiplied by it.
     */
    private float scale;
    private Context context;
    private List<ItemStyle> entries;
    private Paint paint;

    public MyHistogram(Context context) {
        super(context);
        init(context);
    }

    public MyHistogram(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyHistogram(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        scale = ScreenMetrics.getInstance(context).getMinSideRatio();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Legend row: three 12-unit squares from y 24 to 36, each followed by its text, in the same
     * three colours the entry rows use for their bars.
     */
    private void drawHeader(Canvas canvas) {

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(ContextCompat.getColor(context, R.color.submit_btn));
        canvas.drawRect(
                24 * scale,
                24 * scale,
                36 * scale,
                36 * scale,
                paint
        );
        paint.setTextSize(13 * scale);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Baseline that centres the text on y 30 units (24 + 12 / 2), the middle of the squares:
        // half the text height minus the descent, e.g. ascent -10 and descent 3 give 6.5 - 3 = 3.5
        // px below the centre.
        float y = (fontMetrics.descent - fontMetrics.ascent) / 2f - fontMetrics.descent
                + (24 + 12 / 2) * scale;
        // reset clears the style, size and the anti-alias flag set in init, so the text size and
        // flag are set again; all three labels share the same baseline y.
        paint.reset();
        paint.setTextSize(13 * scale);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
        canvas.drawText(context.getString(R.string.player), 46 * scale, y, paint);

        paint.setColor(ContextCompat.getColor(context, R.color.bounty));
        canvas.drawRect(
                84 * scale,
                24 * scale,
                96 * scale,
                36 * scale,
                paint
        );
        paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
        canvas.drawText(context.getString(R.string.league_average), 106 * scale, y, paint);

        paint.setColor(ContextCompat.getColor(context, R.color.bg));
        canvas.drawRect(
                224 * scale,
                24 * scale,
                236 * scale,
                36 * scale,
                paint
        );
        paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
        canvas.drawText(context.getString(R.string.the_highest_value_of_the_league), 246 * scale, y, paint);
    }

    /**
     * Draws row number position, whose top is position * 44 units below the first row; the first
     * row spans roughly 38 to 82 units.
     */
    private void drawEntry(Canvas canvas, ItemStyle entry, int position) {
        paint.setTextSize(11 * scale);
        // The first text line is centred on 49 units, level with the middle of the bar drawn from
        // 43 to 55; the second line adds 17 units, centring it on 66 to match the bars from 60 to
        // 72.
        float y = (38 + 22 / 2) * scale;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        y += (fontMetrics.descent - fontMetrics.ascent) / 2f - fontMetrics.descent;
        paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(
                entry.getLabel(),
                24 * scale,
                y + position * 44 * scale,
                paint
        );

        paint.setColor(ContextCompat.getColor(context, R.color.submit_btn));
        // Bar length is 240 units times getLineSpacing(), starting at x 84; e.g. 0.5 gives a bar
        // ending at 204 units, and its value text starts 10 units later at 214.
        canvas.drawRect(
                84 * scale,
                43 * scale + position * 44 * scale,
                (84 + 240f * entry.getLineSpacing()) * scale,
                55 * scale + position * 44 * scale,
                paint
        );
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
        canvas.drawText(
                NumberUtil.formatFloat(entry.getTextSize(), 1),
                (94 + 240f * entry.getLineSpacing()) * scale,
                y + position * 44 * scale,
                paint
        );

        canvas.drawText(
                context.getString(R.string.union_level) + entry.getColor(),
                24 * scale,
                y + 17 * scale + position * 44 * scale,
                paint
        );

        // Full-length 240-unit background bar; the bounty bar drawn over it next is scaled by
        // getPaddingLeft() / getPaddingTop(), so equal values fill it completely and half as much
        // fills half.
        paint.setColor(ContextCompat.getColor(context, R.color.bg));
        canvas.drawRect(
                84 * scale,
                60 * scale + position * 44 * scale,
                (84 + 240) * scale,
                72 * scale + position * 44 * scale,
                paint
        );
        paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
        // The getPaddingTop() value sits 10 units past the end of the full bar, at 334 units.
        canvas.drawText(
                NumberUtil.formatFloat(entry.getPaddingTop(), 1),
                (84 + 240 + 10) * scale,
                y + 17 * scale + position * 44 * scale,
                paint
        );

        paint.setColor(ContextCompat.getColor(context, R.color.bounty));
        canvas.drawRect(
                84 * scale,
                60 * scale + position * 44 * scale,
                (84 + 240f * entry.getPaddingLeft() / entry.getPaddingTop()) * scale,
                72 * scale + position * 44 * scale,
                paint
        );
        paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
        canvas.drawText(
                NumberUtil.formatFloat(entry.getPaddingLeft(), 1),
                (84 + 240f * entry.getPaddingLeft() / entry.getPaddingTop() + 10) * scale,
                y + 17 * scale + position * 44 * scale,
                paint
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawHeader(canvas);

        // Rows are drawn in list order, and index i becomes the row position.
        for (int i = 0; i < entries.size(); i++) {
            drawEntry(canvas, entries.get(i), i);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 38 header units plus 44 per entry. For example, 3 entries give 170 × scale
        // pixels. The measured height is that pixel size.
        setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                Math.round((38 + 44 * entries.size()) * scale)
        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the view does not consume touches, so gestures pass on to its
        // parent.
        return false;
    }

    /**
     * Only stores the reference; nothing here requests a new layout or a redraw.
     */
    public void setEntityList(List<ItemStyle> entries) {
        this.entries = entries;
    }
}
