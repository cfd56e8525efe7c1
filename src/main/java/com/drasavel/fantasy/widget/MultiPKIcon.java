/*
 * Draws four small avatars in a 2x2 grid inside a fixed-size square, with a colored triangle label
 * over the top-left corner. All sizes scale from screen metrics: the view measures itself as 52
 * units square and lays out each avatar as a 20-unit square around the center. After the children
 * draw, a mask pass renders the triangle into an offscreen layer and clips it with a rounded
 * square, so its corner follows a rounded outline. Avatar images load through the setters; the
 * triangle's color and text come from XML attributes or setters.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ImageLoader;
import com.jp.promptdialog.util.ScreenMetrics;

/**
 * Display 4 user avatar in small size with a triangle label at top-left corner
 */
public class MultiPKIcon extends ViewGroup {

    /**
     * Side of each avatar and of the triangle, in units multiplied by scale. onMeasure shadows it
     * with a local of the same name.
     */
    private static final int size = 20;
    /**
     * DST_IN keeps the already drawn pixels only where the newly drawn bitmap is opaque.
     */
    private static final PorterDuff.Mode blendMode = PorterDuff.Mode.DST_IN;

    /**
     * Set in drawMask before createRoundBitmap reads it, so that order must hold.
     */
    private final RectF contentRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Slots 0 to 3 map to avatar1 to avatar4.
     */
    private final String[] avatarUrls = new String[4];

    private ImageView avatar1;
    private ImageView avatar2;
    private ImageView avatar3;
    private ImageView avatar4;

    private int triangleColor;
    private String triangleText;


    // 使用ImageLoader需要的以下引用
    private Context context;
    private float scale;

    public MultiPKIcon(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public MultiPKIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MultiPKIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Returns the baseline that centers text vertically on the given y. With ascent -10 and
     * descent 3 the height is 13, so the result is y + 6.5 - 3 = y + 3.5, placing the glyph box
     * from y - 6.5 to y + 6.5.
     */
    private float baselineOffset(float baseline) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        float dy = fontHeight / 2 + baseline - fontMetrics.descent;
        return dy;
    }

    /**
     * Changes the shared paint's style, color and text size; drawMask reuses that paint
     * afterwards.
     */
    private Bitmap createTriangleBitmap(final Paint paint) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(triangleColor);

        Bitmap bitmap = Bitmap.createBitmap(Math.round(size * scale), Math.round(size * scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Path triangle = new Path();
        // A right triangle with legs along the top and left edges, covering the top-left half of
        // its square.
        triangle.moveTo(0, 0);
        triangle.lineTo(Math.round(size * scale), 0);
        triangle.lineTo(0, Math.round(size * scale));
        triangle.close();

        canvas.drawPath(triangle, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize((float)13 * scale);

        if(triangleText != null) {
            float textWidth = paint.measureText(triangleText);
            paint.setColor(Color.WHITE);
            // Text centers on the point a quarter of the way along each leg, inside the triangle,
            // then shifts down a further 2 units. At scale 1 that point is (5, 5).
            canvas.drawText(triangleText, Math.round(size * scale)/4f - textWidth/2, baselineOffset(Math.round(size * scale)/4f) + (float)2 * scale, paint);
        }

        return bitmap;
    }

    private Bitmap createRoundBitmap(final Paint paint, int size) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.btn_text));

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Corner radius is 4 units, and contentRect spans the whole view, so the mask matches the
        // view's size.
        canvas.drawRoundRect(contentRect, 4 * scale, 4 * scale, paint);

