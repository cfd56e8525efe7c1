package com.drasavel.fantasy.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.b.VoidCallback;

/**
 * Send-code button. call() disables it and counts down 60 seconds, showing the seconds left;
 * at the end the original text comes back and the button is enabled again.
 */
public class CountDownButton extends AppCompatButton implements VoidCallback {

    private static final int COUNT_DOWN_SECONDS = 60;

    private SwitchStyle switchStyle;
    private CountDownTimer timer;
    private CharSequence originalText;
    private boolean countingDown;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSwitchStyle(SwitchStyle switchStyle) {
        this.switchStyle = switchStyle;
    }

    /**
     * Enables or disables the button and applies the matching look when a style is set.
     */
    public void setEnableCountDown(boolean enable) {
        setEnabled(enable);
        if (switchStyle != null) {
            if (enable) {
                switchStyle.applyEnabledStyle();
            } else {
                switchStyle.applyDisabledStyle();
            }
        }
    }

    public boolean isCountingDown() {
        return countingDown;
    }

    @Override
    public void call() {
        countingDown = true;
        originalText = getText();
        setEnableCountDown(false);
        timer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 59400 ms left shows "59s".
                setText(Math.round(millisUntilFinished / 1000f) + getContext().getString(R.string.s));
            }

            @Override
            public void onFinish() {
                countingDown = false;
                setText(originalText);
                setEnableCountDown(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A running timer would otherwise keep updating a view that is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    public interface SwitchStyle {
        void applyEnabledStyle();

        void applyDisabledStyle();
    }
}
