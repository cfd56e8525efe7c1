/*
 * Plays a looping four-image animation in the centre of the view. startAnimation runs a Timer task
 * every 10 ms that advances frameIndex, picks the current bitmap and calls postInvalidate; onDraw
 * then scales that bitmap toward a 100-unit square and centres it. stopAnimation cancels the
 * timer, and onDetachedFromWindow calls it, so a detached view stops scheduling redraws.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.drasavel.fantasy.R;

import java.util.Timer;
import com.jp.promptdialog.util.ScreenMetrics;
import java.util.TimerTask;

public class MyProgress extends View {

    private float scale;
    private Context context;

    private Timer timer;
    /**
     * Tick counter from 0 to 399; divided by 100 it selects one of the four frames.
     */
    private int frameIndex = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap[] frames = new Bitmap[4];
    /**
     * Written on the Timer thread and read in onDraw on the UI thread.
     */
    private Bitmap frame;
    private final Matrix matrix = new Matrix();

    public MyProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        scale = ScreenMetrics.getInstance(context).getMinSideRatio();
        int[] frameIds = new int[]{
                R.mipmap.ic_launcher,
                R.mipmap.champion_mark,
                R.mipmap.item_selected,
                R.mipmap.error_user_avatar
        };
        for (int i = 0; i < frameIds.length; i++) {
            frames[i] = BitmapFactory.decodeResource(context.getResources(), frameIds[i]);
        }
    }

    // Starts the animation timer
    public void startAnimation() {
        // A new Timer is created on every call, and frameIndex restarts at 0.
        stopAnimation();
        // Cancelling any previous timer first keeps at most one task advancing frameIndex.
        timer = new Timer();
        frameIndex = 0;
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        if (frames != null && frames.length >= 4) {
                            // Each bitmap stays for 100 ticks, about one second at 10 ms per tick;
                            // e.g. frameIndex 250 shows frames[2], and the full cycle takes about
                            // four seconds.
                            frame = frames[frameIndex / 100];
                            frameIndex++;
                            if (frameIndex >= 400) {
                                frameIndex = 0;
                            }
                            // postInvalidate rather than invalidate, because this runs on the
                            // Timer's background thread.
                            postInvalidate();
                        }
                    }
                },
                0,
                10
        );
    }

    // Stops the animation timer
    public void stopAnimation() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame != null) {
            // Target size is 100 layout units rounded to pixels; e.g. scale 2 asks for 200 px, so
            // a 100 px bitmap is scaled by 2.
            if (frame.getWidth() != Math.round(100 * scale)
                    || frame.getHeight() != Math.round(100 * scale)) {
                matrix.postScale(
                        (float) Math.round(100 * scale) / frame.getWidth(),
                        (float) Math.round(100 * scale) / frame.getWidth()
                );
            }
            RectF bounds = new RectF(0, 0, frame.getWidth(), frame.getHeight());
            // Maps the bitmap bounds through the scale to get the drawn size, which the
            // translation then uses to centre it; e.g. 200 px in a 300 px wide view moves it 50 px
            // right.
            matrix.mapRect(bounds);
            matrix.postTranslate(
                    (getMeasuredWidth() - bounds.width()) / 2f,
                    (getMeasuredHeight() - bounds.height()) / 2f
            );
            canvas.drawBitmap(
                    frame,
                    matrix,
                    paint
            );
            // Reset so the next frame starts from an identity matrix instead of stacking more
            // scale and translation.
            matrix.reset();
        }
        super.onDraw(canvas);
    }
}
