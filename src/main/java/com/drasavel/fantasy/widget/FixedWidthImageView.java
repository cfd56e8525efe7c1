/*
 * Image view that takes its width from the measure spec and sets its height to keep the drawable's
 * aspect ratio.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class FixedWidthImageView extends AppCompatImageView {

    public FixedWidthImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedWidthImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final Drawable d = getDrawable();
        if (d != null) {
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height is width times intrinsic height over intrinsic width, rounded up: a 200 px
            // width with a 400 x 300 drawable gives 150; the height spec is ignored.
            setMeasuredDimension(width, (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth()));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
