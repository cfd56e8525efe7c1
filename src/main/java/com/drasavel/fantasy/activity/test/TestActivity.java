/*
 * Builds a small form in code with Anko view factories: a vertical LinearLayout holding two 24sp
 * text fields and a 26sp button, each created from the layout's context and appended in order. The
 * finished layout is attached to the activity, and its width is then set from the screen's minimum
 * side ratio.
 */
package com.drasavel.fantasy.activity.test;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.drasavel.fantasy.base.BaseActivity;
import com.jp.promptdialog.util.ScreenMetrics;

import org.jetbrains.anko.$$Anko$Factories$CustomViews;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko.internals.AnkoInternals;

public final class TestActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Vertical layout holding name and password fields and a login button
        View content = (View) $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY().invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded((Context) this, 0));
        _LinearLayout layout = (_LinearLayout) content;
        ViewManager manager = layout;

        // Each child is built from the parent's context and added through addView right away, so
        // the order of these blocks sets the top-to-bottom order on screen.
        View nameView = (View) $$Anko$Factories$Sdk25View.INSTANCE.getEDIT_TEXT().invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(manager), 0));
        EditText nameText = (EditText) nameView;
        nameText.setHint("Name");
        nameText.setTextSize(24.0F);
        AnkoInternals.INSTANCE.addView(manager, nameView);

        View passwordView = (View) $$Anko$Factories$Sdk25View.INSTANCE.getEDIT_TEXT().invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(manager), 0));
        EditText passwordText = (EditText) passwordView;
        passwordText.setHint("Password");
        passwordText.setTextSize(24.0F);
        AnkoInternals.INSTANCE.addView(manager, passwordView);

        View loginView = (View) $$Anko$Factories$Sdk25View.INSTANCE.getBUTTON().invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(manager), 0));
        Button loginButton = (Button) loginView;
        loginButton.setTextSize(26.0F);
        loginButton.setText("Login");
        AnkoInternals.INSTANCE.addView(manager, loginView);

        // The container is attached only after all children are added, and its width is changed
        // afterwards on the layout params it holds once attached.
        AnkoInternals.INSTANCE.addView(this, content);
        // Width is ratio × 375 / 2, truncated by the int cast: a ratio of 1.5 gives 281.25, so 281
        // pixels.
        float f = ScreenMetrics.getInstance(this).getMinSideRatio();
        ((LinearLayout) content).getLayoutParams().width = (int) (f * 375 / 2);
    }
}
