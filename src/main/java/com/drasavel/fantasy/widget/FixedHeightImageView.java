/*
 * Image view that takes its height from the measure spec and sets its width to keep the drawable's
 * aspect ratio.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class FixedHeightImageView extends AppCompatImageView {

    public FixedHeightImageView(Context context) {
        super(context);
    }

    public FixedHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Drawable d = getDrawable();
        if (d != null) {
            final int height = MeasureSpec.getSize(heightMeasureSpec);
            // Width is height times intrinsic width over intrinsic height, rounded up: a 100 px
            // height with a 300 x 200 drawable gives 150; the width spec is ignored.
            setMeasuredDimension((int) Math.ceil((float) height * d.getIntrinsicWidth() / d.getIntrinsicHeight()), height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
