/*
 * Shows a horizontal row of up to 11 circular avatars loaded from URLs, followed by a Circle
 * carrying a count once there are 10 or more avatars. setImages rebuilds every child on each call.
 * onLayout then repositions the children on a grid of 12 slots across the measured width, in place
 * of LinearLayout's sequential placement.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

public class ImageListBar extends LinearLayout {
    private int avatarSize;
    private Context context;
    private int textWidth;
    private int textHeight;
    /**
     * Holds the URLs currently shown; rebuilt by each setImages call.
     */
    private final List<String> avatarUrls = new ArrayList<>();

    private final float density;

    public ImageListBar(Context context) {
        super(context);
        this.density = ScreenMetrics.getInstance(context).getMinSideRatio();
        initView(context);
    }

    public ImageListBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.density = ScreenMetrics.getInstance(context).getMinSideRatio();
        initView(context);
    }

    public ImageListBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.density = ScreenMetrics.getInstance(context).getMinSideRatio();
        initView(context);
    }

    /**
     * Sizes in density units: 30 square for avatars and 40×20 for a text child.
     */
    private void initView(Context context){
        this.context = context;
        avatarSize = Math.round(30 * density);
        textWidth = Math.round(40 * density);
        textHeight = Math.round(20 * density);
        setOrientation(HORIZONTAL);
    }

    /**
     * Number of grid slots onLayout spreads across the width: 11 avatars plus the count circle.
     */
    private int getCount(){
        return 12;
    }

    /**
     * Clears the existing children first, and a null list leaves the bar empty. count goes only to
     * the Circle and is independent of urls.size().
     */
    public void setImages(List<String> urls,int count) {
        removeAllViews();
        avatarUrls.clear();

        if (urls == null) return;
        // Keeps at most the first 11 URLs.
        if (urls.size() >= 11) {
            for (int i = 0; i < 11; i++) {
                avatarUrls.add(urls.get(i));
            }
        } else {
            avatarUrls.addAll(urls);
        }

        for (int j = 0; j < avatarUrls.size(); j++) {
            ImageViewCircle contributor = new ImageViewCircle(context);
            contributor.setBackgroundColor(Color.TRANSPARENT);
            contributor.setBorderColor(ContextCompat.getColor(context, R.color.btn_text));
            // The width is 1·density + 0.5, rounded: density 2 gives round(2.5) = 3 px.
            contributor.setBorderWidth(Math.round(1 * density + 0.5f));
            addView(contributor);

            // The params exist only after addView, which assigns LinearLayout params to the new
            // view.
            LinearLayout.LayoutParams linearParams = (LayoutParams) contributor.getLayoutParams();
            linearParams.width = avatarSize;
            linearParams.height = avatarSize;
            linearParams.gravity = Gravity.CENTER_VERTICAL;

            ImageLoader.loadImageWithPlaceholder(context, avatarUrls.get(j), R.mipmap.error_user_avatar, contributor, null,
                    avatarSize, avatarSize);
        }

        // With 10 or 11 avatars, the circle is added as the last child.
        if (avatarUrls.size()>=10){
            Circle circle = new Circle(context);
            circle.setCount(count);
            addView(circle);
            LinearLayout.LayoutParams linearParamsT = (LayoutParams) circle.getLayoutParams();
            linearParamsT.width = avatarSize;
            linearParamsT.height = avatarSize;
            linearParamsT.gravity = Gravity.CENTER_VERTICAL;
        }

        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();
        // Centres each avatar vertically: h = 40 with avatarSize 30 gives a top of 5.
        final int localAvatarTop = Math.round((h - avatarSize) / 2f);
        final int localAvatarBottom = localAvatarTop + avatarSize;
        // Spreads the getCount() slots so the last one ends near the right edge; subtracting 0.5
        // before round acts roughly as a floor. For example, w = 345 with avatarSize 30 gives
        // 315/11 − 0.5 ≈ 28.14, which rounds to 28, so child 11 spans 308–338.
        final int keyLeftStep = Math.round((w - avatarSize) / (getCount()-1f) - 0.5f);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A TextView child is pinned to the right edge and centred vertically instead of
            // taking a grid slot.
            if (child instanceof TextView) {
                int textLeft = w - textWidth;
                int textTop = Math.round((h - textHeight) / 2f);
                child.layout(textLeft, textTop, textLeft + textWidth, textTop + textHeight);
            } else {
                child.layout(i * keyLeftStep, localAvatarTop, i * keyLeftStep + avatarSize, localAvatarBottom);
            }
        }
    }
}
