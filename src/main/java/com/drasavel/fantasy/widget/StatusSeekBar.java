/*
 * Draws a four-step progress track for a contest entry: a horizontal line with four evenly spaced
 * dots, each with a status label above it. bindData stores the contest and entry detail, then
 * redraws. For each dot, onDraw picks a highlight color if that step has been reached and a plain
 * color otherwise, and draws the label in the same color. The four default labels come from string
 * resources and can be replaced through setStatusStringList. The height is fixed at 34 × scale,
 * while the width follows the parent.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.model.entity.Contest;
import com.drasavel.fantasy.model.entity.EntryDetail;
import com.drasavel.fantasy.model.myenum.ContestStatusRearEnd;
import com.drasavel.fantasy.model.myenum.ContestType;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

public class StatusSeekBar extends View {
    private Context context;
    private Contest contest;
    private EntryDetail entryDetail;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> statusLabels = new ArrayList<>();
    private float scale;

    public StatusSeekBar(Context context) {
        super(context);

        initialize(context, null);
    }

    public StatusSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initialize(context, attrs);
    }

    public StatusSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize(context, attrs);
    }

    /**
     * Returns a baseline that vertically centers text on the given y, using the paint's current
     * font metrics.
     */
    private float textBaseline(Paint paint, float baseline) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return baseline + (fontMetrics.descent - fontMetrics.ascent) / 2f - fontMetrics.descent;
    }

    private void initialize(Context context, AttributeSet attrs) {
        this.context = context;
        scale = ScreenMetrics.getInstance(context).getMinSideRatio();
        statusLabels.add(context.getString(R.string.status_seek_bar_1));
        statusLabels.add(context.getString(R.string.status_seek_bar_2));
        statusLabels.add(context.getString(R.string.status_seek_bar_3));
        statusLabels.add(context.getString(R.string.status_seek_bar_4));
    }

    public void bindData(Contest contest,EntryDetail entryDetail) {
        this.contest = contest;
        this.entryDetail=entryDetail;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();

        // 绘制seek bar主线段
        paint.setColor(ContextCompat.getColor(context, R.color.title_bar_2));
        paint.setTextSize(scale * 11);
        paint.setStrokeWidth(scale * 4);
        paint.setStyle(Paint.Style.FILL);
        float startX = getPaddingLeft() + scale * 36;
        // Line y is the text height plus 5, 6 and half the 4-px stroke, all scaled: at scale 1
        // with 11-px text this is 11 + 13 = 24, which fits the 34-px height.
        float startY = paint.getTextSize() + scale * 5 + scale * 6 + scale * 4 / 2;
        float stopX = width - getPaddingRight() - scale * 36;
        canvas.drawLine(startX, startY, stopX, startY, paint);

        // Four dots need three gaps: with width 300, no padding and scale 1, startX is 36 and
        // stopX is 264, giving dots at 36, 112, 188 and 264.
        float spaceWidth = (stopX - startX) / 3;
        for (int i = 0; i < 4; i++) {
            // 绘制圆点
            if (contest != null) {
                int contest_status;
                // Master challenger and knockout contests report progress through a separate
                // master status; all other types use getStatus.
                if(contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_CHALLENGER_MASTER.getTypeString())||contest.getType().equals(ContestType.CONTEST_TYPE_OFFICIAL_KNOCKOUT_MASTER.getTypeString())){
                    contest_status=contest.getMasterContestStatus();
                }else{
                    contest_status=contest.getStatus();
                }
                // Statuses are compared to enum ordinals, so reordering ContestStatusRearEnd
                // changes which steps light up. Dot 0 lights once the user has an entry and the
                // contest has reached at least the not-started state.
                if (i == 0 && contest.getEntryId() != 0 && contest_status >= ContestStatusRearEnd.HAS_NOT_STARTED.ordinal()) {
                    paint.setColor(ContextCompat.getColor(context, R.color.status_seek_bar));
                } else if (entryDetail!=null&&entryDetail.getLineups()!=null&&i == 1 && contest.getEntryId() != 0 && contest.getIsLineupCompleted()==1 && contest_status >= ContestStatusRearEnd.HAS_NOT_STARTED.ordinal() && entryDetail.getLineups().size()>0) {
                    paint.setColor(ContextCompat.getColor(context, R.color.status_seek_bar));
                }else if (i == 2 && contest.getEntryId() != 0 && contest_status >= ContestStatusRearEnd.PROCESSING.ordinal()) {
                    paint.setColor(ContextCompat.getColor(context, R.color.status_seek_bar));
                }else if (i == 3 && contest.getEntryId() != 0 && contest_status >= ContestStatusRearEnd.COMPLETED.ordinal()) {
                    paint.setColor(ContextCompat.getColor(context, R.color.status_seek_bar));
                }else{
                    paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
                }
            } else {
                paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
            }
            canvas.drawCircle(startX + i * spaceWidth, startY, 5 * scale, paint);
            // 绘制标签文字
            if (statusLabels != null && statusLabels.size() > i) {
                // The paint still carries the dot's color, so each label takes the same highlight
                // or plain color as its dot.
                float textWidth = paint.measureText(statusLabels.get(i));
                float textHeight = paint.getTextSize();
                // Text is centered under its dot horizontally; vertically it is centered on startY
                // minus stroke half-width, gap and half the text height, which is 24 - 2 - 6 - 5.5
                // = 10.5 at scale 1.
                canvas.drawText(statusLabels.get(i), startX + i * spaceWidth - textWidth / 2,
                        textBaseline(paint, startY - scale * 4 / 2 - scale * 6 - textHeight / 2), paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(34 * scale);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    /**
     * Replaces the labels without redrawing; they appear on the next draw.
     */
    public void setStatusStringList(List<String> list) {
        statusLabels.clear();
        statusLabels.addAll(list);
    }
}
