/*
 * Edit field for a six-character code that draws its own box in place of normal text rendering: a
 * rounded box split into six cells, with one character per cell. A text watcher keeps the text at
 * six characters at most, switches the box color between the empty and non-empty states, and
 * reports progress through Callback2. clear empties the field and reports onCleared.
 */
package com.drasavel.fantasy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.drasavel.fantasy.R;
import com.jp.promptdialog.util.ScreenMetrics;

import java.util.regex.Pattern;

public class CodeType extends AppCompatEditText {
  private final Context context;
  private final RectF boxRect = new RectF();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float scale;
  private static final Pattern DIGIT_PATTERN = Pattern.compile("(\\d)");
  /**
   * Optional listener; while it is null, notifications are skipped.
   */
  private Callback2 callback;
  /**
   * Box outline color: room_number_enter_pressed while the field is empty, btn_text otherwise;
   * onDraw reads it.
   */
  private int paintColor;

  public CodeType(final Context context) {
    super(context);
    this.context = context;
    scale = ScreenMetrics.getInstance(context).getMinSideRatio();
    init(context);
  }

  public CodeType(final Context context, @Nullable final AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    scale = ScreenMetrics.getInstance(context).getMinSideRatio();
    init(context);
  }

  public CodeType(final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    scale = ScreenMetrics.getInstance(context).getMinSideRatio();
    init(context);
  }

  private float textBaseline(float y) {
    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
    float baseline = y // 目标中心点
            + 0.5f * (fontMetrics.descent - fontMetrics.ascent) // 文字高度
            - fontMetrics.descent; // base线在descent上面
    return baseline;
  }

  private void init(final Context context) {
    setFocusable(true);
    setFocusableInTouchMode(true);
    paintColor = ContextCompat.getColor(context, R.color.btn_text);
    setFocusable(true);
    setEnabled(true);
    setClickable(true);

    addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(final CharSequence s, final int start, final int i1, final int i2) {

      }

      @Override
      public void onTextChanged(final CharSequence s, final int start, final int i1, final int i2) {

      }

      @Override
      public void afterTextChanged(final Editable s) {
        // The checks run on the length after each change. Trimming past six edits the text inside
        // this callback, which calls it again with length six, so pasting eight characters ends in
        // one onComplete. Any length from one to five, even after a deletion, reports the last
        // character of the text, which is not always the one just typed.
        paintColor = ContextCompat.getColor(context, R.color.btn_text);
        if (getText().length() == 6) {
          if (callback != null) {
            callback.onComplete(CodeType.this, getText().toString());
          }
        } else if (getText().length() > 6) {
          getText().delete(6, getText().length());
        } else if (getText().length() == 0) {
          paintColor = ContextCompat.getColor(context, R.color.room_number_enter_pressed);
        } else if (getText().length() < 6) {
          if (callback != null) {
            callback.onCharInput(CodeType.this, s.toString().charAt(s.length() - 1));
          }
        }
        // postInvalidate redraws the view with the new color and text.
        postInvalidate();
      }
    });
  }

  private int getPaintColor() {
    return paintColor;
  }

  /**
   * Deleting the text fires the watcher with length zero, which already sets the empty color;
   * onCleared is called after that.
   */
  public void clear() {
    getText().delete(0, getText().length());
    paintColor = ContextCompat.getColor(context, R.color.room_number_enter_pressed);
    if (callback != null) {
      callback.onCleared(this);
    }
    invalidate();
  }

  /**
   * super.onDraw is not called, so only these drawings appear, with no native text or cursor.
   */
  @Override
  protected void onDraw(final Canvas canvas) {
    final int size = 6;// 有多少格
    final float blockSize = 40 * scale;// 每块多大
    final float boxHeight = 40 * scale;// 框多高
    //画背景
    canvas.drawColor(Color.WHITE);
    //整个View区域的长宽
    final int width = getWidth() - getPaddingLeft() - getPaddingRight();
    final int height = getHeight() - getPaddingTop() - getPaddingBottom();
    final float boxWidth = size * 40 * scale;
    // The box is six cells of 40 times scale, centered in the padded area; with scale 1, no
    // padding and a width of 300, the box is 240 wide, with left at 30 and right at 270.
    final float left = getPaddingLeft() + (width - boxWidth) / 2f;//居中的左位置
    final float top = getPaddingTop() + (height - boxHeight) / 2f;
    final float right = getWidth() - getPaddingRight() - (width - boxWidth) / 2f;
    final float bottom = getHeight() - getPaddingBottom() - (height - boxHeight) / 2f;
    //画向量矩形框
    boxRect.set(left, top, right, bottom);
    paint.setStrokeWidth(1 * scale);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(getPaintColor());
    canvas.drawRoundRect(boxRect, 10 * scale, 10 * scale, paint);
    //画分割线
    for (int i = 1; i <= size - 1; i++) {
      // Draws five dividers at the inner cell boundaries, reusing the outline color and stroke.
      canvas.drawLine(left + i * blockSize, top, left + i * blockSize, bottom, paint);
    }
    //画文本
    paint.setTextSize(30f * scale);
    paint.setColor(Color.BLACK);
    paint.setStyle(Paint.Style.FILL);
    // Only the first six characters are drawn. Each is centered across its cell and vertically
    // through textBaseline at the middle of the box.
    for (int i = 0; i < size; i++) {
      if (i < getText().length()) {
        float measureText = paint.measureText(String.valueOf(getText().charAt(i)));
        float textX = left + i * blockSize + (blockSize - measureText) / 2f;
        float textY = textBaseline((top + bottom) / 2f);//在top和bottom的中间垂直居中
        canvas.drawText(String.valueOf(getText().charAt(i)), textX, textY, paint);
      }
    }

  }

  public void setCallback(final Callback2 callback) {
    this.callback = callback;
  }

  /**
   * Receives events from the watcher and from clear: onCharInput for partial input, onComplete
   * when six characters are present, and onCleared after clear.
   */
  public interface Callback2 {
    void onCleared(CodeType codeType);

    void onCharInput(final CodeType v, final char c);

    void onComplete(final CodeType v, final String number);
  }
}
