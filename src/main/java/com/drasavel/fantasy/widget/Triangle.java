/*
 * Fills the whole view with a white triangle whose tip touches the middle of one side edge and
 * whose base spans the full height of the opposite edge. Which side holds the tip comes from the
 * Triangle styleable attribute, read once at construction.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.drasavel.fantasy.R;

public class Triangle extends View {

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int direction;

    public Triangle(Context context) {
        super(context);

        readAttributes(context, null);
    }

    public Triangle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    public Triangle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.Triangle);
        // Reads the first Triangle styleable attribute, falling back to 1 when it is not set.
        direction = attributes.getInt(0, 1);
        attributes.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Only the value 1 points the tip right; any other value points it left.
        if (direction == 1) {
            // 尖端朝右
            path.reset();
            path.moveTo(width, height / 2f);
            path.lineTo(0, 0);
            path.lineTo(0, height);
            path.close();
        } else {
            // 尖端朝左
            path.reset();
            path.moveTo(0, height / 2f);
            path.lineTo(width, 0);
            path.lineTo(width, height);
            path.close();
        }
        // A new Paint fills by default, so the triangle is drawn solid rather than as an outline.
        paint.setColor(Color.WHITE);
        canvas.drawPath(path, paint);
    }
}