        return bitmap;
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MultiPKIcon);
        avatarUrls[0] = array.getString(R.styleable.MultiPKIcon_avatar_url_1);
        avatarUrls[1] = array.getString(R.styleable.MultiPKIcon_avatar_url_2);
        avatarUrls[2] = array.getString(R.styleable.MultiPKIcon_avatar_url_3);
        avatarUrls[3] = array.getString(R.styleable.MultiPKIcon_avatar_url_4);
        // Falls back to the submit_btn color when the attribute is absent.
        triangleColor = array.getColor(R.styleable.MultiPKIcon_triangle_color, ContextCompat.getColor(context, R.color.submit_btn));
        triangleText = array.getString(R.styleable.MultiPKIcon_triangle_text);
        // A TypedArray must be recycled once reading is done.
        array.recycle();

        scale = ScreenMetrics.getInstance(context).getMinSideRatio();

        // Added in this order so child indices 0 to 3 match avatar1 to avatar4 in onLayout's grid.
        avatar1 = new ImageView(context);
        avatar2 = new ImageView(context);
        avatar3 = new ImageView(context);
        avatar4 = new ImageView(context);

        addView(avatar1);
        addView(avatar2);
        addView(avatar3);
        addView(avatar4);

        xfermode = new PorterDuffXfermode(blendMode);
    }

    private Xfermode xfermode;
    private RectF layerRect = new RectF();
    private RectF bitmapRect = new RectF();

    private void drawMask(Canvas canvas) {
        // initialize dimensions
        int measuredWidth = getMeasuredWidth();
        contentRect.set(0, 0, measuredWidth, measuredWidth);
        paint.setColor(ContextCompat.getColor(context, R.color.btn_text));
        layerRect.set(0, 0, measuredWidth, measuredWidth);
        bitmapRect.set(0, 0, Math.round(size * scale), Math.round(size * scale));

        Bitmap round = createRoundBitmap(paint, measuredWidth);
        Bitmap triangle = createTriangleBitmap(paint);

        // The new layer starts transparent, so the triangle is its only content. The DST_IN draw
        // therefore trims just the triangle and leaves the avatars beneath untouched;
        // restoreToCount composites the layer back.
        int layerCount = canvas.saveLayer(layerRect, paint, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(triangle, null, bitmapRect, paint);
        paint.setXfermode(xfermode);
        canvas.drawBitmap(round, null, layerRect, paint);
        // Clearing the mode keeps later draws with this paint in normal blending.
        paint.setXfermode(null);
        canvas.restoreToCount(layerCount);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the triangle lands on top of the avatars.
        super.dispatchDraw(canvas);
        drawMask(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();

        // Each avatar sits 2 units from the center. At scale 1 the width is 52 and half is 26, so
        // the left and top edges fall at 26 - 2 - 20 = 4 and at 28, leaving 4 px around the grid.
        int half = Math.round(width / (float)2);
        for(int i = 0; i < getChildCount(); i++) {
            ImageView child = (ImageView) getChildAt(i);

            // i/2 picks the row and i%2 the column: 0 is top-left, 1 top-right, 2 bottom-left and
            // 3 bottom-right.
            int j = i/2;
            int x = i%2 == 0 ? half - Math.round(2*scale) - Math.round(size*scale) : half + Math.round(2*scale);
            int y = j == 0 ? half - Math.round(2*scale) - Math.round(size*scale) : half + Math.round(2*scale);

            child.layout(x, y, x + Math.round(size*scale), y + Math.round(size*scale));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always takes 52 units square.
        int size = Math.round(52*scale);
        setMeasuredDimension(size, size);
    }

    public void setAvatarUrl1(String url) {
        avatarUrls[0] = url;
        // Requested at 20 units square, the same as the laid-out slot, with
        // R.mipmap.error_player_avatar passed as the placeholder.
        ImageLoader.loadImageWithPlaceholder(context, avatarUrls[0], R.mipmap.error_player_avatar, avatar1, null, Math.round(size*scale), Math.round(size*scale));
    }

    public void setAvatarUrl2(String url) {
        avatarUrls[1] = url;
        ImageLoader.loadImageWithPlaceholder(context, avatarUrls[1], R.mipmap.error_player_avatar, avatar2, null, Math.round(size*scale), Math.round(size*scale));
    }

    public void setAvatarUrl3(String url) {
        avatarUrls[2] = url;
        ImageLoader.loadImageWithPlaceholder(context, avatarUrls[2], R.mipmap.error_player_avatar, avatar3, null, Math.round(size*scale), Math.round(size*scale));
    }

    public void setAvatarUrl4(String url) {
        avatarUrls[3] = url;
        ImageLoader.loadImageWithPlaceholder(context, avatarUrls[3], R.mipmap.error_player_avatar, avatar4, null, Math.round(size*scale), Math.round(size*scale));
    }

    public void setTriangleColor(int triangleColor) {
        // No redraw is requested here. The triangle bitmap is rebuilt on each draw, so the new
        // color appears at the next draw.
        this.triangleColor = triangleColor;
    }

    public void setTriangleText(String triangleText) {
        this.triangleText = triangleText;
    }
}
