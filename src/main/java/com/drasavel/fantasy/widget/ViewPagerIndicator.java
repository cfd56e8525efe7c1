/*
 * Draws a tab strip for a ViewPager, with one equal-width cell per page holding an optional icon
 * and the adapter's page title, plus a bar under the current cell that slides with scrolling.
 * setViewPager supplies the adapter and page count that drawing uses. A listener holding the view
 * weakly writes scroll position and offset into it and requests a redraw. Touches map their x
 * coordinate to a cell and select that page.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

import java.lang.ref.WeakReference;
import java.util.List;

public class ViewPagerIndicator extends View {

    private float textScale;
    private float unitSize;
    private ViewPager viewPager;
    private List<Drawable> icons;
    private int indicatorColor;//游标颜色
    private int selectedTextColor;//选中页签字体颜色
    private int backgroundColor;//背景颜色
    private int textColor;//页签字体颜色
    private int currentPage;//当前页
    private int pageCount;//页数
    private float pageOffset;//页面偏移量
    private PagerAdapter adapter;
    private float itemWidth;
    private Paint textPaint;

    public ViewPagerIndicator(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Turns a vertical centre into a text baseline by adding half the font height and subtracting
     * descent. For example, with ascent -28 and descent 8 the half-height is 18, so baseline =
     * centre + 10.
     */
    private float baselineOffset(float centerVerticalCoordinate) {
        final Paint.FontMetrics fm = textPaint.getFontMetrics();
        final float fontCenter = ((fm.descent - fm.ascent) / 2f);
        return centerVerticalCoordinate + fontCenter - fm.descent;
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        // Styleable indexes 0 to 3 are read as the background, indicator, text and selected-text
        // colors, and the array is recycled afterwards.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
        indicatorColor = typedArray.getColor(1, Color.WHITE);
        textColor = typedArray.getColor(2, Color.WHITE);
        selectedTextColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.btn_text));
        backgroundColor = typedArray.getColor(0, Color.TRANSPARENT);
        typedArray.recycle();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // textScale sizes the font and icons, while unitSize sizes the bar height and the
        // icon-to-title gap.
        textScale = ScreenMetrics.getInstance(context).getMinSideRatio();
        unitSize = ScreenMetrics.getInstance(context).getMaxSideRatio();
    }

    //绘制下标
    private void drawIndicator(Canvas canvas, Paint paint, int width, int height, int pageCount, PagerAdapter adapter) {
        final String[] pageTitles = new String[pageCount];
        // itemWidth is stored here for onTouchEvent, which divides touch x by it.
        itemWidth = width / (float) pageCount;
        // The bar is inset 30% of a cell on each side. With width 1000 and 4 pages, cells are 250
        // wide, the inset is 75 and the bar is 100 wide.
        final float indicatorGapOffsetX = itemWidth * 30f / 100f;
        int iconWidth = 0;
        if (icons != null) {
            // The first icon's natural width seeds iconWidth, and the loop overwrites it for each
            // item.
            Bitmap bitmap = ImageLoader.drawableToBitmap(icons.get(0));
            iconWidth = bitmap.getWidth();
            bitmap.recycle();
        }
        if (backgroundColor != Color.TRANSPARENT) {
            paint.setColor(backgroundColor);
            // The background band covers only the bottom strip of height 2*unitSize, the same
            // height as the bar.
            canvas.drawRect(getPaddingLeft(), height - 2 * unitSize, width - getPaddingRight(), height, paint);
        }

        paint.setColor(indicatorColor);
        float left;
        float right;
        // The bar follows the scroll fraction. Page 1 at offset 0.5 with 250-wide cells gives 125
        // + 75 + 250 = 450 for the left edge.
        left = pageOffset * itemWidth + indicatorGapOffsetX + itemWidth * currentPage;
        right = left + itemWidth - 2 * indicatorGapOffsetX;
        canvas.drawRect(left, height - 2 * unitSize, right, height, paint);

        paint.setTextSize(15 * textScale);
        for (int i = 0; i < pageCount; i++) {
            pageTitles[i] = adapter.getPageTitle(i).toString();
            final float textWidth = paint.measureText(pageTitles[i]);
            Bitmap bitmap = null;
            final float gapOffsetX;
            if (icons != null) {
                // Each icon is rasterised at 50*textScale pixels square and recycled after
                // drawing. gapOffsetX centres the icon plus the title inside the cell.
                bitmap = ImageLoader.drawableToBitmap(icons.get(i), Math.round(50 * textScale), Math.round(50 * textScale));
                iconWidth = bitmap.getWidth();
                gapOffsetX = (itemWidth - textWidth - bitmap.getWidth()) / 2f;
            } else {
                gapOffsetX = (itemWidth - textWidth) / 2f;
            }
            if (bitmap != null) {
                paint.setColor(Color.WHITE);
                canvas.drawBitmap(bitmap, i * itemWidth + gapOffsetX, (height - bitmap.getHeight()) / 2f, paint);
                bitmap.recycle();
            }
            // The highlighted title follows currentPage, which onPageScrolled sets to the scroll
            // position, so the color switches only when that integer changes.
            if (i == currentPage) {
                paint.setColor(selectedTextColor);
            } else {
                paint.setColor(textColor);
            }
            if (bitmap != null) {
                canvas.drawText(pageTitles[i], i * itemWidth + gapOffsetX + iconWidth + 4 * unitSize, baselineOffset(height / 2f), paint);
            } else {
                canvas.drawText(pageTitles[i], i * itemWidth + gapOffsetX, baselineOffset(height / 2f), paint);
            }
        }
    }

    private void selectPage(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();

        drawIndicator(canvas, textPaint, width, height, pageCount, adapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch x divided by cell width gives the page index, so x 600 with 250-wide cells selects
        // page 2. Every motion event, moves included, triggers the selection.
        selectPage((int) (event.getX() / itemWidth));
        return super.onTouchEvent(event);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The adapter and count are captured at this call, and drawing uses these stored values
        // rather than querying the pager again.
        this.viewPager.addOnPageChangeListener(new PageChangeHandler(this));
        adapter = this.viewPager.getAdapter();
        pageCount = adapter.getCount();
    }

    /**
     * 页面切换监听
     */
    private static class PageChangeHandler implements ViewPager.OnPageChangeListener {
        /**
         * The pager keeps this listener registered, so holding the indicator weakly lets the view
         * be collected, after which callbacks do nothing.
         */
        private final WeakReference<ViewPagerIndicator> indicatorRef;

        PageChangeHandler(ViewPagerIndicator indicator) {
            indicatorRef = new WeakReference<>(indicator);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            ViewPagerIndicator viewPagerIndicator = indicatorRef.get();
            if (viewPagerIndicator != null) {
                // positionOffset, from 0 to 1, and position feed the bar formula in drawIndicator,
                // and invalidate schedules the redraw.
                viewPagerIndicator.pageOffset = positionOffset;
                viewPagerIndicator.currentPage = position;
                viewPagerIndicator.invalidate();
            }
        }

        @Override
        public void onPageSelected(int position) {

        }
    }
}
